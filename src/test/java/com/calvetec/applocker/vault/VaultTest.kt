/*
 * Drives the vault screen, FinalVaultActivity, end to end under Robolectric. Files written to
 * external storage are listed through FakeMediaProvider, which is registered under the MediaStore
 * authority; they are picked in the add sheet's lists, moved into the vault folders by running
 * MoveFileService by hand, opened from the vault and moved back to the library folders.
 * grantStorage empties the shared placed list and grants storage access before each test. place
 * writes a file and records it for the provider, so files must be placed before their lists are
 * queried. Loading and moving run in the background, so the helpers poll the main looper through
 * waitUntil.
 */
package com.calvetec.applocker.vault

import android.Manifest
import android.app.AppOpsManager
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.AppRobot
import com.calvetec.applocker.R
import com.calvetec.applocker.ui.vault.FinalVaultActivity
import com.calvetec.applocker.ui.vault.VaultLimitDialogFragment
import com.calvetec.applocker.utils.Constants
import com.calvetec.iap_sdk.ui.ProPlansActivity
import com.calvetec.utils.fileexplorerutil.activity.AudioPlayerActivity
import com.calvetec.utils.fileexplorerutil.activity.ImagePagerActivity
import com.calvetec.utils.fileexplorerutil.activity.VideoPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * The vault from the Protect tab's VAULT tile: files placed in external storage and answered by a
 * MediaStore stand-in are moved into the vault by MoveFileService, opened there and moved back.
 */
@RunWith(RobolectricTestRunner::class)
class VaultTest {

    /** Answers the MediaStore queries of FileFilter from the files the test placed. */
    class FakeMediaProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * In MediaStore URIs such as external/images/media, the second path segment is the media
         * kind. Files of that kind are returned, and "file" returns every placed file. With
         * selectionArgs, a file stays only if its lowercase name ends with one of them stripped of
         * a leading %, so "%.pdf" keeps report.pdf. Row ids count from 1 in result order; mime
         * type, date 0 and duration 1000 are the same for every row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
            val kind = uri.pathSegments.getOrNull(1)
            val cursor = MatrixCursor(arrayOf("_id", "_data", "_display_name", "_size", "date_added", "mime_type", "duration"))
            placed.filter { kind == "file" || it.first == kind }
                .filter { (_, file) -> selectionArgs == null || selectionArgs.any { file.name.lowercase().endsWith(it.removePrefix("%").lowercase()) } }
                .forEachIndexed { i, (_, file) ->
                    cursor.addRow(arrayOf(i + 1L, file.path, file.name, file.length(), 0L, "application/octet-stream", 1000L))
                }
            return cursor
        }
        /**
         * Only query answers anything; the type and writing calls return null or 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    companion object {
        /**
         * Static so the provider instance that Robolectric creates can read what the test placed;
         * it is cleared before each test.
         */
        val placed = mutableListOf<Pair<String, File>>()
    }

    private val root get() = Environment.getExternalStorageDirectory()
    private lateinit var vault: FinalVaultActivity
    private lateinit var vaultController: ActivityController<FinalVaultActivity>

    /**
     * Creates the folder under external storage, writes the 64 bytes 0 to 63 into the file, and
     * records the file with its kind for the provider.
     */
    private fun place(kind: String, folder: String, name: String): File =
        File(File(root, folder).apply { mkdirs() }, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
            .also { placed.add(kind to it) }

    /**
     * Storage permission and all-files access granted. Environment.isExternalStorageManager reads
     * the first external dir, which Robolectric lists only once one is added.
     */
    @Before
    fun grantStorage() {
        // placed is static and would otherwise carry files over from an earlier test.
        placed.clear()
        Robolectric.setupContentProvider(FakeMediaProvider::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        ShadowEnvironment.addExternalDir("emulated")
        val app = RuntimeEnvironment.getApplication()
        val appOps = app.getSystemService(AppOpsManager::class.java)
        // The all-files mode is set for both the application's uid and the process uid; the set
        // writes it only once when they are equal.
        setOf(app.applicationInfo.uid, Process.myUid()).forEach {
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, it, app.packageName, AppOpsManager.MODE_ALLOWED)
        }
    }

    /** Lets background work finish and its results reach the main thread. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // 200 rounds of about 25 ms give roughly five seconds before the AssertionError names what
        // was awaited.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun openVault() {
        val main = AppRobot.startPastLock()
        // The visible "Vault" label is found, and the loop climbs from it to the ancestor whose
        // parent is the RecyclerView, which is the tile's row that gets clicked.
        val tile = findText(main.window.decorView, "Vault")!!
        var row: View = tile
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FinalVaultActivity::class.java.name, intent.component!!.className)
        // The captured intent is replayed into an activity built by a controller so the activity
        // can later be recreated.
        vaultController = Robolectric.buildActivity(FinalVaultActivity::class.java, intent).setup()
        vault = vaultController.get()
        AppRobot.idle()
    }

    /** A rotation: the vault is built anew and its open screens come back from the saved state. */
    private fun rotate() {
        // recreate tears the activity down and builds it anew, so vault must point at the new
        // instance.
        vault = vaultController.recreate().get()
        AppRobot.idle()
    }

    private fun findText(view: View, text: String): View? {
        // Hidden subtrees are skipped, so only a visible view with exactly this text matches; the
        // search is depth-first and returns the first hit.
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * The last fragment that has a view counts as the current screen; last throws if none has one.
     */
    private fun topFragment(): Fragment = vault.supportFragmentManager.fragments.last { it.view != null }

    private fun rows(): RecyclerView = topFragment().requireView().findViewById(R.id.recyclerView)

    private fun clickRow(list: RecyclerView, index: Int) {
        // Measured 1080 px wide with unbounded height and laid out at full height, so every row
        // gets a child view and getChildAt(index) reaches the row at that position.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(index).performClick()
        AppRobot.idle()
    }

    private fun clickInTop(id: Int) {
        topFragment().requireView().findViewById<View>(id).performClick()
        AppRobot.idle()
    }

    /** Picks an entry of the add sheet. */
    private fun addSheet(entry: Int) {
        vault.findViewById<View>(R.id.fabAdd).performClick()
        AppRobot.idle()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(entry).performClick()
        AppRobot.idle()
    }

    /** From the add sheet's photos entry, opens the first image folder, which holds the two placed images. */
    private fun openTheTwoPlacedImages() {
        addSheet(R.id.ll_photos)
        // Folders load in the background, so the list is polled until it has rows. Row 0 is then
        // opened, and it must list exactly the two placed images.
        waitUntil("the image folders") { rows().adapter!!.itemCount > 0 }
        clickRow(rows(), 0)
        waitUntil("the images") { rows().adapter!!.itemCount == 2 }
    }

    /** Taps the move action and runs the service the fragment started, as the system would. */
    private fun moveSelection(done: () -> Boolean) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the service starts already queued, so the intent awaited below is the one this
        // tap starts.
        while (app.nextStartedService != null) Unit
        clickInTop(R.id.tvToolbarActionEnd)
        var intent: Intent? = null
        waitUntil("the move service to be started") { app.nextStartedService?.also { intent = it } != null }
        assertEquals(MoveFileService::class.java.name, intent!!.component!!.className)
        // Ten 25 ms rounds let pending main-thread work run before the service is started by hand.
        repeat(10) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        // The moved list is emptied first, so the wait below sees only the files moved by this
        // run.
        MoveFileService.filesMovedList.value = arrayListOf()
        Robolectric.buildService(MoveFileService::class.java, intent).create().startCommand(0, 1)
        // Both the caller's condition and a non-empty filesMovedList must hold; then about a
        // second of idling lets the results reach the screens.
        waitUntil("the files to move") { done() && !MoveFileService.filesMovedList.value.isNullOrEmpty() }
        repeat(40) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        AppRobot.idle()
    }

    /** Opens a vault row from the vault's main list by its name. */
    private fun openVaultRow(name: String) {
        backToVault()
        val list = vault.findViewById<RecyclerView>(app.lockapps.fingerprint.locker.applock.R.id.recyclerView)
        waitUntil("the vault row $name") { findText(list, name) != null }
        var row: View = findText(list, name)!!
        // !== compares identity, so the climb stops at the direct child of this list.
        while (row.parent !== list) row = row.parent as View
        row.performClick()
        AppRobot.idle()
    }

    /** Back from each screen opened over the vault's list; the vault itself stays open. */
    private fun backToVault() {
        // Pops the back stack one screen at a time; afterwards the vault activity must not be
        // finishing.
        while (vault.supportFragmentManager.backStackEntryCount > 0) {
            vault.onBackPressed(); AppRobot.idle()
        }
        assertFalse(vault.isFinishing)
    }

    /** In a vault list: the menu's "Move back to gallery" turns selection on. */
    private fun startMovingBack() {
        clickInTop(R.id.ivToolbarActionEnd)
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.btnVaultSelection).performClick()
        AppRobot.idle()
    }

    private fun vaultFolder(name: String) = File(Constants.BASE_STORAGE_PATH, name)

    @Test
    fun imagesMoveIntoTheVaultOpenAndMoveBack() {
        val a = place("images", "DCIM/Camera", "a.jpg")
        val b = place("images", "DCIM/Camera", "b.jpg")
        openVault()
        openTheTwoPlacedImages()
        clickRow(rows(), 0)
        clickRow(rows(), 1)
        // Both picks go to the vault's Images folder; the originals must be gone and the picked
        // folder's list empty.
        moveSelection { vaultFolder("Images").list()?.size == 2 }
        assertFalse(a.exists() || b.exists())
        assertEquals(0, rows().adapter!!.itemCount)

        openVaultRow("Images")
        waitUntil("the vault images") { rows().adapter!!.itemCount == 2 }
        clickRow(rows(), 0)
        val pager = AppRobot.follow(vault)
        assertEquals(ImagePagerActivity::class.java, pager.javaClass)

        startMovingBack()
        clickRow(rows(), 1)
        // Moving one image back leaves one in the vault and one in the pictures library folder.
        moveSelection { vaultFolder("Images").list()?.size == 1 }
        assertEquals(1, File(Constants.LIBRARY_PATH_PICTURES).list()!!.size)
    }

    @Test
    fun videoAudioAndDocumentMoveIntoTheVaultOpenAndMoveBack() {
        val video = place("video", "Movies", "clip.mp4")
        val song = place("audio", "Music", "song.mp3")
        val pdf = place("file", "Documents", "report.pdf")
        openVault()

        addSheet(R.id.ll_videos)
        waitUntil("the video folders") { rows().adapter!!.itemCount > 0 }
        clickRow(rows(), 0)
        waitUntil("the videos") { rows().adapter!!.itemCount == 1 }
        clickRow(rows(), 0)
        moveSelection { !video.exists() && vaultFolder("Videos").list()?.size == 1 }
        assertEquals(0, rows().adapter!!.itemCount)
        // The finished move drops the picks: the action is hidden and a further tap sends nothing.
        assertEquals(View.GONE, topFragment().requireView().findViewById<View>(R.id.tvToolbarActionEnd).visibility)
        clickInTop(R.id.tvToolbarActionEnd)
        repeat(10) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        openVaultRow("Videos")
        clickRow(rows(), 0)
        assertEquals(VideoPagerActivity::class.java, AppRobot.follow(vault).javaClass)
        startMovingBack()
        clickRow(rows(), 0)
        moveSelection { File(Constants.LIBRARY_PATH_MOVIES, "clip.mp4").exists() }

        addSheet(R.id.ll_audio)
        waitUntil("the audio") { rows().adapter!!.itemCount == 1 }
        clickRow(rows(), 0)
        moveSelection { !song.exists() && vaultFolder("Audios").list()?.size == 1 }
        assertEquals(0, rows().adapter!!.itemCount)
        // The media player gets a duration of 1000 ms and no preparation delay for the moved
        // file's path, as AudioPlayerActivity plays it from the vault.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(File(vaultFolder("Audios"), "song.mp3").absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        // The vault row for moved audio is labelled Music, while its folder is Audios.
        openVaultRow("Music")
        waitUntil("the vault audio") { rows().adapter!!.itemCount == 1 }
        clickRow(rows(), 0)
        assertEquals(AudioPlayerActivity::class.java, AppRobot.follow(vault).javaClass)
        startMovingBack()
        clickRow(rows(), 0)
        moveSelection { File(Constants.LIBRARY_PATH_MUSIC, "song.mp3").exists() }

        addSheet(R.id.ll_file)
        waitUntil("the documents") { rows().adapter!!.itemCount == 1 }
        clickRow(rows(), 0)
        moveSelection { !pdf.exists() && vaultFolder("Documents").list()?.size == 1 }
        assertEquals(0, rows().adapter!!.itemCount)
        openVaultRow("Documents")
        waitUntil("the vault documents") { rows().adapter!!.itemCount == 1 }
        clickRow(rows(), 0)
        // A document is opened by an ACTION_VIEW intent whose data ends with the file name, not by
        // a pager activity.
        val view = shadowOf(vault).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.data.toString().endsWith("report.pdf"))
        startMovingBack()
        clickRow(rows(), 0)
        moveSelection { File(Constants.LIBRARY_PATH_DOCUMENTS, "report.pdf").exists() }
    }

    @Test
    fun aPickWhoseNameIsTakenInTheVaultStaysAndACancelledMoveLetsTheNextOneClose() {
        // An 8-byte a.jpg already sits in the vault's Images folder. The placed a.jpg is 64 bytes,
        // so an unchanged 8-byte length shows the vault copy was not overwritten.
        val taken = File(vaultFolder("Images").apply { mkdirs() }, "a.jpg").apply { writeBytes(ByteArray(8)) }
        val a = place("images", "DCIM/Camera", "a.jpg")
        val b = place("images", "DCIM/Camera", "b.jpg")
        openVault()
        openTheTwoPlacedImages()

        // A move cancelled from its progress dialog before anything was moved.
        clickRow(rows(), 0)
        clickInTop(R.id.tvToolbarActionEnd)
        waitUntil("the progress dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The cancel button is taken from the latest dialog, the move's progress dialog that the
        // wait above found showing.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_transfer).performClick()
        repeat(40) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }

        // After the cancelled move, both images are picked and moved. Only b can move, a stays in
        // the camera folder, and the last dialog must have closed.
        clickRow(rows(), 0)
        clickRow(rows(), 1)
        moveSelection { !b.exists() }
        assertTrue(a.exists())
        assertEquals(8L, taken.length())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun anOpenImageOrVideoFolderStillListsItsFilesAfterARotation() {
        place("images", "DCIM/Camera", "a.jpg")
        place("images", "DCIM/Camera", "b.jpg")
        place("video", "Movies", "clip.mp4")
        openVault()
        openTheTwoPlacedImages()
        rotate()
        waitUntil("the images after the rotation") { rows().adapter!!.itemCount == 2 }

        backToVault()
        addSheet(R.id.ll_videos)
        waitUntil("the video folders") { rows().adapter!!.itemCount > 0 }
        clickRow(rows(), 0)
        waitUntil("the videos") { rows().adapter!!.itemCount == 1 }
        rotate()
        waitUntil("the videos after the rotation") { rows().adapter!!.itemCount == 1 }
    }

    @Test
    fun freeUserMayFillTheVaultToTenThenGetsTheLimitDialogThatLeadsToThePaywall() {
        // Nine images already in the vault, so a second pick would pass the free limit of ten and
        // shows VaultLimitDialogFragment.
        repeat(9) { File(vaultFolder("Images").apply { mkdirs() }, "p$it.jpg").writeBytes(ByteArray(8)) }
        val a = place("images", "DCIM/Camera", "a.jpg")
        val b = place("images", "DCIM/Camera", "b.jpg")
        openVault()
        openTheTwoPlacedImages()
        clickRow(rows(), 0)
        clickRow(rows(), 1)
        val limit = vault.supportFragmentManager.findFragmentByTag("VaultLimitDialogFragment")
        assertTrue(limit is VaultLimitDialogFragment)
        // Skip closes the limit dialog, and the move then ends with 9 + 1 = 10 files, so exactly
        // one of a and b has left the camera folder.
        limit!!.requireView().findViewById<View>(R.id.tvSkip).performClick()
        AppRobot.idle()
        moveSelection { vaultFolder("Images").list()?.size == 10 }
        assertTrue(a.exists() != b.exists())

        backToVault()
        // With ten files in the vault, the add button itself shows the limit dialog, and its Buy
        // button must start ProPlansActivity.
        vault.findViewById<View>(R.id.fabAdd).performClick()
        AppRobot.idle()
        val dialog = vault.supportFragmentManager.findFragmentByTag("VaultLimitDialogFragment")
        assertTrue(dialog is VaultLimitDialogFragment)
        dialog!!.requireView().findViewById<View>(R.id.btnBuy).performClick()
        AppRobot.idle()
        assertEquals(ProPlansActivity::class.java.name, shadowOf(vault).nextStartedActivity.component!!.className)
    }
}
