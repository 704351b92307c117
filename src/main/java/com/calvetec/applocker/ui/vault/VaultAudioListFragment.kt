/*
 * Shows a list of audio files, read either from the vault or from device storage, and lets the
 * user pick some and hand their paths to MoveFileService to move them into or out of the vault.
 * The isInVault argument chooses the source of the list, the toolbar texts and whether the
 * selection buttons show from the start. Loaded files are kept in allFilesList, and the adapter's
 * selection callbacks fill selectedFilesList. Each change to allFilesList is followed by a post to
 * the shared VaultViewModel, whose observer redraws the adapter. During a move, a progress dialog
 * observes MoveFileService's LiveData and removes the moved paths from the list once they arrive.
 */
package com.calvetec.applocker.ui.vault

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.openDialog
import com.calvetec.applocker.utils.visible
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.vault.MoveFileService
import com.calvetec.applocker.vault.VaultAudioListAdapter
import com.calvetec.applocker.vault.VaultViewModel
import com.calvetec.utils.fileexplorerutil.activity.AudioPlayerActivity
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.AudioFile
import com.calvetec.utils.fileexplorerutil.utils.FileFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the adapter's callback: the adapter reports previews through onOpenAudio and tick
 * changes through onSelectAudio.
 */
class VaultAudioListFragment : Fragment(), VaultAudioListAdapter.VaultAudioClickCallback {

    /**
     * Built on first use, because isInVault reads the arguments and so can't be read before
     * newInstance has set them.
     */
    private val adapter: VaultAudioListAdapter by lazy {
        VaultAudioListAdapter(this, isInVault)
    }

    /**
     * Scoped to the activity, so every fragment of the same activity shares this view model and
     * its broadcastObserver.
     */
    private val viewModel: VaultViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VaultViewModel::class.java)
    }

    /**
     * Read from the arguments that newInstance sets. It defaults to false, which means picking
     * from device storage, when the key is missing.
     */
    val isInVault: Boolean by lazy {
        requireArguments().getBoolean(BUNDLE_EXTRAS_IS_IN_VAULT, false)
    }

    /**
     * Files the user has ticked, in tick order. Their paths are what gets sent to MoveFileService.
     */
    val selectedFilesList = ArrayList<AudioFile>()
    /**
     * Every file currently listed. The adapter is handed this same list on each refresh.
     */
    private val allFilesList = ArrayList<AudioFile>()

    /**
     * Lets loadData fill allFilesList only once per fragment instance. Later calls, such as after
     * the view is recreated, keep the existing list instead of reading the files again.
     */
    private var isLoadData = true
    /**
     * Selection size captured when a move starts. It sets the progress bar maximum and the
     * "done/total" text.
     */
    var totalFilesSelected: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_vault_files_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            activity?.onBackPressed()
        }

        // Outside the vault the Select and Deselect buttons show at once. Inside the vault they
        // appear only after the bottom sheet turns selection on.
        if (isInVault) {
            requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Audios"
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).text = "Move Back"
            requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).visible()
            requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd)
                .setImageResource(R.drawable.ic_toolbar_more)
        } else {
            requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Select Audios"
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).text = "Move to vault"
            requireView().findViewById<Group>(R.id.groupSelectionBtn).visible()
            ToastUtil.showToast("Long press for preview")
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        setListener()
        loadData()

        // Every redraw goes through this observer: loadData and updateFilesList change
        // allFilesList and then post to the view model rather than calling the adapter directly.
        viewModel.broadcastObserver.observe(viewLifecycleOwner, {
            if (isInVault) {
                adapter.updateList(allFilesList, false)
            } else {
                adapter.updateList(allFilesList, true)
            }
        })
    }

    /**
     * In the vault the list comes straight from VaultUtils. Outside it, FileFilter hands groups of
     * audio files to a callback, and each group's files are flattened into one list. Either way
     * the list is replaced in place and the view model is posted.
     */
    private fun loadData() {
        if (isInVault) {
            if (isLoadData) {
                isLoadData = false
                allFilesList.clear()
                allFilesList.addAll(VaultUtils.loadAudio().audioList)
                viewModel.postValue()
            }
        } else {
            FileFilter.getAudios(activity) { audiosList ->
                val listOfAllImages = ArrayList<AudioFile>()
                audiosList.forEach { audios ->
                    listOfAllImages.addAll(audios.files)
                }

                // Checked inside the callback, so if it is delivered more than once only the first
                // result is kept.
                if (isLoadData) {
                    isLoadData = false
                    allFilesList.clear()
                    allFilesList.addAll(listOfAllImages)
                    viewModel.postValue()
                }
            }
        }
    }

    override fun onOpenAudio(audioFile: AudioFile) {
        val intent = Intent(requireContext(), AudioPlayerActivity::class.java)
        intent.putExtra("audioPath", audioFile.path)
        intent.putExtra("audioName", audioFile.name)
        startActivity(intent)
    }

    /**
     * Records the tick first, then applies the free-user limit. Outside the vault, a non-pro user
     * may hold at most fileMaxLimit minus count selected files. Example: with fileMaxLimit 10 and
     * count 8, a third tick gives size 3 > 2, so the limit dialog opens and that tick is undone in
     * both the adapter and selectedFilesList. Unticking never runs this check.
     */
    override fun onSelectAudio(audioFile: AudioFile, isSelected: Boolean) {
        if (isSelected) {
            selectedFilesList.add(audioFile)
        } else {
            selectedFilesList.remove(audioFile)
        }

        if (!MainUtil.getInstance().getIsUserPro() && !isInVault && isSelected) {
            if (selectedFilesList.size > FinalVaultActivity.fileMaxLimit - FinalVaultActivity.count) {
                activity?.openDialog(
                    VaultLimitDialogFragment.newInstance(selectedFilesList.size < 2),
                    "VaultLimitDialogFragment"
                )

                adapter.updateFileSelection(audioFile, false)
                selectedFilesList.remove(audioFile)
            }
        }


        // The move action is hidden whenever nothing is selected, so a move cannot start from an
        // empty selection through this button.
        if (selectedFilesList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visible()
        }
    }

    // Progress dialog shown while MoveFileService moves the selected files
    fun dialog() {
        // Does nothing if the fragment is no longer attached to a context.
        context?.let {
            MaterialDialog(it).show {
                customView(R.layout.vault_move_file_dialog)
                cancelable(false)
                cancelOnTouchOutside(false)
                val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
                val heading = findViewById<TextView>(R.id.dialog_heading)
                val filesCount = findViewById<TextView>(R.id.files_count)
                val cancel = findViewById<TextView>(R.id.cancel_transfer)
                heading.text = if (isInVault) "Moving to Gallery" else "Moving to Vault"
                // LiveData replays its last value, so the result of an earlier move is cleared
                // before observing.
                MoveFileService.filesMoved.value = 0
                MoveFileService.filesMovedList.value = arrayListOf()
                // Progress runs from 0 to the count captured when the move began.
                progressBar.max = totalFilesSelected
                filesCount.text = "0/$totalFilesSelected"
                cancel.setOnSafeClickListener {
                    this@VaultAudioListFragment.activity?.let { activity ->
                        val intent = Intent(activity, MoveFileService::class.java)
                        // Cancelling sends a stop request to MoveFileService, stops observing its
                        // progress and closes the dialog. Files already moved stay moved.
                        intent.putExtra("STOP_SERVICE", "STOP_SERVICE")
                        activity.startService(intent)
                    }
                    MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                    MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                    dismiss()
                }
                // The service signals completion by posting a non-empty list of moved paths; empty
                // values, including the reset above, are ignored. On completion the moved files
                // leave the list and the selection is cleared. Both observers are removed before
                // the dialog closes, so the next dialog starts fresh.
                MoveFileService.filesMovedList.observe(viewLifecycleOwner, { list ->
                    if (!list.isNullOrEmpty()) {
                        updateFilesList(list)
                        selectedFilesList.clear()
                        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).gone()
                        MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                        MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                        dismiss()
                    }
                })
                // Each progress value updates both the bar and the "done/total" text.
                MoveFileService.filesMoved.observe(viewLifecycleOwner, { cnt ->
                    progressBar.progress = cnt
                    filesCount.text = "$cnt/$totalFilesSelected"
                })
            }
        }
    }

    private fun setListener() {
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).setOnClickListener {
            // Moving needs read and write storage access. Without it the permission request is
            // made and nothing else happens, so the user must tap again after granting.
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The size is read on an IO coroutine, and the rest runs back on Main. The dialog
                // opens before the service starts, so its observers are attached and reset before
                // any progress is posted.
                CoroutineScope(
                    Dispatchers.IO
                ).launch {
                    totalFilesSelected = selectedFilesList.size
                    withContext(Dispatchers.Main) {
                        dialog()
                        val intent = Intent(requireContext(), MoveFileService::class.java)
                        // Only paths are sent, in selection order, together with the direction of
                        // the move.
                        intent.putStringArrayListExtra(MoveFileService.FILES_LIST, selectedFilesList.mapTo(ArrayList()) { it.path })
                        intent.putExtra(MoveFileService.IN_VAULT_KEY, isInVault)
                        intent.putExtra(MoveFileService.FRAGMENT_TYPE_KEY, 4)
                        ContextCompat.startForegroundService(requireContext(), intent)
                    }
                }
            } else {
                EasyPermissions.requestPermissions(
                    requireActivity(),
                    getString(R.string.hippo_rationale_storage),
                    1536, // Request code
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        // This icon is made visible only in the vault, where it opens the selection-mode sheet.
        requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).setOnClickListener {
            this.showBottomSheet()
        }

        // Clears every item's flag, redraws, empties the selection and hides the move action.
        requireView().findViewById<TextView>(R.id.tvDeselect).setOnClickListener {
            allFilesList.forEach {
                it.isSelected = false
            }

            adapter.updateList(allFilesList, true)
            selectedFilesList.clear()
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).gone()
        }

        requireView().findViewById<TextView>(R.id.tvSelect).setOnClickListener {
            // The limit is checked against the whole list, so if all files together exceed the
            // remaining room, nothing is ticked. Example: with 3 slots left and 5 files listed,
            // the dialog opens and no file is selected.
            if (!MainUtil.getInstance().getIsUserPro() && !isInVault && allFilesList.size > FinalVaultActivity.fileMaxLimit - FinalVaultActivity.count) {
                activity?.openDialog(
                    VaultLimitDialogFragment.newInstance(selectedFilesList.size < 2),
                    "VaultLimitDialogFragment"
                )
            } else {
                allFilesList.forEach {
                    it.isSelected = true
                }

                adapter.updateList(allFilesList, true)
                // Cleared before adding so files ticked earlier are not listed twice.
                selectedFilesList.clear()
                selectedFilesList.addAll(allFilesList)

                if (selectedFilesList.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visible()
                }
            }
        }
    }

    /**
     * Keeps only files whose path is not in the moved list, unticks them, and replaces
     * allFilesList with the result before posting for a redraw. Example: files a, b, c with moved
     * paths [b] leave a and c, both unticked. Each file is compared against every moved path.
     */
    private fun updateFilesList(list: ArrayList<String>) {
        val updatedFiles = ArrayList<AudioFile>()
        allFilesList.forEach {
            var isRemove = true
            list.forEach { item->
                if(item == it.path) {
                    isRemove = false
                    // Leaves only the inner lambda for this path; isRemove stays false for the
                    // rest of the scan.
                    return@forEach
                }
            }

            if (isRemove) {
                it.isSelected = false
                updatedFiles.add(it)
            }
        }
        allFilesList.clear()
        allFilesList.addAll(updatedFiles)
        viewModel.postValue()
    }

    /**
     * Offers a toggle for the adapter's selection mode. The button reads "Cancel selection" while
     * selection is on and "Move back" otherwise.
     */
    private fun showBottomSheet() {

        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            customView(R.layout.bottom_sheet_vault_options, noVerticalPadding = true)
            cornerRadius(res = R.dimen.bottom_sheet_corner_radius)

            adapter?.let {
                findViewById<Button>(R.id.btnVaultSelection).text =
                    if (it.getSelectionState()) "Cancel selection" else "Move back"
            }

            findViewById<Button>(R.id.btnVaultSelection).setOnClickListener {

                // Runs with the state the adapter is about to take, so the buttons match the new
                // mode and any earlier selection is dropped first.
                updateSelectionViews(!adapter.getSelectionState())
                adapter?.updateSelectionState(!adapter.getSelectionState())
                dismiss()
            }

            findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dismiss()
            }
        }.show()
    }

    /**
     * Any mode change empties selectedFilesList and hides the move action, then shows or hides the
     * selection buttons for the new mode.
     */
    private fun updateSelectionViews(isSelectionOn: Boolean) {
        selectedFilesList.clear()
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd)?.gone()
        if (isSelectionOn) {
            requireView().findViewById<Group>(R.id.groupSelectionBtn).visible()
        } else {
            requireView().findViewById<Group>(R.id.groupSelectionBtn).gone()
        }
    }

    companion object {

        const val TAG = "VaultAudioListFragment"
        private const val BUNDLE_EXTRAS_IS_IN_VAULT = "isInVault"

        /**
         * Stores isInVault in the fragment arguments, which Android restores when it recreates the
         * fragment, so isInVault is still there afterwards.
         */
        fun newInstance(isInVault: Boolean): VaultAudioListFragment {
            val fragment = VaultAudioListFragment()
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_EXTRAS_IS_IN_VAULT, isInVault)
            fragment.arguments = bundle
            return fragment
        }
    }
}
