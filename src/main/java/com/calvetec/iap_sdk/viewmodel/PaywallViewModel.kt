/*
 * Drives a paywall screen: on creation it starts billing, registers itself as the billing listener
 * and turns the repository's callbacks into LiveData that the UI observes. Purchase, upgrade and
 * cancel requests first check the network and otherwise post a no-internet toast. Purchase and
 * upgrade raise a progress dialog, which the purchased or failed callback lowers. The premium flag
 * in StatusProvider is written from purchase and restore results, and read on connection to decide
 * whether to load products.
 */
package com.calvetec.iap_sdk.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvetec.iap_sdk.R
import com.calvetec.iap_sdk.analytics.PurchaseAnalyticsProvider
import com.calvetec.iap_sdk.dto.IAPData
import com.calvetec.iap_sdk.dto.PaywallConfig
import com.calvetec.iap_sdk.repository.billingRepository.BillingRepositoryImpl
import com.calvetec.iap_sdk.repository.paywallRepository.PaywallRepositoryImpl
import com.calvetec.iap_sdk.util.StatusProvider
import com.calvetec.iap_sdk.util.isNetworkAvailable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PaywallViewModel(
    private val application: Application,
    private val billingRepository: BillingRepositoryImpl,
    private val paywallRepository: PaywallRepositoryImpl
) : AndroidViewModel(application), BillingEventListener {

    private val _paywallConfig = MutableLiveData<PaywallConfig?>(null)
    private val _subscriptionSku = MutableLiveData<List<IAPData.ProductDetails?>?>(null)
    private val _currentPlan = MutableLiveData<IAPData.PurchasedInfo?>(null)
    /**
     * Stays null until a purchase succeeds; only true is ever posted.
     */
    private val _subscriptionFlow = MutableLiveData<Boolean?>(null)
    private val _showDialog = MutableLiveData<Boolean?>(null)
    private val _toastMessage = MutableLiveData<String?>(null)

    /**
     * Lazy, so the provider is first built inside whichever callback needs it.
     */
    private val statusProvider by lazy {
        StatusProvider(application.applicationContext)
    }

    /**
     * The backing LiveData fields are declared above this block, so they already exist when
     * billing starts and a callback posts to them.
     */
    init {
        initPurchase()
    }

    fun initPurchase() {
        billingRepository.initBilling()
        billingRepository.setBillingEventListener(this)
    }


    val paywallConfig: LiveData<PaywallConfig?> = _paywallConfig

    val subscriptionSkuData: LiveData<List<IAPData.ProductDetails?>?> = _subscriptionSku

    val currentPlan: LiveData<IAPData.PurchasedInfo?> = _currentPlan

    val subscriptionFlow: LiveData<Boolean?> = _subscriptionFlow

    fun showDialog(): LiveData<Boolean?> = _showDialog

    val toastMessage: LiveData<String?> = _toastMessage

    fun restorePurchase() {
        billingRepository.restorePurchase()
    }

    /**
     * The dialog is shown only when the network check passes, so the offline path leaves it
     * untouched.
     */
    fun purchasePlan(activity: Activity, selectedPlan: String) {
        if (isNetworkAvailable(application.applicationContext)) {
            _showDialog.postValue(true)
            billingRepository.subscribe(activity, selectedPlan)
        } else {
            _toastMessage.postValue(application.getString(R.string.txt_no_internet))
        }
    }

    fun upgradeSubscription(
        activity: Activity,
        selectedPlan: String,
        purchaseInfo: IAPData.PurchasedInfo
    ) {
        if (isNetworkAvailable(application.applicationContext)) {
            _showDialog.postValue(true)
            billingRepository.upgradeSubscription(activity, selectedPlan, purchaseInfo)
        } else {
            _toastMessage.postValue(application.getString(R.string.txt_no_internet))
        }
    }

    /**
     * Unlike purchase and upgrade, no dialog is shown here.
     */
    fun unsubscribe(activity: Activity) {
        if (isNetworkAvailable(application.applicationContext)) {
            billingRepository.cancelSubscription(activity)
        } else {
            _toastMessage.postValue(application.getString(R.string.txt_no_internet))
        }
    }

    override fun onBillingConnected() {
        println("PaywallViewModel = onBillingConnected")
        viewModelScope.launch {
            _paywallConfig.postValue(paywallRepository.getPaywallConfig())
            // Takes only the first stored value, so later premium changes do not reload products.
            val isPremium = runBlocking { statusProvider.isPremium().first() }
            // Premium users get no product list from this path, and subscriptionSkuData stays as
            // it was.
            if (isPremium.not()) {
                _subscriptionSku.postValue(billingRepository.getSubscriptionSku())
            }
        }
    }

    override fun onSubscriptionPurchased(purchaseInfo: IAPData.PurchasedInfo) {
        println("PaywallViewModel = onSubscriptionPurchased")
        viewModelScope.launch {
            _showDialog.postValue(false)

            // Matching ignores case and checks monthly first, so "Pro_Monthly" logs
            // Subs_Monthly_Success, and an id with neither word logs nothing but still sets
            // premium.
            if (purchaseInfo.productId.contains("monthly", true)) {
                PurchaseAnalyticsProvider.logEvent("Subs_Monthly_Success")
            } else if (purchaseInfo.productId.contains("yearly", true)) {
                PurchaseAnalyticsProvider.logEvent("Subs_Yearly_Success")
            }

            // setPremium suspends until the flag is stored, so it is saved before subscriptionFlow
            // turns true.
            statusProvider.setPremium(true)
            _subscriptionFlow.postValue(true)
        }
    }

    /**
     * A null purchaseInfo means no subscription was restored; the product list is still posted and
     * premium is cleared.
     */
    override fun onSubscriptionRestored(purchaseInfo: IAPData.PurchasedInfo?) {
        println("PaywallViewModel = onSubscriptionRestored")
        viewModelScope.launch {
            val subscriptionSkuList = billingRepository.getSubscriptionSku()
            if (purchaseInfo != null) {
                // Only the entry whose productId equals the purchase's is marked subscribed; null
                // entries stay null, because null never equals the purchase id.
                val list = subscriptionSkuList.map { productDetails ->
                    if (productDetails?.productId == purchaseInfo.productId) {
                        productDetails.copy(isSubscribed = true)
                    } else {
                        productDetails
                    }
                }
                _subscriptionSku.postValue(list)
                _currentPlan.postValue(purchaseInfo)
                statusProvider.setPremium(true)
            } else {
                _subscriptionSku.postValue(subscriptionSkuList)
                statusProvider.setPremium(false)
            }
        }
    }

    /**
     * Only hides the dialog; no toast is posted and the premium flag is unchanged.
     */
    override fun onSubscriptionFailed() {
        _showDialog.postValue(false)
    }

    /**
     * Nothing in this class calls this, so the owner must call it to detach billing callbacks.
     */
    fun removeBillingListener() {
        billingRepository.removeListeners()
    }
}
