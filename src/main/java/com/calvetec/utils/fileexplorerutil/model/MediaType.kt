package com.calvetec.utils.fileexplorerutil.model

import com.calvetec.utils.fileexplorerutil.AppConstant

/**
 * One tile of the file manager: its icon, name, size in bytes, what it opens, and whether it has
 * something new.
 */
data class MediaType(
    val icon: Int,
    val name: String,
    var size: Long,
    val mediaTypes: AppConstant.MediaTypes,
    var isNew: Boolean = false
)
