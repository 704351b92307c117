// Stand-in for Google Mobile Ads' InterstitialAd (the ads SDK is not served). The stand-in ad
// SDKs never fill, so no instance is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
