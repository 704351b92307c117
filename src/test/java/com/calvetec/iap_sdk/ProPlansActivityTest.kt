package com.calvetec.iap_sdk

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.iap_sdk.repository.billingRepository.BillingRepositoryImpl
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.calvetec.iap_sdk.ui.ProPlansActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The paywall on its own: what it shows, and that only a paid answer of the billing stand-in
 * makes the user pro.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class ProPlansActivityTest {

    private val events = mutableListOf<String>()
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        PurchaseSdk.init(app) { events.add(it) }
    }

    @After
    fun tearDown() {
        BillingRepositoryImpl.isPaid = false
    }

    /**
     * Billing answers on the main looper, DataStore on its own threads and the bindings on the
     * next frame, so the looper is run a few times with time for the other threads.
     */
    private fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    private fun isPro(): Boolean = runBlocking { PurchaseSdk.hasAnySubscription().first() }

    @Test
    fun showsTheAppPlansAndFeaturesAndAnUnpaidPurchaseKeepsTheUserFree() {
        val activity = Robolectric.buildActivity(ProPlansActivity::class.java).setup().get()
        settle()

        assertEquals("App Locker", activity.findViewById<TextView>(R.id.tvAppName).text.toString())
        val rvPlans = activity.findViewById<RecyclerView>(R.id.rvPlans)
        assertEquals(2, rvPlans.adapter!!.itemCount)
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.rvBenefits).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clPlanInfoContainer).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvNoInternet).visibility)

        rvPlans.measure(0, 0)
        rvPlans.layout(0, 0, 1000, 1000)
        rvPlans.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.btnContinue).performClick()
        settle()

        assertFalse(activity.isFinishing)
        assertFalse(isPro())
    }

    @Test
    fun aPaidAnswerMakesTheUserProAndAnUnpaidRestoreTakesItBack() {
        val activity = Robolectric.buildActivity(ProPlansActivity::class.java).setup().get()
        settle()
        val rvPlans = activity.findViewById<RecyclerView>(R.id.rvPlans)
        rvPlans.measure(0, 0)
        rvPlans.layout(0, 0, 1000, 1000)
        rvPlans.getChildAt(1).performClick()

        BillingRepositoryImpl.isPaid = true
        activity.findViewById<View>(R.id.btnContinue).performClick()
        settle()

        assertTrue(activity.isFinishing)
        assertTrue(isPro())
        assertTrue(events.contains("Subs_Yearly_Success"))

        BillingRepositoryImpl.isPaid = false
        PurchaseSdk.restorePurchase()
        settle()
        assertFalse(isPro())
    }

    @Test
    fun withoutNetworkThePaywallSaysSo() {
        val connectivityManager =
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(ProPlansActivity::class.java).setup().get()
        settle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvNoInternet).visibility)
    }
}
