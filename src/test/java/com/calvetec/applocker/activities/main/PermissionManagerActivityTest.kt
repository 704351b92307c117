/*
 * Installs three packages through the package manager shadow and adds a usage event for one of
 * them. It then opens the permission manager from the main screen's top pager. The test reads app
 * names from the list rows and checks the by-app list, the recent permissions section, the search
 * results and the per-permission listing. It ends with the settings intent opened for one app.
 */
package com.calvetec.applocker.activities.main

import android.Manifest
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Protect tab's PERMISSION_MANAGER tile: installed apps under the permissions they request. */
@RunWith(RobolectricTestRunner::class)
class PermissionManagerActivityTest {

    /**
     * Builds a PackageInfo carrying the given requested permissions and a label. The flags array
     * matches the permission count in length and has no bits set.
     */
    private fun install(packageName: String, label: String, vararg permissions: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            requestedPermissions = arrayOf(*permissions)
            requestedPermissionsFlags = IntArray(permissions.size)
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
    }

    /**
     * Reads only the rows the RecyclerView has laid out as child views, not every item in its
     * adapter.
     */
    private fun appNames(list: RecyclerView): List<String> =
        (0 until list.childCount).map {
            (list.getChildAt(it) as ViewGroup).findViewById<TextView>(R.id.tvAppName).text.toString()
        }

    /**
     * Uses the same depth-first walk as a plain view search but keeps only tvAppName views, and
     * skips any subtree that is not visible.
     */
    private fun shownNames(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view.id == R.id.tvAppName -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownNames(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsInstalledAppsUnderTheirPermissionsAndOpensTheirSettings() {
        install("com.example.snap", "Snap Camera", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        install("com.example.maps", "Street Maps", Manifest.permission.ACCESS_FINE_LOCATION)
        // This package requests no permissions, so it is expected in none of the lists.
        install("com.example.notes", "Plain Notes")
        val usage = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager::class.java)
        // A foreground event stamped now for the maps package makes Street Maps the only name in
        // the recent permissions section.
        shadowOf(usage).addEvent("com.example.maps", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
        val main = AppRobot.startPastLock()
        AppRobot.clickText(main.findViewById(R.id.view_pager_top), "Permission Manager")
        val manager = AppRobot.follow(main)
        assertEquals(PermissionManagerActivity::class.java, manager.javaClass)

        val byApps = manager.findViewById<RecyclerView>(R.id.rvPermByApps)
        // Rows are not present as soon as the activity starts, so the test waits for the first row
        // before reading the list.
        AppRobot.waitFor { byApps.childCount > 0 }
        AppRobot.idle()
        // Names are compared in the order the rows are laid out, and Plain Notes is absent.
        assertEquals(listOf("Snap Camera", "Street Maps"), appNames(byApps))
        val recent = manager.findViewById<View>(R.id.constraintLayoutRecentPermissions)
        assertEquals(View.VISIBLE, recent.visibility)
        assertEquals(listOf("Street Maps"), shownNames(recent))

        manager.findViewById<EditText>(R.id.etSearch).setText("maps")
        AppRobot.idle()
        assertEquals(listOf("Street Maps"), appNames(manager.findViewById(R.id.rvSearch)))
        // The search field is cleared so the permission type list is used without a filter.
        manager.findViewById<EditText>(R.id.etSearch).setText("")

        // The count in the label is the number of installed apps requesting that permission; only
        // Snap Camera asks for the camera.
        AppRobot.clickText(manager.findViewById(R.id.rvPermType), "Camera (1)")
        val camera = AppRobot.follow(manager)
        assertEquals(AppPermissionsActivity::class.java, camera.javaClass)
        val apps = camera.findViewById<RecyclerView>(R.id.rvApps)
        AppRobot.waitFor { apps.adapter != null }
        AppRobot.idle()
        assertEquals(listOf("Snap Camera"), appNames(apps))
        // The empty-state text is hidden because the list has an entry.
        assertEquals(View.GONE, camera.findViewById<View>(R.id.tvEmpty).visibility)

        AppRobot.clickText(apps, "Snap Camera")
        val settings = shadowOf(camera).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // Tapping an app opens its system details page, with the package name in a "package:" URI.
        assertEquals("package:com.example.snap", settings.dataString)
    }
}
