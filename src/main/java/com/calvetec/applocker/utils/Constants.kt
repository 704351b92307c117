package com.calvetec.applocker.utils

import android.os.Environment
import java.io.File

/**
 * Where the vault keeps its files, and the folders files go back to when they leave the vault.
 * Paths are read from Environment on every use.
 */
object Constants {

    /** The vault: a hidden folder at the top of external storage. */
    val BASE_STORAGE_PATH: String
        get() = File(Environment.getExternalStorageDirectory(), ".AppLockerVault").absolutePath

    const val VAULT_IMAGE_STORAGE_DIRECTORY = "Images"
    const val VAULT_VIDEO_STORAGE_DIRECTORY = "Videos"
    const val VAULT_APK_STORAGE_DIRECTORY = "Apks"
    const val VAULT_AUDIOS_STORAGE_DIRECTORY = "Audios"
    const val VAULT_DOCUMENTS_STORAGE_DIRECTORY = "Documents"
    const val VAULT_NOTES_STORAGE_DIRECTORY = "Notes"

    private const val LIBRARY_FOLDER = "AppLocker"

    val LIBRARY_PATH_PICTURES: String
        get() = library(Environment.DIRECTORY_PICTURES)
    val LIBRARY_PATH_MOVIES: String
        get() = library(Environment.DIRECTORY_MOVIES)
    val LIBRARY_PATH_APKs: String
        get() = library(Environment.DIRECTORY_DOWNLOADS)
    val LIBRARY_PATH_MUSIC: String
        get() = library(Environment.DIRECTORY_MUSIC)
    val LIBRARY_PATH_DOCUMENTS: String
        get() = library(Environment.DIRECTORY_DOCUMENTS)
    val LIBRARY_PATH_NOTES: String
        get() = File(library(Environment.DIRECTORY_DOCUMENTS), "Notes").absolutePath

    private fun library(publicDirectory: String): String =
        File(Environment.getExternalStoragePublicDirectory(publicDirectory), LIBRARY_FOLDER).absolutePath
}
