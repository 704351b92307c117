package com.calvetec.applocker.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import com.calvetec.applocker.model.VaultItem
import com.calvetec.utils.fileexplorerutil.entity.AudioFile
import com.calvetec.utils.fileexplorerutil.entity.BaseFile
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.NormalFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile
import java.io.File

/**
 * Reads what the vault holds and names the folders files move between. Collection types: 1
 * images, 2 videos, 3 APKs, 4 music, 5 documents, 6 notes.
 */
object VaultUtils {

    fun loadImages(): VaultItem =
        VaultItem(1, collectionName(1), imagesList = readVault(1) { ImageFile() })

    fun loadVideos(): VaultItem =
        VaultItem(2, collectionName(2), videosList = readVault(2) { VideoFile() })

    fun loadAudio(): VaultItem =
        VaultItem(4, collectionName(4), audioList = readVault(4) { AudioFile() })

    fun loadFiles(collectionType: Int): VaultItem =
        VaultItem(collectionType, collectionName(collectionType), fileList = readVault(collectionType) { NormalFile() })

    /**
     * The vault folder of a collection type, or, when the files are leaving the vault, the
     * library folder they go back to. The folder is created if it is missing.
     */
    fun getDestinationDirectory(collectionType: Int, isFromVault: Boolean): File {
        val directory = if (isFromVault) libraryDirectory(collectionType) else vaultDirectory(collectionType)
        directory.mkdirs()
        if (!isFromVault) {
            // Keeps media scanners out of the vault.
            File(Constants.BASE_STORAGE_PATH, ".nomedia").createNewFile()
        }
        return directory
    }

    fun getLocalFileName(path: String?): String = File(path ?: "").name

    fun getExternalFileName(path: String?): String = File(path ?: "").name

    /** Length of an audio or video file in milliseconds; 0 when it cannot be read. */
    fun getMediaDuration(file: File, context: Context): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.fromFile(file))
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    fun asUri(path: String?): Uri? = path?.let { Uri.fromFile(File(it)) }

    fun asFile(uri: Uri): File? = uri.path?.let { File(it) }

    fun getExists(uri: Uri?): Boolean = uri?.let { asFile(it) }?.exists() ?: false

    /** Asks the media scanner to look at the given files and folders again. */
    fun callBroadCast(context: Context, paths: Array<String>) {
        MediaScannerConnection.scanFile(context, paths, null, null)
    }

    private fun collectionName(collectionType: Int): String = when (collectionType) {
        1 -> "Images"
        2 -> "Videos"
        3 -> "APKs"
        4 -> "Music"
        5 -> "Documents"
        else -> "Notes"
    }

    private fun vaultDirectory(collectionType: Int): File = File(
        Constants.BASE_STORAGE_PATH, when (collectionType) {
            1 -> Constants.VAULT_IMAGE_STORAGE_DIRECTORY
            2 -> Constants.VAULT_VIDEO_STORAGE_DIRECTORY
            3 -> Constants.VAULT_APK_STORAGE_DIRECTORY
            4 -> Constants.VAULT_AUDIOS_STORAGE_DIRECTORY
            5 -> Constants.VAULT_DOCUMENTS_STORAGE_DIRECTORY
            else -> Constants.VAULT_NOTES_STORAGE_DIRECTORY
        }
    )

    private fun libraryDirectory(collectionType: Int): File = File(
        when (collectionType) {
            1 -> Constants.LIBRARY_PATH_PICTURES
            2 -> Constants.LIBRARY_PATH_MOVIES
            3 -> Constants.LIBRARY_PATH_APKs
            4 -> Constants.LIBRARY_PATH_MUSIC
            5 -> Constants.LIBRARY_PATH_DOCUMENTS
            else -> Constants.LIBRARY_PATH_NOTES
        }
    )

    /** The files in a vault folder, newest first. */
    private fun <T : BaseFile> readVault(collectionType: Int, create: () -> T): ArrayList<T> {
        val files = vaultDirectory(collectionType).listFiles()
            ?.filter { it.isFile }
            ?.sortedByDescending { it.lastModified() }
            ?: emptyList()
        return files.mapTo(ArrayList()) { file ->
            create().apply {
                name = file.name
                path = file.absolutePath
                size = file.length()
            }
        }
    }
}
