// Stand-in for the ad SDK (com.calvetec.adsdk): it starts at once and never has an ad to fill, so
// every load reports a failure and the caller's flow goes on.
package com.calvetec.adsdk

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner

object AdSdk {

    fun initialize(context: Context, onInitialized: () -> Unit) {
        onInitialized()
    }

    fun loadAd(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        adUnit: String,
        showLoadingDialog: Boolean,
        showPopupAd: Boolean,
        refreshAd: Boolean,
        refreshAdForever: Boolean,
        refreshTimeInSeconds: Int,
        isBanner: Boolean,
        listener: AdLoadListener
    ) {
        listener.onAdFailedToLoad("No fill for $adUnit")
    }
}
