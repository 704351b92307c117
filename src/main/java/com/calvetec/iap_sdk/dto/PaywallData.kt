package com.calvetec.iap_sdk.dto

/**
 * The content of the paywall screen. Images are given as addresses that util.loadImage can load.
 */
data class PaywallData(
    val appInfo: AppInfo,
    val paywallDescription: String,
    val paywallBackgrounds: List<String>,
    val proFeatures: List<ProFeature>,
    val termsCondition: String,
    val privacyPolicy: String
)

data class AppInfo(
    val appName: String,
    val appIcon: String,
    val premiumIcon: String
)

data class ProFeature(
    val title: String,
    val icon: String
)
