package com.calvetec.applocker.utils

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.BannerAdLoadCallback
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.adutils.callbacks.NativeAdLoadCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import timber.log.Timber
import com.calvetec.adsdk.AdSdk as CoreAdSdk

/**
 * Holds at most one loaded interstitial, shared by every caller of this object.
 */
object AdUtilsKotlin {

    private var mInterstitialAd: InterstitialAd? = null
    var adCallback: AdUtilCallBack? = null
    var adCounter = 0
    private var isUserPro = false
    private var interstitialCallback: AdInterstitialCallBack? = null
    private var reloadAfterClose: (() -> Unit)? = null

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

    /**
     * A pro user gets no ads: nothing is loaded or shown while this is true.
     */
    fun setPremium(isPremium: Boolean) {
        isUserPro = isPremium
        if (isPremium) {
            mInterstitialAd = null
        }
    }

    /**
     * Starts the ad SDK and then runs onInitialized. For a pro user the SDK is not started and
     * onInitialized does not run.
     */
    fun initializeAdSdk(activity: Activity, onInitialized: () -> Unit) {
        if (isUserPro) return
        CoreAdSdk.initialize(activity) {
            onInitialized()
        }
    }

    /**
     * Requests an interstitial for adUnit, trying up to loadAttempts times. An ad already loaded
     * is kept and reported as loaded.
     */
    fun loadInterstitialsAd(
        activity: Activity,
        loadAttempts: Int,
        adUnit: String,
        callback: AdLoadedCallback? = null
    ) {
        if (isUserPro) {
            callback?.onAdLoadFailed("Pro user")
            return
        }
        if (mInterstitialAd != null) {
            callback?.onAdLoaded()
            return
        }
        AdSdk.loadInterstitialAd(adUnit, object : InterstitialAdUtilLoadCallback {
            override fun onAdFailedToLoad(adError: LoadAdError, ad: InterstitialAd?) {
                if (loadAttempts > 1) {
                    loadInterstitialsAd(activity, loadAttempts - 1, adUnit, callback)
                } else {
                    callback?.onAdLoadFailed(adError.message)
                }
            }

            override fun onAdLoaded(ad: InterstitialAd?) {
                mInterstitialAd = ad
                callback?.onAdLoaded()
            }

            override fun onAdDismissedFullScreenContent() {
                interstitialCallback?.onAdClose()
                reloadAfterClose?.invoke()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                mInterstitialAd = null
                interstitialCallback?.onAdFailure()
            }

            override fun onAdShowedFullScreenContent() {
                // Cleared once shown so the same ad is never shown twice.
                mInterstitialAd = null
                interstitialCallback?.onAdOpen()
            }
        })
    }

    /**
     * Shows the loaded interstitial. With none loaded (or for a pro user) the caller goes on at
     * once through onAdClose, and a new ad is requested for the next time. With reloadOnClose the
     * next ad is requested when this one closes.
     */
    fun showInterstitialAd(
        callback: AdInterstitialCallBack,
        activity: Activity,
        loadAttempts: Int,
        reloadOnClose: Boolean,
        adUnit: String
    ) {
        val ad = mInterstitialAd
        if (isUserPro || ad == null) {
            callback.onAdClose()
            if (!isUserPro) {
                loadInterstitialsAd(activity, loadAttempts, adUnit)
            }
            return
        }
        interstitialCallback = callback
        reloadAfterClose = if (reloadOnClose) {
            { loadInterstitialsAd(activity, loadAttempts, adUnit) }
        } else {
            null
        }
        ad.show(activity)
    }

    /**
     * Loads a native ad into adView. showWhileLoading makes the view visible during the load;
     * hideOnFailure hides it when no ad comes. A pro user's adView is hidden and nothing is
     * loaded.
     */
    fun loadNativeAd(
        activity: Activity,
        lifecycle: Lifecycle,
        adUnit: String,
        adView: LinearLayout,
        showWhileLoading: Boolean,
        hideOnFailure: Boolean,
        screenName: String,
        callback: OnNativeAdLoadedCallback? = null
    ) {
        if (isUserPro) {
            adView.visibility = View.GONE
            return
        }
        if (showWhileLoading) {
            adView.visibility = View.VISIBLE
        }
        AdSdk.loadNativeAd(
            activity,
            lifecycle,
            adUnit,
            adView,
            object : NativeAdLoadCallback() {
                override fun onAdClicked() {
                }

                override fun onAdLoaded() {
                    adView.visibility = View.VISIBLE
                    callback?.onAdLoaded()
                }

                override fun onAdFailed(error: String) {
                    Timber.tag(screenName).d("Native ad %s failed: %s", adUnit, error)
                    if (hideOnFailure) {
                        adView.visibility = View.GONE
                    }
                    callback?.onAdFailed()
                }
            },
            "1",
            null,
            null,
            null
        )
    }

    /**
     * Loads a banner into adView. On failure with hideOnFailure, adView is hidden and
     * noInternetView shown in its place. A pro user's adView is hidden and nothing is loaded.
     */
    fun loadBannerAd(
        activity: Activity,
        lifecycle: Lifecycle,
        adView: LinearLayout,
        noInternetView: View?,
        adUnit: String,
        hideOnFailure: Boolean,
        screenName: String,
        callback: AdUtilCallBack? = null
    ) {
        if (isUserPro) {
            adView.visibility = View.GONE
            return
        }
        AdSdk.loadBannerAd(activity, lifecycle, adUnit, adView, object : BannerAdLoadCallback() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
                noInternetView?.visibility = View.GONE
                callback?.onAdLoaded()
            }

            override fun onAdFailed(error: String) {
                Timber.tag(screenName).d("Banner ad %s failed: %s", adUnit, error)
                if (hideOnFailure) {
                    adView.visibility = View.GONE
                    noInternetView?.visibility = View.VISIBLE
                }
                callback?.onAdFailed()
            }
        })
    }

    enum class AdState {
        NotCalled,
        Loading,
        Loaded,
        ErrorOccurred,
        Showing,
        Closed
    }

    interface AdLoadedCallback {
        fun onAdLoaded()
        fun onAdLoadFailed(error: String)
    }

    /**
     * onAdClose is where the caller goes on; it also runs when there was no ad to show.
     */
    fun interface AdInterstitialCallBack {
        fun onAdClose()
        fun onAdOpen() {}
        fun onAdFailure() {}
    }

    interface OnNativeAdLoadedCallback {
        fun onAdLoaded()
        fun onAdFailed()
    }

    interface AdUtilCallBack {
        fun onAdClose() {}
        fun onAdLoaded() {}
        fun onAdFailed() {}
    }
}
