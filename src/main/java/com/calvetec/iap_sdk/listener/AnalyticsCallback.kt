package com.calvetec.iap_sdk.listener

/**
 * Implemented by the host app to send the SDK's events to its own analytics.
 */
fun interface AnalyticsCallback {
    fun logEvent(eventName: String)
}
