/*
 * Hosts the main screen: a ViewPager2 with a protect page, a settings page and a blank third page,
 * kept in step with a three-tab TabLayout whose third tab opens a purchase paywall instead of
 * showing a page. init records a start time in a shared LiveData, routes an optional "type" intent
 * extra to another screen or dialog, starts the lock service and alarm, builds the pager and then
 * watches subscription state to hide the ad view and swap the pro badge. Tab clicks and page
 * changes each drive the other, and selectedIndex remembers the last real page so the pro tab can
 * hand selection back. Ads try a native ad first and fall back to a banner.
 */
package com.calvetec.applocker.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.applocker.Fragments.ChangeIconDialogFragment
import com.calvetec.applocker.Fragments.RecoveryBackupFragment
import com.calvetec.applocker.R
import com.calvetec.applocker.adapters.ViewPager2Adapter
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityFinalMainBinding
import com.calvetec.applocker.dialog.BottomSheetExitApp
import com.calvetec.applocker.services.BackgroundManager
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.ui.protect.ProtectFragment
import com.calvetec.applocker.ui.settings.AnalyticsTabActivity
import com.calvetec.applocker.ui.settings.SettingsFragment
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.TimberUtil
import com.calvetec.applocker.utils.UserUtil
import com.calvetec.applocker.utils.gone
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BindingActivity::class)
class NewMainActivity : Hilt_NewMainActivity<ActivityFinalMainBinding>() {
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Last real page reached, 0 or 1; the pro tab reselects this tab so the pro tab never stays
     * selected.
     */
    private var selectedIndex: Int = 0
    /**
     * Looked up again on every subscription emission, because it lives inside the custom view of
     * tab 2.
     */
    private var vaultIconBadge: ImageView? = null
    override fun setupViewBinding(inflater: LayoutInflater): ActivityFinalMainBinding {
        return ActivityFinalMainBinding.inflate(inflater)
    }

    override fun init() {
        // Stored in the companion, so the value is shared by every instance and outlives this
        // activity.
        initScreenTime.value = System.currentTimeMillis()
        lifecycleScope.launchWhenCreated {
            intent?.let {
                lifecycleScope.launchWhenCreated {
                    when(it.getStringExtra("type")){
                        "analytics" -> {
                            val intent = Intent(
                                this@NewMainActivity,
                                AnalyticsTabActivity::class.java
                            )
                            startActivity(intent)
                        }
                        "appiconchange"->{
                            val dialogFragment = ChangeIconDialogFragment()
                            // Searches the fragments already in the manager, so a second icon
                            // dialog is not stacked on one that is showing; the return leaves only
                            // the inner coroutine.
                            if (supportFragmentManager.fragments.any { f -> f is ChangeIconDialogFragment }) return@launchWhenCreated
                            dialogFragment.show(
                                supportFragmentManager,
                                dialogFragment.tag
                            )
                        }
                        "settings"->{
                            // Index 1 is the SettingsFragment in the list built by setUpViewPager.
                            binding?.viewPager?.setCurrentItem(1)
                        }
                        "recoverymail"->{
                            val dialogFragment = RecoveryBackupFragment()
                            if (dialogFragment.isAdded) return@launchWhenCreated
                            dialogFragment.show(
                                supportFragmentManager,
                                dialogFragment.tag
                            )
                        }
                    }
                }

            }
        }
        val userUtil = UserUtil()
        userUtil.setUser(lifecycle, this)
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            TimberUtil.log(token, "firebase-token")
        }
        try {
            // The service is started only when the check says it is not running; any exception
            // here is printed and swallowed, so the pager and ads below are still set up.
            if (!BackgroundManager.getInstance().init(this)
                    .isServiceRunning(LockService::class.java)
            ) {
                BackgroundManager.getInstance().init(this).startService(LockService::class.java)
            }
            BackgroundManager.getInstance().init(this).startAlarmManager("NewMainActivity")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setUpViewPager()
        //check if pro user
        lifecycleScope.launch {
            // collectLatest cancels the block for an older value when a new one arrives; true
            // means the user has a subscription.
            PurchaseSdk.hasAnySubscription().collectLatest {
                // The ad view is only ever hidden here; a later false emission does not show it
                // again.
                if (it) binding?.adView?.gone()
                vaultIconBadge =
                    binding?.tabLayout?.getTabAt(2)?.view?.findViewById(R.id.ivProTab)
                vaultIconBadge?.setImageDrawable(
                    if (it)
                        AppCompatResources.getDrawable(
                            this@NewMainActivity,
                            R.drawable.ic_pro_badge_green
                        )
                    else
                        AppCompatResources.getDrawable(
                            this@NewMainActivity,
                            R.drawable.ic_pro_badge
                        )
                )

            }

        }
        // The outcome of the topic subscription is only logged, with "subscribe_failed" when the
        // task did not succeed.
        FirebaseMessaging.getInstance().subscribeToTopic("appLock_clone")
            .addOnCompleteListener { task ->
                var msg = "subscribed"
                if (!task.isSuccessful) {
                    msg = "subscribe_failed"
                }
                TimberUtil.log("MainActivity", msg)
            }

    }

    private fun setUpViewPager() {
        // The third page is a blank Fragment that the page callback never lets stay on screen.
        val fragmentList =
            listOf(ProtectFragment(), SettingsFragment(),Fragment())
        val adapter = ViewPager2Adapter(this, fragmentList)
        binding?.apply {
            // Clearing first keeps exactly three tabs, one per page, if this runs again.
            tabLayout.removeAllTabs()
            viewPager.adapter = adapter
            tabLayout.addTab(tabLayout.newTab().setText("Protect"))
            tabLayout.addTab(tabLayout.newTab().setText("Settings"))
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    // Inflated without a parent, so its layout params are set by hand to fill the
                    // tab.
                    val view = layoutInflater.inflate(R.layout.item_tab_pro, null).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    customView = view
                }
            )


            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is treated as position 0.
                    when (tab?.position ?: 0) {
                        0 -> {
                            selectedIndex = 0
                            viewPager.setCurrentItem(0, true)

                        }
                        1 -> {
                            selectedIndex = 1
                            viewPager.setCurrentItem(1, true)

                        }
                        2 -> {
                            // Hands selection back to the last real tab before opening the
                            // paywall; for example, from Settings (selectedIndex 1) tapping the
                            // pro tab reselects tab 1 and the pager stays on page 1.
                            tabLayout.getTabAt(selectedIndex)?.select()
                            PurchaseSdk.launchPurchasePaywall(this@NewMainActivity)

                        }
                        else -> {

                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
            )
            // Registered here and unregistered in onDestroy; the lazy property makes both calls
            // use the same object.
            viewPager.registerOnPageChangeCallback(viewPagerCallback)

            try {
                // Inside apply, this is the binding, which is what loadNativeAdLocal takes.
                if (!isFinishing) loadNativeAdLocal(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val viewPagerCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedIndex = position
                // Every position other than 1 logs "Protect", including the blank page 2.
                mFirebaseAnalytics.logEvent(if (position == 1) "Settings" else "Protect", Bundle())
                if (position == 1) {
                    mFirebaseAnalytics.logEvent("Settings_Tab_Click", Bundle())
                }
            // Selecting the tab that is already selected goes to the empty onTabReselected, so the
            // tab and page listeners do not call each other in a loop.
            when(position){
                0->{
                    binding?.tabLayout?.getTabAt(0)?.select()
                }
                1->{
                    binding?.tabLayout?.getTabAt(1)?.select()
                }
                // Swiping onto the blank page pushes both the tab and the pager back to Settings
                // and records 1 as the last real page.
                2->{
                    binding?.tabLayout?.getTabAt(1)?.select()
                    selectedIndex = 1
                        binding?.viewPager?.setCurrentItem(1,true)
                }
            }
            }
        }
    }


    private fun loadNativeAdLocal(binding: ActivityFinalMainBinding) {
        AdUtilsKotlin.loadNativeAd(
            this,
            lifecycle,
            "ad_native_home_screen",
            binding.adView,
            true,
            true,
            "NewMainActivity",
            object : AdUtilsKotlin.OnNativeAdLoadedCallback {
                override fun onAdLoaded() {

                }

                // On failure the same adView is reused for a banner, and the failure is logged to
                // analytics.
                override fun onAdFailed() {
                    loadBannerAdLocal(binding)
                    mFirebaseAnalytics.logEvent("main_screen_native_ad_failed", Bundle())
                }
            }
        )
    }

    private fun loadBannerAdLocal(binding: ActivityFinalMainBinding) {
        AdUtilsKotlin.loadBannerAd(
            this,
            lifecycle,
            binding.adView,
            null,
            "ad_home_banner",
            false,
            "NewMainActivity",
            null
        )

    }

    private fun removeAdView() {
    }

    /**
     * Any page after the first goes back to Protect; on Protect, back shows the exit sheet instead
     * of closing at once, and nothing happens if binding is null.
     */
    override fun onBackPressed() {
        binding?.let {
            if (it.viewPager.currentItem > 0) {
                it.viewPager.setCurrentItem(0, true)
            } else {
                if (!isFinishing) {
                    val exitBottomSheet = BottomSheetExitApp()
                    if (!exitBottomSheet.isAdded) {
                        exitBottomSheet.show(
                            supportFragmentManager,
                            exitBottomSheet.tag
                        )
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        // Removes the callback registered in setUpViewPager before the view is torn down.
        binding?.viewPager?.unregisterOnPageChangeCallback(viewPagerCallback)
        super.onDestroy()
    }

    companion object {
        /**
         * Holds 0 until init stores the time the main screen was set up.
         */
        val initScreenTime: MutableLiveData<Long> = MutableLiveData(0L)
    }
}
