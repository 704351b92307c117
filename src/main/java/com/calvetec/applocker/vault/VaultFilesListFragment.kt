/*
 * Shows a list of files of one type, either files already in the vault or matching files found on
 * external storage, and lets the user select some and hand them to MoveFileService to move into or
 * out of the vault. The arguments set by newInstance pick the type and the direction. loadData
 * fills allFilesList once, and viewModel.postValue fires broadcastObserver, which pushes that list
 * into the adapter. The adapter reports ticks through onSelectFile, which keeps selectedFilesList
 * and the toolbar action in step. The action copies the selection, starts the service from a
 * background coroutine and opens a progress dialog that watches the service's LiveData; when moved
 * paths arrive, updateFileList drops them and posts again so the list refreshes through the same
 * observer.
 */
package com.calvetec.applocker.vault

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.Constants
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.NormalFile
import com.calvetec.utils.fileexplorerutil.utils.FileFilter
import com.calvetec.utils.fileexplorerutil.utils.FileOpen
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.android.synthetic.main.fragment_vault_files_list.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the adapter's click callback so the adapter can report opens and selection changes
 * back to this fragment.
 */
class VaultFilesListFragment : Fragment(), VaultFilesListAdapter.VaultFilesClickCallback {

    /**
     * Lazy, so it is built only once the arguments can be read; it receives this fragment as its
     * callback plus the type and direction flags.
     */
    private val adapter: VaultFilesListAdapter by lazy {
        VaultFilesListAdapter(this, fileType, isInVault)
    }
    /**
     * Scoped to the activity, so every fragment of that activity shares the same VaultViewModel;
     * here its broadcastObserver serves only as a refresh signal.
     */
    private val viewModel: VaultViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VaultViewModel::class.java)
    }

    /**
     * File type from the arguments, defaulting to 3 when the key is absent; requireArguments
     * throws if the fragment has no arguments bundle at all.
     */
    private val fileType: Int by lazy {
        requireArguments().getInt(BUNDLE_EXTRAS_FILE_TYPE, 3)
    }

    private val isInVault: Boolean by lazy {
        requireArguments().getBoolean(BUNDLE_EXTRAS_IS_IN_VAULT, false)
    }

    /**
     * Files currently ticked; kept in step with the adapter through onSelectFile and the
     * select-all and deselect buttons.
     */
    private val selectedFilesList = arrayListOf<NormalFile>()
    /**
     * Full list shown by the adapter; it is cleared and refilled in place rather than reassigned,
     * and the same instance is what gets passed to adapter.updateList.
     */
    private val allFilesList = arrayListOf<NormalFile>()


    /**
     * Size of the batch being moved; written on the IO coroutine before the dialog opens, and read
     * by dialog() for the progress maximum and the counter text.
     */
    private var totalFilesSelected = 0
    /**
     * Lets loadData fill the list only once per fragment instance; nothing here sets it back to
     * true, so a later onViewCreated keeps the existing allFilesList.
     */
    private var isLoadData: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_vault_files_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        back_btn.setOnClickListener { activity?.onBackPressed() }
        // Type 3 gives APKs, 6 gives Notes, and every other value gives Document.
        tvToolbarTitle.text = when (fileType) {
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
        tvToolbarActionEnd.text = if (isInVault) "Move Back" else "Move to vault"

        // The vault view starts without the selection buttons and shows a more icon that opens the
        // bottom sheet; the storage view shows the select and deselect group straight away.
        if (isInVault) {
            ivToolbarActionEnd.visible()
            ivToolbarActionEnd.setImageResource(R.drawable.ic_toolbar_more)
        } else {
            groupSelectionBtn.visible()
            ToastUtil.showToast("Long press for preview")
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        loadData()

        // Any post on the shared view model redraws the adapter from allFilesList; the flag is
        // false inside the vault and true outside, matching where selection starts enabled.
        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            if (isInVault) {
                adapter.updateList(allFilesList, false)
            } else {
                adapter.updateList(allFilesList, true)
            }
        }

        setListener()
    }

    /**
     * Fills allFilesList either from the vault or from a storage scan, then posts on the view
     * model so the observer set up in onViewCreated redraws the list.
     */
    private fun loadData() {
        if (isInVault) {
            //load files from Vault
            if (isLoadData) {
                isLoadData = false
                allFilesList.clear()

                allFilesList.addAll(VaultUtils.loadFiles(fileType).fileList)
                viewModel.postValue()
            }
        } else {
            //load files from External storage
            val types = when (fileType) {
                // Extensions handed to FileFilter: type 3 scans for apk, 6 for txt, and any other
                // value uses the document list.
                3 -> arrayOf("apk")
                6 -> arrayOf("txt")
                else -> arrayOf(
                    "xlsx",
                    "xls",
                    "doc",
                    "docX",
                    "ppt",
                    ".pptx",
                    "pdf",
                    "ODT",
                    "CSV",
                    "SQL",
                    "PSD"
                )
            }

            // Results arrive as directories, and their files are flattened into one list; because
            // isLoadData is checked inside the callback, only the first delivered result replaces
            // allFilesList.
            FileFilter.getFiles(activity, {
                val list = mutableListOf<NormalFile>()
                it.forEach { directory ->
                    list.addAll(directory.files)
                }
                if (isLoadData) {
                    isLoadData = false
                    allFilesList.clear()
                    allFilesList.addAll(list)
                    viewModel.postValue()
                }
            }, types)
        }
    }

    override fun onOpenFile(normalFile: NormalFile) {
        // Opens the file at its stored path through FileOpen.
        FileOpen.openFile(requireContext(), File(normalFile.path))
    }

    /**
     * Called by the adapter on each toggle; remove drops one equal entry, and the move action
     * stays visible only while at least one file is selected.
     */
    override fun onSelectFile(normalFile: NormalFile, isSelected: Boolean) {
        if (isSelected) {
            selectedFilesList.add(normalFile)
        } else {
            selectedFilesList.remove(normalFile)
        }

        if (selectedFilesList.isEmpty()) {
            tvToolbarActionEnd.visibility = View.GONE
        } else {
            tvToolbarActionEnd.visibility = View.VISIBLE
        }
    }

    /**
     * Modal progress dialog for a running move. Back and outside touches cannot close it; it
     * closes either through cancel, which sends a STOP_SERVICE intent to MoveFileService, or when
     * filesMovedList reports moved paths.
     */
    fun dialog() {
        context?.let {
            val dialog = MaterialDialog(it).apply {
                customView(R.layout.vault_move_file_dialog)
                cancelable(false)
                cancelOnTouchOutside(false)
            }
            val progressBar = dialog.findViewById<ProgressBar>(R.id.progress_bar)
            val heading = dialog.findViewById<TextView>(R.id.dialog_heading)
            val filesCount = dialog.findViewById<TextView>(R.id.files_count)
            val cancelTransfer = dialog.findViewById<TextView>(R.id.cancel_transfer)


            heading.text = if(isInVault) "Moving to Gallery" else "Moving to Vault"
            // For example, moving 4 files sets the maximum to 4 and the text to 0/4, and each
            // later filesMoved value n shows as n/4.
            progressBar.max = totalFilesSelected
            filesCount.text = "0/$totalFilesSelected"

            cancelTransfer.setOnSafeClickListener {
                activity?.let {
                    val intent = Intent(it, MoveFileService::class.java)
                    intent.putExtra("STOP_SERVICE", "STOP_SERVICE")
                    it.startService(intent)
                }

                dialog.dismiss()
            }

            // The list LiveData is reset to empty before this runs, so its first emission fails
            // the isNullOrEmpty check; only a later non-empty list of moved paths updates the
            // list, after which both observers are removed and stop touching this dialog's views.
            MoveFileService.filesMovedList.observe(viewLifecycleOwner, {
                if (!it.isNullOrEmpty()) {
                    updateFileList(it)
                    MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                    MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                    dialog.dismiss()
                }
            })

            MoveFileService.filesMoved.observe(viewLifecycleOwner, {
                progressBar.progress = it
                filesCount.text = "${it}/$totalFilesSelected"
            })

            dialog.show()
        }
    }

    /**
     * Wires the toolbar move action, the more icon, and the select-all and deselect buttons.
     */
    private fun setListener() {
        tvToolbarActionEnd.setOnClickListener {
            // Moving needs both storage permissions; without them a permission request with code
            // 1536 is made and nothing is moved.
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // The copy is taken on the main thread, so later changes to selectedFilesList do
                // not alter the batch handed to the coroutine.
                val filesToMove = ArrayList(selectedFilesList)
                // Runs on the IO dispatcher, so every view change from inside it goes through
                // runOnUiThread.
                CoroutineScope(Dispatchers.IO).launch {
                    if (filesToMove.isNotEmpty()) {
                        totalFilesSelected = filesToMove.size

                        activity?.runOnUiThread {
                            // Resets the service's LiveData before the dialog subscribes, so its
                            // observers start from 0 and an empty list rather than values left
                            // over from an earlier move.
                            MoveFileService.filesMoved.value = 0
                            MoveFileService.filesMovedList.value = arrayListOf()
                            dialog()
                        }

                        val selectedFilesPathList = arrayListOf<String>()
                        val directory: File
                        // Moving out of the vault: the destination library path is 3 for APKs, 4
                        // for music, 5 for documents, and the notes path for anything else; mkdirs
                        // creates it when missing.
                        if (isInVault) {
                            //Move files out of vault
                            directory = when (fileType) {
                                3 -> {
                                    File(Constants.LIBRARY_PATH_APKs)
                                }
                                4 -> {
                                    File(Constants.LIBRARY_PATH_MUSIC)
                                }
                                5 -> {
                                    File(Constants.LIBRARY_PATH_DOCUMENTS)
                                }
                                else -> {
                                    File(Constants.LIBRARY_PATH_NOTES)
                                }
                            }
                            directory.mkdirs()

                            // Any exception while building or starting the service intent is
                            // printed, and the analytics event below is still logged.
                            try {
                                filesToMove.forEach {
                                    selectedFilesPathList.add(it.path)
                                }
                                activity?.let {
                                    val intent = Intent(it, MoveFileService::class.java)
                                    intent.putExtra(
                                        "SOURCE_PATH_LIST",
                                        selectedFilesPathList
                                    )
                                    intent.putExtra(
                                        "DIRECTORY_PATH",
                                        directory.path.toString()
                                    )
                                   // Only this direction sets IS_FROM_VAULT; the to-vault intent
                                   // leaves the extra out.
                                   intent.putExtra("IS_FROM_VAULT", true)
                                    it.startService(intent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            //Log Event
                            logFilesRemoved()

                        } else {
                            //Move files to vault
                            val path = when (fileType) {
                                3 -> {
                                    Constants.VAULT_APK_STORAGE_DIRECTORY
                                }
                                4 -> {
                                    Constants.VAULT_AUDIOS_STORAGE_DIRECTORY
                                }
                                5 -> {
                                    Constants.VAULT_DOCUMENTS_STORAGE_DIRECTORY
                                }
                                else -> {
                                    Constants.VAULT_NOTES_STORAGE_DIRECTORY
                                }
                            }

                            // The vault destination is the type-specific subdirectory under
                            // BASE_STORAGE_PATH, created if missing.
                            directory = File(Constants.BASE_STORAGE_PATH, path)
                            directory.mkdirs()

                            try {
                                filesToMove.forEach {
                                    selectedFilesPathList.add(it.path)
                                }
                                activity?.let {
                                    val intent = Intent(it, MoveFileService::class.java)
                                    intent.putExtra(
                                        "SOURCE_PATH_LIST",
                                        selectedFilesPathList
                                    )
                                    intent.putExtra(
                                        "DIRECTORY_PATH",
                                        directory.path.toString()
                                    )
                                    it.startService(intent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            //Log Event
                            logFilesAdded()

                        }
                        // Back on the main thread, the moved files leave the selection and the
                        // action is hidden; the visible list changes only later, when
                        // updateFileList runs from the dialog observer.
                        activity?.runOnUiThread {
                            selectedFilesList.removeAll(filesToMove)
                            tvToolbarActionEnd.gone()
                        }
                    }
                }
            } else {
                //Request Storage Permissions
                EasyPermissions.requestPermissions(
                    requireActivity(),
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        ivToolbarActionEnd.setOnClickListener {
            showBottomSheet()
        }
        // Clears every file's flag, redraws with selection enabled and empties the selection.
        tvDeselect.setOnClickListener {
            allFilesList.forEach {
                it.isSelected = false
            }
            adapter.updateList(allFilesList, true)
            selectedFilesList.clear()
            tvToolbarActionEnd.gone()
        }
        // Ticks every loaded file and replaces the selection with all of allFilesList.
        tvSelect.setOnClickListener {
            allFilesList.forEach {
                it.isSelected = true
            }
            adapter.updateList(allFilesList, true)
            selectedFilesList.clear()
            selectedFilesList.addAll(allFilesList)
            tvToolbarActionEnd.visible()
        }
    }

    /**
     * Rebuilds allFilesList without the entries whose path appears in the moved list, clearing
     * isSelected on the survivors, then posts so the adapter redraws. For example, files a, b, c
     * with moved paths [b] leave a and c. return@forEach only ends the current lambda call, so the
     * remaining paths are still compared, which does not change the result.
     */
    private fun updateFileList(selectedFilesPathList: ArrayList<String>) {
        val newFileList = arrayListOf<NormalFile>()
        for (i in allFilesList) {
            var add = true
            selectedFilesPathList.forEach {
                if (it == i.path) {
                    add = false
                    return@forEach
                }
            }
            if (add) {
                i.isSelected = false
                newFileList.add(i)
            }
        }
        allFilesList.clear()
        allFilesList.addAll(newFileList)
        viewModel.postValue()
    }

    private fun showBottomSheet() {
        // Bottom sheet opened from the vault view's more icon; the first button's label follows
        // adapter.selectionState.
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            customView(
                viewRes = R.layout.bottom_sheet_vault_options,
                noVerticalPadding = true
            )
            cornerRadius(res = R.dimen.bottom_sheet_corner_radius)
            adapter?.let {
                findViewById<Button>(R.id.btnVaultSelection).text = if (it.selectionState) "Cancel selection" else "Move back"
            }
            // Toggles selection mode. Both calls negate the state read before the toggle, since
            // updateSelectionViews does not change the adapter.
            findViewById<Button>(R.id.btnVaultSelection).setOnClickListener {
                updateSelectionViews(!adapter.selectionState)
                adapter?.updateSelectionState(!adapter.selectionState)
                dismiss()
            }
            findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Any switch of selection mode throws away the current selection and hides the move action,
     * then shows the select and deselect group only when selection is on.
     */
    private fun updateSelectionViews(isSelectionOn: Boolean) {
        selectedFilesList.clear()
        tvToolbarActionEnd?.visibility = View.GONE
        if (isSelectionOn) {
            groupSelectionBtn.visible()
        } else {
            groupSelectionBtn.gone()
        }
    }

    /**
     * Logs vaultFilesAdded with the same type label as the toolbar title, under a key prefixed by
     * MyApp.currentAppName; nothing is logged when the fragment has no context.
     */
    fun logFilesAdded(){
        context?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            val bundle = Bundle()
            bundle.putString(MyApp.currentAppName +"_fileType", when(fileType)
            {
                3 -> {
                    "APKs"
                }
                6 -> {
                    "Notes"
                }
                else -> {
                    "Document"
                }
            })
            firebaseAnalytics.logEvent("vaultFilesAdded",bundle)
        }

    }

    /**
     * Same as logFilesAdded, but logs the vaultFilesRemoved event for moves out of the vault.
     */
    fun logFilesRemoved(){
        context?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            val bundle = Bundle()
            bundle.putString(MyApp.currentAppName +"_fileType", when(fileType)
            {
                3 -> {
                    "APKs"
                }
                6 -> {
                    "Notes"
                }
                else -> {
                    "Document"
                }
            })
            firebaseAnalytics.logEvent("vaultFilesRemoved",bundle)
        }
    }

    companion object {

        private const val BUNDLE_EXTRAS_FILE_TYPE = "fileType"
        private const val BUNDLE_EXTRAS_IS_IN_VAULT = "isInVault"
        const val TAG = "VaultFilesListFragment"
        /**
         * Builds the arguments bundle that the lazy fileType and isInVault values read; a fragment
         * created without it fails in requireArguments when the first of those values is read.
         */
        fun newInstance(fileType: Int, isInVault: Boolean): VaultFilesListFragment {
            val fragment = VaultFilesListFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_EXTRAS_FILE_TYPE, fileType)
            bundle.putBoolean(BUNDLE_EXTRAS_IS_IN_VAULT, isInVault)
            fragment.arguments = bundle
            return fragment
        }
    }
}
