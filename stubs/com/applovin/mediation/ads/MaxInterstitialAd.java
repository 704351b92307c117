// Stand-in for AppLovin MAX's interstitial ad (the SDK is not served). The stand-in ad SDKs never
// fill, so no instance is ever made.
package com.applovin.mediation.ads;

public abstract class MaxInterstitialAd {
    public abstract void showAd();
}
