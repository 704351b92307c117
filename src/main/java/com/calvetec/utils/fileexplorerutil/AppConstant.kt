package com.calvetec.utils.fileexplorerutil

import android.os.Environment
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile

object AppConstant {

    /** The tiles of the file manager. */
    enum class MediaTypes {
        DOWNLOADS, WHATSAPP, VIDEOS, MUSIC, IMAGES, DOCUMENTS, ARCHIVES, STORAGE
    }

    /** Preference key: how many WhatsApp statuses there were when the file manager last looked. */
    const val WHATSAPP_FILE_COUNT = "whatsapp_file_count"

    /** WhatsApp's media folder on older releases, at the top of external storage. */
    val WHATSAPP_BASE_PATH: String
        get() = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media"

    /** WhatsApp's media folder on Android 11 and later, under Android/media. */
    val WHATSAPP_BASE_PATH_NEW: String
        get() = Environment.getExternalStorageDirectory().absolutePath +
                "/Android/media/com.whatsapp/WhatsApp/Media"

    /**
     * The list a grid was showing when one of its items was opened; the pager screens page
     * through it.
     */
    private var pagerImages: List<ImageFile> = emptyList()
    private var pagerVideos: List<VideoFile> = emptyList()

    fun setImagesList(list: List<ImageFile>) {
        pagerImages = ArrayList(list)
    }

    fun getImagesList(): List<ImageFile> = pagerImages

    fun setVideoList(list: List<VideoFile>) {
        pagerVideos = ArrayList(list)
    }

    fun getVideoList(): List<VideoFile> = pagerVideos
}
