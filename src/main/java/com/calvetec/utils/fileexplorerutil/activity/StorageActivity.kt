package com.calvetec.utils.fileexplorerutil.activity

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.utils.fileexplorerutil.R
import com.calvetec.utils.fileexplorerutil.adapter.FileListAdapter
import java.io.File

/**
 * Browses the shared storage, or its Download folder when the "downloads" extra is true. A folder
 * opens in place, a file opens in the app that handles it, and back goes up until the start folder.
 */
class StorageActivity : FileListBaseActivity() {
    private lateinit var rootDir: File
    private lateinit var currentDir: File
    private lateinit var fileListAdapter: FileListAdapter

    private val upCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            currentDir.parentFile?.let { showDirectory(it) }
        }
    }

    override fun titleRes(): Int =
        if (intent.getBooleanExtra("downloads", false)) R.string.downloads else R.string.storage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootDir = if (intent.getBooleanExtra("downloads", false)) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        } else {
            Environment.getExternalStorageDirectory()
        }
        onBackPressedDispatcher.addCallback(this, upCallback)
        fileListAdapter = FileListAdapter(R.drawable.ic_files_new) { file ->
            if (file.isDirectory) {
                showDirectory(file)
            } else {
                openFile(file)
            }
        }
        rvFiles.layoutManager = LinearLayoutManager(this)
        rvFiles.adapter = fileListAdapter
        tvPath.visibility = View.VISIBLE
        showDirectory(rootDir)
    }

    /** Lists dir's folders first, then its files, each by name. */
    private fun showDirectory(dir: File) {
        currentDir = dir
        upCallback.isEnabled = dir != rootDir
        tvPath.text = dir.absolutePath
        val files = dir.listFiles()
            ?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            ?: emptyList()
        fileListAdapter.setFiles(files)
        showEmpty(files.isEmpty())
    }
}
