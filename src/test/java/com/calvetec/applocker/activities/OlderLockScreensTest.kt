/*
 * Launches each older lock screen directly with AppRobot and checks its effect on stored locks,
 * the Wi-Fi state or the next started activity. Stored state is read through a LockPatternUtils
 * built on the Robolectric application. storePin writes both the passcode and the "LockSystem"
 * value. The Wi-Fi test binds a running LockService into the application before it starts the
 * guard screen. The permissions test drives the activity lifecycle itself, so grants made in the
 * system pages are seen when the screen resumes.
 */
package com.calvetec.applocker.activities

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.main.FinalDefinePasswordActivity
import com.calvetec.applocker.activities.main.PermissionsActivity
import com.calvetec.applocker.activities.protect.OldFinalChangePasswordActivity
import com.calvetec.applocker.activities.protect.SplashUnlockActivity
import com.calvetec.applocker.activities.protect.UnlockSystemSettingsActivity
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.widget.LockPatternView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSettings

/** The older lock screens, each started as the code starts it, doing its one job. */
@RunWith(RobolectricTestRunner::class)
class OlderLockScreensTest {

    /**
     * JUnit creates a new instance for each test and Robolectric a fresh application, so these
     * fields carry no state from one test to the next.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val lock = LockPatternUtils(app)

    /**
     * Writes the same two values that the first-run define flow stores for a PIN.
     */
    private fun storePin(pin: String) {
        lock.savePasscode(pin)
        MainUtil.getInstance().putString("LockSystem", "Passcode")
    }

    @Test
    fun finalDefinePasswordSetsPatternDrawnTwice() {
        val define = AppRobot.launch(FinalDefinePasswordActivity::class.java)
        val grid = define.findViewById<View>(R.id.lock_pattern_view)
        AppRobot.drawPattern(grid, listOf(0, 1, 2, 5))
        // Maps grid indices to row and column on the 3x3 grid. For example, 5 becomes row 1,
        // column 2, so the shape is the top row followed by the middle of the right column.
        val cells = listOf(0, 1, 2, 5).map { LockPatternView.Cell.of(it / 3, it % 3) }
        // The first drawing is only recorded; the pattern is stored once the same shape is drawn a
        // second time.
        assertFalse(lock.checkPattern(cells))
        AppRobot.drawPattern(grid, listOf(0, 1, 2, 5))

        assertTrue(lock.checkPattern(cells))
        assertEquals("Pattern", MainUtil.getInstance().getString("LockSystem"))
        // nextStartedActivity removes the intent from the activity's queue as it reads it.
        assertEquals(NewMainActivity::class.java.name, shadowOf(define).nextStartedActivity.component?.className)
    }

    @Test
    fun splashUnlockRefusesWrongPinAndOpensMainOnRightOne() {
        storePin("1234")
        val unlock = AppRobot.launch(SplashUnlockActivity::class.java)
        AppRobot.typePin(unlock, "9999")
        assertTrue(AppRobot.texts(unlock).contains(unlock.getString(R.string.wrong_passcode_Tip)))
        // A wrong PIN shows the tip and starts no activity.
        assertNull(shadowOf(unlock).nextStartedActivity)

        AppRobot.typePin(unlock, "1234")
        assertEquals(NewMainActivity::class.java.name, shadowOf(unlock).nextStartedActivity.component?.className)
        assertTrue(unlock.isFinishing)
    }

    @Test
    fun oldFinalChangePasswordReplacesThePin() {
        storePin("1234")
        val change = AppRobot.launch(OldFinalChangePasswordActivity::class.java)
        AppRobot.typePin(change, "5678")
        // The new PIN is entered twice. Afterward the old PIN no longer passes and the screen
        // closes.
        AppRobot.typePin(change, "5678")
        AppRobot.idle()

        assertTrue(lock.checkPasscode("5678"))
        assertFalse(lock.checkPasscode("1234"))
        assertTrue(change.isFinishing)
    }

    @Test
    fun unlockSystemSettingsUndoesWifiChangeUnlessUnlocked() {
        storePin("1234")
        // LockService, which opens this screen, is running and serves its binder.
        val service = Robolectric.buildService(LockService::class.java).create().get()
        // Makes any bindService call for LockService from this application connect to the created
        // service's binder, so the guard screen reaches a running service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LockService::class.java), service.onBind(null)
        )
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi starts off, which is the change the guard screen exists to protect.
        wifi.isWifiEnabled = false
        // As LockService.openSystemLock starts it after the user turned Wi-Fi off.
        fun guard() = AppRobot.launch(
            UnlockSystemSettingsActivity::class.java,
            Intent(app, UnlockSystemSettingsActivity::class.java)
                .putExtra("settingsTurningOff", true)
                .putExtra("lock_from", "LockWifi")
        )

        val first = guard()
        AppRobot.typePin(first, "9999")
        // A wrong PIN leaves the guard open.
        assertFalse(first.isFinishing)
        first.onBackPressed()
        // Leaving by back press without unlocking turns Wi-Fi on again and closes the screen.
        assertTrue(wifi.isWifiEnabled)
        assertTrue(first.isFinishing)

        // Wi-Fi is set off again. This time the right PIN closes the screen and the change stays.
        wifi.isWifiEnabled = false
        val second = guard()
        AppRobot.typePin(second, "1234")
        assertTrue(second.isFinishing)
        assertFalse(wifi.isWifiEnabled)
    }

    @Test
    fun permissionsScreenAsksForEachPermissionAndGoesOnWhenAllGranted() {
        // The all-files-access check reads the first shared storage volume.
        ShadowEnvironment.addExternalDir("emulated")
        // All-files access starts denied through its app op.
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_IGNORED
        )
        // setup() runs the activity through create, start, post-create, resume and visible before
        // the button is pressed.
        val controller = Robolectric.buildActivity(
            PermissionsActivity::class.java,
            Intent(app, PermissionsActivity::class.java).putExtra(AppConstants.IS_FROM_DEFINE_PASS, true)
        ).setup()
        val screen = controller.get()
        screen.findViewById<View>(R.id.btnAllow).performClick()
        AppRobot.idle()

        // lastRequestedPermission keeps the request code and the permissions that are answered
        // below.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            asked.requestedPermissions.toList()
        )
        // tvAllow on the follow-up dialog is what opens the system settings pages.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAllow).performClick()
        // generateSequence stops at the first null, so this drains every intent the screen
        // started. single() then fails unless exactly one overlay page was opened.
        val opened = generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        assertTrue(opened.any { it.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS })
        assertTrue(opened.any { it.action == Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION })
        val overlayPage = opened.single { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION }

        // The user allows everything in the system screens and comes back.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java))
            .setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        appOps.setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        // The activity is paused before the results arrive and resumed after, as when the app
        // comes back to the foreground.
        controller.pause()
        screen.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        )
        // The result code is RESULT_CANCELED, so moving on to the main screen must come from the
        // grants set above and not from the code.
        shadowOf(screen).receiveResult(overlayPage, Activity.RESULT_CANCELED, null)
        controller.resume()
        AppRobot.idle()

        assertEquals(NewMainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        assertTrue(screen.isFinishing)
    }
}
