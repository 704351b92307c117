package com.calvetec.applocker.utils

/** Keys under which the app's own lock is stored. */
object AppLockConstantUtils {
    const val LOCK_PATTERN = "lock_pattern"
    const val LOCK_PIN = "lock_pin"
}
