/*
 * Shows either a grid of status images and videos from several external-storage status folders or
 * a list of files saved to the app's own folder, depending on the mode argument. newInstance
 * stores the mode and onCreate reads it back. onViewCreated looks up the views, then onStart
 * clears the shared statusModelArrayList and refills it through getStatusData or getSavedData.
 * Both loaders sort files newest first and wrap each one in a WhatsappStatusModel, then attach a
 * fresh adapter or show the empty-result layout. Each status folder that is scanned also logs an
 * analytics event with how many files it added.
 */
package com.calvetec.alldownloader.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.alldownloader.R
import com.calvetec.alldownloader.adapter.WhatsappSavedAdapter
import com.calvetec.alldownloader.adapter.WhatsappStatusAdapter
import com.calvetec.alldownloader.model.WhatsappStatusModel
import com.calvetec.alldownloader.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class WhatsappStatusFragment : Fragment() {
    var text: AppCompatTextView? = null
    private lateinit var whatsappStatusAdapter: WhatsappStatusAdapter
    private lateinit var whatsappSavedAdapter: WhatsappSavedAdapter
    private var allfiles: Array<File> = arrayOf()
    /**
     * Both loaders append to this list and hand it to the adapter, so it must be cleared before
     * each reload.
     */
    var statusModelArrayList = ArrayList<WhatsappStatusModel>()
    /**
     * Only the exact value "Status" selects the status scan; any other value selects the saved
     * list.
     */
    var mode = "Status"
    var tvNoResult: LinearLayout? = null
    var rvPosts: RecyclerView? = null

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If the bundle has no "mode" entry, toString on null gives "null", which selects
            // saved mode.
            mode = requireArguments().getString("mode").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_whatsapp_status, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        tvNoResult = view.findViewById(R.id.tvNoResult)
        rvPosts = view.findViewById(R.id.rv_posts)
        // These lookups run before onStart, so the loaders find the views already set; uses
        // elsewhere go through ?. calls.
        text = view.findViewById(R.id.text)
    }

    /**
     * Scans four fixed folders in turn, covering the older and newer storage layouts for both app
     * variants, and appends to the list; a folder that is absent adds nothing.
     */
    private fun getStatusData() {
        fetchWhatsAppDataForPath(
            Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/.Statuses",
            "WhatsStatus: "
        )

        fetchWhatsAppDataForPath(
            Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/.Statuses",
            "WhatsStatusB: "
        )

        fetchWhatsAppDataForPath(
            Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses",
            "WhatsStatus: "
        )

        fetchWhatsAppDataForPath(
            Environment.getExternalStorageDirectory().absolutePath + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses",
            "WhatsStatusB: "
        )

        // Checked only after all four scans, so one non-empty folder is enough to show the
        // two-column grid.
        if (statusModelArrayList.size != 0) {
            rvPosts?.visibility = View.VISIBLE
            rvPosts?.layoutManager = GridLayoutManager(requireContext(), 2)
            tvNoResult?.visibility = View.GONE
            whatsappStatusAdapter = WhatsappStatusAdapter(requireContext(), statusModelArrayList)
            rvPosts?.adapter = whatsappStatusAdapter
        } else {
            rvPosts?.visibility = View.GONE
            tvNoResult?.visibility = View.VISIBLE
        }
    }

    private fun fetchWhatsAppDataForPath(path: String, namePrefix: String) {
        val fileS = File(path)
        // listFiles returns null for a missing or unreadable folder; the sort then throws inside
        // the try, and the catch skips this folder without logging the event.
        val fileRaw = fileS.listFiles()
        try {
            fileRaw.sortWith { o1: File, o2: File ->
                compareFetchedFiles(o1, o2)
            }
            // Size before this folder, so the logged count covers only this folder: 5 before and 8
            // after logs 3.
            val countBefore = statusModelArrayList.size
            for (i in fileRaw.indices) {
                // Keeps files whose URI ends in .png, .jpg or .mp4; the check is case-sensitive,
                // so .JPG is not kept.
                if (Uri.fromFile(fileRaw[i]).toString().endsWith(".png") || Uri.fromFile(
                        fileRaw[i]
                    ).toString().endsWith(
                        ".jpg"
                    ) || Uri.fromFile(
                        fileRaw[i]
                    ).toString().endsWith(".mp4")
                ) {
                    // The number comes from the position in the sorted listing, not in the kept
                    // list, so skipped files leave gaps: [a.jpg, x.txt, b.mp4] yields 1 and 3.
                    val statusModel = WhatsappStatusModel(
                        namePrefix + (i + 1), Uri.fromFile(fileRaw[i]),
                        fileRaw[i].absolutePath, fileRaw[i].name
                    )
                    statusModelArrayList.add(statusModel)
                }
            }
            // Skipped when the fragment has no context; otherwise the event is logged even for a
            // count of zero.
            context?.let {
                val fa = FirebaseAnalytics.getInstance(it)
                val bundle = Bundle()
                bundle.putInt("count", statusModelArrayList.size - countBefore)
                fa.logEvent("whatsapp_status_downloaded", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Orders files newest first.
    private fun compareFetchedFiles(o1: File, o2: File): Int {
        // Compares modification times in milliseconds; equal times return 0, and because array
        // sortWith is stable, those files keep their listing order.
        return when {
            o1.lastModified() > o2.lastModified() -> {
                -1
            }
            o1.lastModified() < o2.lastModified() -> {
                +1
            }
            else -> {
                0
            }
        }
    }

    private fun getSavedData() {
        try {
            // Reads one folder; a null listing fails the assignment to the non-null array, and the
            // catch leaves the list empty so the no-result view shows.
            val targetPath = Utils.RootDirectoryWhatsappShow.toString()
            val directory = File(targetPath)
            allfiles = directory.listFiles()
            allfiles.sortWith { o1: File, o2: File ->
                compareSavedFiles(o1, o2)
            }
            // Day, abbreviated month, year, two spaces, then 12-hour time with AM/PM, in the
            // default locale.
            val sdf = SimpleDateFormat("dd-MMM-yyyy  hh:mm a")
            // There is no extension filter here: every entry in the folder becomes an item with a
            // formatted modification date.
            for (i in allfiles.indices) {
                val statusModel = WhatsappStatusModel(
                    "WhatsStatus: " + (i + 1), Uri.fromFile(
                        allfiles[i]
                    ), allfiles[i].absolutePath, allfiles[i].name
                )
                statusModel.date = sdf.format(Date(allfiles[i].lastModified()))
                Log.d("TAG7777", "getSavedData: " + statusModel.date);
                statusModelArrayList.add(statusModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (statusModelArrayList.size > 0) {
            rvPosts?.visibility = View.VISIBLE
            // Saved items use a single-column list, unlike the two-column status grid.
            rvPosts?.layoutManager = LinearLayoutManager(requireContext())
            tvNoResult?.visibility = View.GONE
            whatsappSavedAdapter = WhatsappSavedAdapter(requireContext(), statusModelArrayList)
            rvPosts?.adapter = whatsappSavedAdapter
        } else {
            rvPosts?.visibility = View.GONE
            tvNoResult?.visibility = View.VISIBLE
        }
    }

    // Orders files newest first.
    private fun compareSavedFiles(o1: File, o2: File): Int {
        // Same rule as compareFetchedFiles, applied to the saved folder.
        return when {
            o1.lastModified() > o2.lastModified() -> {
                -1
            }
            o1.lastModified() < o2.lastModified() -> {
                +1
            }
            else -> {
                0
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment rescans; without the clear, items
        // would be appended again.
        statusModelArrayList.clear()
        if (mode == "Status") {
            text?.text = getString(R.string.no_status_found)
            getStatusData()
        } else {
            text?.text = getString(R.string.no_saved_found)
            getSavedData()
        }
    }

    companion object {
        /**
         * Puts mode in the arguments bundle, which onCreate reads back, including after the system
         * recreates the fragment.
         */
        fun newInstance(mode: String): WhatsappStatusFragment =
            WhatsappStatusFragment().apply {
                arguments = Bundle().apply {
                    putString("mode", mode)
                }
            }
    }
}
