package com.calvetec.applocker.utils

import android.Manifest
import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.calvetec.applocker.base.AppConstants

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

/**
 * The grants the lock engine needs: drawing over other apps, usage access and, on MIUI, auto
 * start. The settings screens for overlay and usage access are opened through the caller's
 * launchers, so the caller hears when the user comes back.
 */
class PermissionUtils(
    private val activity: FragmentActivity,
    private val usageLauncher: ActivityResultLauncher<Intent>,
    private val overlayLauncher: ActivityResultLauncher<Intent>
) {

    fun checkOverlayPerm(): Boolean = Settings.canDrawOverlays(activity)

    fun checkUsagePerm(): Boolean {
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName
            )
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName
            )
        }
        // The default mode leaves the decision to the permission itself.
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            activity.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            mode == AppOpsManager.MODE_ALLOWED
        }
    }

    /**
     * Overlay and usage access; on MIUI also auto start, which cannot be read back and counts as
     * given once the user was sent to its screen (AUTOSTART_GIVEN).
     */
    fun checkAllPermsStatus(): Boolean {
        if (!checkOverlayPerm() || !checkUsagePerm()) return false
        return !isMiui() || MainUtil.getInstance().getBoolean(AppConstants.AUTOSTART_GIVEN, false)
    }

    fun isMiui(): Boolean {
        val manufacturer = Build.MANUFACTURER ?: return false
        return manufacturer.equals("Xiaomi", ignoreCase = true) ||
                manufacturer.equals("Redmi", ignoreCase = true) ||
                manufacturer.equals("POCO", ignoreCase = true)
    }

    /**
     * True while usage access is missing, so its settings screen is the only way left.
     */
    fun isNoOption(): Boolean = !checkUsagePerm()

    /**
     * Opens this app's "display over other apps" settings; false if there is no such screen.
     */
    val overLayPerm: Boolean
        get() = launch(
            overlayLauncher,
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.packageName)
            )
        )

    /**
     * Opens the usage access settings; false if there is no such screen.
     */
    val usageAccess: Boolean
        get() = launch(usageLauncher, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))

    /**
     * Opens MIUI's auto-start manager.
     */
    fun getAutoStartPerm() {
        try {
            activity.startActivity(Intent().apply {
                component = ComponentName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                )
            })
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the battery optimisation settings, where the app can be left out of the
     * optimisation.
     */
    fun requestBackgroundPermission() {
        try {
            activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent): Boolean {
        return try {
            launcher.launch(intent)
            true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            false
        }
    }
}
