/*
 * Shows the app's vault: it gathers the hidden images, videos, APKs, documents, notes and music
 * through VaultUtils, lists the non-empty groups in a RecyclerView and keeps a running file total
 * in the shared count. That total drives the free-plan limit: the banner in handlePremiumView and
 * the add button compare it with fileMaxLimit, and a limit dialog replaces the add sheet for
 * non-pro users. Picking a group or an add option pushes a fragment onto flFragContainer with a
 * back-stack entry, and onBackPressed pops it. initData must run before handlePremiumView so the
 * banner reads a fresh count, and it reruns on swipe-to-refresh and on each viewModel broadcast.
 */
package com.calvetec.applocker.ui.vault

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityFinalVaultBinding
import com.calvetec.applocker.model.VaultItem
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.openDialog
import com.calvetec.applocker.utils.visible
import com.calvetec.applocker.vault.DirectoriesListFragment
import com.calvetec.applocker.vault.VaultAdapter
import com.calvetec.applocker.vault.VaultViewModel
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.calvetec.utils.fileexplorerutil.entity.Directory
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Serves as the adapter's callback for group taps and as a subscription listener, so a purchase
 * can hide the limit banner at once.
 */
class FinalVaultActivity : BindingActivity<ActivityFinalVaultBinding>(), View.OnClickListener,
    VaultAdapter.VaultAdapterCallbacks, BindingActivity.SubscriptionListener {

    private val swipeRefreshLayout: SwipeRefreshLayout by lazy { findViewById(R.id.swipeRefresh) }
    private val recyclerView: RecyclerView by lazy { findViewById(app.lockapps.fingerprint.locker.applock.R.id.recyclerView) }
    private val fabAdd: FloatingActionButton by lazy { findViewById(R.id.fabAdd) }
    private val toolbarVault: Toolbar by lazy { findViewById(R.id.toolbarVault) }

    /**
     * Created lazily on first use in init, with this activity as its callback target, so taps land
     * in onVaultItemClick.
     */
    private val vaultAdapter: VaultAdapter by lazy {
        VaultAdapter(
            this
        )
    }

    private val viewModel: VaultViewModel by lazy {
        ViewModelProvider(this)[VaultViewModel::class.java]
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        const val LOCAL_INTENT_GALLERY_UPDATE = "galleryUpdate"
        /**
         * Once count reaches this value, a non-pro user gets the limit dialog instead of the add
         * sheet, and the banner switches to its "limit reached" text.
         */
        val fileMaxLimit = 10
        val fileWarningLimit = 8
        /**
         * Lives in the companion, so every instance of this activity shares one total; initData
         * resets it to 0 before summing again.
         */
        var count = 0
    }

    override fun setupViewBinding(inflater: LayoutInflater): ActivityFinalVaultBinding {
        return ActivityFinalVaultBinding.inflate(inflater)
    }

    /**
     * Runs the list setup before initData so the adapter exists when groups are added;
     * firebaseAnalytics stays null until initAction runs.
     */
    override fun init() {
        setSupportActionBar(toolbarVault)
        addPremiumSubscriptionListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.activity_title_vault)
        toolbarVault.setNavigationOnClickListener { onBackPressed() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = vaultAdapter
        swipeRefreshLayout.setColorSchemeResources(
            R.color.colorAccent,
            R.color.colorAccent,
            R.color.colorAccent,
            R.color.colorAccent
        )
        // initData already calls handlePremiumView, so the banner is refreshed twice during init.
        initData()
        initAction()
        Log.d("FinalVaultAct", "handlePremiumView() init")
        handlePremiumView(isUserPro)
    }

    /**
     * Rebuilds the list from scratch on each call: the adapter is cleared, then refilled with only
     * the groups that hold at least one entry.
     */
    fun initData() {
        Log.d("FinalVaultAct", "initData()")
        val vaultItems = mutableListOf<VaultItem>()
        vaultItems.add(VaultUtils.loadImages())
        vaultItems.add(VaultUtils.loadVideos())
        // APKs, documents, notes, music
        vaultItems.add(VaultUtils.loadFiles(3))
        vaultItems.add(VaultUtils.loadFiles(5))
        vaultItems.add(VaultUtils.loadFiles(6))
        vaultItems.add(VaultUtils.loadFiles(4))
        var filesFound = false
        count = 0
        val filteredList = mutableListOf<VaultItem>()
        vaultAdapter.clearListData()
        // A group is kept if any one of its four lists is non-empty, and all four sizes go into
        // count; for example 6 images and 4 videos give count 10, which equals fileMaxLimit.
        vaultItems.forEach { vaultItem ->
            if (!vaultItem.imagesList.isNullOrEmpty() || !vaultItem.videosList.isNullOrEmpty() || !vaultItem.audioList.isNullOrEmpty() || !vaultItem.fileList.isNullOrEmpty()) {
                filteredList.add(vaultItem)
                count += vaultItem.imagesList?.size ?: 0
                count += vaultItem.videosList?.size ?: 0
                count += vaultItem.audioList?.size ?: 0
                count += vaultItem.fileList?.size ?: 0
                filesFound = true
            }
        }
        if (filteredList.isNotEmpty())
            vaultAdapter.addItem(filteredList.toList())
        binding?.apply {
            // Hides the subtitle at three or more files; no line in this method makes it visible
            // again.
            if(count>=3)
                subtitle.visibility = View.GONE
            // When no group has files, the adapter is cleared again and the empty-state group is
            // shown in place of the list.
            if (filesFound.not()) {
                vaultAdapter.clearListData()
                groupNoData.visible()
            } else {
                groupNoData.gone()
            }
        }
        Log.d("FinalVaultAct", "handlePremiumView() init Data")
        handlePremiumView(isUserPro)
    }

    fun initAction() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@FinalVaultActivity)
        // initData runs on the main thread within the listener, so the spinner is stopped as soon
        // as the reload returns.
        swipeRefreshLayout.setOnRefreshListener {
            initData()
            swipeRefreshLayout.setRefreshing(false)
        }
        fabAdd.setOnClickListener {
            // Pro users always get the add sheet; non-pro users get the limit dialog once count is
            // 10 or more, using the count from the last initData run.
            if(isUserPro.not() && count>= fileMaxLimit){
                openDialog(this, VaultLimitDialogFragment.newInstance(false),
                    "VaultLimitDialogFragment"
                )
            }else{
                showDialog()
            }
        }
        // Tied to the activity's lifecycle; each emitted value triggers a full reload, so the list
        // and count follow changes made in the pushed fragments.
        viewModel.broadcastObserver.observe(this) {
            initData()
        }
    }

    /**
     * Requests an interstitial ad on every call, which includes each refresh, each back press and
     * a new subscription.
     */
    private fun handlePremiumView(isPro: Boolean) {
        AdUtilsKotlin.loadInterstitialsAd(
            this,
            2,
            "ad_interstitial_home_screen"
        )
        binding?.apply {
            if (isPro) {
                flFileLimit?.gone()
            } else {
                flFileLimit.visible()
                setTextSpannable()
                // With count 9 the note about the 10-file cap is shown; with count 10 or more the
                // "limit reached" text with its purchase link replaces it.
                if (count >= fileMaxLimit) {
                    tvFileLimitReached.visible()
                    tvFileLimit.gone()
                }else{
                    tvFileLimitReached.gone()
                    tvFileLimit.visible()
                }
            }
        }
    }

    /**
     * Builds a bottom sheet with one row per file type; each row's action is passed to
     * askPermissionStorage, and that action closes the sheet and pushes a picker fragment.
     */
    private fun showDialog() {
        val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).customView(
            R.layout.dialog_vault
        )
        dialog.cornerRadius(res = R.dimen.bottom_sheet_corner_radius)
        dialog.cancelOnTouchOutside(true)
        dialog.cancelable(true)
        val llPhotos = dialog.view.findViewById<LinearLayout>(R.id.ll_photos)
        val llVideos = dialog.view.findViewById<LinearLayout>(R.id.ll_videos)
        val llMusic = dialog.view.findViewById<LinearLayout>(R.id.ll_audio)
        val llFiles = dialog.view.findViewById<LinearLayout>(R.id.ll_file)
        val llApk = dialog.view.findViewById<LinearLayout>(R.id.ll_apk)
        val llNote = dialog.view.findViewById<LinearLayout>(R.id.ll_notes)
        llMusic?.setOnClickListener {
            askPermissionStorage {
                dialog.dismiss()
                // The false argument here, like in the file-list rows below, differs from the true
                // that onVaultItemClick passes for the same type, which separates adding files
                // from viewing the vault.
                val audioFragment = VaultAudioListFragment.newInstance(false)
                // add rather than replace leaves the vault list under the new fragment, and
                // addToBackStack lets onBackPressed pop it.
                supportFragmentManager.beginTransaction()
                    .add(R.id.flFragContainer, audioFragment, "VaultAudioListFragment")
                    .addToBackStack(null).commit()
            }
        }
        llVideos?.setOnClickListener {
            askPermissionStorage {
                dialog.dismiss()
                // Videos use directory picker mode 1 and photos mode 0.
                val directoriesFragment = DirectoriesListFragment.newInstance(1)
                supportFragmentManager.beginTransaction()
                    .add(R.id.flFragContainer, directoriesFragment, "DirectoriesListFragment")
                    .addToBackStack(null).commit()
            }
        }
        llPhotos?.setOnClickListener {
            askPermissionStorage {
                dialog.dismiss()
                val directoriesFragment = DirectoriesListFragment.newInstance(0)
                supportFragmentManager.beginTransaction()
                    .add(R.id.flFragContainer, directoriesFragment, "DirectoriesListFragment")
                    .addToBackStack(null).commit()
            }
        }
        llFiles?.setOnClickListener {
            askPermissionStorage {
                dialog.dismiss()
                // The type codes 5, 3 and 6 used in these three rows match the document, APK and
                // notes branches of onVaultItemClick.
                val directoriesFragment = VaultFilesListFragment.newInstance(5, false)
                supportFragmentManager.beginTransaction()
                    .add(R.id.flFragContainer, directoriesFragment, "VaultFilesListFragment")
                    .addToBackStack(null).commit()
            }
        }
        llApk?.setOnClickListener {
            askPermissionStorage {
                dialog.dismiss()
                val apksFragment = VaultFilesListFragment.newInstance(3, false)
                supportFragmentManager.beginTransaction()
                    .add(R.id.flFragContainer, apksFragment, "VaultFilesListFragment")
                    .addToBackStack(null).commit()
            }
        }
        llNote?.setOnClickListener {
            askPermissionStorage {
                dialog.dismiss()
                val notesFragment = VaultFilesListFragment.newInstance(6, false)
                supportFragmentManager.beginTransaction()
                    .add(R.id.flFragContainer, notesFragment, "VaultFilesListFragment")
                    .addToBackStack(null).commit()
            }
        }
        dialog.show()
    }

    /**
     * Every id falls to the empty else branch, so a click here does nothing; v must be non-null or
     * the !! throws.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            else -> {}
        }
    }

    /**
     * Only types 1 and 2 wrap their lists in a Directory flagged as in the vault; the file and
     * audio types pass just a code and true. A collectionType outside 1 to 6 matches no branch and
     * nothing opens.
     */
    override fun onVaultItemClick(vaultItem: VaultItem) {
        val directory = Directory<ImageFile>()
        when (vaultItem.collectionType) {
            1 -> {
                logVaultFilesOpen("Image")
                directory.files = vaultItem.imagesList
                directory.isInVault = true
                val imagesGridFragment = VaultImagesGridFragment.newInstance(directory)
                supportFragmentManager.beginTransaction().add(R.id.flFragContainer, imagesGridFragment, "VaultImagesGridFragment").addToBackStack(null).commit()
            }
            2 -> {
                logVaultFilesOpen("Video")
                val videoDirectory = Directory<VideoFile>()
                videoDirectory.files = vaultItem.videosList
                videoDirectory.isInVault = true
                val videosGridFragment = VaultVideosGridFragment.newInstance(videoDirectory)
                supportFragmentManager.beginTransaction().add(R.id.flFragContainer, videosGridFragment, "VaultVideosGridFragment").addToBackStack(null).commit()
            }
            3 -> {
                logVaultFilesOpen("APK")
                val filesGridFragment = VaultFilesListFragment.newInstance(3, true)
                supportFragmentManager.beginTransaction().add(R.id.flFragContainer, filesGridFragment, "VaultFilesListFragment").addToBackStack(null).commit()
            }
            4 -> {
                logVaultFilesOpen("Music")
                val audioListFragment = VaultAudioListFragment.newInstance(true)
                supportFragmentManager.beginTransaction().add(R.id.flFragContainer, audioListFragment, "VaultAudioListFragment").addToBackStack(null).commit()
            }
            5 -> {
                logVaultFilesOpen("Document")
                val filesGridFragment = VaultFilesListFragment.newInstance(5, true)
                supportFragmentManager.beginTransaction().add(R.id.flFragContainer, filesGridFragment, "VaultFilesListFragment").addToBackStack(null).commit()
            }
            6 -> {
                logVaultFilesOpen("Notes")
                val filesGridFragment = VaultFilesListFragment.newInstance(6, true)
                supportFragmentManager.beginTransaction().add(R.id.flFragContainer, filesGridFragment, "VaultFilesListFragment").addToBackStack(null).commit()
            }
        }
    }

    /**
     * Nothing is logged while firebaseAnalytics is null, which holds until initAction has run. The
     * parameter key is prefixed with MyApp.currentAppName, so each app name gets its own key.
     */
    private fun logVaultFilesOpen(type: String) {
        firebaseAnalytics?.logEvent(
            "vaultFilesOpened", Bundle().apply {
                putString("${MyApp.currentAppName}_fileType",type)
            }
        )
    }

    override fun onBackPressed() {
        // With a screen on the back stack, back pops one entry and refreshes the limit banner.
        // Otherwise the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            // popBackStack is asynchronous, and count is not recalculated here; the banner uses
            // the total from the last initData run.
            handlePremiumView(isUserPro)
        } else {
            finish()
        }
    }
    private fun setTextSpannable() {
        // Bold span 0 to 7 covers exactly "Note : ", which is seven characters long; both texts
        // start with it.
        binding?.tvFileLimit?.let {
            val span = "Note : You can only keep $fileMaxLimit files in vault. After that you need to buy pro plan."
            val spannableString = SpannableString(span)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), 0, 7,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            it.text = spannableString
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        binding?.tvFileLimitReached?.let {
            val span = "Note : You have reached to your limit. Buy premium for adding more files. Become Pro Member."
            val spannableString = SpannableString(span)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD), 0, 7,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // Tapping the link opens the purchase paywall; updateDrawState draws it in the error
            // color with an underline.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PurchaseSdk.launchPurchasePaywall(this@FinalVaultActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@FinalVaultActivity, R.color.errorColor)
                    ds.isUnderlineText = true
                }
            }

            // Find the position of "Become Pro Member." in the span string
            val startIndex = span.indexOf("Become Pro Member.")
            val endIndex = span.length

            // Apply the clickable span
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            it.text = spannableString
            // LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpan;
            // without it the link would show but not respond.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Passes true directly so the banner hides at once, without waiting for isUserPro to change.
     */
    override fun onPremiumSubscribed() {
        handlePremiumView(true)
    }
}
