/*
 * Drives the real app under Robolectric. The first-run define screen sets the passcode,
 * LoadAppListService fills the lock list, and LockService is built from the intent the app itself
 * started. Changes of the foreground app are fed as usage events to the shadow UsageStatsManager.
 * The service reacts on its own thread, so the tests poll the shadow application for started
 * activities and services, idling the main looper between polls. Every service controller is
 * recorded so that it is destroyed after the test and its loop thread is joined.
 */
package com.calvetec.applocker.services

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Process
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.newapp.NewAppActivity
import com.calvetec.applocker.activities.protect.NewUnlockAppActivity
import com.calvetec.applocker.activities.setting.Intrude.IntrudeSelfieActivity
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.db.CommLockInfoManager
import com.calvetec.applocker.db.CommonLockDB
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.utils.MainUtil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings

/**
 * The lock engine from the first run: the passcode set on the define screen turns the lock on,
 * LockService watches the foreground app (usage events) and covers a locked app with
 * NewUnlockAppActivity; the passcode lets it through until a relock rule applies; a newly
 * installed app is offered for locking.
 */
@RunWith(RobolectricTestRunner::class)
class LockServiceTest {

    /**
     * A getter, so each access reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers destroyed in stopServices; a test that destroys one itself removes it from here
     * first.
     */
    private val services = mutableListOf<ServiceController<*>>()
    /**
     * Timestamp of the last fed usage event, kept so every new event is strictly later than the
     * one before.
     */
    private var lastEventTime = 0L

    @Before
    fun grantOverlayAndUsageAccess() {
        // Overlay permission and usage-stats access for this package's uid are granted before each
        // test, so the service has both grants from the start.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
    }

    @After
    fun stopServices() {
        // Idling after destroy lets any main-looper work posted during onDestroy run before the
        // thread join.
        services.forEach { it.destroy() }
        AppRobot.idle()
        // The service's loop thread ends once it sees the service destroyed.
        Thread.getAllStackTraces().keys.filter { it.name == "IntentService[LockService]" }
            .forEach { it.join(5000) }
    }

    @Test
    fun lockedAppIsCoveredUntilTheUserLeavesIt() {
        AppRobot.installApp(CHAT, "Chat")
        AppRobot.installApp(NOTES, "Notes")
        defineLock("1234")
        lockApp(CHAT)
        startLockService()

        bringToFront(NOTES)
        // Notes was never locked, so bringing it forward must not start the lock screen.
        assertNoLockScreen()

        bringToFront(CHAT)
        val lockScreen = awaitLockScreen(CHAT)
        AppRobot.typePin(lockScreen, "1234")
        // The lock screen was launched directly by AppRobot, so its closing shows as isFinishing
        // rather than as a new started activity.
        assertTrue("right passcode closes the lock screen", lockScreen.isFinishing)
        bringToFront(CHAT)
        assertNoLockScreen()

        // "Immediate" (set with the passcode): leaving the app locks it again.
        stayInFront(NOTES)
        // Waiting for the stored lock flag keeps Chat from being brought forward before the
        // service has relocked it.
        waitFor("Chat locked again") { CommLockInfoManager(app).isLockedPackageName(CHAT) }
        bringToFront(CHAT)
        awaitLockScreen(CHAT)
    }

    @Test
    fun unlockedAppStaysOpenWithinTheChosenTimeAndLocksOnScreenOff() {
        AppRobot.installApp(MAIL, "Mail")
        AppRobot.installApp(BROWSER, "Browser")
        defineLock("1234")
        // A relock delay of 60 000 ms (one minute), with screen-off relocking switched on.
        MainUtil.getInstance().putLong("lock_apart_milliseconds", 60_000)
        MainUtil.getInstance().putBoolean("lock_auto_screen", true)
        lockApp(MAIL)
        startLockService()

        bringToFront(MAIL)
        AppRobot.typePin(awaitLockScreen(MAIL), "1234")
        stayInFront(BROWSER)
        // A non-null record for Browser shows that the service has processed Browser being in
        // front, so Mail's return is judged after the switch.
        waitFor("service saw Browser") { CommLockInfoManager(app).getUnLockedApp(BROWSER) != null }
        bringToFront(MAIL)
        assertNoLockScreen()

        // Screen off pauses the app, so for a while nothing is in front; screen on resumes it.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF).setPackage(app.packageName))
        AppRobot.idle()
        // A pause with no later resume leaves no app in front until Mail is resumed again.
        usageEvent(MAIL, UsageEvents.Event.ACTIVITY_PAUSED)
        Thread.sleep(1000)
        bringToFront(MAIL)
        awaitLockScreen(MAIL)
    }

    @Test
    fun wrongPasscodesOverALockedAppRecordIntrudersOnlyWithTheSettingOn() {
        AppRobot.installApp(CHAT, "Chat")
        defineLock("1234")
        lockApp(CHAT)
        startLockService()
        bringToFront(CHAT)
        val lockScreen = awaitLockScreen(CHAT)
        // Maps each stored intruder record to its image file; a record without an image path fails
        // here.
        fun photos() = CommonLockDB.getInstance(app).getIntruderDao().getAllData().map { File(it.imagePath!!) }
        fun listed(): Int {
            // Each call launches a fresh IntrudeSelfieActivity, so the count reflects what is
            // stored at that moment.
            val list = AppRobot.launch(IntrudeSelfieActivity::class.java)
                .findViewById<RecyclerView>(R.id.recycle_intruderlist)
            waitFor("the intruder list") { list.adapter != null }
            return list.adapter!!.itemCount
        }

        AppRobot.typePin(lockScreen, "9999")
        // The pause gives the app time to record something, so the empty checks that follow mean
        // something.
        Thread.sleep(500)
        assertTrue(photos().isEmpty())
        assertEquals(0, listed())

        MainUtil.getInstance().putBoolean(AppConstants.INTRUDE_ENABLED, true)
        AppRobot.typePin(lockScreen, "9999")
        waitFor("an intruder recorded") { photos().size == 1 }
        assertTrue(photos().single().length() > 0)
        assertEquals(1, listed())
        // A wrong passcode keeps the lock screen open.
        assertTrue(!lockScreen.isFinishing)
    }

    @Test
    fun newAppIsOfferedForLockingUntilTheUserSaysNoMore() {
        defineLock("1234")
        startLockService()

        AppRobot.installApp(GAME, "Game")
        announceInstall(GAME)
        val offer = awaitStarted(NewAppActivity::class.java)
        // The package name is carried in the "appName" extra.
        assertEquals(GAME, offer.getStringExtra("appName"))
        val screen = AppRobot.launch(NewAppActivity::class.java, offer)
        assertTrue(AppRobot.texts(screen).contains("Game"))
        screen.findViewById<View>(R.id.DoNotAskAgain).performClick()

        // Clears everything started so far, so that the null check at the end can only be broken
        // by the Maps announcement.
        drainStartedActivities()
        AppRobot.installApp(MAPS, "Maps")
        announceInstall(MAPS)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun destroyedServiceIsStartedAgainWhileTheLockIsOn() {
        defineLock("1234")
        val service = startLockService()
        // Taken out of the list so stopServices does not destroy it a second time.
        services.remove(service)
        // With the record cleared first, any started service found afterwards must come from
        // onDestroy.
        shadowOf(app).clearStartedServices()
        service.destroy()
        AppRobot.idle()
        val restart = shadowOf(app).nextStartedService
        assertEquals(LockService::class.java.name, restart?.component?.className)
    }

    /** First run: the define screen saves the passcode (entered twice), then the main screen. */
    private fun defineLock(pin: String) {
        val splash = AppRobot.launchFromLauncher()
        AppRobot.idle(5)
        // Each typePin enters the passcode once; the define screen needs it twice before it moves
        // on to the main screen.
        val define = AppRobot.follow(splash)
        AppRobot.typePin(define, pin)
        AppRobot.typePin(define, pin)
        assertEquals(NewMainActivity::class.java, AppRobot.follow(define).javaClass)
        // Drops the activities started during setup so later lookups see only what the service
        // starts.
        drainStartedActivities()
    }

    /** Fills the lock list as the app's own service does, then locks the app as the list does. */
    private fun lockApp(pkg: String) {
        val manager = CommLockInfoManager(app)
        // LoadAppListService is the one the app started during setup; running it fills the
        // database the lock list is read from.
        runService(nextService(LoadAppListService::class.java))
        waitFor("$pkg in the lock list") { manager.isPackageAlreadyExist(pkg) }
        manager.lockCommApplication(pkg)
        waitFor("$pkg locked") { manager.isLockedPackageName(pkg) }
    }

    private fun startLockService(): ServiceController<*> = runService(nextService(LockService::class.java))

    private fun nextService(cls: Class<*>): Intent {
        // Pops started services in order and discards the ones that do not match; when none are
        // left, the service was never started.
        while (true) {
            val intent = shadowOf(app).nextStartedService
                ?: throw AssertionError("${cls.simpleName} was not started")
            if (intent.component?.className == cls.name) return intent
        }
    }

    private fun runService(intent: Intent): ServiceController<*> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<android.app.Service>
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as the system would
        // for a first start.
        return Robolectric.buildService(cls, intent).create().startCommand(0, 1)
            .also { services.add(it) }
    }

    private fun announceInstall(pkg: String) {
        // The data URI takes the form package:<name>, as a real install broadcast carries.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", pkg, null)))
        AppRobot.idle()
    }

    /** The app comes to the front and stays there for a few turns of the service's loop. */
    private fun stayInFront(pkg: String) {
        bringToFront(pkg)
        // One second covers about four turns of the service's 250 ms loop.
        Thread.sleep(1000)
        AppRobot.idle()
    }

    /** The system's usage record of an app coming to the front. */
    private fun bringToFront(pkg: String) = usageEvent(pkg, UsageEvents.Event.ACTIVITY_RESUMED)

    private fun usageEvent(pkg: String, type: Int) {
        // If the clock still reads 1000 and the last event was at 1000, the new event gets 1001,
        // which keeps events ordered.
        lastEventTime = maxOf(System.currentTimeMillis(), lastEventTime + 1)
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addEvent(pkg, lastEventTime, type)
    }

    /** Waits for the service to ask for the lock screen, shows it and puts it in front. */
    private fun awaitLockScreen(pkg: String): Activity {
        val intent = awaitStarted(NewUnlockAppActivity::class.java)
        // The lock request names the covered app in "lock_package_name".
        assertEquals(pkg, intent.getStringExtra("lock_package_name"))
        // The lock screen is this app; once it is in front the service stops asking for it.
        stayInFront(app.packageName)
        // Discards repeated lock-screen requests made before the lock screen came to the front.
        drainStartedActivities()
        return AppRobot.launch(NewUnlockAppActivity::class.java, intent)
    }

    private fun awaitStarted(cls: Class<*>): Intent {
        var found: Intent? = null
        waitFor("${cls.simpleName} started") {
            // Pops started activities until a match is found or none are left; those that do not
            // match are discarded, and the next poll resumes from there.
            while (found == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found!!
    }

    /** Several turns of the service's loop (250 ms each) pass without a lock screen. */
    private fun assertNoLockScreen() {
        // 1200 ms gives the loop enough turns to start a lock screen if it were going to.
        Thread.sleep(1200)
        AppRobot.idle()
        // generateSequence stops at the first null, so this drains every started activity.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(
            "no lock screen expected, got $started",
            started.none { it.component?.className == NewUnlockAppActivity::class.java.name }
        )
    }

    private fun drainStartedActivities() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        // Gives up after 20 s; between checks it sleeps 50 ms and idles the looper so posted
        // main-thread work can complete.
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
            Thread.sleep(50)
            AppRobot.idle()
        }
    }

    companion object {
        /**
         * Package names registered only through AppRobot.installApp.
         */
        const val CHAT = "com.example.chat"
        const val NOTES = "com.example.notes"
        const val MAIL = "com.example.mail"
        const val BROWSER = "com.example.browser"
        const val GAME = "com.example.game"
        const val MAPS = "com.example.maps"
    }
}
