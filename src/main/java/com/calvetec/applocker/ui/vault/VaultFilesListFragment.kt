/*
 * Shows files of one type (APKs, text notes or documents) either already in the vault or found on
 * device storage, lets the user pick them, and hands the picked paths to MoveFileService to move
 * them in or out of the vault. loadData fills allFilesList and calls viewModel.postValue; the
 * observer on viewModel.broadcastObserver then pushes allFilesList into the adapter. The adapter
 * reports taps back through the callback interface, which builds selectedFilesList. The toolbar
 * action starts the service and a progress dialog that watches the service's LiveData; when the
 * moved paths arrive, updateFileList drops them from allFilesList and posts again so the list
 * redraws.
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
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.openDialog
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.calvetec.applocker.vault.MoveFileService
import com.calvetec.applocker.vault.VaultFilesListAdapter
import com.calvetec.applocker.vault.VaultViewModel
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.NormalFile
import com.calvetec.utils.fileexplorerutil.utils.FileFilter
import com.calvetec.utils.fileexplorerutil.utils.FileOpen
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the adapter's click callback, so taps and long presses in the list come back as
 * onOpenFile and onSelectFile.
 */
class VaultFilesListFragment: Fragment(),VaultFilesListAdapter.VaultFilesClickCallback{
    /**
     * Scoped to the activity, not the fragment, so the same VaultViewModel instance is shared with
     * anything else in that activity that uses it.
     */
    private val viewModel:VaultViewModel by lazy {
         ViewModelProvider(requireActivity()).get(VaultViewModel::class.java)
    }
    /**
     * Built on first use, after the arguments have been read through fileType and isInVault; this
     * fragment is passed as its click callback.
     */
    private val adapter:VaultFilesListAdapter by lazy {
        VaultFilesListAdapter(this,fileType, isInVault)
    }
    /**
     * Falls back to 3 when the argument is missing, which the title, extension and analytics
     * switches all treat as APKs.
     */
    private val fileType:Int by lazy {
        requireArguments().getInt(BUNDLE_EXTRAS_FILE_TYPE, 3)
    }
    /**
     * Defaults to false, which means browsing device storage and moving files into the vault.
     */
    private val isInVault:Boolean by lazy {
        requireArguments().getBoolean(BUNDLE_EXTRAS_IS_IN_VAULT, false)
    }
    /**
     * Mirrors the items the user has ticked in the adapter; it is cleared after a finished move,
     * on deselect-all and whenever selection mode is toggled.
     */
    internal val selectedFilesList:ArrayList<NormalFile> = ArrayList()
    /**
     * Set just before a move starts and used by dialog() as the progress bar maximum and the
     * denominator of the "moved/total" text.
     */
    internal var totalFilesSelected = 0
    private val allFilesList = ArrayList<NormalFile>()
    /**
     * Once the first load has filled allFilesList this stays false, so later loadData calls on
     * this instance neither reload nor post.
     */
    private var isLoadData:Boolean = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vault_files_list,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            activity?.onBackPressed()
        }
        // Same number-to-label mapping as in the two analytics methods: 3 is APKs, 6 is Notes,
        // anything else is Document.
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = when(fileType){
            3 -> {
                "APKs"
            }
            6 -> {
                "Notes"
            }
            else -> {
                "Document"
            }
        }
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).text = if(isInVault) "Move Back" else "Move to vault"
        // In the vault the end icon opens a bottom sheet that switches selection mode on or off;
        // outside it the select/deselect buttons are shown at once.
        if (isInVault){
            requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).visible()
            requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).setImageResource(R.drawable.ic_toolbar_more)
        }else{
            requireView().findViewById<Group>(R.id.groupSelectionBtn).visible()
            ToastUtil.showToast("Long press for preview")
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // loadData runs before the observer is registered; the list reaches the adapter only
        // through the observer, never directly from loadData.
        loadData()
        // The flag passed to updateList is always the inverse of isInVault; the same allFilesList
        // instance is handed over on every emission.
        viewModel.broadcastObserver.observe(viewLifecycleOwner, {
            if (isInVault){
                adapter.updateList(allFilesList,false)
            }
            else{
                adapter.updateList(allFilesList,true)
            }
        })
        setListener()
    }


    private fun loadData(){
        // Extensions used only by the storage branch; the vault branch loads by fileType alone.
        val exs = when(fileType){
            6 -> arrayOf("txt")
            3 -> arrayOf("apk")
            else -> arrayOf("xlsx", "xls", "doc", "docX", "ppt",".pptx", "pdf", "ODT", "CSV", "SQL", "PSD")
        }
        if (isInVault){
            if (isLoadData){
                isLoadData = false
                allFilesList.clear()
                // Reads the vault contents synchronously from VaultUtils for this file type.
                allFilesList.addAll(VaultUtils.loadFiles(fileType).fileList)
                viewModel.postValue()
            }
        }
        else{
            // The callback gets a list of directories, which are flattened into one list of files.
            FileFilter.getFiles(activity, {
                val filesList = ArrayList<NormalFile>()
                for (directory in it) {
                    filesList.addAll(directory.files)
                }
                // Checked inside the callback, so only the first result the callback delivers
                // replaces allFilesList.
                if (isLoadData){
                    isLoadData = false
                    allFilesList.clear()
                    allFilesList.addAll(filesList)
                    viewModel.postValue()
                }
            }, exs)
        }
    }

    /**
     * Opens the file in place via FileOpen; this fragment does not copy or move it.
     */
    override fun onOpenFile(normalFile: NormalFile) {
        FileOpen.openFile(requireContext(), File(normalFile.path))
    }

    /**
     * Records the pick first and then, for non-pro users adding to the vault, rolls it back if it
     * exceeds the room left. Example: fileMaxLimit 10 and count 8 leave room 2; a third pick makes
     * the size 3 > 2, so the limit dialog opens, the adapter unticks the file and it is removed
     * again.
     */
    override fun onSelectFile(normalFile: NormalFile, isSelected: Boolean) {
        if (isSelected){
            selectedFilesList.add(normalFile)
        }else{
            selectedFilesList.remove(normalFile)
        }
        if (!MainUtil.getInstance().isUserPro && !isInVault){
            if (isSelected){
                if (selectedFilesList.size > (FinalVaultActivity.fileMaxLimit-FinalVaultActivity.count)) {
                    // The flag is true only when the rejected pick was the sole selection, i.e.
                    // there was no room at all.
                    val dialogFragment = VaultLimitDialogFragment.newInstance(selectedFilesList.size < 2)
                    activity?.let { it.openDialog(dialogFragment, "VaultLimitDialogFragment") }
                    adapter.updateFileSelection(
                        normalFile,
                        false
                    )
                    selectedFilesList.remove(normalFile)
                }
            }
        }
        // The move action is shown only while at least one file is picked.
        if (selectedFilesList.isEmpty()){
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visibility = View.VISIBLE
        }
    }

    /**
     * Progress dialog for a running move; it must be opened before the service is started so the
     * reset values and observers are in place first.
     */
    fun dialog(){
        context?.let {
            val dialog = MaterialDialog(it).customView(R.layout.vault_move_file_dialog)
            dialog.cancelable(false)
            dialog.cancelOnTouchOutside(false)
            val progressBar = dialog.findViewById<ProgressBar>(R.id.progress_bar)
            val dialogHeading = dialog.findViewById<TextView>(R.id.dialog_heading)
            val filesCount = dialog.findViewById<TextView>(R.id.files_count)
            val cancelTransferBtn = dialog.findViewById<TextView>(R.id.cancel_transfer)

            //Initializing Views
            dialogHeading.text = if (isInVault) "Moving to Gallery" else "Moving to Vault"
            // LiveData replays its last value, so the result of an earlier move is cleared before
            // observing.
            MoveFileService.filesMoved.value = 0
            MoveFileService.filesMovedList.value = arrayListOf()
            // Relies on totalFilesSelected having been set by the caller before this call.
            progressBar.max = totalFilesSelected
            filesCount.text = "0/${totalFilesSelected}"

            //Setting Listeners
            cancelTransferBtn.setOnSafeClickListener {
                activity?.let{
                    val intent = Intent(it,MoveFileService::class.java)
                    intent.putExtra("STOP_SERVICE","STOP_SERVICE")
                    it.startService(intent)
                }
                MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                dialog.dismiss()
            }

            //Setting Observers
            MoveFileService.filesMovedList.observe(viewLifecycleOwner){ fileList ->
                if (fileList!=null && fileList.isNotEmpty()){
                    updateFileList(fileList)
                    selectedFilesList.clear()
                    requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).gone()
                    MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                    MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                    dialog.dismiss()
                }
            }
            // Each count the service reports moves the bar and the "moved/total" text.
            MoveFileService.filesMoved.observe(viewLifecycleOwner) {
                progressBar.progress = it
                filesCount.text = "${it}/${totalFilesSelected}"
            }

            dialog.show()
        }
    }

    private fun setListener() {

        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).setOnClickListener {
            // Both storage permissions are required; without them the request is made and nothing
            // is moved, so the user must tap again once granted.
            if (EasyPermissions.hasPermissions(requireContext(),Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                // The paths are gathered off the main thread from a copy of the picks; the dialog
                // and the service start then run on Main because they touch views and the context.
                val filesToMove = ArrayList(selectedFilesList)
                CoroutineScope(Dispatchers.IO).launch {
                    val selectedFilesPath = ArrayList<String>()
                    filesToMove.forEach {
                        selectedFilesPath.add(it.path)
                    }
                    // Assigned before switching to Main so dialog() reads the count for this move.
                    totalFilesSelected = selectedFilesPath.size
                    withContext(Dispatchers.Main){
                        // The two branches start the same service with the same extras; they
                        // differ only in the analytics event logged.
                        if (isInVault) {
                            dialog()
                            val intent = Intent(context,MoveFileService::class.java)
                            // IN_VAULT_KEY tells the service the direction of the move and
                            // FRAGMENT_TYPE_KEY which file type it handles.
                            intent.putStringArrayListExtra(MoveFileService.FILES_LIST,ArrayList(selectedFilesPath))
                            intent.putExtra(MoveFileService.IN_VAULT_KEY,isInVault)
                            intent.putExtra(MoveFileService.FRAGMENT_TYPE_KEY,fileType)
                            ContextCompat.startForegroundService(requireContext(),intent)
                            logFilesRemoved()
                        }else{
                            dialog()
                            val intent = Intent(context,MoveFileService::class.java)
                            intent.putStringArrayListExtra(MoveFileService.FILES_LIST,ArrayList(selectedFilesPath))
                            intent.putExtra(MoveFileService.IN_VAULT_KEY,isInVault)
                            intent.putExtra(MoveFileService.FRAGMENT_TYPE_KEY,fileType)
                            ContextCompat.startForegroundService(requireContext(),intent)
                            logFilesAdded()
                        }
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

        // Only shown in vault mode, where it opens the selection options.
        requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).setOnClickListener {
            showBottomSheet()
        }

        // Clears the flag on every file object, redraws, empties the picks and hides the move
        // action.
        requireView().findViewById<TextView>(R.id.tvDeselect).setOnClickListener {
            for (file in allFilesList){
                file.isSelected = false
            }
            adapter.updateList(allFilesList,true)
            selectedFilesList.clear()
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).gone()
        }

        // For non-pro users outside the vault the whole list must fit in the room left. Example:
        // 12 files with fileMaxLimit 10 and count 5 gives 12 > 5, so the limit dialog opens and
        // nothing is selected.
        requireView().findViewById<TextView>(R.id.tvSelect).setOnClickListener {
            if (!MainUtil.getInstance().isUserPro && !isInVault){
                if (allFilesList.size > (FinalVaultActivity.fileMaxLimit-FinalVaultActivity.count)) {
                    val dialogFragment = VaultLimitDialogFragment.newInstance(selectedFilesList.size < 2)
                    activity?.let { it.openDialog(dialogFragment, "VaultLimitDialogFragment") }
                    return@setOnClickListener
                }
            }
            for (file in allFilesList){
                file.isSelected = true
            }
            adapter.updateList(allFilesList,true)
            selectedFilesList.clear()
            selectedFilesList.addAll(allFilesList)
            // Nothing is shown when the list itself is empty.
            if (selectedFilesList.isNotEmpty()){
                requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visible()
            }
        }
    }

    /**
     * Rebuilds allFilesList without the moved paths. Example: files a, b, c with moved paths [b]
     * leaves a and c, both unticked.
     */
    private fun updateFileList(fileList: ArrayList<String>) {
        val newList = ArrayList<NormalFile>()
        allFilesList.forEach {
            var shouldAdd = true
            fileList.forEach{ path ->
                if (path==it.path) {
                    shouldAdd=false
                    // Only ends the inner lambda for this path; the scan of fileList goes on, but
                    // shouldAdd stays false, so the file is still left out.
                    return@forEach
                }
            }
            if (shouldAdd){
                it.isSelected = false
                newList.add(it)
            }
        }
        allFilesList.clear()
        allFilesList.addAll(newList)
        // Posting makes the broadcast observer redraw the adapter with the shrunken list.
        viewModel.postValue()
    }

    private fun showBottomSheet() {
        requireContext().let {
            // Bottom-sheet dialog whose single action toggles the adapter's selection mode.
            val dialog = MaterialDialog(it, BottomSheet(LayoutMode.WRAP_CONTENT)).customView(R.layout.bottom_sheet_vault_options, noVerticalPadding = true).apply {
                cornerRadius(null,R.dimen.bottom_sheet_corner_radius)
            }
            dialog.findViewById<Button>(R.id.btnVaultSelection).apply {
                // The label reflects the mode the tap will leave: with selection on it offers to
                // cancel it.
                text = if (adapter?.getSelectionState()==true){
                    "Cancel selection"
                }else{
                    "Move back"
                }
            }
            dialog.findViewById<Button>(R.id.btnVaultSelection).setOnClickListener {
                // The new mode is the inverse of the adapter's current one; views are updated
                // first, then the adapter is switched.
                updateSelectionViews(adapter?.getSelectionState()==false)
                adapter?.updateSelectionState(
                    adapter?.getSelectionState()==false
                )
                dialog.dismiss()
            }
            dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Either way the picks are dropped and the move action hidden; only the select/deselect
     * buttons follow the new mode.
     */
    private fun updateSelectionViews(isSelectionOn: Boolean) {
        selectedFilesList.clear()
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd)?.gone()
        if (isSelectionOn){
            requireView().findViewById<Group>(R.id.groupSelectionBtn).visible()
        }else{
            requireView().findViewById<Group>(R.id.groupSelectionBtn).gone()
        }
    }

    /**
     * Logs a "vaultFilesAdded" event whose parameter name is prefixed with MyApp.currentAppName
     * and whose value is the file type label; nothing is logged once the fragment is detached.
     */
    fun logFilesAdded(){
        context?.let{
            FirebaseAnalytics.getInstance(it).logEvent(
                "vaultFilesAdded",
                Bundle().apply {
                    putString(MyApp.currentAppName + "_fileType",when(fileType){
                        3 -> "APKs"
                        6 -> "Notes"
                        else -> "Document"
                    })
                }
            )
        }
    }

    /**
     * Same as logFilesAdded but logs "vaultFilesRemoved", called after a move out of the vault is
     * started.
     */
    fun logFilesRemoved(){
        context?.let{
            FirebaseAnalytics.getInstance(it).logEvent(
                "vaultFilesRemoved",
                Bundle().apply {
                    putString(MyApp.currentAppName + "_fileType",when(fileType){
                        3 -> "APKs"
                        6 -> "Notes"
                        else -> "Document"
                    })
                }
            )
        }
    }

    companion object{
        const val TAG = "VaultFilesListFragment"
        private const val BUNDLE_EXTRAS_FILE_TYPE = "fileType"
        private const val BUNDLE_EXTRAS_IS_IN_VAULT = "isInVault"
        /**
         * Stores the two arguments under the keys that the lazy fileType and isInVault fields read
         * back.
         */
        fun newInstance(fileType:Int,isInVault:Boolean):VaultFilesListFragment{
            val fragment = VaultFilesListFragment()
            fragment.arguments = Bundle().apply {
                putInt(BUNDLE_EXTRAS_FILE_TYPE,fileType)
                putBoolean(BUNDLE_EXTRAS_IS_IN_VAULT,isInVault)
            }
            return fragment
        }
    }
}
