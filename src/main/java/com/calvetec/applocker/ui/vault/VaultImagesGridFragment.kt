/*
 * Shows the images of one directory in a three-column grid and lets the user pick images to move
 * into the vault or back to the gallery. The directory's isInVault flag decides the toolbar text,
 * whether the select/deselect buttons or the overflow sheet are offered, and which way
 * MoveFileService moves the files. Adapter callbacks keep selectedImageList and the isSelected
 * flags in step, and free users are capped against the FinalVaultActivity limits. The toolbar
 * action sends the selected paths to MoveFileService and opens a progress dialog that observes the
 * service's LiveData until a moved-paths list arrives. That list is then pruned from the
 * directory, and the grid reloads whenever the shared view model's broadcastObserver emits.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.isAllFileAccess
import com.calvetec.applocker.utils.openDialog
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.calvetec.applocker.vault.MoveFileService
import com.calvetec.applocker.vault.VaultImageGridAdapter
import com.calvetec.applocker.vault.VaultViewModel
import com.calvetec.utils.fileexplorerutil.activity.ImagePagerActivity
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VaultImagesGridFragment : Fragment(), VaultImageGridAdapter.VaultImageClickCallback {

    companion object {
        const val TAG = "VaultImagesGridFragment"
        /**
         * Bundle key under which newInstance stores the directory as a Serializable and onCreate
         * reads it back.
         */
        private const val BUNDLE_EXTRAS_DIRECTORY = "directory"

        /**
         * Passes the directory through the arguments bundle rather than a constructor parameter,
         * because the framework recreates fragments through their no-argument constructor.
         */
        fun newInstance(directory: Directory<ImageFile>): VaultImagesGridFragment {
            return VaultImagesGridFragment().apply {
                arguments = Bundle().apply { putSerializable(BUNDLE_EXTRAS_DIRECTORY, directory) }
            }
        }
    }

    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first read in
     * onViewCreated.
     */
    private val layoutManager: GridLayoutManager by lazy {
        GridLayoutManager(requireActivity(), 3)
    }
    private val adapter: VaultImageGridAdapter by lazy {
        VaultImageGridAdapter(this)
    }
    /**
     * Scoped to the activity, so every fragment of the same activity gets this same VaultViewModel
     * instance.
     */
    private val viewModel: VaultViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VaultViewModel::class.java)
    }
    /**
     * Read from the arguments that newInstance sets, so a recreated fragment gets it back. When it
     * is null, view setup and loadData skip all directory work.
     */
    var directory: Directory<ImageFile>? = null
    /**
     * Images the user has ticked, kept in step by onSelectImage and the select/deselect buttons;
     * whether it is empty decides if the toolbar action shows.
     */
    var selectedImageList = arrayListOf<ImageFile>()
    /**
     * Number of paths handed to the latest move. It is set on the IO coroutine before dialog()
     * runs, which reads it for the progress bar maximum and the "n/total" text.
     */
    var totalFilesSelected = 0

    /**
     * Suppresses the warnings for the unchecked generic cast and the deprecated
     * getSerializable(String) overload used below.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        directory = arguments?.getSerializable(BUNDLE_EXTRAS_DIRECTORY) as Directory<ImageFile>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_vault_image_grid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Clears every isSelected flag before the first bind, so ticks left on the shared
        // ImageFile objects from an earlier visit do not show.
        directory?.let {
            for(image in it.getFiles()){
                image.isSelected = false
            }
            adapter.updateImageList(it.getFiles(), !it.isInVault)
            // The action label names the opposite side: a vault directory offers "Move to
            // gallery", a gallery directory offers "Move to vault".
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd)?.text = if(it.isInVault) "Move to gallery" else "Move to vault"
            // A vault directory gets the overflow icon, which opens the bottom sheet. A gallery
            // directory starts with the select/deselect group already shown.
            if(it.isInVault){
                requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).visible()
                requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Images"
                requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd)
                    .setImageResource(R.drawable.ic_toolbar_more)
            } else {
                requireView().findViewById<Group>(R.id.groupSelectionBtn).visible()
                requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Select Images"
                ToastUtil.showToast("Long press for preview")
            }
        }
        setListeners()
        // Observed with viewLifecycleOwner, so reloads stop when the view is destroyed. Any
        // emission, whatever its value, triggers loadData.
        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            loadData()
        }
    }

    /**
     * Unlike onViewCreated, this leaves the isSelected flags as they are. It only re-pushes the
     * directory's current file list and refreshes the action label.
     */
    private fun loadData() {
        directory?.let { dir ->
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.let {
                adapter.updateImageList(dir.getFiles(), !dir.isInVault)
            }
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd)?.text = if(dir.isInVault) "Move to gallery" else "Move to vault"
        }
    }

    /**
     * Only the tapped position goes into the intent; the image list itself is not put in the
     * extras.
     */
    override fun onOpenImage(position: Int) {
        requireContext().let {
            Intent(it, ImagePagerActivity::class.java).apply {
                putExtra("pos", position)
                startActivity(this)
            }
        }
    }

    /**
     * Adds the image first, then undoes the addition if a free user exceeds the remaining room.
     * Example: fileMaxLimit 10 and count 8 leave room 2, so a third pick gives size 3 > 2; the
     * limit dialog opens and the adapter and the list both drop that image again.
     */
    override fun onSelectImage(imageFile: ImageFile, isSelected: Boolean) {
        if(isSelected){
            selectedImageList.add(imageFile)
        } else {
            selectedImageList.remove(imageFile)
        }
        // Free users may only move a limited number of files into the vault
        if(!MainUtil.getInstance().isUserPro){
                // Only moves into the vault are capped; deselecting and picks in a vault directory
                // pass straight through.
                if(!directory!!.isInVault){
                    if(isSelected){
                        if(selectedImageList.size > (FinalVaultActivity.fileMaxLimit - FinalVaultActivity.count)){
                            var newSelectionAllowed = false
                            // The dialog's flag is true only when the rejected pick was the sole
                            // selection, i.e. no room was left at all.
                            if(selectedImageList.size < 2){
                                newSelectionAllowed = true
                            }
                            activity?.openDialog(VaultLimitDialogFragment.newInstance(newSelectionAllowed), "VaultLimitDialogFragment")
                            adapter.updateImageSelection(imageFile, false)
                            selectedImageList.remove(imageFile)
                        }
                    }
                }
        }
        // The toolbar action is visible only while at least one image is selected.
        if (selectedImageList.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visibility = View.VISIBLE
        }
    }

    /**
     * Clears the list and hides the action in both cases, so switching selection on or off always
     * starts from an empty selection.
     */
    private fun updateSelectionViews(isSelectionOn: Boolean) {
        selectedImageList.clear()
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd)?.visibility = View.GONE
        if (isSelectionOn)
            requireView().findViewById<Group>(R.id.groupSelectionBtn).visible()
        else
            requireView().findViewById<Group>(R.id.groupSelectionBtn).gone()
    }

    /**
     * Opened from the overflow icon of a vault directory. The first button's label follows the
     * adapter's current selection state.
     */
    private fun showBottomSheet() {
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).customView(
            R.layout.bottom_sheet_vault_options,
            noVerticalPadding = true
        )
        dialog.cornerRadius(null, R.dimen.bottom_sheet_corner_radius)
        adapter?.let {
            dialog.findViewById<Button>(R.id.btnVaultSelection).text =
                if (adapter.getSelectionState())
                    "Cancel selection"
                else
                    "Move back to gallery"
        }
        // updateSelectionViews gets the inverted state before the adapter is toggled, so the views
        // and the adapter end up in the same new state.
        dialog.findViewById<Button>(R.id.btnVaultSelection).setOnClickListener {
            updateSelectionViews(!adapter.getSelectionState())
            adapter?.let { adapter.updateSelectionState(!adapter.getSelectionState()) }
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Progress dialog for a running move. It must run on the main thread, after totalFilesSelected
     * is set. It cannot be dismissed by back or outside taps, so only the cancel control or a
     * completed move closes it.
     */
    fun dialog(){
        getContext()?.let { it ->
            val dialog: MaterialDialog = MaterialDialog(it)
            dialog.customView(
                R.layout.vault_move_file_dialog,
                scrollable = false,
                horizontalPadding = false,
                noVerticalPadding = false
            )
            dialog.cancelable(false)
            dialog.cancelOnTouchOutside(false)
            val progress = dialog.findViewById<ProgressBar>(R.id.progress_bar)
            val dialogHeading = dialog.findViewById<TextView>(R.id.dialog_heading)
            val text = dialog.findViewById<TextView>(R.id.files_count)
            val cancelTransfer = dialog.findViewById<TextView>(R.id.cancel_transfer)
            dialogHeading.text = if(directory!!.isInVault) "Moving to Gallery" else "Moving to Vault"
            // LiveData replays its last value, so the result of an earlier move is cleared before
            // observing.
            MoveFileService.filesMoved.value = 0
            MoveFileService.filesMovedList.value = arrayListOf()
            progress.max = totalFilesSelected
            text.text = "0/$totalFilesSelected"
            // Asks the running service to stop and stops observing its progress; files already
            // moved stay moved.
            cancelTransfer.setOnSafeClickListener {
                activity?.let{
                    val intent = Intent(requireActivity(), MoveFileService::class.java)
                    intent.putExtra("STOP_SERVICE", "STOP_SERVICE")
                    it.startService(intent)
                }
                MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                dialog.dismiss()
            }
            // A non-empty path list counts as completion: those files are removed from the
            // directory, both observers are detached and the dialog closes. The empty list set
            // above is ignored.
            MoveFileService.filesMovedList.observe(viewLifecycleOwner, {
                if(it != null && !it.isNullOrEmpty()) {
                    updateDirectory(it)
                    MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                    MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                    dialog.dismiss()
                }
            })
            // Each count the service publishes moves the bar and the "moved/total" text, e.g. 3 of
            // 8 shows "3/8".
            MoveFileService.filesMoved.observe(viewLifecycleOwner, {
                progress.progress = it
                text.text = "$it/$totalFilesSelected"
            })
            dialog.show()
        }
    }

    private fun setListeners() {
        // Moving needs both storage permissions and all-file access; when any is missing, only the
        // two storage permissions are requested.
        requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).setOnClickListener {

                if (EasyPermissions.hasPermissions(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) && isAllFileAccess()
                ) {
                        // The file scan runs on an IO coroutine, and the dialog is switched to the
                        // main thread through withContext.
                        CoroutineScope(Dispatchers.IO).launch {
                            val files = ArrayList<String>()
                            if(directory!!.isInVault){

                                directory!!.getFiles().forEach { vaultFile ->
                                    if (vaultFile.isSelected)
                                        files.add(vaultFile.getPath())
                                }
                                // Set before dialog() is called, because the dialog copies it into
                                // progress.max and the counter text right away.
                                totalFilesSelected = files.size
                                // With no image ticked, neither the dialog nor the service is
                                // started.
                                if(files.isNotEmpty()){
                                    withContext(Dispatchers.Main){
                                        dialog()
                                    }
                                // IN_VAULT_KEY true sends the files back out of the vault.
                                Intent(requireActivity(), MoveFileService::class.java).also {
                                    it.putExtra(MoveFileService.FILES_LIST, files)
                                    it.putExtra(MoveFileService.IN_VAULT_KEY, true)
                                    it.putExtra(MoveFileService.FRAGMENT_TYPE_KEY, 1)
                                    ContextCompat.startForegroundService(requireActivity()!!, it)
                                }
                                // After 500 ms, clears the selection flags and refreshes the grid.
                                // The moved files stay in the list until the service reports them
                                // and updateDirectory drops them.
                                CoroutineScope(Dispatchers.Main).launch {
                                    delay(500)
                                    val newFiles = ArrayList<ImageFile>()
                                    directory!!.getFiles().forEach { vaultFile ->
                                        if (vaultFile.isSelected) {
                                            vaultFile.isSelected = false
                                            newFiles.add(vaultFile)
                                        } else
                                            newFiles.add(vaultFile)
                                    }
                                    directory!!.setFiles(newFiles)
                                    withContext(Dispatchers.Main) {
                                        adapter.updateImageList(directory!!.getFiles(), false)
                                        adapter.notifyDataSetChanged()
                                        viewModel.postValue()
                                    }
                                }
                                }
                            } else {
                                // Gallery branch: the same flow as above, but with IN_VAULT_KEY
                                // false, an analytics event, and an adapter refresh that passes
                                // true.
                                directory!!.getFiles().forEach { imageFile ->
                                    if (imageFile.isSelected)
                                        files.add(imageFile.getPath()!!)
                                }
                                totalFilesSelected = files.size
                                if(files.isNotEmpty()) {
                                    withContext(Dispatchers.Main) {
                                        dialog()
                                    }
                                    Intent(
                                        requireActivity(),
                                        MoveFileService::class.java
                                    ).also {
                                        it.putExtra(MoveFileService.FILES_LIST, files)
                                        it.putExtra(MoveFileService.IN_VAULT_KEY, false)
                                        it.putExtra(MoveFileService.FRAGMENT_TYPE_KEY, 1)
                                        ContextCompat.startForegroundService(
                                            requireActivity()!!,
                                            it
                                        )
                                    }
                                    // Logged when the move into the vault is started, not when it
                                    // finishes.
                                    logImageAdded()
                                CoroutineScope(Dispatchers.Main).launch {
                                    delay(500)
                                    val newFiles = ArrayList<ImageFile>()
                                    directory!!.getFiles().forEach { imageFile ->
                                        if (imageFile.isSelected) {
                                            imageFile.isSelected = false
                                            newFiles.add(imageFile)
                                        } else
                                            newFiles.add(imageFile)
                                    }
                                    directory!!.setFiles(newFiles)
                                    withContext(Dispatchers.Main) {
                                        adapter.updateImageList(directory!!.getFiles(), true)
                                        adapter.notifyDataSetChanged()
                                        viewModel.postValue()
                                    }
                                }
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
        requireView().findViewById<ImageView>(R.id.ivToolbarActionEnd).setOnClickListener {
            showBottomSheet()
        }
        // Clears every flag, the list and the toolbar action in one step, the reverse of tvSelect.
        requireView().findViewById<TextView>(R.id.tvDeselect).setOnClickListener {
            directory?.let {
                for(image in it.getFiles()){
                    image.isSelected = false
                }
                adapter.updateImageList(it.getFiles(), true)
            }
            selectedImageList.clear()
            requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).gone()
        }
        // Select-all for a free user moving to the vault is refused as a whole if the directory
        // exceeds the remaining room. Example: fileMaxLimit 10, count 7 and 5 files in the
        // directory give 5 > 3, so the dialog opens and nothing is ticked.
        requireView().findViewById<TextView>(R.id.tvSelect).setOnClickListener {
            directory?.let {
                // Free users cannot select more files than the remaining vault capacity
                if(!MainUtil.getInstance().isUserPro){
                        if(!directory!!.isInVault){
                            if(it.getFiles().size > (FinalVaultActivity.fileMaxLimit - FinalVaultActivity.count)){
                                var newSelectionAllowed = false
                                if(selectedImageList.size < 2){
                                    newSelectionAllowed = true
                                }
                                activity?.openDialog(VaultLimitDialogFragment.newInstance(newSelectionAllowed), "VaultLimitDialogFragment")
                                return@setOnClickListener
                            }
                        }
                }
                // Marks every file, then replaces selectedImageList with the full list, so picks
                // made earlier are not counted twice.
                it.getFiles().forEach { imageFile ->
                    imageFile.isSelected = true
                }
                adapter.updateImageList(it.getFiles(), true)
                selectedImageList.clear()
                selectedImageList.addAll(it.getFiles())
                if (selectedImageList.isNotEmpty()){
                    requireView().findViewById<TextView>(R.id.tvToolbarActionEnd).visible()
                }
            }
        }
    }

    /**
     * Keeps only the files whose path is not in the list and resets their isSelected. Example:
     * files a, b, c with list [b] leave a, c. Each file is compared with every listed path, and
     * postValue runs even when directory is null.
     */
    private fun updateDirectory(list: ArrayList<String>) {
        var flag = true
        val newFiles = arrayListOf<ImageFile>()
        directory?.let {it2->
            it2.getFiles().forEach {
                val check = it.getPath()
                flag = true
                for(path in list){
                    if(path == check){
                        flag = false
                        break
                    }
                }
                if(flag){
                    it.isSelected = false
                    newFiles.add(it)
                }
            }
            it2.setFiles(newFiles)
        }
        viewModel.postValue()
    }

    /**
     * The bundle key is built from MyApp.currentAppName plus "_fileType", so each app name gets
     * its own parameter key.
     */
    fun logImageAdded() {
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(
                "vaultImagesAdded",
                Bundle().apply {
                    putString(MyApp.currentAppName + "_fileType", "Image")
                }
            )
        }
    }

    /**
     * Same event shape as logImageAdded, under the event name "vaultImagesRemoved".
     */
    fun logImageRemoved() {
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(
                "vaultImagesRemoved",
                Bundle().apply {
                    putString(MyApp.currentAppName + "_fileType", "Image")
                }
            )
        }
    }
}
