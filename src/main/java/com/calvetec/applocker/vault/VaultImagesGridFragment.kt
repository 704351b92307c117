/*
 * Shows the images of one directory in a three-column grid and moves the user's chosen images
 * between the vault and the gallery. The directory comes from the arguments bundle; whether it is
 * in the vault decides the toolbar labels, the selection controls and where files are sent. Taps
 * from the adapter fill selectedImageList, and the toolbar action hands a copy of those paths to
 * MoveFileService. A progress dialog follows the service's shared LiveData, and when the moved
 * paths arrive updateDirectory drops them from the directory and notifies the activity-scoped
 * VaultViewModel, whose broadcastObserver triggers loadData to refresh the grid.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.utils.Constants
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.calvetec.utils.fileexplorerutil.activity.ImagePagerActivity
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import kotlinx.android.synthetic.main.fragment_vault_image_grid.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives open and select callbacks from VaultImageGridAdapter, which is built with this fragment
 * as its callback.
 */
class VaultImagesGridFragment : Fragment(), VaultImageGridAdapter.VaultImageClickCallback {

    companion object {
        const val TAG = "VaultImagesGridFragment"
        private const val BUNDLE_EXTRAS_DIRECTORY = "directory"

        /**
         * The directory goes into the arguments bundle and onCreate reads it back, also for a
         * recreated fragment. Most uses below check isInitialized before touching it.
         */
        fun newInstance(directory: Directory<ImageFile>) = VaultImagesGridFragment().apply {
            arguments = Bundle().apply { putSerializable(BUNDLE_EXTRAS_DIRECTORY, directory) }
        }
    }

    /**
     * Stays uninitialized when the arguments carry no directory; updateDirectory later replaces
     * its files list with the files that were not moved.
     */
    private lateinit var directory: Directory<ImageFile>
    /**
     * Size of the batch being moved, used as the progress maximum and the denominator of the
     * counter; with 5 files the dialog starts at "0/5".
     */
    var totalFilesSelected = 0
    /**
     * Lazy because requireActivity needs the fragment attached; first touched in onViewCreated.
     */
    private val layoutManager by lazy {
        GridLayoutManager(requireActivity(), 3)
    }
    private val adapter by lazy {
        VaultImageGridAdapter(this)
    }
    /**
     * Scoped to the activity, so other fragments that use the same activity as owner get the same
     * instance.
     */
    private val viewModel: VaultViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VaultViewModel::class.java)
    }
    /**
     * Follows the adapter's checked images through onSelectImage and the select-all and deselect
     * buttons; a move copies and then clears it.
     */
    var selectedImageList: ArrayList<ImageFile> = arrayListOf()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getSerializable(BUNDLE_EXTRAS_DIRECTORY)?.let { directory = it as Directory<ImageFile> }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_vault_image_grid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        back_btn.setOnClickListener {
            activity?.onBackPressed()
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Every file's isSelected flag is reset first, so flags left over from an earlier visit do
        // not show as checked.
        if (::directory.isInitialized) {
            directory.files!!.forEach { it.isSelected = false }
            // Passes !isInVault, so true for a gallery directory, the same value the select and
            // deselect buttons pass.
            adapter.updateImageList(directory.files!!, !directory.isInVault())
            tvToolbarActionEnd?.text =
                if (directory.isInVault()) "Move to gallery" else "Move to vault"
            // A vault directory shows the more icon, which opens the bottom sheet; a gallery
            // directory shows the selection buttons straight away.
            if (directory.isInVault()) {
                ivToolbarActionEnd.visible()
                tvToolbarTitle.text = "Images"
                ivToolbarActionEnd.setImageResource(R.drawable.ic_toolbar_more)
            }
            else {
                groupSelectionBtn.visible()
                tvToolbarTitle.text = "Select Images"
                ToastUtil.showToast("Long press for preview")
            }
        }

        setListeners()

        // Bound to the view lifecycle, so the observer goes away with the view; each emission
        // reloads the grid.
        viewModel.broadcastObserver.observe(viewLifecycleOwner) {
            loadData()
        }

    }

    private fun loadData() {
        if (::directory.isInitialized) {
            (if (recyclerView != null) {
                adapter
            } else null)?.updateImageList(directory.files!!, !directory.isInVault())
            tvToolbarActionEnd?.text =
                if (directory.isInVault()) "Move to gallery" else "Move to vault"
        }
    }

    override fun onOpenImage(position: Int) {
        // Only the position goes to the pager, as the "pos" extra.
        startActivity(Intent(requireContext(), ImagePagerActivity::class.java).putExtra("pos", position))
    }

    /**
     * remove drops the first equal entry; the toolbar action is visible exactly while the list has
     * at least one image.
     */
    override fun onSelectImage(imageFile: ImageFile, isSelected: Boolean) {
        if (isSelected)
            selectedImageList.add(imageFile)
        else
            selectedImageList.remove(imageFile)
        if (selectedImageList.isEmpty())
            tvToolbarActionEnd.visibility = View.GONE
        else
            tvToolbarActionEnd.visibility = View.VISIBLE
    }

    /**
     * Always clears the selection and hides the action, whether selection mode is being switched
     * on or off.
     */
    private fun updateSelectionViews(isSelectionOn: Boolean) {
        selectedImageList.clear()
        tvToolbarActionEnd?.visibility = View.GONE
        if (isSelectionOn)
            groupSelectionBtn.visible()
        else
            groupSelectionBtn.gone()
    }

    private fun showBottomSheet() {
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                R.layout.bottom_sheet_vault_options,
                noVerticalPadding = true
            )
            cornerRadius(res = R.dimen.bottom_sheet_corner_radius)
            val build = this

            // The label depends on the adapter's current mode: "Cancel selection" while selecting,
            // otherwise "Move back to gallery".
            adapter?.let {
                build.findViewById<Button>(R.id.btnVaultSelection).text =
                    if (it.getSelectionState()) "Cancel selection" else "Move back to gallery"
            }


            findViewById<Button>(R.id.btnVaultSelection).setOnClickListener {
                // Both lines read the adapter state before it changes, so views and adapter
                // receive the same new value; if selection was off, both switch it on.
                updateSelectionViews(!adapter.getSelectionState())
                adapter?.updateSelectionState(!adapter.getSelectionState())
                build.dismiss()
            }
            findViewById<Button>(R.id.btnCancel).setOnClickListener {
                build.dismiss()
            }
        }
    }


    /**
     * Builds the progress dialog for one move; it returns at once without a context and can only
     * be closed by its cancel text or by completion.
     */
    fun dialog() {
        val materialDialog = context?.let { MaterialDialog(it) } ?: return
        materialDialog.customView(R.layout.vault_move_file_dialog)
        materialDialog.cancelable(false)
        materialDialog.cancelOnTouchOutside(false)
        val progressBar = materialDialog.findViewById<ProgressBar>(R.id.progress_bar)
        val heading = materialDialog.findViewById<TextView>(R.id.dialog_heading)
        val filesCount = materialDialog.findViewById<TextView>(R.id.files_count)
        val cancelView = materialDialog.findViewById<TextView>(R.id.cancel_transfer)
        heading.text = if (directory.isInVault()) "Moving to Gallery" else "Moving to Vault"
        progressBar.max = (totalFilesSelected)
        filesCount.text = "0/${totalFilesSelected}"
        // Cancelling sends the service a STOP_SERVICE extra and removes both observers, so a later
        // dialog does not stack on old ones.
        cancelView.setOnSafeClickListener {
            activity?.also {
                val anIntent = Intent(it, MoveFileService::class.java)
                anIntent.putExtra("STOP_SERVICE", "STOP_SERVICE")
                it.startService(anIntent)
            }
            MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
            MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
            materialDialog.dismiss()
        }
        // LiveData hands a new observer its current value, which the caller resets to an empty
        // list, so a null or empty list is ignored and only a real result closes the dialog.
        MoveFileService.filesMovedList.observe(viewLifecycleOwner) {
            if ((it != null) && (it.isNotEmpty())) {
                updateDirectory(it)
                MoveFileService.filesMoved.removeObservers(viewLifecycleOwner)
                MoveFileService.filesMovedList.removeObservers(viewLifecycleOwner)
                materialDialog.dismiss()
            }
        }
        MoveFileService.filesMoved.observe(viewLifecycleOwner) {
            // Each count moves the bar and the text; with 5 files, a value of 3 shows "3/5".
            progressBar.progress = (it)
            filesCount.text = "${it}/${totalFilesSelected}"
        }
        materialDialog.show()
    }

    private fun setListeners() {

        tvToolbarActionEnd.setOnClickListener {
            // Without both storage permissions nothing is moved; the request is made instead with
            // request code 1536.
            if (EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                val filesToMove = ArrayList(selectedImageList)
                selectedImageList.clear()
                // Runs on the IO dispatcher; every view change inside goes back through
                // runOnUiThread.
                CoroutineScope(Dispatchers.IO).launch {
                    if (filesToMove.isNotEmpty()) {
                        // Written before the dialog is posted, so dialog() reads the new batch
                        // size.
                        totalFilesSelected = filesToMove.size
                        activity?.runOnUiThread {
                            // Resets the shared LiveData before dialog() observes it, so values
                            // from the previous move are not shown or acted on.
                            MoveFileService.filesMoved.value = 0
                            MoveFileService.filesMovedList.value = arrayListOf<String>()
                            dialog()
                        }
                        val listOfFiles = java.util.ArrayList<String>()
                        // From the vault, files go to the pictures library path with IS_FROM_VAULT
                        // set to true; otherwise they go to the vault image folder and the extra
                        // is not added.
                        if (directory!!.isInVault()) {
                            val internalStorageFile = File(Constants.LIBRARY_PATH_PICTURES)
                            // Creates the target folder if needed; the result of mkdirs is not
                            // checked.
                            internalStorageFile.mkdirs()
                            try {
                                filesToMove.forEach {
                                    listOfFiles.add(it.getPath())
                                }
                                activity?.also {
                                    val anIntent = Intent(it, MoveFileService::class.java)
                                    anIntent.putExtra(
                                        "SOURCE_PATH_LIST",
                                        listOfFiles
                                    )
                                    anIntent.putExtra(
                                        "DIRECTORY_PATH",
                                        internalStorageFile.path.toString()
                                    )
                                    anIntent.putExtra("IS_FROM_VAULT", true)
                                    it.startService(anIntent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            logImageRemoved()
                        } else {
                            val internalStorageFile = File(
                                Constants.BASE_STORAGE_PATH,
                                Constants.VAULT_IMAGE_STORAGE_DIRECTORY
                            )
                            internalStorageFile.mkdirs()
                            try {
                                filesToMove.forEach {
                                    listOfFiles.add(it.getPath())
                                }
                                activity?.also {
                                    val anIntent = Intent(it, MoveFileService::class.java)
                                    anIntent.putExtra(
                                        "SOURCE_PATH_LIST",
                                        listOfFiles
                                    )
                                    anIntent.putExtra(
                                        "DIRECTORY_PATH",
                                        internalStorageFile.path.toString()
                                    )
                                    it.startService(anIntent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Logged once the service has been asked to start, not when the move
                            // finishes.
                            logImageAdded()
                        }
                        // The selection was copied and cleared on the UI thread before this
                        // coroutine started.
                        activity?.runOnUiThread {
                            tvToolbarActionEnd.gone()
                        }
                    }
                }
            } else {
                EasyPermissions.requestPermissions(
                    requireActivity(),
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        // The more icon is made visible only for vault directories.
        ivToolbarActionEnd.setOnClickListener {
            showBottomSheet()
        }
        // Clears every flag and the list and hides the action; the grid refresh needs the
        // directory.
        tvDeselect.setOnClickListener {
            if (::directory.isInitialized) {
                directory.files!!.forEach { it.isSelected = false }
                adapter.updateImageList(directory.files!!, true)
            }
            selectedImageList.clear()
            tvToolbarActionEnd.gone()
        }
        // Marks every file and fills the list with all of them; the action is shown even when no
        // directory is set.
        tvSelect.setOnClickListener {
            if (::directory.isInitialized) {
                directory.files!!.forEach { it.isSelected = true }
                adapter.updateImageList(directory.files!!, true)
                selectedImageList.clear()
                selectedImageList.addAll(directory.files!!)
            }
            tvToolbarActionEnd.visible()
        }
    }

    /**
     * Called with the moved paths. For example, with files a, b and c and the moved list [b], the
     * directory keeps a and c, both unselected.
     */
    private fun updateDirectory(list: java.util.ArrayList<String>) {
        val tempImageFiles = arrayListOf<ImageFile>()
        if (::directory.isInitialized) {
            // Keep only the files whose paths are not in the moved list
            directory.files!!.forEach { imageFile ->
                var isDiffPathAvailable = true
                // Compares each file's path against every moved path, stopping at the first match.
                isList@ for (l in list) {
                    if (l == imageFile.getPath()) {
                        isDiffPathAvailable = false
                        break@isList
                    }
                }
                if (isDiffPathAvailable) {
                    imageFile.isSelected = false
                    tempImageFiles.add(imageFile)
                }
            }
            directory.files = tempImageFiles
        }
        // Runs even when no directory is set, so observers of the view model are still notified.
        viewModel.postValue()
    }

    /**
     * The parameter key is prefixed with MyApp.currentAppName; nothing is logged when the fragment
     * has no context.
     */
    fun logImageAdded() {
        context?.also {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            val bundle = Bundle()
            bundle.putString(MyApp.currentAppName +  "_fileType", "Image")
            firebaseAnalytics.logEvent("vaultImagesAdded", bundle)
        }
    }

    /**
     * Same bundle as logImageAdded, sent under the vaultImagesRemoved event name.
     */
    fun logImageRemoved() {
        context?.also {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            val bundle = Bundle()
            bundle.putString(MyApp.currentAppName +  "_fileType", "Image")
            firebaseAnalytics.logEvent("vaultImagesRemoved", bundle)
        }
    }
}
