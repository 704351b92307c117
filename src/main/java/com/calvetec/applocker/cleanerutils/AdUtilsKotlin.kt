package com.calvetec.applocker.cleanerutils

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.adutils.callbacks.NativeAdLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Holds at most one loaded interstitial, shared by every caller of this object.
 */
object AdUtilsKotlin {

    private var mInterstitialAd: InterstitialAd? = null
    var adCallback: AdUtilCallBack? = null

    fun loadInterAd(adId: String) {
        AdSdk.loadInterstitialAd(adId, object : InterstitialAdUtilLoadCallback {
            override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                mInterstitialAd = ad
            }

            override fun onAdLoaded(ad: InterstitialAd?) {
                mInterstitialAd = ad
            }

            override fun onAdDismissedFullScreenContent() {
                adCallback?.onAdClose()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {}

            override fun onAdShowedFullScreenContent() {
                // Cleared once shown so the same ad is never shown twice; another loadInterAd is
                // needed before the next show.
                mInterstitialAd = null
            }

        })
    }

    fun showInterAd(callback: AdUtilCallBack, activity: Activity) {
        // Stored before show so the dismissal callback from the load reaches this caller.
        adCallback = callback
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
        } else {
            // With no ad loaded the caller continues at once, as if an ad had closed.
            callback.onAdClose()
        }
    }

    fun loadTemplateNativeAd(
        activity: Activity,
        lifecycle: Lifecycle,
        adUnit: String,
        llRoot: LinearLayout
    ) {
        AdSdk.loadNativeAd(
            activity,
            lifecycle,
            adUnit,
            llRoot,
            object : NativeAdLoadCallback() {
                override fun onAdClicked() {

                }

                override fun onAdLoaded() {
                    // The container shows only after an ad has loaded.
                    llRoot.visibility = View.VISIBLE
                }
            },
            "1",
            null,
            null,
            null
        )
    }

    interface AdUtilCallBack {
        fun onAdClose()
    }
}
