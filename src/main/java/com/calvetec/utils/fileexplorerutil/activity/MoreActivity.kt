/*
 * Shows a file-manager home screen as a four-column grid of media categories, and opens the
 * matching picker, media, storage or WhatsApp screen when one is tapped. onCreate first compares
 * the stored WhatsApp status file count with the current one to decide whether that entry is
 * flagged as new. It then builds the grid and starts a main-thread coroutine that asks FileFilter
 * for each media kind. Each result is passed, with a running total, to a sum call on a separate IO
 * scope. Both the main job and the IO scope are cancelled in onDestroy, and the
 * FileExplorerActivityCallBack create and finish hooks bracket the activity's life.
 */
package com.calvetec.utils.fileexplorerutil.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.alldownloader.activity.WhatsappActivity
import com.calvetec.utils.fileexplorerutil.AppConstant
import com.calvetec.utils.fileexplorerutil.FileExplorerActivityCallBack
import com.calvetec.utils.fileexplorerutil.R
import com.calvetec.utils.fileexplorerutil.adapter.MediaTypeAdapter
import com.calvetec.utils.fileexplorerutil.calback.OnMediaItemClickListener
import com.calvetec.utils.fileexplorerutil.model.MediaType
import com.calvetec.utils.fileexplorerutil.utils.FileFilter
import com.calvetec.utils.fileexplorerutil.utils.SpUtil
import com.calvetec.utils.fileexplorerutil.utils.Util
import java.io.File
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MoreActivity : AppCompatActivity() {
    private var myToolbar: Toolbar? = null
    private var textView: TextView? = null
    private var rvMediaType: RecyclerView? = null
    /**
     * Handed to MediaTypeAdapter as is, so the order of the add calls in onCreate is the order of
     * the tiles on screen.
     */
    private val mediaList: ArrayList<MediaType> = ArrayList<MediaType>()
    private lateinit var mediaTypeAdapter: MediaTypeAdapter
    private lateinit var job: Job
    /**
     * Has its own Job, so its coroutines are not tied to the activity lifecycle and stop only when
     * onDestroy cancels this scope.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * Set once in onCreate, and read when the WhatsApp MediaType is built, so it must be decided
     * before that entry is added.
     */
    private var isNew = false

    private val onMediaItemClickListener = object : OnMediaItemClickListener {
        override fun onMediaItemClicked(mediaType: MediaType) {
            // There is no else branch, so any media type not listed here makes a tap do nothing.
            when (mediaType.mediaTypes) {
                AppConstant.MediaTypes.DOWNLOADS -> {
                    val intent = Intent(this@MoreActivity, StorageActivity::class.java)
                    // DOWNLOADS and STORAGE open the same StorageActivity, and only this extra set
                    // to true tells them apart.
                    intent.putExtra("downloads", true)
                    startActivity(intent)
                }
                AppConstant.MediaTypes.IMAGES -> {
                    val intent1 = Intent(this@MoreActivity, MediaActivity::class.java)
                    // Images and videos share request code 256 and the same MediaActivity, and
                    // only the "type" extra of 1 marks the videos case.
                    startActivityForResult(intent1, 256)
                }
                AppConstant.MediaTypes.VIDEOS -> {
                    val intent1 = Intent(this@MoreActivity, MediaActivity::class.java)
                    intent1.putExtra("type", 1)
                    startActivityForResult(intent1, 256)
                }
                AppConstant.MediaTypes.MUSIC -> {
                    val intent1 = Intent(this@MoreActivity, AudioPickActivity::class.java)
                    startActivityForResult(intent1, 768)
                }
                AppConstant.MediaTypes.DOCUMENTS -> {
                    val intent1 = Intent(this@MoreActivity, NormalFilePickActivity::class.java)
                    // This 13-entry suffix list is repeated in the onCreate scan and in the
                    // rlDocuments listener, so a change here has to be copied to both.
                    intent1.putExtra(
                        "Suffix", arrayOf(
                            "txt",
                            "xlsx",
                            "xls",
                            "doc",
                            "docX",
                            "ppt",
                            ".pptx",
                            "pdf",
                            "ODT",
                            "apk",
                            "CSV",
                            "SQL",
                            "PSD"
                        )
                    )
                    startActivityForResult(intent1, 1024)
                }
                AppConstant.MediaTypes.ARCHIVES -> {
                    val intent1 = Intent(this@MoreActivity, NormalFilePickActivity::class.java)
                    intent1.putExtra("Suffix", arrayOf("zip"))
                    startActivityForResult(intent1, 1024)
                }
                AppConstant.MediaTypes.WHATSAPP -> {
                    val pm: PackageManager = packageManager
                    // Either the consumer or the business package name is enough to open
                    // WhatsappActivity; with neither, only a toast is shown.
                    if (Util.isPackageInstalled("com.whatsapp", pm)
                        || Util.isPackageInstalled("com.whatsapp.w4b", pm)
                    ) {
                        val intent1 = Intent(this@MoreActivity, WhatsappActivity::class.java)
                        startActivity(intent1)
                    } else {
                        Toast.makeText(
                            this@MoreActivity,
                            "WhatsApp not installed on device.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                AppConstant.MediaTypes.STORAGE -> {
                    val intent = Intent(this@MoreActivity, StorageActivity::class.java)
                    startActivity(intent)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
        FileExplorerActivityCallBack.getCallbackInstance()?.doForCreate(this)
        myToolbar = findViewById(R.id.my_toolbar)
        setSupportActionBar(myToolbar)
        textView = myToolbar?.findViewById(R.id.tv_toolbar_name)
        rvMediaType = findViewById(R.id.rvMediaType)
        setToolbar(textView, "File Manager")
        // Must run before any getInt or putInt below, and the !! throws if no SpUtil instance is
        // returned.
        SpUtil.getSpUtilInstance()!!.init(this)
        // Mark WhatsApp as new when the number of status files has changed since the last visit
        try {
            // The default of 0 means that on a first visit any non-empty status folder counts as
            // changed.
            val oldFileCount =
                SpUtil.getSpUtilInstance()?.getInt(AppConstant.WHATSAPP_FILE_COUNT, 0)!!
            // Android 11 (R) and later read the folder under WHATSAPP_BASE_PATH_NEW, and older
            // versions read it under WHATSAPP_BASE_PATH.
            val newFileCount: Int = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    // If the folder is missing or unreadable, list() returns null and the !!
                    // throws; the catch below then leaves isNew false and the stored count
                    // untouched.
                    File("${AppConstant.WHATSAPP_BASE_PATH_NEW}/.Statuses").list()?.size!!
                }
                else -> {
                    File("${AppConstant.WHATSAPP_BASE_PATH}/.Statuses").list()?.size!!
                }
            }
            // For example, a stored 5 and a current 7 set isNew and store 7, so the next launch
            // with 7 files shows no flag.
            if (oldFileCount != newFileCount) {
                isNew = true
                SpUtil.getSpUtilInstance()!!.putInt(AppConstant.WHATSAPP_FILE_COUNT, newFileCount)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaList.add(
            MediaType(
                R.drawable.downloads, getString(R.string.downloads),
                0,
                AppConstant.MediaTypes.DOWNLOADS
            )
        )
        mediaList.add(
            MediaType(
                R.drawable.whatsapp, getString(R.string.whatsapp),
                0,
                AppConstant.MediaTypes.WHATSAPP,
                isNew
            )
        )
        mediaList.add(
            MediaType(
                R.drawable.videos, getString(R.string.videos),
                0,
                AppConstant.MediaTypes.VIDEOS
            )
        )
        mediaList.add(
            MediaType(
                R.drawable.music, getString(R.string.music),
                0,
                AppConstant.MediaTypes.MUSIC
            )
        )
        mediaList.add(
            MediaType(
                R.drawable.ic_images, getString(R.string.images),
                0,
                AppConstant.MediaTypes.IMAGES
            )
        )
        mediaList.add(
            MediaType(
                R.drawable.documents, getString(R.string.documents),
                0,
                AppConstant.MediaTypes.DOCUMENTS
            )
        )
        mediaList.add(
            MediaType(
                R.drawable.arcive, getString(R.string.arcive),
                0,
                AppConstant.MediaTypes.ARCHIVES
            )
        )
        mediaList.add(
            MediaType(
                R.drawable.storage, getString(R.string.storage),
                0,
                AppConstant.MediaTypes.STORAGE
            )
        )
        mediaTypeAdapter = MediaTypeAdapter(mediaList, onMediaItemClickListener)
        // Four columns with the eight entries above give two full rows.
        rvMediaType?.layoutManager = GridLayoutManager(this@MoreActivity, 4)
        rvMediaType?.adapter = mediaTypeAdapter
        // This local is captured by the lambda below, and its value is passed in and replaced with
        // the returned value on each callback.
        var imageSize = 0L
        // Each IO launch inside runs in ioScope rather than as a child of this one, so onDestroy
        // cancels ioScope as well as job.
        job = CoroutineScope(Dispatchers.Main).launch {
            FileFilter.getImages(this@MoreActivity) { list ->
                ioScope.launch {
                    imageSize = sumImageSizes(imageSize, list, this@MoreActivity)
                }
            }
            var videosSize = 0L
            FileFilter.getVideos(this@MoreActivity) {list->
                ioScope.launch {
                    videosSize = sumVideoSizes(videosSize, list, this@MoreActivity)
                }
            }
            var audiosSize = 0L
            FileFilter.getAudios(this@MoreActivity) {
                ioScope.launch {
                    audiosSize = sumAudioSizes(audiosSize, it, this@MoreActivity)
                }
            }
            // Same suffix list as the DOCUMENTS branch of the click listener and the rlDocuments
            // row.
            val suffix = arrayOf(
                "txt",
                "xlsx",
                "xls",
                "doc",
                "docX",
                "ppt",
                ".pptx",
                "pdf",
                "ODT",
                "apk",
                "CSV",
                "SQL",
                "PSD"
            )
            var downloadsSize = 0L
            FileFilter.getFiles(this@MoreActivity,{
                ioScope.launch {
                    downloadsSize = sumDownloadsSizes(downloadsSize, it, this@MoreActivity)
                }
            }, suffix)
            // Started alongside the filter requests, so it runs on ioScope in parallel with the
            // sum calls and does not wait for them.
            ioScope.launch {
                scanDirectories(this@MoreActivity)
            }
        }

        // These rows repeat grid actions for audio, documents, images, videos and WhatsApp with
        // the same targets and request codes, so behaviour changes belong in both places.
        findViewById<RelativeLayout>(R.id.rlAudios).setOnClickListener {
            val intent1 = Intent(this@MoreActivity, AudioPickActivity::class.java)
            startActivityForResult(intent1, 768)
        }
        findViewById<RelativeLayout>(R.id.rlDocuments).setOnClickListener {
            val intent1 = Intent(this@MoreActivity, NormalFilePickActivity::class.java)
            val suffix = arrayOf(
                "txt",
                "xlsx",
                "xls",
                "doc",
                "docX",
                "ppt",
                ".pptx",
                "pdf",
                "ODT",
                "apk",
                "CSV",
                "SQL",
                "PSD"
            )
            intent1.putExtra("Suffix", suffix)
            startActivityForResult(intent1, 1024)
        }
        findViewById<RelativeLayout>(R.id.rlImages).setOnClickListener {
            val intent1 = Intent(this@MoreActivity, MediaActivity::class.java)
            startActivityForResult(intent1, 256)
        }
        findViewById<RelativeLayout>(R.id.rlVideos).setOnClickListener {
            val intent1 = Intent(this@MoreActivity, MediaActivity::class.java)
            intent1.putExtra("type", 1)
            startActivityForResult(intent1, 256)
        }
        findViewById<RelativeLayout>(R.id.rlWhatsapp).setOnClickListener {
            val pm: PackageManager = packageManager
            if (Util.isPackageInstalled("com.whatsapp", pm)
                || Util.isPackageInstalled("com.whatsapp.w4b", pm)
            ) {
                val intent1 = Intent(this@MoreActivity, WhatsappActivity::class.java)
                startActivity(intent1)
            } else {
                Toast.makeText(
                    this@MoreActivity,
                    "WhatsApp not installed on device.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    // Sums the sizes of all files below dir without recursion
    internal fun dirSize(dir: File?): Long {
        // Uses an explicit stack instead of recursion, so a deep directory tree grows the heap
        // stack rather than the call stack.
        val stack =
            Stack<File?>()
        var result: Long = 0
        stack.clear()
        stack.push(dir)
        while (!stack.isEmpty()) {
            val temp = stack.pop()
            // dir must not be null, because of temp!!. listFiles returns null for a plain file or
            // an unreadable directory, so such an entry adds 0, and a plain file passed as dir
            // gives 0.
            val list: Array<File>? = temp!!.listFiles()
            if (list != null) {

                for (element in list) {
                    // For example, a.txt of 100 bytes plus sub/ holding b of 50 bytes gives 100 on
                    // the first pass; sub is then popped and adds 50, for 150.
                    if (!element.isDirectory) result += element.length()
                    else stack.push(element)
                }
            }
        }
        return result
    }

    /**
     * Styles the action bar set from myToolbar and writes the title into the toolbar's own
     * TextView, blanking the built-in title so only one shows; the returned ActionBar is unused in
     * onCreate.
     */
    private fun setToolbar(textView: TextView?, str: String): ActionBar? {

        supportActionBar?.let {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        R.color.picker_primary_color
                    )
                )
            )
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.picker_ic_arrow_back)

            supportActionBar!!.setTitle("")
            // The string "0" is turned into the storage label, while any other value, here "File
            // Manager", is shown as given.
            if (str == "0") {
                textView!!.text = getString(R.string.storage)

            } else {
                textView!!.text = str
            }
            // textView!! throws if tv_toolbar_name is not found inside the toolbar.
            textView!!.setTextColor(resources.getColor(R.color.tb_text_color))
        }

        return supportActionBar
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow triggers back navigation, and the call still falls through to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // job is lateinit and assigned in onCreate, so this relies on onCreate having reached the
        // launch.
        job.cancel("Job Cancelled onDestroy")
        ioScope.cancel()
        // Pairs with the doForCreate call at the start of onCreate.
        FileExplorerActivityCallBack.getCallbackInstance()?.doForFinish(this)
    }

}
