/*
 * Shows images or videos in a three-column grid, chosen by the type extra: 1 means videos, and any
 * other value or none means images. That choice picks the title, the adapter mode and which
 * FileFilter scan runs. The scan's directories are flattened into one File list, which fills the
 * grid and sets the empty note.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.calvetec.utils.fileexplorerutil.R
import com.calvetec.utils.fileexplorerutil.adapter.MediaGridAdapter
import com.calvetec.utils.fileexplorerutil.utils.FileFilter
import java.io.File

/**
 * The device's images, or its videos when the "type" extra is 1, in a grid. A tap opens the file.
 */
class MediaActivity : FileListBaseActivity() {
    private lateinit var mediaGridAdapter: MediaGridAdapter

    /**
     * Read from the intent on each use, so it is ready even when the base onCreate asks for
     * titleRes before this class's own setup.
     */
    private val isVideo: Boolean
        get() = intent.getIntExtra("type", 0) == 1

    override fun titleRes(): Int = if (isVideo) R.string.videos else R.string.images

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaGridAdapter = MediaGridAdapter(isVideo) { openFile(it) }
        rvFiles.layoutManager = GridLayoutManager(this, 3)
        rvFiles.adapter = mediaGridAdapter
        if (isVideo) {
            FileFilter.getVideos(this) { directories ->
                showFiles(directories.flatMap { directory -> directory.files.map { File(it.path) } })
            }
        } else {
            FileFilter.getImages(this) { directories ->
                showFiles(directories.flatMap { directory -> directory.files.map { File(it.path) } })
            }
        }
    }

    private fun showFiles(files: List<File>) {
        mediaGridAdapter.setFiles(files)
        showEmpty(files.isEmpty())
    }
}
