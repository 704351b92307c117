/*
 * Lists the files whose extensions come from the Suffix extra. FileFilter.getFiles scans with
 * those suffixes, and its callback flattens the directories into the list and sets the empty note.
 * Rows use the documents icon and open through openFile.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.utils.fileexplorerutil.R
import com.calvetec.utils.fileexplorerutil.adapter.FileListAdapter
import com.calvetec.utils.fileexplorerutil.utils.FileFilter
import java.io.File

/**
 * The device's files whose extension is one of the "Suffix" extra, in a list. A tap opens the file.
 */
class NormalFilePickActivity : FileListBaseActivity() {
    private lateinit var fileListAdapter: FileListAdapter

    override fun titleRes(): Int = R.string.file_manager_files

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty array, which is passed on to getFiles as is.
        val suffix = intent.getStringArrayExtra("Suffix") ?: arrayOf()
        fileListAdapter = FileListAdapter(R.drawable.documents) { openFile(it) }
        rvFiles.layoutManager = LinearLayoutManager(this)
        rvFiles.adapter = fileListAdapter
        FileFilter.getFiles(this, { directories ->
            val files = directories.flatMap { directory -> directory.files.map { File(it.path) } }
            fileListAdapter.setFiles(files)
            showEmpty(files.isEmpty())
        }, suffix)
    }
}
