package com.calvetec.applocker.activities.main

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.calvetec.applocker.model.AppPermissionInfo

/**
 * Reads from PackageManager which installed apps request which permissions, and from
 * UsageStatsManager when they were last used.
 */
object AppPermissionsData {

    /**
     * The installed apps, other than system apps and this app, that request at least one
     * permission of a PermissionGroup.
     */
    fun loadApps(context: Context): List<AppPermissionInfo> {
        val packageManager = context.packageManager
        return packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            .filter { info ->
                val appInfo = info.applicationInfo
                info.packageName != context.packageName && appInfo != null &&
                        appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0
            }
            .map { info -> toAppPermissionInfo(packageManager, info) }
            .filter { it.groups.isNotEmpty() }
            .sortedBy { it.appName.lowercase() }
    }

    private fun toAppPermissionInfo(packageManager: PackageManager, info: PackageInfo): AppPermissionInfo {
        val requested = info.requestedPermissions?.toList() ?: emptyList()
        val flags = info.requestedPermissionsFlags
        val granted = requested.filterIndexed { index, _ ->
            flags != null && index < flags.size &&
                    flags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0
        }.toSet()
        val appName = info.applicationInfo?.let { packageManager.getApplicationLabel(it).toString() }
            ?: info.packageName
        return AppPermissionInfo(info.packageName, appName, requested, granted)
    }

    /** The last time each package came to the foreground within the last day. */
    fun lastUsedTimes(context: Context): Map<String, Long> {
        val usageStatsManager =
            context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val end = System.currentTimeMillis()
        val events = usageStatsManager.queryEvents(end - DAY_IN_MILLIS, end) ?: return emptyMap()
        val lastUsed = HashMap<String, Long>()
        val event = UsageEvents.Event()
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                lastUsed[event.packageName] = event.timeStamp
            }
        }
        return lastUsed
    }

    /** Opens the system settings page of the app, where its permissions can be changed. */
    fun openAppSettings(context: Context, packageName: String) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000L
}
