// Stand-in for the store billing service (Google Play Billing behind the purchase SDK): products
// come from a local list and every purchase, upgrade and restore answers unpaid. Only test code
// sets isPaid.
package com.calvetec.iap_sdk.repository.billingRepository

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.calvetec.iap_sdk.dto.IAPData
import com.calvetec.iap_sdk.viewmodel.BillingEventListener

class BillingRepositoryImpl(private val context: Context) {

    companion object {
        const val MONTHLY_PRODUCT_ID = "applock_pro_monthly"
        const val YEARLY_PRODUCT_ID = "applock_pro_yearly"

        /**
         * False: every answer is unpaid. Test code may set it to true to have purchases succeed
         * and restore find the yearly plan.
         */
        @JvmField
        var isPaid = false
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: BillingEventListener? = null

    private val products = listOf(
        IAPData.ProductDetails(MONTHLY_PRODUCT_ID, "Monthly", "$1.99 / month"),
        IAPData.ProductDetails(YEARLY_PRODUCT_ID, "Yearly", "$9.99 / year")
    )

    /**
     * The connection is reported on the main thread after the caller has set its listener.
     */
    fun initBilling() {
        handler.post { listener?.onBillingConnected() }
    }

    fun setBillingEventListener(listener: BillingEventListener) {
        this.listener = listener
    }

    fun removeListeners() {
        listener = null
    }

    fun getSubscriptionSku(): List<IAPData.ProductDetails?> = products

    fun subscribe(activity: Activity, productId: String) {
        answerPurchase(productId)
    }

    fun upgradeSubscription(
        activity: Activity,
        productId: String,
        purchaseInfo: IAPData.PurchasedInfo
    ) {
        answerPurchase(productId)
    }

    /**
     * There is no store page to open here, so nothing happens.
     */
    fun cancelSubscription(activity: Activity) {
    }

    fun restorePurchase() {
        handler.post {
            listener?.onSubscriptionRestored(
                if (isPaid) IAPData.PurchasedInfo(YEARLY_PRODUCT_ID) else null
            )
        }
    }

    private fun answerPurchase(productId: String) {
        handler.post {
            if (isPaid) {
                listener?.onSubscriptionPurchased(IAPData.PurchasedInfo(productId))
            } else {
                listener?.onSubscriptionFailed()
            }
        }
    }
}
