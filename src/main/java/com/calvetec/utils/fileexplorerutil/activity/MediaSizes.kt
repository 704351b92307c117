package com.calvetec.utils.fileexplorerutil.activity

import android.content.Context
import android.os.Environment
import com.calvetec.utils.fileexplorerutil.entity.AudioFile
import com.calvetec.utils.fileexplorerutil.entity.BaseFile
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.NormalFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile

// Sizes behind the file manager's tiles, in bytes. Each sum starts from the given total and adds
// the sizes of the files in every directory of the list.

fun sumImageSizes(imageSize: Long, list: List<Directory<ImageFile>>, context: Context): Long =
    imageSize + sumSizes(list)

fun sumVideoSizes(videosSize: Long, list: List<Directory<VideoFile>>, context: Context): Long =
    videosSize + sumSizes(list)

fun sumAudioSizes(audiosSize: Long, list: List<Directory<AudioFile>>, context: Context): Long =
    audiosSize + sumSizes(list)

fun sumDownloadsSizes(downloadsSize: Long, list: List<Directory<NormalFile>>, context: Context): Long =
    downloadsSize + sumSizes(list)

/** The size of all files on the shared storage, the STORAGE tile. */
fun scanDirectories(activity: MoreActivity): Long =
    activity.dirSize(Environment.getExternalStorageDirectory())

private fun <T : BaseFile> sumSizes(list: List<Directory<T>>): Long {
    var total = 0L
    for (directory in list) {
        for (file in directory.files) {
            total += file.size
        }
    }
    return total
}
