package com.calvetec.alldownloader.util

import android.content.Context
import android.os.Environment
import java.io.File

class Utils(private val context: Context) {

    companion object {
        /** The folder that saved statuses are copied into and that the Saved tab lists. */
        val RootDirectoryWhatsappShow: File
            get() = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "StatusSaver/Whatsapp"
            )

        fun createFileFolder() {
            if (!RootDirectoryWhatsappShow.exists()) {
                RootDirectoryWhatsappShow.mkdirs()
            }
        }
    }
}
