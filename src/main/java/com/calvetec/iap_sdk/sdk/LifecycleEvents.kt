package com.calvetec.iap_sdk.sdk

/**
 * Paywall screen lifecycle steps that PurchaseSdk.logLifecycleEvent reports to analytics.
 */
enum class LifecycleEvents {
    resume,
    pause,
    stop,
    destroy
}
