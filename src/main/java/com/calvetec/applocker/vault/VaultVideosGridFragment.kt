/*
 * Shows one directory's videos in a three-column grid and lets the user pick videos to move into
 * the vault or back out to a library folder. The directory comes from the arguments, and
 * onViewCreated sets up the grid, the toolbar texts and the listeners. It also re-renders the grid
 * on each broadcast from the activity-scoped view model. Selection is kept in selectedVideoList,
 * which is fed by adapter callbacks and the Select/Deselect buttons. The toolbar action hands a
 * copy of the selection to MoveFileService and opens a progress dialog that observes the service's
 * LiveData; when the list of moved paths arrives, updateDirectory drops those files and posts to
 * the view model.
 */
package com.calvetec.applocker.vault

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.cornerRadius
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.Constants
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.calvetec.utils.fileexplorerutil.activity.VideoPagerActivity
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.VideoFile
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VaultVideosGridFragment : Fragment(), VaultVideosGridAdapter.VaultVideoClickCallback {

    /**
     * Built on first use, which is in onViewCreated, so requireActivity() runs only once the
     * fragment is attached.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireActivity(), 3)
    }
    private val adapter: VaultVideosGridAdapter by lazy {
        VaultVideosGridAdapter(this)
    }
    /**
     * Scoped to the activity, so every fragment of that activity shares this instance and its
     * broadcastObserver.
     */
    private val viewModel: VaultViewModel by lazy {
        ViewModelProvider(requireActivity())[VaultViewModel::class.java]
    }
    /**
     * The VideoFile objects chosen right now. It is cleared on Deselect, after a move is started
     * and whenever selection mode is toggled from the bottom sheet.
     */
    private val selectedVideoList: ArrayList<VideoFile> = arrayListOf()
    var directory: Directory<VideoFile>? = null
    /**
     * Written on the IO thread before dialog() is posted to the UI thread. dialog() reads it for
     * the progress bar maximum and the counter text.
     */
    var totalFilesSelected = 0

    companion object {
        const val TAG = "VaultVideosGridFragment"
        private const val BUNDLE_EXTRAS_DIRECTORY = "directory"
        /**
         * The directory goes into the arguments bundle and onCreate reads it back, also for a
         * recreated fragment. onViewCreated and loadData do nothing when it is null.
         */
        fun newInstance(directory: Directory<VideoFile>): VaultVideosGridFragment {
            val fragment = VaultVideosGridFragment()
            fragment.arguments = Bundle().apply { putSerializable(BUNDLE_EXTRAS_DIRECTORY, directory) }
            return fragment
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked. directory stays null when there are no arguments or the key is
        // absent.
        directory = arguments?.getSerializable(BUNDLE_EXTRAS_DIRECTORY) as Directory<VideoFile>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the image grid layout, so every id looked up below must exist in that layout.
        return inflater.inflate(R.layout.fragment_vault_image_grid, container ,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view?.findViewById<ImageView>(R.id.back_btn)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter

        // Clears the isSelected flags so that ticks left over on the shared Directory object do
        // not show. A vault directory gets the more-options icon, and any other directory shows
        // the select/deselect group straight away.
        directory?.let { directory ->
            directory.files.forEach { file ->
                file.isSelected = false
            }
            adapter.updateVideoList(directory.files, !directory.isInVault)
            view?.findViewById<TextView>(R.id.tvToolbarActionEnd)?.text =
                if (directory.isInVault) "Move to gallery" else "Move to vault"
            if (directory.isInVault) {
                view?.findViewById<ImageView>(R.id.ivToolbarActionEnd)!!.visible()
                view?.findViewById<TextView>(R.id.tvToolbarTitle)!!.text = "Videos"
                view?.findViewById<ImageView>(R.id.ivToolbarActionEnd)!!.setImageResource(R.drawable.ic_toolbar_more)
            } else {
                view?.findViewById<View>(R.id.groupSelectionBtn)!!.visible()
                view?.findViewById<TextView>(R.id.tvToolbarTitle)!!.text = "Select Videos"
                ToastUtil.showToast("Long press for preview")
            }
        }

        setListeners()
        // Bound to the view lifecycle, so loadData runs only while the view exists. Like any
        // LiveData observer, it also fires on start if a value is already set.
        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            loadData()
        }
    }

    /**
     * Pushes the current file list back into the adapter and resets the action label. Unlike
     * onViewCreated, it leaves the isSelected flags as they are.
     */
    private fun loadData(){
        directory?.let { directory ->
            if (view?.findViewById<RecyclerView>(R.id.recyclerView) != null) {
                adapter.updateVideoList(directory.files, !directory.isInVault)
            }
            view?.findViewById<TextView>(R.id.tvToolbarActionEnd)?.text =
                if (directory.isInVault) "Move to gallery" else "Move to vault"
        }
    }

    private fun setListeners() {
        view?.findViewById<TextView>(R.id.tvToolbarActionEnd)!!.setOnClickListener {
            // Both storage permissions are needed. Without them the click only asks for them
            // (request code 1536), and the user has to tap again after granting.
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // A snapshot, so the IO coroutine keeps its own list while the UI thread clears
                // selectedVideoList.
                val videosToMove = ArrayList(selectedVideoList)
                // Runs on the IO dispatcher in a new scope that is not bound to the fragment
                // lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    // With an empty selection nothing happens: no dialog opens and no service
                    // starts.
                    if (videosToMove.isNotEmpty()) {
                        totalFilesSelected = videosToMove.size
                        // The shared progress values are reset before dialog() subscribes.
                        // Otherwise a non-empty list from an earlier move would reach the new
                        // observer and close the dialog at once.
                        activity?.runOnUiThread {
                            MoveFileService.filesMoved.value = 0
                            MoveFileService.filesMovedList.value = arrayListOf()
                            dialog()
                        }
                        val directoryPath: File
                        val destList = arrayListOf<String>()
                        // Leaving the vault sends files to LIBRARY_PATH_MOVIES and sets
                        // IS_FROM_VAULT. Entering the vault sends them to the vault video folder
                        // under BASE_STORAGE_PATH. In both cases the service gets only source
                        // paths and a directory path.
                        if (directory!!.isInVault) {
                            directoryPath = File(Constants.LIBRARY_PATH_MOVIES)
                            directoryPath.mkdirs()
                            
                            try {
                                videosToMove.forEach { file ->
                                    destList.add(file.path)
                                }
                                // If the fragment is detached by now, activity is null and no
                                // service is started.
                                activity?.let { activity ->
                                    Intent(activity, MoveFileService::class.java).apply {
                                        putExtra("SOURCE_PATH_LIST", destList as Serializable)
                                        putExtra(
                                            "DIRECTORY_PATH",
                                            directoryPath.path.toString()
                                        )
                                        putExtra("IS_FROM_VAULT", true)
                                        activity.startService(this)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Logged right after the service is started, not when the move
                            // finishes.
                            logVideoRemoved()
                        } else {
                            directoryPath = File(
                                Constants.BASE_STORAGE_PATH,
                                Constants.VAULT_VIDEO_STORAGE_DIRECTORY
                            )
                            directoryPath.mkdirs()

                            try {
                                videosToMove.forEach { file ->
                                    destList.add(file.path)
                                }
                                activity?.let { activity ->
                                    Intent(activity, MoveFileService::class.java).apply {
                                        putExtra("SOURCE_PATH_LIST", destList as Serializable)
                                        putExtra(
                                            "DIRECTORY_PATH",
                                            directoryPath.path.toString()
                                        )
                                        activity.startService(this)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            logVideoAdded()
                        }
                        // Done on the UI thread because view lookups and selectedVideoList changes
                        // belong to the main thread. The grid's own tick marks are not reset here.
                        activity?.runOnUiThread {
                            selectedVideoList.clear()
                            view?.findViewById<TextView>(R.id.tvToolbarActionEnd)!!.gone()
                        }
                    }
                }
            } else {
                EasyPermissions.requestPermissions(
                        requireActivity(), getString(R.string.hippo_rationale_storage),
                    1536, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        // The more-options icon is shown only for vault directories, in onViewCreated.
        view?.findViewById<ImageView>(R.id.ivToolbarActionEnd)!!.setOnClickListener {
            showBottomSheet()
        }
        // Deselect clears the flag on every file, empties the selection and hides the move action.
        view?.findViewById<TextView>(R.id.tvDeselect)!!.setOnClickListener {
            directory?.let { d ->
                d.files.forEach { file ->
                    file.isSelected = false
                }
                adapter.updateVideoList(d.files, true)
            }
            selectedVideoList.clear()
            view?.findViewById<TextView>(R.id.tvToolbarActionEnd)!!.gone()
        }
        // Select all marks every file and replaces the selection with the whole file list. The
        // move action is shown even when that list is empty.
        view?.findViewById<TextView>(R.id.tvSelect)!!.setOnClickListener {
            directory?.let { d ->
                d.files.forEach { file ->
                    file.isSelected = true
                }
                adapter.updateVideoList(d.files, true)
                selectedVideoList.apply {
                    clear()
                    addAll(d.files)
                }
            }
            view?.findViewById<TextView>(R.id.tvToolbarActionEnd)!!.visible()
        }
    }

    /**
     * The paths it receives are compared with each file's path, and only unmatched files are kept,
     * deselected. Example: files a, b, c with list [b] leaves [a, c]. It posts to the view model
     * even when directory is null.
     */
    private fun updateDirectory(destList: ArrayList<String>) {
        val newList: ArrayList<VideoFile> = arrayListOf()
        directory?.let { d ->
            d.files.forEach { file ->
                val matched = destList.any { desPath ->
                    desPath == file.path
                }
                if (!matched) {
                    file.isSelected = false
                    newList.add(file)
                }
            }
            d.files = newList
        }
        viewModel.postValue()

    }

    /**
     * Only the grid position is sent, as "pos".
     */
    override fun onOpenVideo(position: Int) {
        startActivity(Intent(requireContext(), VideoPagerActivity::class.java).apply {
            putExtra("pos", position)
        })
    }

    /**
     * Called by the adapter on each toggle. When the last video is unselected, the adapter leaves
     * selection mode and the move action is hidden.
     */
    override fun onSelectVideo(videoFile: VideoFile, isSelected: Boolean) {
        if (isSelected) {
            selectedVideoList.add(videoFile)
        } else {
            selectedVideoList.remove(videoFile)
        }
        if (selectedVideoList.isEmpty()) {
            adapter.updateSelectionState(false)
            view?.findViewById<TextView>(R.id.tvToolbarActionEnd)!!.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tvToolbarActionEnd)!!.visibility = View.VISIBLE
        }
    }


    /**
     * The button label follows the adapter's selectionState. A tap flips that state.
     */
    private fun showBottomSheet() {
        context?.let {
            MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                customView(R.layout.bottom_sheet_vault_options, noVerticalPadding = true)
                cornerRadius(res = R.dimen.bottom_sheet_corner_radius)
                adapter?.let { adapter ->
                    findViewById<Button>(R.id.btnVaultSelection).text =
                        if (adapter.selectionState) "Cancel selection" else "Move back to gallery"
                }
                findViewById<Button>(R.id.btnVaultSelection).setOnClickListener {
                    // Both this line and the next read selectionState before it changes, so the
                    // views and the adapter get the same new value.
                    updateSelectionViews(!adapter!!.selectionState)
                    adapter?.updateSelectionState(!adapter!!.selectionState)
                    dismiss()
                }
                findViewById<Button>(R.id.btnCancel).setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    /**
     * Any change of mode starts with an empty selection and a hidden move action. The
     * select/deselect group is shown only while selection mode is on.
     */
    private fun updateSelectionViews(isSelectionOn: Boolean) {
        selectedVideoList.clear()
        view?.findViewById<TextView>(R.id.tvToolbarActionEnd)?.visibility = View.GONE
        if (isSelectionOn)
            view?.findViewById<View>(R.id.groupSelectionBtn)!!.visible()
        else
            view?.findViewById<View>(R.id.groupSelectionBtn)!!.gone()
    }


    //Dialog to show progress of files being moved
    fun dialog() {
        // Opens a dialog that cannot be cancelled from outside. Its only exits are the
        // cancel-transfer link and a non-empty moved list from the service.
        context?.let { context ->
            MaterialDialog(context).apply {
                customView(R.layout.vault_move_file_dialog)
                cancelable(false)
                cancelOnTouchOutside(false)
                val bar = findViewById<ProgressBar>(R.id.progress_bar)
                val dialogHeading = findViewById<TextView>(R.id.dialog_heading)
                val filesCount = findViewById<TextView>(R.id.files_count)
                val cancelTransfer = findViewById<TextView>(R.id.cancel_transfer)
                dialogHeading.text =
                    if(directory!!.isInVault) "Moving to Gallery" else "Moving to Vault"
                // With four videos selected, the bar's maximum is 4, the text starts at "0/4" and
                // becomes "2/4" once filesMoved reports 2.
                bar.max = totalFilesSelected
                filesCount.text = "0/${totalFilesSelected}"
                // Sends the STOP_SERVICE extra to the same service and then closes the dialog.
                cancelTransfer.setOnSafeClickListener {
                    this@apply.context?.let { ct ->
                        Intent(ct, MoveFileService::class.java).apply {
                            putExtra("STOP_SERVICE", "STOP_SERVICE")
                            activity?.startService(this)
                        }
                    }
                    dismiss()
                }
                //Progress Observer
                MoveFileService.filesMovedList.observe(viewLifecycleOwner) {
                    // The moved list starts empty, because the click handler resets it before this
                    // dialog opens, so only a list that has finished filling closes the dialog.
                    if(!it.isNullOrEmpty()) {
                        updateDirectory(it)
                        // Both observers are removed so that a later dialog, which adds its own
                        // observers, does not also trigger this one.
                        MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                        MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                        dismiss()
                    }
                }
                MoveFileService.filesMoved.observe(viewLifecycleOwner) {
                    bar.progress = it
                    filesCount.text = "$it/${totalFilesSelected}"
                }
            }.show()
        }
    }

    //Logging
    private fun logVideoAdded() {
        // The parameter key is the current app name followed by "_fileType". Nothing is logged
        // when the fragment has no context.
        context?.let { context ->
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            val params = Bundle().apply {
                putString(MyApp.currentAppName + "_fileType", "Video")
            }
            firebaseAnalytics.logEvent("vaultVideosAdded", params)
        }
    }

    private fun logVideoRemoved() {
        context?.let { context ->
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            val params = Bundle().apply {
                putString(MyApp.currentAppName + "_fileType", "Video")
            }
            firebaseAnalytics.logEvent("vaultVideosRemoved", params)
        }
    }

}
