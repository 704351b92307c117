/*
 * Shows the vault screen. It collects stored images, videos and four numbered file categories from
 * VaultUtils, lists the non-empty ones in a RecyclerView through VaultAdapter, and shows or hides
 * the info card and the empty-state group from the totals. initData is the single reload path,
 * called on swipe-to-refresh and on every emission of the view model's broadcastObserver. The add
 * button opens a bottom sheet whose rows push a picker fragment onto flFragContainer once both
 * storage permissions are held, while tapping a listed category pushes the matching viewer.
 * Permission results and category opens are logged to Firebase Analytics once initAction has
 * created the instance.
 */
package com.calvetec.applocker.vault

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.base.BaseActivity
import com.calvetec.applocker.model.VaultItem
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.visible
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Acts as VaultAdapter's callback target, so taps on list rows arrive in onVaultItemClick.
 */
class FinalVaultActivity : BaseActivity(), View.OnClickListener,
    VaultAdapter.VaultAdapterCallbacks{

    override fun getLayoutId(): Int {
        return R.layout.activity_final_vault
    }

    companion object {
        const val LOCAL_INTENT_GALLERY_UPDATE = "galleryUpdate"
    }

    /**
     * Each view is looked up on first access rather than at construction, when no layout exists
     * yet, so the first access must come after the content view is set.
     */
    private val swipeRefreshLayout by lazy { findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) }
    private val recyclerView by lazy { findViewById<RecyclerView>(app.lockapps.fingerprint.locker.applock.R.id.recyclerView) }
    private val fabAdd by lazy { findViewById<FloatingActionButton>(R.id.fabAdd) }
    private val toolbarVault by lazy { findViewById<Toolbar>(R.id.toolbarVault) }
    /**
     * Built once with this activity as its VaultAdapterCallbacks, so a tap on any row calls back
     * into onVaultItemClick.
     */
    private val vaultAdapter by lazy {
        VaultAdapter(this)
    }
    /**
     * ViewModelProvider scopes the view model to this activity, so the same VaultViewModel
     * instance survives configuration changes while the activity is recreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[VaultViewModel::class.java]
    }
    /**
     * Stays null until initAction runs, and every use goes through ?., so events raised before
     * then are dropped silently.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // The toolbar must become the support action bar first, so that supportActionBar is
        // non-null for the title assignment two lines below.
        setSupportActionBar(toolbarVault)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.activity_title_vault)
        // The up arrow acts like the system Back key, so a fragment on the back stack is popped
        // before the activity itself closes.
        toolbarVault.setNavigationOnClickListener { onBackPressed() }
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        recyclerView.adapter = vaultAdapter
        // The same accent colour is given four times, so the refresh spinner keeps one colour
        // instead of cycling through several.
        swipeRefreshLayout.setColorSchemeResources(
            R.color.colorAccent, R.color.colorAccent,
            R.color.colorAccent, R.color.colorAccent
        )
    }

    /**
     * Rebuilds the list from scratch on every call, so repeated refreshes and broadcasts replace
     * the rows rather than append to them.
     */
    override fun initData() {
        val vaultItems: ArrayList<VaultItem> = ArrayList()
        vaultItems.add(VaultUtils.loadImages())
        vaultItems.add(VaultUtils.loadVideos())
        // loadFiles takes the same numbers that onVaultItemClick switches on, where 3, 5, 6 and 4
        // are logged as APK, Document, Notes and Music.
        vaultItems.add(VaultUtils.loadFiles(3))
        vaultItems.add(VaultUtils.loadFiles(5))
        vaultItems.add(VaultUtils.loadFiles(6))
        vaultItems.add(VaultUtils.loadFiles(4))

        val vaultItemsList: ArrayList<VaultItem> = ArrayList()

        var size = 0
        var isAnyDataInList = false

        // Cleared before filtering so rows from an earlier load don't remain when this load adds
        // new items or finds nothing.
        vaultAdapter.clearListData()

        vaultItems.forEach {
            // A category is kept if any of its four lists holds something. For example, 2 images,
            // 0 videos and 1 document keep two rows and give size 3, which hides the card below.
            if (it.imagesList.isNotEmpty() || it.videosList.isNotEmpty() || it.audioList.isNotEmpty() || it.fileList.isNotEmpty()) {
                vaultItemsList.add(it)
                size += it.imagesList.size + it.videosList.size + it.audioList.size + it.fileList.size
                isAnyDataInList = true
            }
        }

        // addItem is skipped for an empty result, which leaves the adapter cleared.
        if(vaultItemsList.isNotEmpty()){
            vaultAdapter.addItem(vaultItemsList.toList())
        }

        // Hide the info card once the vault holds at least three files
        if(size >= 3){
            findViewById<MaterialCardView>(R.id.cardView).gone()
        }

        // With every category empty the adapter is cleared and the no-data group is shown.
        // Otherwise the group is hidden, so an empty state from a previous load doesn't linger
        // after items appear.
        if (!isAnyDataInList) {
            vaultAdapter.clearListData()
            findViewById<androidx.constraintlayout.widget.Group>(R.id.groupNoData).visible()
        }else{
            findViewById<androidx.constraintlayout.widget.Group>(R.id.groupNoData).gone()
        }

    }

    /**
     * The analytics instance is created here, so logging in logVaultFilesOpen and
     * onRequestPermissionsResult only takes effect from this point on.
     */
    override fun initAction() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // initData runs synchronously inside the listener, so the spinner stops only after the
        // list has been rebuilt.
        swipeRefreshLayout.setOnRefreshListener {
            initData()
            swipeRefreshLayout.isRefreshing = false
        }
        fabAdd.setOnClickListener {
            showDialog()
        }
        // Tied to this activity's lifecycle, and each emission triggers a full reload through
        // initData.
        viewModel.broadcastObserver.observe(this) { initData() }
    }

    /**
     * Builds a new bottom sheet on each tap of the add button. Every row follows one pattern: with
     * both storage permissions it dismisses the sheet and pushes a fragment. Without them it
     * requests the permissions under code 1536 and leaves the sheet open, so the user has to tap
     * the row again after granting.
     */
    private fun showDialog() {
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).customView(R.layout.dialog_vault)
        dialog.cornerRadius(res = R.dimen.bottom_sheet_corner_radius)
        dialog.cancelOnTouchOutside(true)
        dialog.cancelable(true)
        // findViewById yields a platform type and each row is wired through ?., so a row missing
        // from dialog_vault simply gets no listener.
        val llPhotos = dialog.view.findViewById<LinearLayout>(R.id.ll_photos)
        val llVideos = dialog.view.findViewById<LinearLayout>(R.id.ll_videos)
        val llAudio = dialog.view.findViewById<LinearLayout>(R.id.ll_audio)
        val llFile = dialog.view.findViewById<LinearLayout>(R.id.ll_file)
        val llApk = dialog.view.findViewById<LinearLayout>(R.id.ll_apk)
        val llNotes = dialog.view.findViewById<LinearLayout>(R.id.ll_notes)

        // The audio row opens VaultAudioListFragment with false, while onVaultItemClick opens the
        // same fragment with true for the stored list.
        llAudio?.setOnClickListener {
            if (EasyPermissions.hasPermissions(
                    dialog.context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                dialog.dismiss()
                // add rather than replace keeps this activity's list underneath, and
                // addToBackStack lets Back remove the fragment again. The tag is the fragment's
                // class name.
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultAudioListFragment.newInstance(false),
                        VaultAudioListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        // Videos and photos share DirectoriesListFragment and differ only in its argument: 1 here,
        // 0 for the photos row.
        llVideos?.setOnClickListener {
            if (EasyPermissions.hasPermissions(
                    dialog.context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                dialog.dismiss()
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        DirectoriesListFragment.newInstance(1),
                        DirectoriesListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        llPhotos?.setOnClickListener {
            if (EasyPermissions.hasPermissions(
                    dialog.context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                dialog.dismiss()
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        DirectoriesListFragment.newInstance(0),
                        DirectoriesListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        // The file, APK and notes rows open VaultFilesListFragment with 5, 3 and 6, the codes
        // onVaultItemClick logs as Document, APK and Notes. Here each is paired with false,
        // whereas onVaultItemClick passes true.
        llFile?.setOnClickListener {
            if (EasyPermissions.hasPermissions(
                    dialog.context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                dialog.dismiss()
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultFilesListFragment.newInstance(5, false),
                        VaultFilesListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        llApk?.setOnClickListener {
            if (EasyPermissions.hasPermissions(
                    dialog.context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                dialog.dismiss()
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultFilesListFragment.newInstance(3, false),
                        VaultFilesListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        llNotes?.setOnClickListener {
            if (EasyPermissions.hasPermissions(
                    dialog.context,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                dialog.dismiss()
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultFilesListFragment.newInstance(6, false),
                        VaultFilesListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.hippo_rationale_storage),
                    1536,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        dialog.show()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {

        }
    }

    /**
     * Dispatches on collectionType. Types 1 and 2 hand the item's own image or video list to a
     * grid fragment inside a Directory marked inVault, while 3 to 6 open list fragments that
     * receive only a type code and true. Any other value opens nothing and logs nothing. For
     * example, type 4 logs Music and opens VaultAudioListFragment with true.
     */
    override fun onVaultItemClick(vaultItem: VaultItem) {
        val directory: Directory<ImageFile> = Directory()
        directory.files = vaultItem.imagesList
        directory.inVault = true
        when (vaultItem.collectionType) {
            1 -> {
                logVaultFilesOpen("Image")
                // The Directory carries the files that initData already loaded into the grid
                // fragment's newInstance.
                val directory: Directory<ImageFile> = Directory()
                directory.files = vaultItem.imagesList
                directory.inVault = true
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultImagesGridFragment.newInstance(directory),
                        VaultImagesGridFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            }
            2 -> {
                logVaultFilesOpen("Video")
                val directory: Directory<VideoFile> = Directory()
                directory.files = vaultItem.videosList
                directory.inVault = true
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultVideosGridFragment.newInstance(directory),
                        VaultVideosGridFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            }
            // From 3 upward the fragment receives only the type code and true, not the item's file
            // list.
            3 -> {
                logVaultFilesOpen("APK")
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultFilesListFragment.newInstance(3, true),
                        VaultFilesListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            }
            4 -> {
                logVaultFilesOpen("Music")
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultAudioListFragment.newInstance(true),
                        VaultAudioListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            }
            5 -> {
                logVaultFilesOpen("Document")
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultFilesListFragment.newInstance(5, true),
                        VaultFilesListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            }
            6 -> {
                logVaultFilesOpen("Notes")
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.flFragContainer,
                        VaultFilesListFragment.newInstance(6, true),
                        VaultFilesListFragment::class.java.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * Only request code 1536 is handled here, and it only logs, so the row the user tapped is not
     * reopened after a grant. The outcome is read from grantResults[0], the READ_EXTERNAL_STORAGE
     * entry, because that permission is listed first in every request. An empty array counts as a
     * denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1536) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                firebaseAnalytics?.logEvent("storage_permission_allow", Bundle())
            } else {
                firebaseAnalytics?.logEvent("storage_permission_deny", Bundle())
            }
        }
    }

    /**
     * The parameter key is MyApp.currentAppName followed by _fileType, so it varies with that
     * name. Nothing is logged before initAction has set firebaseAnalytics.
     */
    private fun logVaultFilesOpen(type: String){
        firebaseAnalytics?.apply {
            logEvent("vaultFilesOpened", bundleOf(MyApp.currentAppName + "_fileType" to type))
        }
    }
}
