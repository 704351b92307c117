package com.calvetec.iap_sdk.viewmodel

import com.calvetec.iap_sdk.dto.IAPData

/**
 * Answers of the billing repository. onSubscriptionRestored gets null when nothing is owned.
 */
interface BillingEventListener {
    fun onBillingConnected()

    fun onSubscriptionPurchased(purchaseInfo: IAPData.PurchasedInfo)

    fun onSubscriptionRestored(purchaseInfo: IAPData.PurchasedInfo?)

    fun onSubscriptionFailed()
}
