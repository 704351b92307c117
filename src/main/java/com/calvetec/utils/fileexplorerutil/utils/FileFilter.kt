/*
 * Turns MediaStore rows into Directory lists. Each public getter supplies a row reader, load runs
 * it on the IO dispatcher, and query groups the rows newest first. The readers share readBase for
 * the id, path, name and size columns.
 */
package com.calvetec.utils.fileexplorerutil.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calvetec.utils.fileexplorerutil.entity.AudioFile
import com.calvetec.utils.fileexplorerutil.entity.BaseFile
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.NormalFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads images, videos, audio and other files from MediaStore, grouped by the folder they are in.
 * The query runs off the main thread; the callback runs on the main thread, and not at all once
 * the activity is destroyed. Rows whose file no longer exists are left out.
 */
object FileFilter {

    @JvmStatic
    fun getImages(activity: FragmentActivity?, callback: (List<Directory<ImageFile>>) -> Unit) {
        load(activity, callback) { context ->
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null) { cursor ->
                ImageFile().also { readBase(cursor, it) }
            }
        }
    }

    @JvmStatic
    fun getVideos(activity: FragmentActivity?, callback: (List<Directory<VideoFile>>) -> Unit) {
        load(activity, callback) { context ->
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null) { cursor ->
                VideoFile().also {
                    readBase(cursor, it)
                    it.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                }
            }
        }
    }

    @JvmStatic
    fun getAudios(activity: FragmentActivity?, callback: (List<Directory<AudioFile>>) -> Unit) {
        load(activity, callback) { context ->
            query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null) { cursor ->
                AudioFile().also {
                    readBase(cursor, it)
                    it.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                }
            }
        }
    }

    /**
     * Files whose name ends in one of the suffixes ("pdf" or ".pdf"), in any letter case.
     */
    @JvmStatic
    fun getFiles(
        activity: FragmentActivity?,
        callback: (List<Directory<NormalFile>>) -> Unit,
        suffix: Array<String>
    ) {
        // Suffixes are normalised to a lowercase dotted form, so "PDF", "pdf" and ".pdf" all
        // become ".pdf".
        val endings = suffix.map { "." + it.trimStart('.').lowercase() }
        // One LIKE test per ending, joined by OR. Two endings give "_data LIKE ? OR _data LIKE ?".
        val selection = endings.joinToString(" OR ") { "${MediaStore.MediaColumns.DATA} LIKE ?" }
        // Each argument puts % before an ending, so "%.pdf" matches any path ending in .pdf.
        val selectionArgs = endings.map { "%$it" }.toTypedArray()
        load(activity, callback) { context ->
            query(
                context,
                MediaStore.Files.getContentUri("external"),
                selection,
                selectionArgs
            ) { cursor ->
                NormalFile().also {
                    readBase(cursor, it)
                    // The takeIf below drops any row whose lowercased path lacks a wanted ending.
                    // With an empty suffix array no row passes, so the result is empty.
                    it.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE))
                }.takeIf { file -> endings.any { file.path.lowercase().endsWith(it) } }
            }
        }
    }

    /** The folders that hold images, each with its images. */
    @JvmStatic
    fun getImageFolders(activity: FragmentActivity?, callback: (List<Directory<ImageFile>>) -> Unit) {
        getImages(activity, callback)
    }

    /** The folders that hold videos, each with its videos. */
    @JvmStatic
    fun getVideoFolders(activity: FragmentActivity?, callback: (List<Directory<VideoFile>>) -> Unit) {
        getVideos(activity, callback)
    }

    private fun <T : BaseFile> load(
        activity: FragmentActivity?,
        callback: (List<Directory<T>>) -> Unit,
        read: (Context) -> List<Directory<T>>
    ) {
        // A null activity returns at once and the callback never runs.
        if (activity == null) return
        // The background read gets the application context, not the activity.
        val context = activity.applicationContext
        // The scope is cancelled when the activity is destroyed. A query already running still
        // finishes, but withContext then throws instead of running the callback.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val directories = read(context)
            withContext(Dispatchers.Main) {
                callback(directories)
            }
        }
    }

    /** One Directory per parent folder, in the order the folders are first met. */
    private fun <T : BaseFile> query(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?,
        read: (Cursor) -> T?
    ): List<Directory<T>> {
        // Combined with the newest-first sort, folders come out in order of their newest file.
        // Rows from the same folder merge under one path key.
        val directories = LinkedHashMap<String, Directory<T>>()
        // A null projection reads every column. A null cursor, like a cursor with no rows, yields
        // an empty list; use closes the cursor afterwards.
        context.contentResolver.query(
            uri,
            null,
            selection,
            selectionArgs,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A reader returns null to drop a row, as getFiles does for unwanted endings.
                val file = read(cursor) ?: continue
                val path = file.path ?: continue
                if (!File(path).exists()) continue
                // A bare name with no parent has no folder to group under and is dropped.
                val parent = File(path).parentFile ?: continue
                val directory = directories.getOrPut(parent.absolutePath) {
                    Directory<T>().apply {
                        id = parent.absolutePath
                        name = parent.name
                        this.path = parent.absolutePath
                    }
                }
                directory.addFile(file)
            }
        }
        return directories.values.toList()
    }

    private fun readBase(cursor: Cursor, file: BaseFile) {
        // DATA holds the file path that query checks on disk and takes the parent folder from.
        file.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
        file.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
        file.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
        file.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))
    }
}
