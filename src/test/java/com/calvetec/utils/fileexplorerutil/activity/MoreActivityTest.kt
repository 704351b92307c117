/*
 * Exercises the file manager opened from the main screen's "File Manager" tile, feeding it files
 * through a MediaStore provider defined in the test. place() writes each file under external
 * storage and records it with a kind in the shared placed list, and FakeMediaStore builds its
 * query answers from that list. setUp must run first: it clears the list, registers the provider
 * under the MediaStore authority and grants all-files access before any activity starts.
 * openFileManager and openTile move between screens by clicking visible texts, and layOut forces a
 * 1080x1920 layout so that RecyclerView rows exist to be clicked and read.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.AppRobot
import com.calvetec.utils.fileexplorerutil.R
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The file manager reached from the Protect tab's "File Manager" tile. */
@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {

    /** Robolectric has no MediaStore: this one answers from the files placed by the test. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(
            uri: Uri, projection: Array<out String>?, selection: String?,
            selectionArgs: Array<out String>?, sortOrder: String?
        ): Cursor {
            val kind = uri.pathSegments[1]
            val cursor = MatrixCursor(
                arrayOf("_id", "_data", "_display_name", "_size", "mime_type", "duration", "date_added")
            )
            // The "file" kind matches every placed file, so the Files table sees images, video and
            // audio too. Projection, selection and sort order are ignored. When selectionArgs is
            // given, a file is kept if its name ends in any argument with its leading % stripped,
            // ignoring case: "%.pdf" becomes ".pdf", which keeps report.pdf and drops photo.zip.
            placed.filter { it.first == kind || kind == "file" }
                .map { it.second }
                .filter { file -> selectionArgs == null || selectionArgs.any { file.name.endsWith(it.trimStart('%'), true) } }
                .forEachIndexed { i, file ->
                    cursor.addRow(arrayOf<Any>(i + 1L, file.path, file.name, file.length(), "", 1000L, 0L))
                }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes through this provider change nothing: insert returns no Uri, and delete and
         * update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion so the provider instance that Robolectric creates can read what
         * the test placed; the list outlives each test, so setUp clears it.
         */
        val placed = ArrayList<Pair<String, File>>()
    }

    private fun place(kind: String, path: String) {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        // Writing text gives each file a non-zero length, which the provider reports as _size.
        file.writeText("content of $path")
        placed.add(kind to file)
    }

    @Before
    fun setUp() {
        placed.clear()
        // Registered before any activity starts, so the file manager's first query already reaches
        // this provider.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        AppRobot.grantAllFilesAccess()
    }

    private fun openFileManager(): Activity {
        val main = AppRobot.startPastLock()
        AppRobot.clickText(main.window.decorView, "File Manager")
        val more = AppRobot.follow(main)
        // Fails at once if the tile opened some other screen.
        assertEquals(MoreActivity::class.java, more.javaClass)
        return more
    }

    /** Taps a tile of the file manager's grid and returns the list of the screen it opens. */
    private fun openTile(more: Activity, tile: String): Pair<Activity, RecyclerView> {
        val tiles = more.findViewById<RecyclerView>(R.id.rvMediaType)
        // The grid gets no layout pass on its own here, and without one it has no child rows for
        // clickText to find.
        layOut(tiles)
        AppRobot.clickText(tiles, tile)
        val screen = AppRobot.follow(more)
        val list = screen.findViewById<RecyclerView>(R.id.rvFiles)
        // The ?: 0 covers a list whose adapter is not set yet.
        AppRobot.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        return screen to list
    }

    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun listsPlacedImagesVideosAudioAndDocumentsAndOpensOne() {
        place("images", "DCIM/Camera/beach.jpg")
        place("video", "Movies/clip.mp4")
        place("audio", "Music/song.mp3")
        place("file", "Documents/report.pdf")
        place("file", "Documents/notes.txt")
        place("file", "Documents/photo.zip")
        val more = openFileManager()

        // Each media tile shows only its own kind, one file each. Documents shows two of the three
        // "file" entries, so photo.zip is left out.
        assertEquals(1, openTile(more, "Images").second.adapter!!.itemCount)
        assertEquals(1, openTile(more, "Videos").second.adapter!!.itemCount)
        assertEquals(1, openTile(more, "Music").second.adapter!!.itemCount)
        val (documents, list) = openTile(more, "Documents")
        assertEquals(2, list.adapter!!.itemCount)

        AppRobot.clickText(list, "report.pdf")
        // nextStartedActivity takes the intent that clicking the row started.
        val open = shadowOf(documents).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.data.toString().endsWith("/Documents/report.pdf"))
    }

    @Test
    fun whatsappTileWithoutWhatsappOpensNothing() {
        val more = openFileManager()
        AppRobot.clickText(more.findViewById(R.id.rvMediaType), "WhatsApp")
        // No activity starts, because the test environment has no WhatsApp installed.
        assertNull(shadowOf(more).nextStartedActivity)
        assertEquals("WhatsApp not installed on device.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storageOpensFoldersGoesBackUpAndOpensAFile() {
        place("file", "Documents/report.pdf")
        val more = openFileManager()
        val (storage, list) = openTile(more, "Storage")
        AppRobot.clickText(list, "Documents")
        // Clicking a folder changes the list's rows, so it is laid out again before its texts are
        // read.
        layOut(list)
        assertEquals(listOf("report.pdf"), AppRobot.texts(storage).filter { it.endsWith(".pdf") })

        (storage as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        layOut(list)
        assertTrue(AppRobot.texts(storage).contains("Documents"))
        assertFalse(storage.isFinishing)

        // Going back into the folder checks that the list can enter it again after moving up.
        AppRobot.clickText(list, "Documents")
        layOut(list)
        AppRobot.clickText(list, "report.pdf")
        assertTrue(shadowOf(storage).nextStartedActivity.data.toString().endsWith("/Documents/report.pdf"))
    }
}
