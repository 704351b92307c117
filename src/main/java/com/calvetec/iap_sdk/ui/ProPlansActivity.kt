/*
 * Shows a subscription paywall screen and forwards the user's plan choices to a PaywallViewModel.
 * onCreate inflates the data-bound layout, builds the adapters in setUpUi and only then wires the
 * ViewModel observers, because those observers push data into the adapters and the binding. The
 * observers fill the branding, the feature lists, the plan list and the current-plan state, show
 * toasts and the loading dialog, and close the screen once a subscription completes. Button taps
 * arrive through IAPClickListener callbacks, which read the plan selected in PlanAdapter and call
 * the matching ViewModel action. Lifecycle callbacks are reported to PurchaseSdk, and onDestroy
 * detaches the ViewModel's billing listener.
 */
package com.calvetec.iap_sdk.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.iap_sdk.R
import com.calvetec.iap_sdk.databinding.ActivityProPlansBinding
import com.calvetec.iap_sdk.dto.PaywallData
import com.calvetec.iap_sdk.dto.Plans
import com.calvetec.iap_sdk.listener.IAPClickListener
import com.calvetec.iap_sdk.sdk.LifecycleEvents
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.calvetec.iap_sdk.util.isNetworkAvailable
import com.calvetec.iap_sdk.util.loadImage
import com.calvetec.iap_sdk.viewmodel.PaywallViewModel
import com.calvetec.iap_sdk.viewmodel.PaywallViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProPlansActivity : AppCompatActivity(), IAPClickListener {

    private lateinit var mBinding: ActivityProPlansBinding
    private lateinit var planAdapter: PlanAdapter
    private lateinit var proFeaturesAdapter: ProFeaturesAdapter
    private lateinit var carousalAdapter: ProCarousalAdapter
    private lateinit var mViewModel: PaywallViewModel
    /**
     * Created on first use by showLoadingDialog and then reused, so repeated show and hide cycles
     * share one Dialog instance.
     */
    private var loadingDialog: Dialog? = null

    companion object {
        /**
         * Builds an explicit Intent that callers use to open this screen.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ProPlansActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pro_plans)
        setUpUi()
        setUpViewModel()
    }

    private fun setUpUi() {
        mBinding.apply {
            // Network state is read once here and is not refreshed while the screen stays open.
            isNetworkAvailable = isNetworkAvailable()
            // Starts as Plans.None until the currentPlan observer reports an owned product.
            currentPlan = Plans.None
            clickListener = this@ProPlansActivity

            planAdapter = PlanAdapter()
            proFeaturesAdapter = ProFeaturesAdapter()
            carousalAdapter = ProCarousalAdapter()
            vpFeatures.adapter = carousalAdapter
            clPlanInfoContainer.rvPlans.apply {
                layoutManager = LinearLayoutManager(this@ProPlansActivity, RecyclerView.VERTICAL, false)
                adapter = planAdapter
            }

            rvBenefits.apply {
                layoutManager = GridLayoutManager(this@ProPlansActivity, 2, RecyclerView.VERTICAL, false)
                adapter = proFeaturesAdapter
            }
        }
    }

    private fun setUpViewModel() {
        mViewModel = ViewModelProvider(
            this, PaywallViewModelFactory(
                application
            )
        )[PaywallViewModel::class.java]

        mViewModel.paywallConfig.observe(this) {
            it?.let {
                it.paywallData.apply {
                    mBinding.apply {
                        isRevenueCatEnable = it.revenueCatConfig.isRevenueCatEnable
                        ivAppIcon.loadImage(this@ProPlansActivity, appInfo.appIcon)
                        ivProLogo.loadImage(this@ProPlansActivity, appInfo.premiumIcon)
                        ivPremiumLogo.loadImage(this@ProPlansActivity, appInfo.premiumIcon)

                        carousalAdapter.submitList(paywallBackgrounds)
                        proFeaturesAdapter.submitList(proFeatures)

                        // The dots indicator is attached only when there are at least two
                        // backgrounds to page through, so a single background shows no indicator.
                        if (paywallBackgrounds.size > 1) {
                            dotsIndicator.attachTo(vpFeatures)
                        }

                        // The premium icon is shown when the app icon and premium icon are the
                        // same image, or when there is no usable description; isBlank already
                        // covers the empty case.
                        showPremiumIcon =
                            appInfo.appIcon == appInfo.premiumIcon || paywallDescription.isEmpty() || paywallDescription.isBlank()
                        appName = appInfo.appName
                        if (paywallDescription.isNotEmpty() && paywallDescription.isNotBlank()) {
                            tvPaywallDescription.text = paywallDescription
                        } else {
                            // A blank or empty description hides its TextView entirely instead of
                            // showing empty space.
                            tvPaywallDescription.visibility = View.GONE
                        }
                        setSpanText(this, it.paywallData)

                    }
                }
            }
        }
        mViewModel.subscriptionSkuData.observe(this) {
            // The plan section counts as having data only for a non-null, non-empty list; a null
            // list is passed to the adapter as an empty list.
            mBinding.showData = it.isNullOrEmpty().not()
            planAdapter.submitList(it ?: emptyList())
        }

        mViewModel.currentPlan.observe(this) {
            it?.let {
                // getCurrentPlan turns the product id into a Plans value, for example
                // "pro_Monthly_v2" gives Plans.Monthly.
                val plan = getCurrentPlan(it.productId)
                mBinding.apply {
                    // Promotional entitlements are shown as a yearly plan
                    if (plan == Plans.Other) {
                        currentPlan = Plans.Yearly
                        planName = "Promotional"
                        isPromotional = true
                    } else {
                        isPromotional = false
                        currentPlan = plan
                        planName = plan.name
                    }
                    // Only a monthly subscriber gets the upgrade label on the continue button;
                    // other plans keep the label set by the layout.
                    if (plan == Plans.Monthly) {
                        clPlanInfoContainer.btnContinue.text = getString(R.string.txt_upgrade)
                    }
                }
            }
        }

        mViewModel.subscriptionFlow.observe(this) {
            // A true value means the subscription flow finished, so the paywall closes itself.
            if (it == true) {
                finish()
            }
        }

        mViewModel.toastMessage.observe(this) {
            // TextUtils.isEmpty treats null and "" alike, so neither produces a toast.
            if (TextUtils.isEmpty(it).not()) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

        mViewModel.showDialog().observe(this) {
            if (it == true) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
    }

    /**
     * Builds the "<terms> and <privacy>" footer with two clickable ranges, each opening its URL
     * from paywallData in a viewer through ACTION_VIEW.
     */
    private fun setSpanText(binding: ActivityProPlansBinding, paywallData: PaywallData) {
        val termsService = this.getString(R.string.txt_terms_of_service)
        val privacyPolicy = this.getString(R.string.txt_privacy_policy)
        val fullText = "$termsService and $privacyPolicy"
        val spannableString = SpannableStringBuilder(fullText)
        val termsServiceStart = 0
        // The terms range is [0, terms length) and the privacy range starts where indexOf finds
        // the privacy text; with a 16-character terms string, " and " puts the privacy text at
        // index 21.
        val privacyPolicyStart = fullText.indexOf(privacyPolicy)
        val termsServiceClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // The super call applies the default link styling, such as the underline, and the
                // color is then forced to black.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@ProPlansActivity, android.R.color.black)
            }

            override fun onClick(widget: View) {
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(paywallData.termsCondition)
                    startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@ProPlansActivity, android.R.color.black)
            }

            override fun onClick(widget: View) {
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(paywallData.privacyPolicy)
                    startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        spannableString.setSpan(
            termsServiceClickableSpan,
            termsServiceStart,
            termsService.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicyClickableSpan,
            privacyPolicyStart,
            privacyPolicyStart + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.clPlanInfoContainer.tvTermsCondition.setText(
            spannableString,
            TextView.BufferType.SPANNABLE
        )
        // Without LinkMovementMethod the ClickableSpans would draw but would never receive taps.
        binding.clPlanInfoContainer.tvTermsCondition.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCancelSubscriptionClick() {
        super.onCancelSubscriptionClick()
        mViewModel.unsubscribe(this)
    }

    override fun onPurchaseClick() {
        super.onPurchaseClick()
        // selectedPlanId must be non-blank, otherwise the user is asked to pick a plan instead of
        // starting a purchase.
        val selectedPlanId = planAdapter.selectedPlanId
        if (selectedPlanId.isNotEmpty() && selectedPlanId.isNotBlank()) {
            mViewModel.purchasePlan(this, selectedPlanId)
        } else {
            Toast.makeText(this, "Please select a plan first.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onUpgradeSubscriptionClick() {
        // If the ViewModel has no current plan yet, the tap is ignored without any message,
        // because an upgrade needs the existing plan to pass along.
        mViewModel.currentPlan.value?.let {
            val selectedPlanId = planAdapter.selectedPlanId
            if (selectedPlanId.isNotEmpty() && selectedPlanId.isNotBlank()) {
                mViewModel.upgradeSubscription(this, selectedPlanId, it)
            } else {
                Toast.makeText(this, "Please select a plan first.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onRestorePurchaseClick() {
        // Hides the plan list first, then starts the restore after 500 ms; the coroutine is tied
        // to lifecycleScope, so it is cancelled if the activity is destroyed during the wait.
        mBinding.showData = false
        lifecycleScope.launch {
            kotlinx.coroutines.delay(500)
            mViewModel.restorePurchase()
        }
    }

    override fun onRedeemCouponCodeClick() {
        // The tag lets the fragment manager identify this dialog fragment.
        RedeemCouponFragment().show(supportFragmentManager, "RedeemCouponFragment")
    }

    override fun onBackPress() {
        super.onBackPress()
        finish()
    }

    /**
     * Matching ignores case and follows a fixed order: "promotional_entitlement" wins over
     * "monthly", which wins over "yearly". Any other non-blank id gives Other, and a blank id
     * gives None. For example, "lifetime" gives Other, which the observer then shows as a yearly
     * "Promotional" plan.
     */
    private fun getCurrentPlan(sku: String): Plans {
        return if (sku.contains("promotional_entitlement", true)) {
            Plans.Other
        } else if (sku.contains("monthly", true)) {
            Plans.Monthly
        } else if (sku.contains("yearly", true)) {
            Plans.Yearly
        } else {
            if (sku.isNotEmpty() && sku.isNotBlank()) {
                Plans.Other
            } else {
                Plans.None
            }
        }
    }

    private fun showLoadingDialog() {
        // Runs on the main dispatcher because it creates and shows a Dialog.
        lifecycleScope.launch(Dispatchers.Main) {
            if (loadingDialog == null) {
                loadingDialog = Dialog(this@ProPlansActivity)
                loadingDialog?.setContentView(R.layout.layout_loading_dialog)
                // Making the dialog non-cancelable stops back presses or outside taps from
                // dismissing it while an operation is running.
                loadingDialog?.setCancelable(false)
                loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Checking isShowing keeps a repeated true emission from calling show on a dialog that
            // is already visible.
            loadingDialog?.takeIf { it.isShowing.not() }?.show()
        }
    }

    private fun hideLoadingDialog() {
        // Does nothing if the dialog was never created.
        loadingDialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        PurchaseSdk.logLifecycleEvent(LifecycleEvents.stop)
    }

    override fun onResume() {
        super.onResume()
        PurchaseSdk.logLifecycleEvent(LifecycleEvents.resume)
    }

    override fun onPause() {
        super.onPause()
        PurchaseSdk.logLifecycleEvent(LifecycleEvents.pause)
    }

    override fun onDestroy() {
        super.onDestroy()
        PurchaseSdk.logLifecycleEvent(LifecycleEvents.destroy)
        // Detaches the ViewModel's billing listener when the activity is destroyed, right after
        // the destroy event is logged.
        mViewModel.removeBillingListener()
    }
}
