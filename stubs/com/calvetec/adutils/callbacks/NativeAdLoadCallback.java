// Stand-in for the ad utility SDK's (com.calvetec.adutils) native ad callback.
package com.calvetec.adutils.callbacks;

public abstract class NativeAdLoadCallback {
    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailed(String error) {
    }
}
