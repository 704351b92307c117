package com.calvetec.applocker.utils

import android.os.Build
import android.os.Environment

/**
 * All-files access exists only from Android R. Earlier versions report it as granted.
 */
fun isAllFileAccess(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Environment.isExternalStorageManager()
    } else {
        true
    }
}
