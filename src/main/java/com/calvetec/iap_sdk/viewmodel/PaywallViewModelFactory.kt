/*
 * Builds PaywallViewModel for a ViewModelProvider from the application, a new billing repository
 * and a new paywall repository, all made from that application; any other class is rejected.
 */
package com.calvetec.iap_sdk.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvetec.iap_sdk.repository.billingRepository.BillingRepositoryImpl
import com.calvetec.iap_sdk.repository.paywallRepository.PaywallRepositoryImpl

class PaywallViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(PaywallViewModel::class.java)) {
            return PaywallViewModel(
                application,
                BillingRepositoryImpl(application),
                PaywallRepositoryImpl(application)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
