/*
 * Shows one folder's videos in a three-column grid and lets the user pick videos and move them
 * into or out of the vault. The folder comes from the fragment arguments. Adapter callbacks and
 * the select and deselect buttons fill selectedVideoList, and users who are not pro are capped on
 * how many videos they may move into the vault. The toolbar action sends the picked paths to
 * MoveFileService, then opens a progress dialog that watches the service's LiveData. When the list
 * of moved paths arrives, those videos are dropped from the folder and the shared view model is
 * notified. Each broadcast from the view model reloads the grid from the folder's current files.
 */
package com.calvetec.applocker.ui.vault

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.openDialog
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.visible
import com.calvetec.applocker.vault.MoveFileService
import com.calvetec.applocker.vault.VaultVideosGridAdapter
import com.calvetec.applocker.vault.VaultViewModel
import com.calvetec.utils.fileexplorerutil.activity.VideoPagerActivity
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.VideoFile
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VaultVideosGridFragment : Fragment(), VaultVideosGridAdapter.VaultVideoClickCallback {

    /**
     * The folder whose files fill the grid. It stays null if the arguments lack it, and then the
     * grid stays empty and the toolbar texts are never set.
     */
    internal var directory: Directory<VideoFile>? = null
    /**
     * Size of the selection, captured when a move starts. The dialog uses it as the progress
     * maximum and as the "n/total" denominator, so later changes to selectedVideoList don't alter
     * the dialog.
     */
    internal var totalFilesSelected = 0
    private val adapter: VaultVideosGridAdapter by lazy { VaultVideosGridAdapter(this) }
    private val viewModel: VaultViewModel by lazy { ViewModelProvider(requireActivity())[VaultViewModel::class.java] }
    /**
     * Videos currently picked, in the order they were picked. Their paths are what the move
     * service receives. The list is emptied by deselect, by the selection toggle and by a finished
     * move.
     */
    internal var selectedVideoList = ArrayList<VideoFile>()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is put there by newInstance.
        directory = arguments?.getSerializable(BUNDLE_EXTRAS_DIRECTORY) as Directory<VideoFile>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_vault_image_grid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            activity?.onBackPressed()
        }

        // Videos are shown three per row, with a new layout manager for each new view.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireActivity(), 3)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Selection flags are reset so the grid opens with nothing picked, matching the empty
        // selectedVideoList. The second argument is true only for folders outside the vault, the
        // same case in which the select/deselect group is shown at once.
        directory?.let { directory ->
            directory.files.forEach { it.isSelected = false }
            adapter.updateVideoList(directory.files, !directory.isInVault)
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd)?.text =
                if (directory.isInVault) "Move to gallery" else "Move to vault"
            // A vault folder shows a menu icon, and its select buttons appear only after selection
            // is turned on from the bottom sheet.
            if (directory.isInVault) {

                requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).visible()
                requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Videos"
                requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd)
                    .setImageResource(R.drawable.ic_toolbar_more)
            } else {
                requireView().findViewById<Group>(R.id.groupSelectionBtn).visible()
                requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Select Videos"
                ToastUtil.showToast("Long press for preview")
            }
        }

        setListeners()

        // Each emission redraws the grid, which picks up a files list replaced by updateDirectory.
        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            loadData()
        }

    }

    /**
     * Redraws from directory.files rather than from a cached list, so videos removed after a move
     * disappear here.
     */
    private fun loadData() {
        directory?.let { directory ->
            if(requireView().findViewById<RecyclerView>(R.id.recyclerView) != null){
                adapter.updateVideoList(directory.files, !directory.isInVault)
            }
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd)?.text =
                if (directory.isInVault) "Move to gallery" else "Move to vault"
        }
    }

    companion object {
        const val TAG = "VaultVideosGridFragment"
        private const val BUNDLE_EXTRAS_DIRECTORY = "directory"

        /**
         * The folder goes into the arguments Bundle, so a recreated fragment gets it back.
         */
        fun newInstance(directory: Directory<VideoFile>) = VaultVideosGridFragment().apply {
            arguments = Bundle().apply { putSerializable(BUNDLE_EXTRAS_DIRECTORY, directory) }
        }
    }

    /**
     * Only the grid index goes into the intent, under the key "pos"; no file or path is passed.
     */
    override fun onOpenVideo(position: Int) {
        startActivity(Intent(requireContext(), VideoPagerActivity::class.java).apply {
            putExtra("pos", position)
        })
    }

    /**
     * Keeps selectedVideoList in step with the adapter. For users who are not pro, a pick into the
     * vault is undone when it goes past the room left. Example: fileMaxLimit 10 and count 8 leave
     * room for 2, so the third pick makes size 3. That shows the limit dialog and reverts the pick
     * in both the adapter and the list. Moves out of the vault are not capped.
     */
    override fun onSelectVideo(videoFile: VideoFile, isSelected: Boolean) {
        if (isSelected)
            selectedVideoList.add(videoFile)
        else
            selectedVideoList.remove(videoFile)

        if (!MainUtil.getInstance().isUserPro) {
            if (!directory!!.isInVault && isSelected &&
                selectedVideoList.size > (FinalVaultActivity.fileMaxLimit.minus(FinalVaultActivity.count))){
                val fragment = VaultLimitDialogFragment.newInstance(selectedVideoList.size < 2)
                activity?.openDialog(
                    fragment,
                    "VaultLimitDialogFragment"
                )
                adapter.updateVideoSelection(videoFile, false)
                selectedVideoList.remove(videoFile)
            }
        }
        // An empty selection turns off the adapter's selection state and hides the move action.
        if (selectedVideoList.isEmpty()){
            adapter.updateSelectionState(false)
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visibility = GONE
        }
        else
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visibility = VISIBLE
    }

    /**
     * Reads totalFilesSelected, so it must run after setListeners has stored the selection size.
     */
    fun dialog() {
        val dialog = MaterialDialog(context ?: return)
        dialog.customView(R.layout.vault_move_file_dialog)
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        // The casts assume vault_move_file_dialog contains these ids with these view types.
        val actualView = dialog.findViewById<View>(R.id.progress_bar)
        val bar = actualView as ProgressBar
        val dialogHeading = dialog.findViewById<View>(R.id.dialog_heading) as TextView
        val filesCount = dialog.findViewById<View>(R.id.files_count) as TextView
        val cancelBtn = dialog.findViewById<View>(R.id.cancel_transfer) as TextView
        dialogHeading.text =
            if (directory!!.isInVault) "Moving to Gallery" else "Moving to Vault"
        // LiveData replays its last value, so the result of an earlier move is cleared before
        // observing.
        MoveFileService.filesMoved.value = 0
        MoveFileService.filesMovedList.value = arrayListOf()
        // Example: with 5 videos selected the bar's maximum is 5, and the text goes from "0/5" to,
        // say, "3/5".
        bar.max = totalFilesSelected
        filesCount.text = "0/$totalFilesSelected"
        // Cancel detaches both observers before dismissing. Later progress or results then no
        // longer reach this dialog or the folder.
        cancelBtn.setOnSafeClickListener {
            MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
            MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
            dialog.dismiss()
        }
        // A non-empty list means the move has finished. The moved files are dropped from the
        // folder, the picks are cleared with the move action hidden, and both observers are detached
        // so nothing updates this dialog after it closes. A null or empty list is ignored.
        MoveFileService.filesMovedList.observe(
            viewLifecycleOwner
        ) { list: ArrayList<String>? ->
            if (list != null && !list.isEmpty()) {
                updateDirectory(list)
                selectedVideoList.clear()
                requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).gone()
                MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                dialog.dismiss()
            }
        }
        // Each count from the service moves the bar and the counter text.
        MoveFileService.filesMoved.observe(
            viewLifecycleOwner
        ) { cnt: Int ->
            bar.progress = cnt
            filesCount.text = "$cnt/$totalFilesSelected"
        }
        dialog.show()
    }

    private fun setListeners() {
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).setOnClickListener{
            // Both storage permissions are needed before a move. Without them they are requested
            // with the given request code, and the tap does nothing else.
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The selection group is hidden first. An empty selection returns early and leaves
                // that group invisible. totalFilesSelected is stored before dialog() reads it, and
                // the service starts before the dialog begins observing.
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    launch(Dispatchers.Main.immediate) { requireView().findViewById<Group>(R.id.groupSelectionBtn).visibility = View.INVISIBLE }
                    totalFilesSelected = selectedVideoList.size
                    if (totalFilesSelected == 0) {
                        return@launch
                    }

                    directory!!.setWasMovedToCompleted(true)

                    viewModel.postValue()
                    val intent = Intent(activity, MoveFileService::class.java)
                    Log.d("TAG", "vault being moved $directory")
                    // Only paths are sent; the service reports back by path, which updateDirectory
                    // matches against.
                    intent.putStringArrayListExtra(MoveFileService.FILES_LIST, selectedVideoList.mapTo(ArrayList()) { it.path })
                    intent.putExtra(MoveFileService.IN_VAULT_KEY, directory!!.isInVault)
                    intent.putExtra(MoveFileService.FRAGMENT_TYPE_KEY, 2)
                    requireContext().startService(intent)
                    launch(Dispatchers.Main.immediate) {
                        dialog()
                        // The analytics event follows the move direction: out of the vault counts
                        // as removed, into it as added.
                        if(directory!!.isInVault) logVideoRemoved() else logVideoAdded()
                    }
                }
            } else {
                EasyPermissions.requestPermissions(
                    requireActivity(),
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).setOnClickListener {
            showBottomSheet()
        }
        // Clears every pick, but passes true so selection mode stays on for new picks.
        requireView().findViewById<TextView>(R.id.tvDeselect).setOnClickListener {
            directory?.let {
                it.files.forEach { it.isSelected = false }
                adapter.updateVideoList(it.files, true)
            }
            selectedVideoList.clear()
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).gone()
        }

        // Selects the whole folder. For users who are not pro moving into the vault, the folder's
        // whole size is compared with the room left. Example: room for 2 and a folder of 5 shows
        // the limit dialog and selects nothing.
        requireView().findViewById<TextView>(R.id.tvSelect).setOnClickListener {
            directory?.let {
                if (!MainUtil.getInstance().isUserPro && !directory!!.isInVault &&
                    it.files.size > FinalVaultActivity.fileMaxLimit.minus(FinalVaultActivity.count)){
                    val fragment = VaultLimitDialogFragment.newInstance(selectedVideoList.size < 2)
                    activity?.openDialog(
                        fragment,
                        "VaultLimitDialogFragment"
                    )
                    return@setOnClickListener
                }
                it.files.forEach { it.isSelected = true }
                adapter.updateVideoList(it.files, true)

                // Clearing before addAll keeps videos picked earlier from appearing twice.
                selectedVideoList.clear()
                selectedVideoList.addAll(it.files)
                if(!selectedVideoList.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visible()
                }
            }

        }
    }

    /**
     * Keeps only files whose path is not among the moved paths, and clears their selection flag.
     * Example: files a, b, c with moved list [b] leaves [a, c]. The check compares each file with
     * each moved path. The view model is notified even when directory is null.
     */
    private fun updateDirectory(list: List<String?>) {
        val list1 = ArrayList<VideoFile>()
        directory?.let {
            for (currentFile in it.files) {
                var keep = true
                for (movedFilePath in list) {
                    if (movedFilePath == currentFile.path) {
                        keep = false
                        break
                    }
                }
                if (keep) {
                    currentFile.isSelected = false
                    list1.add(currentFile)
                }
            }
            it.files = list1
        }
        viewModel.postValue()
    }

    /**
     * The parameter key is prefixed with the current app name, so the same event carries a
     * different key per app name.
     */
    private fun logVideoAdded() {
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent("vaultVideosAdded", Bundle().apply {
                putString(
                    "${MyApp.currentAppName}_fileType",
                    "Video"
                )
            })
        }
    }

    private fun logVideoRemoved() {
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent("vaultVideosRemoved", Bundle().apply {
                putString(
                    "${MyApp.currentAppName}_fileType",
                    "Video"
                )
            })
        }
    }

    /**
     * The button label reflects the adapter's current selection state. A tap negates that state
     * for both the views and the adapter. Both negations read the state before
     * updateSelectionState changes it, so the two always agree; reading it after the update would
     * turn the views the other way.
     */
    private fun showBottomSheet() {
        context?.let {
            MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                customView(R.layout.bottom_sheet_vault_options, noVerticalPadding = true)
                cornerRadius(res = R.dimen.bottom_sheet_corner_radius)
                adapter.let { adapter->
                    findViewById<Button>(R.id.btnVaultSelection).text = if (adapter.getSelectionState()) "Cancel selection"
                    else "Move back to gallery"
                }
                findViewById<Button>(R.id.btnVaultSelection).setOnClickListener {
                    updateSelectionViews(!adapter.getSelectionState())
                    adapter.let {
                        it.updateSelectionState(!adapter.getSelectionState())
                    }
                    dismiss()
                }
                findViewById<Button>(R.id.btnCancel).setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    /**
     * Switching selection on or off discards any picks and hides the move action until a new pick
     * is made.
     */
    private fun updateSelectionViews(isSelectionOn: Boolean) {
        selectedVideoList.clear()
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd)?.apply {
            visibility = GONE
        }
        if (isSelectionOn) {
            requireView().findViewById<Group>(R.id.groupSelectionBtn).visible()
        } else {
            requireView().findViewById<Group>(R.id.groupSelectionBtn).gone()
        }
    }
}
