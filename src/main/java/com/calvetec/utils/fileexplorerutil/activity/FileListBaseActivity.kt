/*
 * Base for the file list screens. Its onCreate sets the shared layout, toolbar and view fields, so
 * subclasses must call super.onCreate before using rvFiles or tvPath. The title from titleRes goes
 * into the toolbar's own TextView while the action bar title is blanked. A registered host
 * callback runs on create and after destroy; subclasses fill rvFiles, report emptiness with
 * showEmpty and open rows with openFile.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.utils.fileexplorerutil.FileExplorerActivityCallBack
import com.calvetec.utils.fileexplorerutil.R
import com.calvetec.utils.fileexplorerutil.utils.FileOpen
import java.io.File

/**
 * The screens behind the file manager's tiles: a toolbar with a title and back arrow over one list,
 * with a note when the list is empty.
 */
abstract class FileListBaseActivity : AppCompatActivity() {
    protected lateinit var rvFiles: RecyclerView
    protected lateinit var tvPath: TextView
    private lateinit var tvEmpty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)
        // The host callback runs after the content view is set, but before the toolbar and view
        // fields are set up.
        FileExplorerActivityCallBack.getCallbackInstance()?.doForCreate(this)
        val myToolbar = findViewById<Toolbar>(R.id.my_toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(this, R.color.picker_primary_color))
            )
            it.setHomeAsUpIndicator(R.drawable.picker_ic_arrow_back)
            // The default title is cleared so that only the tv_toolbar_name text shows.
            it.title = ""
        }
        val textView = myToolbar.findViewById<TextView>(R.id.tv_toolbar_name)
        // titleRes is called during super.onCreate, so overrides must not depend on fields that a
        // subclass assigns later in its own onCreate.
        textView.text = getString(titleRes())
        textView.setTextColor(ContextCompat.getColor(this, R.color.tb_text_color))
        rvFiles = findViewById(R.id.rvFiles)
        tvPath = findViewById(R.id.tvPath)
        tvEmpty = findViewById(R.id.tvEmpty)
    }

    /** The toolbar's title. */
    protected abstract fun titleRes(): Int

    protected fun showEmpty(isEmpty: Boolean) {
        // The empty note and the list always take opposite visibility.
        tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        rvFiles.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    protected fun openFile(file: File) {
        FileOpen.openFile(this, file)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so it acts like the back key,
            // including any registered back callbacks.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // doForFinish runs after the activity's own teardown.
        FileExplorerActivityCallBack.getCallbackInstance()?.doForFinish(this)
    }
}
