/*
 * Gets past the lock through AppRobot and inspects NewMainActivity through its TabLayout and
 * ViewPager2. The tests check the tab labels, the settings deep link, the Pro tab and back-press
 * handling. The Pro tab starts ProPlansActivity and leaves both the selected tab and the page
 * unchanged. The first back press returns to page 0, and only a second press shows the exit sheet.
 */
package com.calvetec.applocker.ui.main

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.main.SplashActivity
import com.calvetec.applocker.dialog.BottomSheetExitApp
import com.calvetec.applocker.ui.protect.ProtectFragment
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.iap_sdk.ui.ProPlansActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main shell: its tabs, the Pro tab's paywall and the way back out. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun tabs(main: FragmentActivity): TabLayout = main.findViewById(R.id.tabLayout)
    private fun pager(main: FragmentActivity): ViewPager2 = main.findViewById(R.id.view_pager)

    @Test
    fun mainScreenShowsProtectTab() {
        val main = AppRobot.startPastLock() as FragmentActivity
        assertEquals(NewMainActivity::class.java, main.javaClass)
        val tabs = tabs(main)
        assertEquals("Protect", tabs.getTabAt(0)?.text)
        assertEquals("Settings", tabs.getTabAt(1)?.text)
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(0, pager(main).currentItem)
        // single() also fails if more than one ProtectFragment is attached.
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<ProtectFragment>().single().isResumed)
        assertTrue(AppRobot.texts(main).containsAll(listOf("Unlocked Apps", "Locked Apps", "Vault")))
    }

    @Test
    fun settingsLinkOpensTheSettingsTab() {
        val app = RuntimeEnvironment.getApplication()
        // A saved passcode with the passcode lock system makes the splash lead to the unlock
        // screen, where the PIN is typed once.
        LockPatternUtils(app).savePasscode("1234")
        MainUtil.getInstance().putString("LockSystem", "Passcode")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("link", "applock://settings")
        val splash = AppRobot.launch(SplashActivity::class.java, launcher)
        AppRobot.idle(5)
        val unlock = AppRobot.follow(splash)
        AppRobot.typePin(unlock, "1234")
        val main = AppRobot.follow(unlock) as FragmentActivity
        assertEquals("settings", main.intent.getStringExtra("type"))
        AppRobot.idle()
        // Page 1 is the Settings tab, as mainScreenShowsProtectTab shows.
        assertEquals(1, pager(main).currentItem)
        assertEquals(1, tabs(main).selectedTabPosition)
    }

    @Test
    fun proTabLaunchesPaywallAndKeepsCurrentTab() {
        val main = AppRobot.startPastLock() as FragmentActivity
        val tabs = tabs(main)
        // Tab 2 has no page of its own; selecting it starts the paywall instead.
        tabs.getTabAt(2)!!.select()
        AppRobot.idle()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ProPlansActivity::class.java.name, started?.component?.className)
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals(0, pager(main).currentItem)
    }

    @Test
    fun backReturnsToFirstTabThenShowsExitSheet() {
        val main = AppRobot.startPastLock() as FragmentActivity
        tabs(main).getTabAt(1)!!.select()
        AppRobot.idle()
        assertEquals(1, pager(main).currentItem)

        // From the Settings tab, the first back press only returns to Protect, with no exit sheet
        // yet.
        main.onBackPressed()
        AppRobot.idle()
        assertEquals(0, pager(main).currentItem)
        assertEquals(0, tabs(main).selectedTabPosition)
        assertNull(main.supportFragmentManager.fragments.firstOrNull { it is BottomSheetExitApp })

        main.onBackPressed()
        AppRobot.idle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BottomSheetExitApp>().single()
        // The sheet exists as a fragment and its dialog is actually showing.
        assertTrue(sheet.dialog!!.isShowing)
    }
}
