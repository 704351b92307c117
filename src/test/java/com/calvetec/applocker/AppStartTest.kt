package com.calvetec.applocker

import com.calvetec.applocker.activities.main.SplashActivity
import com.calvetec.applocker.activities.protect.FinalChangePasswordActivity
import com.calvetec.applocker.activities.protect.NewSplashUnlockActivity
import com.calvetec.applocker.utils.AppLockConstantUtils
import com.calvetec.applocker.utils.MainUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        AppRobot.idle(5)
        val next = AppRobot.follow(splash)
        println(AppRobot.describe(next))
        assertEquals(FinalChangePasswordActivity::class.java, next.javaClass)
        assertEquals("DEFINE", next.intent.getStringExtra("DEFINE_PASSWORD"))
    }

    @Test
    fun storedPinOpensUnlockScreen() {
        MainUtil.getInstance().putString(AppLockConstantUtils.LOCK_PIN, "1234")
        val splash = AppRobot.launchFromLauncher()
        AppRobot.idle(5)
        val next = AppRobot.follow(splash)
        println(AppRobot.describe(next))
        assertEquals(NewSplashUnlockActivity::class.java, next.javaClass)
    }
}
