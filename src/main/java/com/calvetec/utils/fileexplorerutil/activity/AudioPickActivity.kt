/*
 * Fills the base screen's list with audio files. The adapter is attached before the scan starts,
 * and the FileFilter.getAudios callback flattens its directories into one File list. That list
 * goes to the adapter and sets the empty note; each row uses the music icon and opens through the
 * base openFile.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.utils.fileexplorerutil.R
import com.calvetec.utils.fileexplorerutil.adapter.FileListAdapter
import com.calvetec.utils.fileexplorerutil.utils.FileFilter
import java.io.File

/**
 * The device's audio files in a list. A tap opens the file.
 */
class AudioPickActivity : FileListBaseActivity() {
    private lateinit var fileListAdapter: FileListAdapter

    override fun titleRes(): Int = R.string.music

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fileListAdapter = FileListAdapter(R.drawable.music) { openFile(it) }
        rvFiles.layoutManager = LinearLayoutManager(this)
        rvFiles.adapter = fileListAdapter
        // Files keep directory order, then their order within each directory. An empty result
        // shows the note in place of the list.
        FileFilter.getAudios(this) { directories ->
            val files = directories.flatMap { directory -> directory.files.map { File(it.path) } }
            fileListAdapter.setFiles(files)
            showEmpty(files.isEmpty())
        }
    }
}
