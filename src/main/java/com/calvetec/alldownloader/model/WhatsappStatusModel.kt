package com.calvetec.alldownloader.model

import android.net.Uri

/**
 * One status or saved file: a display name, its file uri and path, the file's own name and, for
 * saved files, the formatted date it was last modified.
 */
data class WhatsappStatusModel(
    val name: String,
    val uri: Uri,
    val path: String,
    val filename: String
) {
    var date: String = ""
}
