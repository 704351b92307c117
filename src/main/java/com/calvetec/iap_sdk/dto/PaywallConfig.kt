package com.calvetec.iap_sdk.dto

/**
 * The paywall's configuration: what the screen shows and which purchase backend it uses.
 */
data class PaywallConfig(
    val paywallData: PaywallData,
    val revenueCatConfig: RevenueCatConfig
)

data class RevenueCatConfig(
    val isRevenueCatEnable: Boolean
)
