package com.calvetec.iap_sdk.dto

/**
 * What the billing layer hands to the paywall: the plans on sale and the plan the user owns.
 */
sealed class IAPData {

    /**
     * One subscription plan on sale. isSubscribed marks the plan the user already owns.
     */
    data class ProductDetails(
        val productId: String,
        val title: String,
        val price: String,
        val isSubscribed: Boolean = false
    ) : IAPData()

    /**
     * A plan the user has bought, found by a purchase or a restore.
     */
    data class PurchasedInfo(
        val productId: String
    ) : IAPData()
}
