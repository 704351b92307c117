/*
 * Covers setting a PIN or pattern on first run, unlocking with it, and resetting it through the
 * security question. Each test reaches its screen the way the app does, from the launcher through
 * the splash screen. Any lock is stored beforehand through LockPatternUtils and MainUtil. Results
 * are checked through LockPatternUtils and the activity or service the screen starts next.
 */
package com.calvetec.applocker.activities.protect

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.ui.DialogForgotPassword
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.ui.protect.ProtectFragment
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.widget.LockPatternView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 2 and 3: setting the lock on first run, unlocking with it, and the forgot-password path. */
@RunWith(RobolectricTestRunner::class)
class SetAndUnlockTest {

    private val app = RuntimeEnvironment.getApplication()
    private val lock = LockPatternUtils(app)

    /**
     * With nothing stored, the splash screen must lead to the define screen, otherwise the
     * assertion fails the test.
     */
    private fun firstRunDefineScreen(): Activity {
        val splash = AppRobot.launchFromLauncher()
        AppRobot.idle(5)
        return AppRobot.follow(splash).also {
            assertEquals(FinalChangePasswordActivity::class.java, it.javaClass)
        }
    }

    /**
     * With a lock stored beforehand, the splash screen must lead to the unlock screen.
     */
    private fun unlockScreen(): Activity {
        val splash = AppRobot.launchFromLauncher()
        AppRobot.idle(5)
        return AppRobot.follow(splash).also {
            assertEquals(NewSplashUnlockActivity::class.java, it.javaClass)
        }
    }

    /**
     * Turns grid indices 0 to 8 into cells, for example 5 into row 1, column 2.
     */
    private fun cells(vararg ids: Int) = ids.map { LockPatternView.Cell.of(it / 3, it % 3) }

    @Test
    fun firstRunPinEnteredTwiceIsStoredAndOpensMainScreen() {
        val define = firstRunDefineScreen()
        AppRobot.typePin(define, "1234")
        // One entry stores nothing; only a matching second entry does.
        assertFalse(lock.checkPasscode("1234"))
        AppRobot.typePin(define, "1234")

        assertTrue(lock.checkPasscode("1234"))
        assertEquals("Passcode", MainUtil.getInstance().getString("LockSystem"))
        // Drains every service intent the application started and requires LockService among them.
        val services = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(services.any { it.component?.className == LockService::class.java.name })
        assertEquals(NewMainActivity::class.java, AppRobot.follow(define).javaClass)
    }

    @Test
    fun mismatchedSecondPinShowsErrorAndLetsUserRetry() {
        val define = firstRunDefineScreen()
        AppRobot.typePin(define, "1234")
        AppRobot.typePin(define, "5678")

        assertTrue(AppRobot.texts(define).contains("Wrong Passcode,Try Again!"))
        // The mismatch stores neither the first PIN nor the second.
        assertFalse(lock.checkPasscode("1234") || lock.checkPasscode("5678"))
        assertNull(shadowOf(define).nextStartedActivity)

        // The first PIN is kept after the mismatch, so one more matching entry stores it.
        AppRobot.typePin(define, "1234")
        assertTrue(lock.checkPasscode("1234"))
        assertEquals(NewMainActivity::class.java, AppRobot.follow(define).javaClass)
    }

    @Test
    fun tooShortPatternIsRefusedThenFourCellsTwiceAreStored() {
        val define = firstRunDefineScreen()
        define.findViewById<View>(R.id.txt_switchtopattern).performClick()
        val grid = define.findViewById<View>(R.id.lock_pattern_view)

        // Three cells are refused as too short, while four cells drawn twice are stored.
        AppRobot.drawPattern(grid, listOf(0, 1, 2))
        assertTrue(AppRobot.texts(define).contains(define.getString(R.string.lock_recording_incorrect_too_short)))

        AppRobot.drawPattern(grid, listOf(0, 1, 2, 5))
        AppRobot.drawPattern(grid, listOf(0, 1, 2, 5))
        assertTrue(lock.checkPattern(cells(0, 1, 2, 5)))
        assertEquals("Pattern", MainUtil.getInstance().getString("LockSystem"))
        assertEquals(NewMainActivity::class.java, AppRobot.follow(define).javaClass)
    }

    @Test
    fun wrongPinOnShuffledKeypadStaysAndClearsThenRightPinUnlocks() {
        lock.savePasscode("1234")
        MainUtil.getInstance().putString("LockSystem", "Passcode")
        MainUtil.getInstance().putBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, true)
        val unlock = unlockScreen()
        // Reads the labels of the ten keys, looked up by the resource names number0 to number9.
        val labels = (0..9).map {
            unlock.findViewById<TextView>(unlock.resources.getIdentifier("number$it", "id", unlock.packageName))
                .text.toString()
        }
        // Sorting must give 0 to 9, so each digit sits on exactly one key, whatever the shuffled
        // order.
        assertEquals((0..9).map { "$it" }, labels.sorted())

        AppRobot.typePin(unlock, "9999")
        assertTrue(AppRobot.texts(unlock).contains("Wrong Passcode,Try Again!"))
        // A wrong PIN keeps the screen open and starts nothing.
        assertFalse(unlock.isFinishing)
        assertNull(shadowOf(unlock).nextStartedActivity)

        AppRobot.typePin(unlock, "1234")
        assertEquals(NewMainActivity::class.java, AppRobot.follow(unlock).javaClass)
    }

    @Test
    fun wrongPatternStaysThenRightPatternUnlocks() {
        lock.saveLockPattern(cells(0, 1, 2, 5))
        MainUtil.getInstance().putString("LockSystem", "Pattern")
        val unlock = unlockScreen()
        val grid = unlock.findViewById<View>(R.id.lock_pattern_view)

        // Cells 0, 3, 6 and 7 trace the left column and then the bottom middle, which differs from
        // the stored shape.
        AppRobot.drawPattern(grid, listOf(0, 3, 6, 7))
        assertTrue(AppRobot.texts(unlock).contains("Wrong Pattern,Try Again!"))
        assertNull(shadowOf(unlock).nextStartedActivity)

        AppRobot.drawPattern(grid, listOf(0, 1, 2, 5))
        assertEquals(NewMainActivity::class.java, AppRobot.follow(unlock).javaClass)
    }

    @Test
    fun securityQuestionAnsweredRightLeadsToSettingNewPin() {
        // Every fourth session the Protect tab asks for a security question.
        MainUtil.getInstance().putInt(AppConstants.TOTAL_APP_SESSION_COUNT, 4)
        val main = AppRobot.startPastLock() as FragmentActivity
        // The protect fragment belongs to the activity itself, and the question dialog sits in
        // that fragment's child fragment manager.
        val protect = main.supportFragmentManager.fragments.first { it is ProtectFragment }
        val dialog = protect.childFragmentManager.fragments.filterIsInstance<DialogForgotPassword>().single()
        val view = dialog.requireView()
        // Saves "Rex" as the answer to the first-pet question.
        view.findViewById<RadioButton>(R.id.btn_first_pet).performClick()
        view.findViewById<EditText>(R.id.security_question_ans).setText("Rex")
        view.findViewById<View>(R.id.btnSaveSecurityAns).performClick()
        AppRobot.idle()
        // The main screen is closed and the application's queue of started activities is emptied,
        // so later reads do not pick up its intents.
        main.finish()
        while (shadowOf(app).nextStartedActivity != null) Unit

        val unlock = unlockScreen()
        val forgotButton = unlock.findViewById<View>(R.id.btnForgotPassword)
        // With a security answer saved, the unlock screen shows the forgot-password button.
        assertEquals(View.VISIBLE, forgotButton.visibility)
        forgotButton.performClick()
        val forgot = AppRobot.follow(unlock)
        assertEquals(ForgotPasswordActivity::class.java, forgot.javaClass)
        // The forgot screen shows the question that was chosen in the dialog.
        assertTrue(AppRobot.texts(forgot).contains(forgot.getString(R.string.question_first_pet)))

        val answer = forgot.findViewById<EditText>(R.id.etSecurityAnswer)
        answer.setText("Tom")
        forgot.findViewById<View>(R.id.btnVerifyAnswer).performClick()
        AppRobot.idle()
        // A wrong answer opens nothing.
        assertNull(shadowOf(forgot).nextStartedActivity)

        // The lowercase "rex" is accepted against the saved "Rex", so the answer check ignores
        // case.
        answer.setText("rex")
        forgot.findViewById<View>(R.id.btnVerifyAnswer).performClick()
        val change = AppRobot.follow(forgot)
        assertEquals(FinalChangePasswordActivity::class.java, change.javaClass)
        AppRobot.typePin(change, "5678")
        AppRobot.typePin(change, "5678")
        // After the reset, only the new PIN passes.
        assertTrue(lock.checkPasscode("5678"))
        assertFalse(lock.checkPasscode("1234"))
    }
}
