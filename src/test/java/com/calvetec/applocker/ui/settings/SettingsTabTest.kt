/*
 * Checks, under Robolectric, where each Settings-tab row's action ends up: stored preferences,
 * enabled launcher aliases, started activities, the lock engine's unlocked-app table or the
 * intruder list. Every test enters through openSettings, which goes past the lock with AppRobot,
 * selects the second tab and waits for the SettingsFragment's binding. startPaid also sets the
 * billing flag first and waits until MainUtil reports a pro user. Rows that open a dialog are
 * followed through dialog, which looks the DialogFragment up in the fragment's child manager. The
 * pro state lives both in a static field and in storage, so unpaid resets both after each test.
 */
package com.calvetec.applocker.ui.settings

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.Fragments.ChangeIconDialogFragment
import com.calvetec.applocker.Fragments.RecoveryBackupFragment
import com.calvetec.applocker.Fragments.ScreenLockTimerFragment
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.protect.NewSplashUnlockActivity
import com.calvetec.applocker.activities.protect.UnlockSystemSettingsActivity
import com.calvetec.applocker.activities.setting.Intrude.IntrudeSelfieActivity
import com.calvetec.applocker.activities.themes.AllThemesActivity
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.db.CommLockInfoManager
import com.calvetec.applocker.model.TempUnlockedInfo
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.ui.DialogForgotPassword
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.widget.LockPatternView
import com.calvetec.iap_sdk.repository.billingRepository.BillingRepositoryImpl
import com.calvetec.iap_sdk.ui.ProPlansActivity
import com.calvetec.iap_sdk.util.StatusProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowUsageStatsManager

/** The Settings tab, reached from the start past the lock, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTabTest {
    /**
     * A getter, so each use returns the application of the test now running rather than one kept
     * from an earlier test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** The stored pro flag outlives the test's application: clear it with the billing answer. */
    @After
    fun unpaid() {
        // Both the static billing flag and the stored premium status are reset; setPremium
        // suspends, so runBlocking holds the teardown until it is written.
        BillingRepositoryImpl.isPaid = false
        runBlocking { StatusProvider(app).setPremium(false) }
    }

    /** Lets the main looper and the background work run until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // At most 100 rounds with 50 ms sleeps, about five seconds plus idle time. The condition
        // is checked after each idle so a quick result returns at once, and the final assertion
        // fails with "timed out" if it never held.
        repeat(100) {
            AppRobot.idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    private fun openSettings(): Pair<NewMainActivity, SettingsFragment> {
        // The cast fails the test if the screen reached past the lock is not NewMainActivity.
        val main = AppRobot.startPastLock() as NewMainActivity
        // Tab index 1 holds Settings; after selecting it, single() requires exactly one
        // SettingsFragment among the attached fragments.
        main.binding!!.tabLayout.getTabAt(1)!!.select()
        AppRobot.idle()
        val settings = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // The binding is set only once the fragment's view exists, which can take more than one
        // idle round.
        waitFor { settings.binding != null }
        return main to settings
    }

    /**
     * reified lets T be matched at run time; single() throws if the clicked row opened no dialog
     * of type T, or more than one.
     */
    private inline fun <reified T : DialogFragment> dialog(settings: SettingsFragment): T {
        AppRobot.idle()
        return settings.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun startPaid(): Pair<NewMainActivity, SettingsFragment> {
        // The flag is set before the app starts so it sees a paid user. The wait covers the time
        // until that status reaches MainUtil, which the pro-only rows check.
        BillingRepositoryImpl.isPaid = true
        val opened = openSettings()
        waitFor { MainUtil.getInstance().getIsUserPro() }
        return opened
    }

    @Test
    fun switchesAreStoredWhereTheirReadersLook() {
        val (_, settings) = openSettings()
        settings.binding!!.apply {
            // Each switch is clicked once, and each assertion below reads its key with the
            // opposite value as default: touchId and the new-app popup default true and must read
            // false, the random keyboard and lock_auto_screen default false and must read true. So
            // a key never written fails the test.
            rlTouchId.switchId.performClick()
            rlRandomKeyboard.switchId.performClick()
            rlScreenOff.switchId.performClick()
            rlNewApp.switchId.performClick()
        }
        AppRobot.idle()
        val util = MainUtil.getInstance()
        assertFalse(util.getBoolean("touchId", true))
        // NewSplashUnlockActivity reads the random keypad from the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
            .getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false))
        assertTrue(util.getBoolean("lock_auto_screen", false))
        assertFalse(util.getBoolean(AppConstants.IS_NEW_APP_POPUP_ENABLED, true))
    }

    @Test
    fun screenLockTimeIsStoredAndKeepsALeftAppOpenUntilItPasses() {
        val (_, settings) = openSettings()
        settings.binding!!.rlScreenLockTime.clCard.performClick()
        val timer = dialog<ScreenLockTimerFragment>(settings)
        // The timer list's rows are the RecyclerView's laid-out children; the ten-minute row is
        // found by its label text, and single() needs exactly one match.
        val rows = timer.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val tenMinutes = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { (it.findViewById<TextView>(R.id.tvTimerValue)).text == "10 minutes" }
        tenMinutes.performClick()
        AppRobot.idle()
        // Ten minutes is stored as 10 × 60 × 1000 = 600 000 milliseconds.
        assertEquals(600_000L, MainUtil.getInstance().getLong("lock_apart_milliseconds", 0))

        // The lock engine: app A was unlocked and the user has moved on to app B.
        val now = System.currentTimeMillis()
        // One ACTIVITY_RESUMED event for com.example.b a second ago puts b in the foreground for
        // the engine's usage query.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.example.b")
                .setTimeStamp(now - 1000).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build()
        )
        val locks = CommLockInfoManager(app)
        // Starts LockService with state true, lets its loop run for 800 ms, then sets
        // threadIsTerminate to false and waits 400 ms more. The waits are by time, so the checks
        // rely on the loop finishing at least one pass within them.
        fun runEngineOnce() {
            // The IntentService runs its watch loop on its own thread until told to stop.
            val service = Robolectric.buildService(LockService::class.java,
                Intent(app, LockService::class.java).putExtra("state", true)).create().startCommand(0, 1).get()
            Thread.sleep(800)
            service.threadIsTerminate = false
            Thread.sleep(400)
        }
        // Unlocked 60 000 ms ago, which is inside the 600 000 ms window, so the entry must still
        // be there after a run.
        locks.addUnlockedApp(TempUnlockedInfo("com.example.a", now - 60_000), true)
        runEngineOnce()
        assertNotNull(locks.getUnLockedApp("com.example.a"))
        // Re-added as unlocked 660 000 ms (eleven minutes) ago, one minute past the window, so
        // after the next run the entry must be gone.
        locks.addUnlockedApp(TempUnlockedInfo("com.example.a", now - 660_000), true)
        runEngineOnce()
        assertNull(locks.getUnLockedApp("com.example.a"))
    }

    @Test
    fun changeIconEnablesOnlyTheChosenAlias() {
        val (main, settings) = openSettings()
        settings.binding!!.rlChangeIcon.clCard.performClick()
        // flCalc picks the calculator icon. Then every alias in Icons, named by the package plus
        // the enum name, must be enabled for CALCULATOR and disabled for every other one. The enum
        // name is the assertion message, so a failing alias is named.
        dialog<ChangeIconDialogFragment>(settings).requireView().findViewById<View>(R.id.flCalc).performClick()
        val pm = main.packageManager
        for (icon in ChangeIconDialogFragment.Icons.values()) {
            val state = pm.getComponentEnabledSetting(ComponentName(main, "com.calvetec.applocker.${icon.name}"))
            assertEquals(icon.name,
                if (icon == ChangeIconDialogFragment.Icons.CALCULATOR) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state)
        }
    }

    @Test
    fun recoveryEmailPickedIsStoredOnDone() {
        val (main, settings) = openSettings()
        settings.binding!!.rlRecovery.clCard.performClick()
        val recovery = dialog<RecoveryBackupFragment>(settings)
        recovery.requireView().findViewById<View>(R.id.clEmail).performClick()
        // The email row starts an activity for result; its intent is answered with RESULT_OK and
        // an account name, as an account picker returns one.
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@example.com"))
        recovery.requireView().findViewById<Button>(R.id.btnDone).performClick()
        AppRobot.idle()
        assertEquals("me@example.com", MainUtil.getInstance().getString(AppConstants.RECOVERY_EMAIL, ""))
        // Done both stores the address and dismisses the dialog, so the fragment is no longer
        // added.
        assertFalse(recovery.isAdded)
    }

    @Test
    fun securityQuestionIsStored() {
        MainUtil.getInstance().putString(AppConstants.SECURITY_ANS_TYPE, AppConstants.SECURITY_QUESTION)
        val (_, settings) = openSettings()
        settings.binding!!.rlChangeSecurityQuestion.clCard.performClick()
        val view = dialog<DialogForgotPassword>(settings).requireView()
        view.findViewById<View>(R.id.btn_first_pet).performClick()
        view.findViewById<EditText>(R.id.security_question_ans).setText("rex")
        view.findViewById<View>(R.id.btnSaveSecurityAns).performClick()
        AppRobot.idle()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // btn_first_pet must store SECURITY_QUESTION_3. The question and the answer are both read
        // from the default preferences, not from MainUtil.
        assertEquals(AppConstants.SECURITY_QUESTION_3, prefs.getInt(AppConstants.SECURITY_QUESTION, 0))
        assertEquals("rex", prefs.getString(AppConstants.SECURITY_ANSWER, ""))
    }

    @Test
    fun analyticsListsTheUsageGiven() {
        val now = System.currentTimeMillis()
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).apply {
            // Foreground two minutes ago and background one minute ago give com.example.game one
            // minute of use in the events the screen reads.
            addEvent("com.example.game", now - 120_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
            addEvent("com.example.game", now - 60_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        }
        val (main, settings) = openSettings()
        settings.binding!!.analyticsFragment.performClick()
        // The activity the click started must be AnalyticsTabActivity, and its texts must come to
        // include the package once the usage has loaded.
        val analytics = AppRobot.follow(main)
        assertEquals(AnalyticsTabActivity::class.java, analytics.javaClass)
        waitFor { "com.example.game" in AppRobot.texts(analytics) }
    }

    @Test
    fun proRowsOpenThePaywallForAFreeUser() {
        // Without startPaid the user is free, so both the Themes and the Intruder rows start
        // ProPlansActivity instead of their own screens.
        val (main, settings) = openSettings()
        settings.binding!!.rlThemes.clCard.performClick()
        assertEquals(ProPlansActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        settings.binding!!.rlIntrude.clCard.performClick()
        assertEquals(ProPlansActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun themePickedIsShownByTheLockScreen() {
        val (main, settings) = startPaid()
        settings.binding!!.rlThemes.clCard.performClick()
        val themes = AppRobot.follow(main)
        assertEquals(AllThemesActivity::class.java, themes.javaClass)
        val list = themes.findViewById<RecyclerView>(R.id.rvThemes)
        // A click at adapter position 1 is expected to store theme id 0. The -1 default tells an
        // unwritten key apart from id 0.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(0, MainUtil.getInstance().getInt(AppConstants.THEME_ID_PREF_KEY, -1))

        // A launcher start goes through the splash. Five idle rounds let it move on to
        // NewSplashUnlockActivity, where the background image view is expected to be visible with
        // the chosen theme.
        val splash = AppRobot.launchFromLauncher()
        AppRobot.idle(5)
        val unlock = AppRobot.follow(splash) as NewSplashUnlockActivity
        assertEquals(View.VISIBLE, unlock.findViewById<View>(R.id.ivBackground).visibility)
    }

    @Test
    fun wrongPatternWithIntruderOnIsRecordedAndListed() {
        val (main, settings) = startPaid()
        settings.binding!!.rlIntrude.clCard.performClick()
        val intruders = AppRobot.follow(main) as IntrudeSelfieActivity
        // Camera and storage permissions, plus the external dir added next, are granted before the
        // intruder switch is clicked, which must then store INTRUDE_ENABLED.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("external")
        intruders.findViewById<View>(R.id.item_switch).performClick()
        assertTrue(MainUtil.getInstance().getBoolean(AppConstants.INTRUDE_ENABLED, false))

        // A wrong pattern on the lock screen.
        LockPatternUtils(app).saveLockPattern(
            listOf(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 1),
                LockPatternView.Cell.of(0, 2), LockPatternView.Cell.of(1, 2)))
        MainUtil.getInstance().putString("LockSystem", "Pattern")
        // The lock screen binds to the running lock engine.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(app, LockService::class.java),
            Robolectric.buildService(LockService::class.java).create().get().onBind(Intent()))
        val lock = AppRobot.launch(UnlockSystemSettingsActivity::class.java,
            Intent(app, UnlockSystemSettingsActivity::class.java).putExtra("lock_from", "settings"))
        val pattern = lock.findViewById<LockPatternView>(R.id.lock_pattern_view)
        // The view is split into a 3 × 3 grid, and cell (r, c) is touched at its centre (c·w +
        // w/2, r·h + h/2). The drawn cells (2,0), (2,1), (2,2), (1,2) run along the bottom row and
        // then up, so they never match the saved pattern.
        val w = pattern.width / 3f; val h = pattern.height / 3f
        val t = SystemClock.uptimeMillis()
        val cells = listOf(2 to 0, 2 to 1, 2 to 2, 1 to 2)
        cells.forEachIndexed { i, (r, c) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            // The first point is ACTION_DOWN and the rest are ACTION_MOVE, each one millisecond
            // apart; the ACTION_UP at t + 9 ends on cell (1,2).
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, c * w + w / 2, r * h + h / 2, 0))
        }
        pattern.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 2 * w + w / 2, h + h / 2, 0))

        // Each call launches a fresh IntrudeSelfieActivity so the list is loaded anew. The outer
        // wait repeats until exactly one intruder record is listed.
        fun listed(): Int {
            val list = AppRobot.launch(IntrudeSelfieActivity::class.java)
                .findViewById<RecyclerView>(R.id.recycle_intruderlist)
            waitFor { list.adapter != null }
            return list.adapter!!.itemCount
        }
        waitFor { listed() == 1 }
    }
}
