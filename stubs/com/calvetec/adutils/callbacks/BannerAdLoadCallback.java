// Stand-in for the ad utility SDK's (com.calvetec.adutils) banner ad callback.
package com.calvetec.adutils.callbacks;

public abstract class BannerAdLoadCallback {
    public void onAdLoaded() {
    }

    public void onAdFailed(String error) {
    }
}
