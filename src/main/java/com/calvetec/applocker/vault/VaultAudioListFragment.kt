/*
 * Shows a list of audio files, taken either from the vault or from device storage, and lets the
 * user pick some and hand them to MoveFileService to be moved in or out. In vault mode the list
 * comes from VaultUtils.loadAudio; otherwise it comes from FileFilter.getAudios, flattened across
 * directories into allFilesList. Each load ends with viewModel.postValue, and broadcastObserver
 * then redraws the adapter from allFilesList. Adapter callbacks keep selectedFilesList in step
 * with the ticks and show or hide the toolbar action. That action copies the selection, starts the
 * service off the main thread and opens a progress dialog that watches the service's LiveData, and
 * when the moved paths arrive, updateFilesList drops those files and posts again.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.Constants
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.calvetec.utils.fileexplorerutil.activity.AudioPlayerActivity
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.AudioFile
import com.calvetec.utils.fileexplorerutil.utils.FileFilter

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Create it through newInstance, because isInVault reads requireArguments, which throws when no
 * arguments bundle is set.
 */
class VaultAudioListFragment : Fragment(), VaultAudioListAdapter.VaultAudioClickCallback {
    /**
     * Lazy, so isInVault is read on first use, which happens in onViewCreated after the arguments
     * are attached.
     */
    private val adapter by lazy { VaultAudioListAdapter(this, isInVault) }
    /**
     * Scoped to the activity, so every fragment of the same activity gets the same VaultViewModel
     * instance.
     */
    private val viewModel: VaultViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(
            VaultViewModel::class.java
        )
    }
    private val isInVault by lazy { requireArguments().getBoolean(BUNDLE_EXTRAS_IS_IN_VAULT, false) }
    /**
     * The AudioFile objects currently ticked; whether it is empty decides if tvToolbarActionEnd is
     * visible.
     */
    private val selectedFilesList = arrayListOf<AudioFile>()
    /**
     * The backing list handed to adapter.updateList; it is filled by loadData and trimmed by
     * updateFilesList.
     */
    private val allFilesList = arrayListOf<AudioFile>()
    /**
     * One-shot guard: after the first load, later loadData calls, for example from a recreated
     * view, leave allFilesList as it is.
     */
    private var isLoadData = true
    /**
     * Used as the progress maximum and as the denominator of the count text; it is set before
     * dialog() runs.
     */
    var totalFilesSelected = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vault_files_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            activity?.onBackPressed()
        }

        // In the vault the selection buttons stay hidden until the bottom sheet turns selection
        // on; outside the vault they show at once.
        if (isInVault) {
            requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Audios"
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).text = "Move Back"
            requireView().findViewById<View>(R.id.ivToolbarActionEnd).visible()
            requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd)
                .setImageResource(R.drawable.ic_toolbar_more)

        } else {
            requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Select Audios"
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).text = "Move to vault"
            requireView().findViewById<View>(R.id.groupSelectionBtn).visible()
            ToastUtil.showToast("Long press for preview")
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        setListener()
        loadData()

        // The emitted value is ignored and allFilesList is redrawn; the second argument is true
        // only outside the vault.
        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            if (isInVault)
                adapter.updateList(allFilesList, false)
            else
                adapter.updateList(allFilesList, true)
        }
    }

    private fun loadData() {
        if (isInVault) {
            if (isLoadData) {
                isLoadData = false
                allFilesList.apply {
                    clear()
                    addAll(VaultUtils.loadAudio().audioList)
                }
                viewModel.postValue()
            }
        } else {
            // Each directory's files are appended in order, so two folders with 3 and 2 files give
            // 5 entries.
            FileFilter.getAudios(activity) {
                val audiosList: ArrayList<AudioFile> = ArrayList()
                for (directory in it) {
                    audiosList.addAll(directory.files)
                }
                // The guard is checked inside the callback, so if the callback fires again, only
                // the first result fills the list.
                if (isLoadData) {
                    isLoadData = false
                    allFilesList.apply {
                        clear()
                        addAll(audiosList)
                    }
                    viewModel.postValue()
                }
            }
        }
    }

    /**
     * Path and name go under the keys "audioPath" and "audioName".
     */
    override fun onOpenAudio(audioFile: AudioFile) {
        startActivity(Intent(requireContext(), AudioPlayerActivity::class.java).apply {
            putExtra("audioPath", audioFile.path)
            putExtra("audioName", audioFile.name)
        })
    }

    /**
     * remove drops one entry equal to audioFile, and add does not check whether it is already
     * present.
     */
    override fun onSelectAudio(audioFile: AudioFile, isSelected: Boolean) {
        if (isSelected) {
            selectedFilesList.add(audioFile)
        } else {
            selectedFilesList.remove(audioFile)
        }

        // The move action appears only while at least one file is selected.
        if (selectedFilesList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visibility = View.VISIBLE
        }
    }

    /**
     * Builds a progress dialog that the user cannot cancel by back press or outside touch; it
     * closes through the cancel text or when filesMovedList delivers a non-empty list.
     */
    fun dialog() {
        context?.let {
            val dialog = MaterialDialog(it)
            dialog.customView(
                R.layout.vault_move_file_dialog
            )

            dialog.cancelable(false)
            dialog.cancelOnTouchOutside(false)

            val progressBar: ProgressBar = dialog.findViewById(R.id.progress_bar)
            val headingTextView: TextView = dialog.findViewById(R.id.dialog_heading)
            val countTextView: TextView = dialog.findViewById(R.id.files_count)

            val cancelTextView: TextView = dialog.findViewById(R.id.cancel_transfer)

            headingTextView.text =
                if (isInVault)
                    "Moving to Gallery"
                else
                    "Moving to Vault"
            // With 4 files selected, the text starts at "0/4" and becomes "2/4" once filesMoved
            // posts 2.
            progressBar.max = totalFilesSelected
            countTextView.text = "0/${totalFilesSelected}"

            // Sends a start intent carrying the STOP_SERVICE extra to the running service, then
            // closes the dialog.
            cancelTextView.setOnSafeClickListener {
                activity?.let {
                    val intent = Intent(it, MoveFileService::class.java).apply {
                        putExtra("STOP_SERVICE", "STOP_SERVICE")
                    }
                    it.startService(intent)
                }
                dialog.dismiss()
            }

            // setListener resets filesMovedList to an empty list before calling dialog(), so this
            // check skips that reset value and reacts only to a real result.
            MoveFileService.filesMovedList.observe(viewLifecycleOwner, Observer {
                if (!it.isNullOrEmpty()) {
                    updateFilesList(it)
                    // removeObservers clears every observer this view lifecycle has on both
                    // LiveData, so these observers do not carry over into the next move's dialog.
                    MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                    MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                    dialog.dismiss()
                }
            })

            MoveFileService.filesMoved.observe(viewLifecycleOwner, Observer<Int> {
                progressBar.progress = it
                countTextView.text = "$it/${totalFilesSelected}"
            })

            dialog.show()
        }
    }

    private fun setListener() {
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).setOnClickListener {
            // The move runs only with both storage permissions granted; otherwise they are
            // requested and the user must press the action again.
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                // A snapshot, so later changes to selectedFilesList while the background work runs
                // do not alter what is sent.
                val filesToMove = ArrayList(selectedFilesList)
                CoroutineScope(Dispatchers.IO).launch {
                    if (filesToMove.isNotEmpty()) {
                        // Set before the UI-thread block, because dialog() reads it for the
                        // maximum and the count text.
                        totalFilesSelected = filesToMove.size
                        activity?.runOnUiThread {
                            // Resetting both LiveData values before dialog() attaches its
                            // observers keeps the previous run's count and result from being
                            // shown.
                            MoveFileService.filesMoved.value = 0
                            MoveFileService.filesMovedList.value = arrayListOf()
                            dialog()
                        }
                        val pathList = arrayListOf<String>()
                        // Moving out of the vault targets LIBRARY_PATH_MUSIC and sets
                        // IS_FROM_VAULT; moving in targets the vault directory under
                        // BASE_STORAGE_PATH without that extra.
                        if (isInVault) {
                            val directory = File(Constants.LIBRARY_PATH_MUSIC)
                            // mkdirs returns false when the directory already exists; the result
                            // is not checked, so an existing directory goes ahead as normal.
                            directory.mkdirs()
                            try {
                                filesToMove.forEach {
                                    pathList.add(it.path)
                                }
                                activity?.let {
                                    val intent = Intent(it, MoveFileService::class.java).apply {
                                        putExtra("SOURCE_PATH_LIST", pathList)
                                        putExtra(
                                            "DIRECTORY_PATH",
                                            directory.path.toString()
                                        )
                                        putExtra("IS_FROM_VAULT", true)
                                    }
                                    it.startService(intent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            val directory =
                                File(Constants.BASE_STORAGE_PATH, Constants.VAULT_AUDIOS_STORAGE_DIRECTORY)
                            directory.mkdirs()
                            try {
                                filesToMove.forEach {
                                    pathList.add(it.path)
                                }
                                activity?.let {
                                    val intent = Intent(it, MoveFileService::class.java).apply {
                                        putExtra("SOURCE_PATH_LIST", pathList)
                                        putExtra(
                                            "DIRECTORY_PATH",
                                            directory.path.toString()
                                        )
                                    }
                                    it.startService(intent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // The moved files leave the list once the service is started, not when it finishes.
                        // The items keep isSelected = true until updateFilesList resets the
                        // moved-out ones.

                        activity?.runOnUiThread {
                            // Only selectedFilesList is trimmed here; allFilesList changes in
                            // updateFilesList once the service reports the moved paths.
                            selectedFilesList.removeAll(filesToMove)
                            if (selectedFilesList.isEmpty())
                                requireView().findViewById<View>(R.id.tvToolbarActionEnd).gone()
                        }
                    }
                }
            } else {
                EasyPermissions.requestPermissions(
                    requireActivity(),
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
        }
        // This icon is shown only in vault mode and opens the sheet that toggles selection.
        requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).setOnClickListener {
            showBottomSheet()
        }
        // Clears every tick, redraws, empties the selection and hides the move action.
        requireView().findViewById<TextView>(R.id.tvDeselect).setOnClickListener {
            allFilesList.forEach {
                it.isSelected = false
            }
            adapter.updateList(allFilesList, true)
            selectedFilesList.clear()
            requireView().findViewById<View>(R.id.tvToolbarActionEnd).gone()
        }
        // Ticks every file and copies all of them into the selection.
        requireView().findViewById<TextView>(R.id.tvSelect).setOnClickListener {
            allFilesList.forEach {
                it.isSelected = true
            }
            adapter.updateList(allFilesList, true)
            selectedFilesList.clear()
            selectedFilesList.addAll(allFilesList)
            requireView().findViewById<View>(R.id.tvToolbarActionEnd).visible()
        }
    }

    /**
     * Keeps only the files whose path is not among the reported paths, and clears their ticks. For
     * example, [a, b, c] with [b] reported leaves [a, c], both unticked.
     */
    private fun updateFilesList(list: ArrayList<String>) {
        val finalList = arrayListOf<AudioFile>()
        allFilesList.forEach {
            var isNotMoved = true
            for (item in list) {
                if (item == it.path) {
                    isNotMoved = false
                    break
                }
            }
            if (isNotMoved) {
                it.isSelected = false
                finalList.add(it)
            }
        }
        allFilesList.clear()
        allFilesList.addAll(finalList)
        // Triggers broadcastObserver, which pushes the trimmed list to the adapter.
        viewModel.postValue()
    }

    private fun showBottomSheet() {
        val sheet = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
        sheet.customView(
            R.layout.bottom_sheet_vault_options, noVerticalPadding = true
        )
        sheet.cornerRadius(res = R.dimen.bottom_sheet_corner_radius)
        // The label reflects the adapter's current mode: "Cancel selection" while selecting, "Move
        // back" otherwise.
        adapter?.let {
            sheet.findViewById<Button>(R.id.btnVaultSelection).text =
                if (it.selectionState) {
                    "Cancel selection"
                } else {
                    "Move back"
                }
        }
        sheet.findViewById<Button>(R.id.btnVaultSelection).setOnClickListener {
            // Both calls negate the same current selectionState, so the views and the adapter
            // switch to the same new mode.
            updateSelectionViews(!adapter.selectionState)
            adapter?.updateSelectionState(!adapter.selectionState)
            sheet.dismiss()
        }
        sheet.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            sheet.dismiss()
        }
        sheet.show()
    }

    /**
     * Any switch of mode drops the current selection and hides the move action; the
     * Select/Deselect buttons follow the new mode.
     */
    private fun updateSelectionViews(isSelectionOn: Boolean) {
        selectedFilesList.clear()
        view?.findViewById<TextView>(R.id.tvToolbarActionEnd)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.groupSelectionBtn).run {
            if (isSelectionOn)
                visible()
            else
                gone()
        }
    }

    companion object {
        const val TAG = "VaultAudioListFragment"
        private const val BUNDLE_EXTRAS_IS_IN_VAULT = "isInVault"
        /**
         * The only path that sets BUNDLE_EXTRAS_IS_IN_VAULT, which isInVault reads with a default
         * of false.
         */
        fun newInstance(
            isInVault: Boolean
        ) = VaultAudioListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(BUNDLE_EXTRAS_IS_IN_VAULT, isInVault)
            }
        }
    }
}
