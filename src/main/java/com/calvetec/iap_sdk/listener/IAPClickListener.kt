package com.calvetec.iap_sdk.listener

/**
 * The paywall's buttons, as the layout hands its clicks on.
 */
interface IAPClickListener {
    fun onPurchaseClick() {}

    fun onUpgradeSubscriptionClick()

    fun onCancelSubscriptionClick() {}

    fun onRestorePurchaseClick()

    fun onRedeemCouponCodeClick()

    fun onBackPress() {}
}
