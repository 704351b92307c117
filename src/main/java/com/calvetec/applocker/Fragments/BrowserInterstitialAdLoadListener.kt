package com.calvetec.applocker.Fragments

import com.calvetec.adsdk.AdLoadListener

/**
 * Load listener of the browser's interstitial. When no ad is filled, the fragment's ad fields stay
 * null, so closing the browser shows nothing.
 */
class BrowserInterstitialAdLoadListener(
    private val browserFragment: BrowserFragment
) : AdLoadListener {
    override fun onAdFailedToLoad(error: String) {
        browserFragment.mInterstitialAd = null
        browserFragment.mAppLovinInterstitialAd = null
    }
}
