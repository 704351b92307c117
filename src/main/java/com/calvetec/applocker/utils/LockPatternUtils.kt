package com.calvetec.applocker.utils

import android.content.Context
import com.calvetec.applocker.widget.LockPatternView
import java.security.MessageDigest

/**
 * Saves and checks the app's lock: a pattern under AppLockConstantUtils.LOCK_PATTERN and a
 * passcode under AppLockConstantUtils.LOCK_PIN. Only a SHA-256 hash of either is stored.
 */
class LockPatternUtils(context: Context) {

    fun saveLockPattern(pattern: List<LockPatternView.Cell>) {
        MainUtil.getInstance().putString(AppLockConstantUtils.LOCK_PATTERN, hash(patternToString(pattern)))
    }

    fun checkPattern(pattern: List<LockPatternView.Cell>): Boolean {
        val stored = MainUtil.getInstance().getString(AppLockConstantUtils.LOCK_PATTERN, "")
        return !stored.isNullOrEmpty() && stored == hash(patternToString(pattern))
    }

    fun savePasscode(passcode: String) {
        MainUtil.getInstance().putString(AppLockConstantUtils.LOCK_PIN, hash(passcode))
    }

    fun checkPasscode(passcode: String): Boolean {
        val stored = MainUtil.getInstance().getString(AppLockConstantUtils.LOCK_PIN, "")
        return !stored.isNullOrEmpty() && stored == hash(passcode)
    }

    companion object {
        /**
         * Cell numbers 0..8 (row by row) in drawing order, for example "0125".
         */
        private fun patternToString(pattern: List<LockPatternView.Cell>): String =
            pattern.joinToString("") { (it.row * 3 + it.column).toString() }

        private fun hash(value: String): String =
            MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
                .joinToString("") { "%02x".format(it) }
    }
}
