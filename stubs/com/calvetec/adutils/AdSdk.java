// Stand-in for the ad utility SDK (com.calvetec.adutils): no ad is ever filled, so every load
// reports a failure to its callback and the caller's flow goes on.
package com.calvetec.adutils;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.calvetec.adutils.callbacks.BannerAdLoadCallback;
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback;
import com.calvetec.adutils.callbacks.NativeAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AdSdk {
    private static final String NO_FILL = "No fill.";

    private AdSdk() {
    }

    public static void loadInterstitialAd(String adUnit, InterstitialAdUtilLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(NO_FILL), null);
    }

    public static void loadNativeAd(Activity activity, Lifecycle lifecycle, String adUnit,
            LinearLayout container, NativeAdLoadCallback callback, String templateType,
            String backgroundColor, String textColor, String buttonColor) {
        callback.onAdFailed(NO_FILL);
    }

    public static void loadBannerAd(Activity activity, Lifecycle lifecycle, String adUnit,
            LinearLayout container, BannerAdLoadCallback callback) {
        callback.onAdFailed(NO_FILL);
    }
}
