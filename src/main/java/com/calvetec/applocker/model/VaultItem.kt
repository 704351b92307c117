package com.calvetec.applocker.model

import com.calvetec.utils.fileexplorerutil.entity.AudioFile
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.NormalFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile

/**
 * One category of the vault: 1 images, 2 videos, 3 APKs, 4 music, 5 documents, 6 notes. Only the
 * list that fits the category is filled.
 */
data class VaultItem(
    val collectionType: Int,
    val collectionName: String,
    val imagesList: ArrayList<ImageFile> = arrayListOf(),
    val videosList: ArrayList<VideoFile> = arrayListOf(),
    val audioList: ArrayList<AudioFile> = arrayListOf(),
    val fileList: ArrayList<NormalFile> = arrayListOf()
)
