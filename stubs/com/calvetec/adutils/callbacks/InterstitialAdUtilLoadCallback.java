// Stand-in for the ad utility SDK's (com.calvetec.adutils) interstitial callback.
package com.calvetec.adutils.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface InterstitialAdUtilLoadCallback {
    void onAdFailedToLoad(LoadAdError adError, InterstitialAd ad);

    void onAdLoaded(InterstitialAd ad);

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdShowedFullScreenContent();
}
