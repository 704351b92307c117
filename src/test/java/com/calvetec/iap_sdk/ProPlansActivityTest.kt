package com.calvetec.iap_sdk

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.iap_sdk.repository.billingRepository.BillingRepositoryImpl
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.calvetec.iap_sdk.ui.ProPlansActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Pro tab's paywall: the stand-in's plans, and only a paid answer makes the user pro. */
@RunWith(RobolectricTestRunner::class)
class ProPlansActivityTest {

    @After
    fun tearDown() {
        // The pro flag lives in one DataStore for the whole run: an unpaid restore clears it.
        BillingRepositoryImpl.isPaid = false
        PurchaseSdk.restorePurchase()
        AppRobot.waitFor { !MainUtil.getInstance().isUserPro }
    }

    private fun openPaywall(main: Activity): ProPlansActivity {
        // getTabAt(2) is the third tab; the !! fails the test at once if the bar has fewer tabs.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view.performClick()
        AppRobot.idle()
        val paywall = AppRobot.follow(main) as ProPlansActivity
        // A non-empty app name shows the paywall has filled its views before the plans are read.
        AppRobot.waitFor { paywall.findViewById<TextView>(R.id.tvAppName).text.isNotEmpty() }
        AppRobot.idle()
        return paywall
    }

    private fun buyYearly(paywall: ProPlansActivity) {
        val plans = paywall.findViewById<RecyclerView>(R.id.rvPlans)
        AppRobot.waitFor { plans.childCount == 2 }
        AppRobot.clickText(plans, "Yearly")
        paywall.findViewById<View>(R.id.btnContinue).performClick()
        AppRobot.idle()
    }

    /** The ad rule of the app: a pro user's ad requests are refused before they reach the ad SDK. */
    private fun adsOn(main: Activity): Boolean {
        var refused = ""
        AdUtilsKotlin.loadInterstitialsAd(main, 1, "ad_interstitial_home_screen",
            object : AdUtilsKotlin.AdLoadedCallback {
                override fun onAdLoaded() {}
                override fun onAdLoadFailed(error: String) { refused = error }
            })
        // refused stays empty if no failure is reported, and any other failure text, such as a
        // no-fill message, still counts as ads on: only "Pro user" means off.
        return refused != "Pro user"
    }

    @Test
    fun proTabShowsThePlansAndAnUnpaidPurchaseKeepsTheUserFree() {
        val main = AppRobot.startPastLock()
        val paywall = openPaywall(main)
        val shown = AppRobot.texts(paywall)
        assertEquals("App Locker", paywall.findViewById<TextView>(R.id.tvAppName).text.toString())
        assertTrue(shown.containsAll(listOf("No ads", "Unlimited vault", "Intruder selfie", "Themes")))

        buyYearly(paywall)

        // An unpaid answer leaves the paywall open instead of finishing it.
        assertFalse(paywall.isFinishing)
        assertFalse(MainUtil.getInstance().isUserPro)
        assertTrue(adsOn(main))
        // Two pages in the top pager is the free user's set; the paid test waits for a third.
        assertEquals(2, main.findViewById<ViewPager2>(R.id.view_pager_top).adapter!!.itemCount)
    }

    @Test
    fun withoutNetworkThePaywallSaysSo() {
        val main = AppRobot.startPastLock()
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is cleared before the paywall opens, so the paywall starts with tvNoInternet
        // visible.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val paywall = openPaywall(main)
        assertEquals(View.VISIBLE, paywall.findViewById<View>(R.id.tvNoInternet).visibility)

        buyYearly(paywall)
        // The toast comes from pressing continue without a network.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPaidAnswerTurnsTheAppPro() {
        val main = AppRobot.startPastLock()
        val paywall = openPaywall(main)
        // Set after the paywall has opened and before the purchase, so only the purchase answer is
        // paid; tearDown resets it.
        BillingRepositoryImpl.isPaid = true
        buyYearly(paywall)
        // Finishing the paywall is how a paid answer shows on screen.
        AppRobot.waitFor { paywall.isFinishing }

        val tools = main.findViewById<ViewPager2>(R.id.view_pager_top)
        // Pro adds a third page to the top pager; index 2 is that page, and it holds the "Premium"
        // text.
        AppRobot.waitFor { tools.adapter!!.itemCount == 3 }
        tools.currentItem = 2
        AppRobot.idle()
        assertTrue("Premium" in AppRobot.texts(main))
        assertTrue(MainUtil.getInstance().isUserPro)
        assertFalse(adsOn(main))
    }
}
