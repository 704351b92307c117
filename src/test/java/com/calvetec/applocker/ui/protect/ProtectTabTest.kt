/*
 * Gets past the lock after running LoadAppListService by hand, then reads the Protect tab through
 * its list fragments' RecyclerView rows. The tests tap the row switches and check the lock flag
 * stored in CommonLockDB. Usage access, overlay permission and the manufacturer are varied to see
 * which parts of the list fragment's permission dialog appear. List loading and locking do not
 * finish synchronously, so every check goes through waitFor.
 */
package com.calvetec.applocker.ui.protect

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.Fragments.BrowserFragment
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.games.NewGameActivity
import com.calvetec.applocker.activities.main.PermissionManagerActivity
import com.calvetec.applocker.db.CommonLockDB
import com.calvetec.applocker.enums.AppListOperationType
import com.calvetec.applocker.services.LoadAppListService
import com.calvetec.applocker.ui.protect.fragment.ShowAppListFragment
import com.calvetec.applocker.ui.vault.FinalVaultActivity
import com.calvetec.utils.fileexplorerutil.activity.MoreActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSettings

/** The Protect tab: the app lists filled from the installed apps, locking, search, the permission dialog, the tools. */
@RunWith(RobolectricTestRunner::class)
class ProtectTabTest {

    private val app = RuntimeEnvironment.getApplication()

    /** MODE_DEFAULT is what a device starts with: the permission decides, and it is not granted. */
    private fun setUsageAccess(mode: Int) {
        // Sets the usage-stats app op for this package's uid to the given mode.
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode
        )
    }

    /** The splash starts LoadAppListService; it runs before the user gets past the lock. */
    private fun start(): FragmentActivity = AppRobot.startPastLock {
        // This block runs inside startPastLock before the lock is passed, so the app list is being
        // filled by the time the tab shows.
        AppRobot.runStartedService(LoadAppListService::class.java)
    } as FragmentActivity

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 200 tries with 50 ms sleeps, roughly ten seconds plus idle time.
        repeat(200) {
            AppRobot.idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun listFragment(main: FragmentActivity, type: AppListOperationType) =
        main.supportFragmentManager.fragments.filterIsInstance<ShowAppListFragment>().single { it.type == type.type }

    private fun protect(main: FragmentActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<ProtectFragment>().single()

    private fun rowViews(main: FragmentActivity, type: AppListOperationType): List<View> {
        val list = listFragment(main, type).requireView().findViewById<RecyclerView>(R.id.rvUserApps)
        // A hidden list counts as no rows.
        if (list.visibility != View.VISIBLE) return emptyList()
        // Only the children laid out at the moment are read, not every item in the adapter.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rows(main: FragmentActivity, type: AppListOperationType) =
        rowViews(main, type).map { it.findViewById<TextView>(R.id.appName).text.toString() }.sorted()

    private fun switchOf(main: FragmentActivity, type: AppListOperationType, label: String) =
        rowViews(main, type).first { it.findViewById<TextView>(R.id.appName).text == label }
            .findViewById<SwitchCompat>(R.id.switchCompat)

    private fun isStoredLocked(pkg: String) =
        CommonLockDB.getInstance(app).lockDao.findApp(pkg).single().isLocked

    @Test
    fun installedAppsAreListedUnderUnlocked() {
        AppRobot.installApp("com.example.notes", "Notes")
        AppRobot.installApp("com.example.chat", "Chat")
        val main = start()
        waitFor("the unlocked list") { rows(main, AppListOperationType.UNLOCKED_APPS) == listOf("Chat", "Notes") }
        assertFalse(isStoredLocked("com.example.notes"))
    }

    @Test
    fun lockingAnAppMovesItToLockedAndStoresItAndUnlockingMovesItBack() {
        // With both grants in place, the switch locks directly instead of opening the permission
        // dialog.
        ShadowSettings.setCanDrawOverlays(true)
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        AppRobot.installApp("com.example.notes", "Notes")
        AppRobot.installApp("com.example.chat", "Chat")
        val main = start()
        waitFor("the unlocked list") { rows(main, AppListOperationType.UNLOCKED_APPS).size == 2 }

        switchOf(main, AppListOperationType.UNLOCKED_APPS, "Notes").performClick()
        waitFor("the lock to be stored") { isStoredLocked("com.example.notes") }
        waitFor("the row to leave Unlocked") { rows(main, AppListOperationType.UNLOCKED_APPS) == listOf("Chat") }

        // Tab 1 of the Protect fragment's inner TabLayout holds the locked list.
        protect(main).requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor("the locked list") { rows(main, AppListOperationType.LOCKED_APPS) == listOf("Notes") }
        assertFalse(isStoredLocked("com.example.chat"))
        // The tab loads its list when created and again when resumed; both land before the tap.
        repeat(20) { AppRobot.idle(); Thread.sleep(50) }

        // Unlocking from the Locked tab waits for the interstitial (no fill), then moves it back.
        switchOf(main, AppListOperationType.LOCKED_APPS, "Notes").performClick()
        waitFor("the unlock to be stored") { !isStoredLocked("com.example.notes") }
        waitFor("the empty locked list") { rows(main, AppListOperationType.LOCKED_APPS).isEmpty() }
        // With no locked apps left, the empty state offers "Lock Apps Now".
        assertTrue(AppRobot.texts(main).contains("Lock Apps Now"))
        protect(main).requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        waitFor("the unlocked list again") {
            rows(main, AppListOperationType.UNLOCKED_APPS) == listOf("Chat", "Notes")
        }
    }

    @Test
    fun searchFiltersTheList() {
        AppRobot.installApp("com.example.notes", "Notes")
        AppRobot.installApp("com.example.chat", "Chat")
        val main = start()
        waitFor("the unlocked list") { rows(main, AppListOperationType.UNLOCKED_APPS).size == 2 }
        val search = listFragment(main, AppListOperationType.UNLOCKED_APPS).requireView()
            .findViewById<SearchView>(R.id.searchApps)

        search.setQuery("not", false)
        waitFor("the filtered list") { rows(main, AppListOperationType.UNLOCKED_APPS) == listOf("Notes") }

        search.setQuery("zzz", false)
        waitFor("the empty result") { rows(main, AppListOperationType.UNLOCKED_APPS).isEmpty() }
        assertTrue(AppRobot.texts(main).contains("No result found"))
        // The search box stays visible even when nothing matches.
        assertEquals(View.VISIBLE, search.visibility)
    }

    /** Toggles the row of Notes on the unlocked tab and returns the permission dialog it led to. */
    private fun tapNotesWithoutGrants(main: FragmentActivity): AlertDialog {
        waitFor("the unlocked list") { rows(main, AppListOperationType.UNLOCKED_APPS) == listOf("Notes") }
        val switch = switchOf(main, AppListOperationType.UNLOCKED_APPS, "Notes")
        switch.performClick()
        AppRobot.idle()
        // Without the grants, the switch stays off and nothing is stored.
        assertFalse(switch.isChecked)
        assertFalse(isStoredLocked("com.example.notes"))
        // The dialog is read from the fragment's permissionDialog field and must be showing.
        val dialog = listFragment(main, AppListOperationType.UNLOCKED_APPS).permissionDialog
        assertTrue(dialog?.isShowing == true)
        return dialog!!
    }

    @Test
    fun withoutOverlayOrUsageAccessThePermissionDialogAppearsAndNothingLocks() {
        // Overlay permission is not granted in this test, so both request buttons are expected.
        setUsageAccess(AppOpsManager.MODE_DEFAULT)
        AppRobot.installApp("com.example.notes", "Notes")
        val dialog = tapNotesWithoutGrants(start())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnPermitOverlay)!!.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnPermitUsage)!!.visibility)
        // On the default manufacturer, the auto-start section is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.clAutoStart)!!.visibility)
    }

    @Test
    fun onMiuiTheDialogAlsoAsksForAutoStart() {
        // Setting the manufacturer to Xiaomi makes the dialog show a clickable auto-start section.
        ShadowBuild.setManufacturer("Xiaomi")
        setUsageAccess(AppOpsManager.MODE_DEFAULT)
        AppRobot.installApp("com.example.notes", "Notes")
        val dialog = tapNotesWithoutGrants(start())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.clAutoStart)!!.visibility)
        assertTrue(dialog.findViewById<View>(R.id.btnPermitAutoStart)!!.hasOnClickListeners())
    }

    @Test
    fun withUsageAccessOnlyTheDialogStillAsksForOverlay() {
        setUsageAccess(AppOpsManager.MODE_ALLOWED)
        AppRobot.installApp("com.example.notes", "Notes")
        val dialog = tapNotesWithoutGrants(start())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnPermitOverlay)!!.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnPermitUsage)!!.visibility)
        // Usage access already allowed shows the granted tick in place of its button.
        assertEquals(View.VISIBLE, dialog.findViewById<ImageView>(R.id.ivPermissionGrantedUsage)!!.visibility)
    }

    @Test
    fun eachToolTileOpensItsScreen() {
        // Storage permission, an external directory and the manage-storage app op are all set
        // before any tile is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
        val main = start()
        val protect = protect(main)

        fun clickTile(name: String) {
            // Climbs from the label to the nearest ancestor with a click listener; passing the
            // root view ends in a failed cast.
            var view: View = findText(protect.requireView(), name) ?: throw AssertionError("no tile $name")
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
            AppRobot.idle()
        }

        listOf(
            "Vault" to FinalVaultActivity::class.java,
            "Permission Manager" to PermissionManagerActivity::class.java,
            "File Manager" to MoreActivity::class.java
        ).forEach { (tile, screen) ->
            clickTile(tile)
            // The tile name serves as the assertion message, so a failure names the tile.
            assertEquals(tile, screen, AppRobot.follow(main).javaClass)
        }

        clickTile("Secure Browser")
        // Secure Browser opens a child fragment inside Protect rather than an activity.
        assertTrue(protect.childFragmentManager.fragments.any { it is BrowserFragment })

        // The Games tile is on the top pager's second page; moving there makes it shown, which
        // findText requires.
        protect.requireView().findViewById<ViewPager2>(R.id.view_pager_top).currentItem = 1
        AppRobot.idle()
        clickTile("Games")
        assertEquals(NewGameActivity::class.java, AppRobot.follow(main).javaClass)
    }

    private fun findText(view: View, text: String): View? {
        // isShown skips matching labels on hidden or off-screen pages.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
