/*
 * Keeps one registered analytics callback and forwards event names to it; registering again
 * replaces the earlier callback.
 */
package com.calvetec.iap_sdk.analytics

import com.calvetec.iap_sdk.listener.AnalyticsCallback

object PurchaseAnalyticsProvider {

    private var analyticsCallback: AnalyticsCallback? = null

    fun addAnalyticsCallback(analyticsCallback: AnalyticsCallback){
        this.analyticsCallback = analyticsCallback
    }

    fun logEvent(eventName: String){
        // Events logged before any callback is registered are silently dropped.
        analyticsCallback?.logEvent(eventName)
    }

}
