/*
 * Drives the launcher start twice through AppRobot. In the first run nothing is stored, and the
 * splash screen must hand over to the change-password screen in define mode. In the second, a
 * four-digit passcode and the "Passcode" lock system are stored first, so the splash screen must
 * open the unlock screen, and the right PIN must then open the main screen.
 */
package com.calvetec.applocker

import com.calvetec.applocker.activities.main.SplashActivity
import com.calvetec.applocker.activities.protect.FinalChangePasswordActivity
import com.calvetec.applocker.activities.protect.NewSplashUnlockActivity
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start: the launcher routes to the define-lock screen on first run and to the unlock screen
 * once a lock is stored. Run alone, it prints each screen it reaches (README's start command).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstRunOpensDefineLockScreen() {
        val splash = AppRobot.launchFromLauncher()
        println(AppRobot.describe(splash))
        assertEquals(SplashActivity::class.java, splash.javaClass)
        // AppRobot.idle gives the splash screen time to move on before follow reads the screen it
        // started.
        AppRobot.idle(5)
        val next = AppRobot.follow(splash)
        println(AppRobot.describe(next))
        assertEquals(FinalChangePasswordActivity::class.java, next.javaClass)
        // The same screen class also changes an existing password, as the forgot-password path
        // shows, so this extra is what marks it as first-time setup.
        assertEquals("DEFINE", next.intent.getStringExtra("DEFINE_PASSWORD"))
    }

    @Test
    fun storedPinOpensUnlockScreenThenMainScreen() {
        // Writes both values the first-run PIN flow stores, the passcode and the "LockSystem"
        // choice, so the splash screen finds an existing lock.
        LockPatternUtils(RuntimeEnvironment.getApplication()).savePasscode("1234")
        MainUtil.getInstance().putString("LockSystem", "Passcode")
        val splash = AppRobot.launchFromLauncher()
        AppRobot.idle(5)
        val unlock = AppRobot.follow(splash)
        println(AppRobot.describe(unlock))
        assertEquals(NewSplashUnlockActivity::class.java, unlock.javaClass)
        AppRobot.typePin(unlock, "1234")
        val main = AppRobot.follow(unlock)
        println(AppRobot.describe(main))
        assertEquals(NewMainActivity::class.java, main.javaClass)
    }
}
