package com.calvetec.iap_sdk.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.calvetec.iap_sdk.analytics.PurchaseAnalyticsProvider
import com.calvetec.iap_sdk.dto.IAPData
import com.calvetec.iap_sdk.listener.AnalyticsCallback
import com.calvetec.iap_sdk.repository.billingRepository.BillingRepositoryImpl
import com.calvetec.iap_sdk.ui.ProPlansActivity
import com.calvetec.iap_sdk.util.StatusProvider
import com.calvetec.iap_sdk.viewmodel.BillingEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The app's entry to the purchase SDK. init must run first, from Application.onCreate, since
 * hasAnySubscription and restorePurchase work on the context given there.
 */
object PurchaseSdk {

    private lateinit var appContext: Context
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun init(context: Context, analyticsCallback: AnalyticsCallback) {
        appContext = context.applicationContext
        PurchaseAnalyticsProvider.addAnalyticsCallback(analyticsCallback)
    }

    fun launchPurchasePaywall(context: Context) {
        val intent = ProPlansActivity.newIntent(context)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * The stored pro flag, emitting again whenever a purchase or restore changes it.
     */
    fun hasAnySubscription(): Flow<Boolean> {
        return StatusProvider(appContext).isPremium()
    }

    /**
     * Asks billing which plan the user owns and stores the answer as the pro flag: no plan owned
     * clears it.
     */
    fun restorePurchase() {
        val billingRepository = BillingRepositoryImpl(appContext)
        billingRepository.initBilling()
        billingRepository.setBillingEventListener(object : BillingEventListener {
            override fun onBillingConnected() {
                billingRepository.restorePurchase()
            }

            override fun onSubscriptionRestored(purchaseInfo: IAPData.PurchasedInfo?) {
                billingRepository.removeListeners()
                scope.launch {
                    StatusProvider(appContext).setPremium(purchaseInfo != null)
                }
            }

            override fun onSubscriptionPurchased(purchaseInfo: IAPData.PurchasedInfo) {}

            override fun onSubscriptionFailed() {}
        })
    }

    fun logLifecycleEvent(event: LifecycleEvents) {
        PurchaseAnalyticsProvider.logEvent("Paywall_${event.name}")
    }
}
