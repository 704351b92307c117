/*
 * Asks PackageManager for the package's info and reads NameNotFoundException as not installed.
 */
package com.calvetec.applocker.utils

import android.content.pm.PackageManager

object AppUtils {
    @JvmStatic
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
