/*
 * Hosts the home screen, which has two swipeable app-list pages (unlocked and locked) under tabs,
 * plus a paged strip of feature shortcuts whose clicks arrive through the adapter callback.
 * onViewCreated wires the views, builds the feature pages, records the day's session count and may
 * show the forgot-password dialog every fourth session. Vault and file-manager clicks go through a
 * storage permission flow: requestStorage asks for the permission and then for all-files access,
 * and onRequestPermissionsResult opens the chosen screen once the permission is granted. The
 * isFileManagerSelected flag carries the chosen destination across that asynchronous round trip.
 * The companion LiveData flags are process-wide and are shared by every instance.
 */
package com.calvetec.applocker.ui.protect

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.calvetec.applocker.Fragments.BrowserFragment
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.games.NewGameActivity
import com.calvetec.applocker.activities.main.PermissionManagerActivity
import com.calvetec.applocker.adapters.ViewPager2Adapter
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.databinding.FragmentProtectBinding
import com.calvetec.applocker.enums.AppListOperationType
import com.calvetec.applocker.ui.DialogForgotPassword
import com.calvetec.applocker.ui.main.viewmodels.HomeViewModel
import com.calvetec.applocker.ui.protect.adapter.HomeTopFeaturesAdapter
import com.calvetec.applocker.ui.protect.fragment.ShowAppListFragment
import com.calvetec.applocker.ui.vault.FinalVaultActivity
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.checkSelfPermissionCompat
import com.calvetec.applocker.utils.isAllFileAccess
import com.calvetec.applocker.utils.requestPermissionsCompat
import com.calvetec.applocker.utils.shouldShowRequestPermissionRationaleCompat
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.calvetec.utils.fileexplorerutil.activity.MoreActivity
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements FeatureClickCallbacks, so the HomeTopFeaturesAdapter built in
 * setupTopFeaturesRecyclerView reports shortcut taps to onFeatureCLick.
 */
@AndroidEntryPoint(Fragment::class)
class ProtectFragment : Hilt_ProtectFragment(R.layout.fragment_protect),
    HomeTopFeaturesAdapter.FeatureClickCallbacks {

    /**
     * Injected by Hilt before onViewCreated runs; every branch below logs events through it.
     */
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Set in onViewCreated and cleared at the end of onDestroy, so every use goes through a
     * null-safe call.
     */
    var binding: FragmentProtectBinding? = null
    /**
     * Companion values are shared by all instances and live as long as the process, not the
     * fragment.
     */
    companion object {
        /**
         * Set to the system settings package just before this fragment opens a settings screen,
         * and reset to empty in onResume when the user returns.
         */
        val avoidedPackage = MutableLiveData("")
        val isPremiumRedirect = MutableLiveData(false)
        /**
         * Posted true from onViewCreated whenever the forgot-password dialog is not shown in that
         * pass.
         */
        val isPermissionDialogDismissed = MutableLiveData(false)
    }

    /**
     * Scoped to the host activity, so other fragments of the same activity see the same
     * HomeViewModel; by lazy caches the first result, including null if the fragment had no
     * activity at that moment.
     */
    private val homeViewModel: HomeViewModel? by lazy {
        activity?.let {
            ViewModelProvider(
                it
            )[HomeViewModel::class.java]
        }
    }
    /**
     * Cancelled in onDestroy if it is still active.
     */
    var job: Job? = null
    private val mainUtil by lazy {
        MainUtil()
    }
    /**
     * Held lazily so the very instance registered on the pager is the one unregistered in
     * onDestroy; the callback overrides nothing.
     */
    private val viewPagerCallBack: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {}
    }
    private val viewPagerTopFeatureCallBack: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {}
    }
    /**
     * Set to true on every feature tap.
     */
    private var isAnotherScreenOpened = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentProtectBinding.bind(view)
        binding?.let { binding ->
            activity?.let {
                // Page order matters: index 0 is the unlocked list and index 1 is the locked list,
                // and both the tab titles and the goToUnlockList observer rely on this order.
                val list = listOf(
                    ShowAppListFragment.newInstance(AppListOperationType.UNLOCKED_APPS.type),
                    ShowAppListFragment.newInstance(AppListOperationType.LOCKED_APPS.type)
                )
                val viewPager2Adapter = ViewPager2Adapter(it, list)
                // Asks the parent chain not to intercept touch events, so horizontal swipes stay
                // with this pager.
                binding.viewPager.requestDisallowInterceptTouchEvent(true)
                binding.viewPager.adapter = viewPager2Adapter
                // Titles are chosen by page position; any position other than 0 or 1 keeps an
                // untitled tab.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                    when (position) {
                        0 -> {
                            tab.text = "Unlocked Apps"
                        }

                        1 -> {
                            tab.text = "Locked Apps"
                        }
                    }
                }.attach()
                binding.viewPager.registerOnPageChangeCallback(viewPagerCallBack)
            }
        }
        // Must run before setupAdapterList, because that method submits pages to
        // homeFeatureAdapter, which only exists after this call; in the other order both submits
        // would be skipped by the null-safe calls.
        setupTopFeaturesRecyclerView()
        setupAdapterList(false)
        setupSession()
        // The pair holds an AppListOperationType value and a flag; the unlocked case also forwards
        // the flag to shouldShowPermissionDialog.
        homeViewModel?.goToUnlockList?.observe(viewLifecycleOwner, Observer { pair ->
            pair?.let {
                val firstValue = pair.first
                // For example, a pair of (UNLOCKED_APPS.type, true) selects tab 0 and posts true
                // to shouldShowPermissionDialog, while LOCKED_APPS.type only selects tab 1.
                if (firstValue == AppListOperationType.UNLOCKED_APPS.type) {
                    binding?.let { binding ->
                        val tab = binding.tabLayout.getTabAt(0)
                        tab?.select()
                        (homeViewModel?.shouldShowPermissionDialog as MutableLiveData<Boolean>?)?.postValue(pair.second)
                    }
                } else if (firstValue == AppListOperationType.LOCKED_APPS.type) {
                    binding?.let { binding ->
                        val tab = binding.tabLayout.getTabAt(1)
                        tab?.select()
                    }
                } else {
                    // An unknown type resets the LiveData to null; the observer fires again for
                    // that null, but pair?.let skips it.
                    homeViewModel?.goToUnlockList?.postValue(null)
                }
            }
        })

        mFirebaseAnalytics.logEvent("home_view", Bundle())

        // A missing stored value is treated as 0 sessions.
        val totalAppSessionCount = (mainUtil.getInt(AppConstants.TOTAL_APP_SESSION_COUNT, 0) ?: 0)
        // Fires on multiples of 4 only and never on 0: a count of 8 passes (8 % 4 == 0), while 6
        // or 0 go to the else branch.
        if (totalAppSessionCount != 0 && totalAppSessionCount % 4 == 0) {
            // The dialog is shown only while the stored answer type still equals the empty
            // default.
            if (mainUtil.getString(AppConstants.SECURITY_ANS_TYPE, "") == "") {
                activity?.let {
                    // Skips showing the dialog on an activity that is already finishing.
                    if (!it.isFinishing) {
                        val forgotPasswordDialog = DialogForgotPassword(true)
                        forgotPasswordDialog.show(childFragmentManager, null)
                    }
                }
            } else {
                isPermissionDialogDismissed.postValue(true)
            }
        } else {
            isPermissionDialogDismissed.postValue(true)
        }
    }

    /**
     * Builds the feature pages as a list of lists: page one holds four shortcuts and page two
     * holds games, with a premium page appended once a subscription is reported.
     */
    private fun setupAdapterList(antivirusEnabled: Boolean) {
        val list: ArrayList<ArrayList<HomeTopFeaturesAdapter.TopFeatures>> = ArrayList()
        list.add(
            arrayListOf(
                HomeTopFeaturesAdapter.TopFeatures.VAULT,
                HomeTopFeaturesAdapter.TopFeatures.PERMISSION_MANAGER,
                HomeTopFeaturesAdapter.TopFeatures.WEB_BROWSER,
                HomeTopFeaturesAdapter.TopFeatures.FILE_BROWSER
            )
        )
        list.add(
            arrayListOf(
                HomeTopFeaturesAdapter.TopFeatures.GAMES
            )
        )
        // Shows the two base pages at once, without waiting for the subscription flow.
        homeFeatureAdapter?.differ?.submitList(list)
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed;
        // collectLatest cancels handling of an older emission if a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            PurchaseSdk.hasAnySubscription().collectLatest { isPremium ->
                if (isPremium) {
                    // The premium page is added only when the flow emits true; a false emission
                    // leaves the two base pages in place.
                    list.add(
                        arrayListOf(
                            HomeTopFeaturesAdapter.TopFeatures.PREMIUM
                        )
                    )
                    homeFeatureAdapter?.differ?.submitList(list)
                }
            }
        }
    }

    /**
     * Creates the shortcut adapter with this fragment as its click callback and attaches it to the
     * top pager; nothing happens if the binding or context is null.
     */
    private fun setupTopFeaturesRecyclerView() {
        binding?.let { binding ->
            context?.let {
                binding.viewPagerTop.registerOnPageChangeCallback(viewPagerTopFeatureCallBack)
                homeFeatureAdapter = HomeTopFeaturesAdapter(
                    it,
                    this
                )
                binding.viewPagerTop.adapter = homeFeatureAdapter
                // The indicator is fixed at two dots, which matches the two base pages.
                binding.indicatorContainer.setCount(2)
                binding.indicatorContainer.setRadius(5)
            }
        }
    }

    /**
     * Chooses the screen opened after a granted storage request: true opens MoreActivity and false
     * opens FinalVaultActivity. onFeatureCLick sets it before each call to requestStorage.
     */
    private var isFileManagerSelected = true
    /**
     * Holds the coroutine from requestStorage so that onDestroy can cancel it.
     */
    private var jobPermission: Job? = null

    /**
     * Picks one of three paths: a rationale dialog that then requests the permission, a dialog
     * that sends the user to app settings, or a direct request. It then asks for all-files access.
     */
    private fun requestStorage() {
        // Any exception thrown inside the coroutine is passed here and ignored, so it does not
        // reach the default handler.
        val requestStorageHandler = CoroutineExceptionHandler { _, throwable -> }
        jobPermission = lifecycleScope.launch(requestStorageHandler) {
            activity?.apply {
                // True when the system wants an explanation shown before asking again; the flag
                // set below then routes later calls to the settings dialog once the rationale is
                // no longer offered.
                if (shouldShowRequestPermissionRationaleCompat(
                        this,
                        WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    context?.let {
                        MaterialDialog(
                            it
                        ).show {
                            cornerRadius(16f)
                            title(text = "Storage Permission")
                            message(text = "This feature requires storage access to work properly.")
                            positiveButton(text = "Ok") { dialog ->
                                requestPermissionsCompat(
                                    this@apply,
                                    arrayOf(WRITE_EXTERNAL_STORAGE),
                                    1536
                                )
                                dialog.dismiss()
                            }
                            negativeButton(text = "Cancel") { dialog ->
                                dialog.dismiss()
                            }
                        }
                    }
                    // Set as soon as the rationale dialog is shown, whichever button the user
                    // later taps.
                    mainUtil.putBoolean(AppConstants.SHOW_PERMISSION_SETTINGS, true)
                } else {
                    // With no rationale to show, a flag left over from an earlier rationale sends
                    // the user to the app details screen instead of making a request that the
                    // system may not display.
                    if (mainUtil.getBoolean(AppConstants.SHOW_PERMISSION_SETTINGS, false)) {
                        context?.let {
                            MaterialDialog(it).show {
                                cornerRadius(16f)
                                title(text = "Need Storage Permissions")
                                message(text = "You have previously declined this permission.\nYou must approve this permission in \"Permissions\" in the app settings on your device, for feature to work properly.")
                                positiveButton(text = "Settings") { dialog ->
                                    avoidedPackage.value = "com.android.settings"
                                    val intent = Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                                            "package:app.lockapps.fingerprint.locker.applock"
                                        )
                                    )
                                    this@apply.startActivity(
                                        intent
                                    )
                                    dialog.dismiss()
                                }
                                negativeButton(text = "Cancel") { dialog ->
                                    dialog.dismiss()
                                }
                            }
                        }
                    } else {
                        // 1536 is the request code that onRequestPermissionsResult matches.
                        requestPermissionsCompat(
                            this,
                            arrayOf(WRITE_EXTERNAL_STORAGE),
                            1536
                        )
                    }

                }
            }
            // After a 200 ms pause the all-files request follows on every path, whether or not the
            // permission dialog has been answered yet.
            delay(200)
            requestAllFileAccess()
        }
    }

    /**
     * On Android 11 (API 30) and later, if the app is not yet the external storage manager, it
     * opens the system screen for granting all-files access; on older versions it does nothing. A
     * missing settings activity or any other exception is printed, not thrown.
     */
    private fun requestAllFileAccess() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    avoidedPackage.value = "com.android.settings"
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    val uri: Uri = Uri.fromParts("package", "app.lockapps.fingerprint.locker.applock", null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only request code 1536 is handled. A grant logs an event, clears the settings-route flag and
     * opens the screen chosen by isFileManagerSelected; a denial or an empty result only logs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1536 -> {
                // The result array can be empty when the request was interrupted, so it is checked
                // before index 0 is read.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && context != null) {
                    mFirebaseAnalytics.logEvent("storage_permission_allow", Bundle())
                    mainUtil.putBoolean(AppConstants.SHOW_PERMISSION_SETTINGS, false)
                    val mActivity = activity
                    if (mActivity != null) {
                        // The file-manager path shows an interstitial first and opens the screen
                        // whether the ad closes or fails; the vault path opens at once.
                        if (isFileManagerSelected) {
                            AdUtilsKotlin.showInterstitialAd(object :
                                AdUtilsKotlin.AdInterstitialCallBack {
                                override fun onAdClose() {
                                    adClose(mActivity)
                                }

                                override fun onAdOpen() {
                                }

                                override fun onAdFailure() {
                                    adClose(mActivity)
                                }
                            }, mActivity, 2, false, "ad_interstitial_home_screen"
                            )
                        } else {
                            adClose(mActivity)
                        }
                    }
                } else {
                    mFirebaseAnalytics.logEvent("storage_permission_deny", Bundle())
                }
            }
        }
    }

    /**
     * Opens MoreActivity or FinalVaultActivity, depending on isFileManagerSelected at the time of
     * the call.
     */
    private fun adClose(mActivity: Activity) {
        if (isFileManagerSelected) {
            startActivity(
                Intent(
                    mActivity,
                    MoreActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    mActivity,
                    FinalVaultActivity::class.java
                )
            )
        }
    }

    /**
     * Null until setupTopFeaturesRecyclerView creates it, so the submits in setupAdapterList
     * depend on that call having run first.
     */
    var homeFeatureAdapter: HomeTopFeaturesAdapter? = null

    /**
     * Builds a bottom sheet from the downloader layout and passes it, with its progress bar, text
     * and stop button, to the given lambda. It does nothing without a context and throws a
     * NullPointerException if the layout lacks any of the three views.
     */
    private fun initBottomSheetDialog(
        dialog: (
            bgDialog: BottomSheetDialog,
            progressBar: ProgressBar,
            progressText: TextView,
            stopDownloadBtn: ImageView
        ) -> Unit
    ) {
        context?.let {
            val bgDialog = BottomSheetDialog(it)
            bgDialog.setContentView(R.layout.status_downlaoder)
            val bgProgressBar = bgDialog.findViewById<ProgressBar>(R.id.progress)
            val bgProgressText = bgDialog.findViewById<TextView>(R.id.progress_text_download)
            val stopDownloadButton = bgDialog.findViewById<ImageView>(R.id.stop_download_btn)
            dialog.invoke(bgDialog, bgProgressBar!!, bgProgressText!!, stopDownloadButton!!)
        }
    }

    /**
     * Dispatches on the feature id. Vault and file manager need both the write-storage permission
     * and all-files access, and otherwise fall into requestStorage; the browser and file manager
     * wait for an interstitial; games and the permission manager open directly.
     */
    override fun onFeatureCLick(
        topFeature: HomeTopFeaturesAdapter.TopFeatures
    ) {
        isAnotherScreenOpened = true
        // The parameter key is built from MyApp.currentAppName, so its exact key text changes with
        // that value.
        mFirebaseAnalytics.logEvent(
            "topBarClicked",
            bundleOf("${MyApp.currentAppName}_clickedOn" to topFeature.featureName)
        )
        when {
            topFeature.id == HomeTopFeaturesAdapter.TopFeatures.VAULT.id -> {
                mFirebaseAnalytics.logEvent("vault_clicked", Bundle())
                mFirebaseAnalytics.logEvent("Home_Tools", Bundle())
                mFirebaseAnalytics.logEvent("Home_Tools_Gallery_Vault", Bundle())
                activity?.let {
                    if (checkSelfPermissionCompat(
                            it,
                            WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED && isAllFileAccess()
                    ) {
                        activity?.let { it1 ->
                            it.startActivity(Intent(it1, FinalVaultActivity::class.java))
                        }
                    } else {
                        // Sets the post-grant destination to the vault before starting the
                        // asynchronous permission flow.
                        isFileManagerSelected = false
                        requestStorage()
                    }
                }
            }

            topFeature.id == HomeTopFeaturesAdapter.TopFeatures.WEB_BROWSER.id -> {
                mFirebaseAnalytics.logEvent("Home_Tools", Bundle())
                mFirebaseAnalytics.logEvent("Home_Tools_Secure_Browser", Bundle())
                activity?.let {
                    // The browser is shown as a child dialog fragment once the ad closes, and also
                    // when the ad fails.
                    AdUtilsKotlin.showInterstitialAd(object :
                        AdUtilsKotlin.AdInterstitialCallBack {
                        override fun onAdOpen() {
                        }

                        override fun onAdClose() {
                            val browserFragment = BrowserFragment()
                            if (browserFragment.isAdded) return
                            browserFragment.show(childFragmentManager, browserFragment.tag)
                        }

                        override fun onAdFailure() {
                            val browserFragment = BrowserFragment()
                            if (browserFragment.isAdded) return
                            browserFragment.show(childFragmentManager, browserFragment.tag)
                        }
                    }, it, 2, false, "ad_interstitial_home_screen")
                }
            }

            topFeature.id == HomeTopFeaturesAdapter.TopFeatures.FILE_BROWSER.id -> {
                mFirebaseAnalytics.logEvent("Home_Tools", Bundle())
                mFirebaseAnalytics.logEvent("Home_Tools_File_Manager", Bundle())
                // apply leaves this as the nullable context, so the null check below guards the
                // permission call.
                context.apply {
                    if ((this != null && EasyPermissions.hasPermissions(
                            this,
                            WRITE_EXTERNAL_STORAGE
                        )) && isAllFileAccess()
                    ) {
                        activity?.let {
                            AdUtilsKotlin.showInterstitialAd(object :
                                AdUtilsKotlin.AdInterstitialCallBack {
                                override fun onAdClose() {
                                    this@ProtectFragment.startActivity(
                                        Intent(
                                            it,
                                            MoreActivity::class.java
                                        )
                                    )
                                }

                                override fun onAdOpen() {
                                }

                                override fun onAdFailure() {
                                    this@ProtectFragment.startActivity(Intent(it, MoreActivity::class.java))
                                }
                            }, it, 2, false, "ad_interstitial_home_screen")
                        }
                    } else {
                        // Sets the post-grant destination to the file manager before starting the
                        // permission flow.
                        isFileManagerSelected = true
                        requestStorage()
                    }
                }
            }

            topFeature.id == HomeTopFeaturesAdapter.TopFeatures.GAMES.id -> {
                mFirebaseAnalytics.logEvent("Home_Tools", Bundle())
                mFirebaseAnalytics.logEvent("Home_Tools_Play_Games", Bundle())
                context.apply {
                    if (this != null) {
                        this@ProtectFragment.startActivity(Intent(this, NewGameActivity::class.java))
                    }
                }
            }

            topFeature.id == HomeTopFeaturesAdapter.TopFeatures.PERMISSION_MANAGER.id -> {
                mFirebaseAnalytics.logEvent("Home_Tools", Bundle())
                mFirebaseAnalytics.logEvent("Home_Tools_Permission_Manager", Bundle())
                context.apply {
                    if (this != null) {
                        this@ProtectFragment.startActivity(Intent(this, PermissionManagerActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Counts how many times this screen is created per calendar day, and resets the daily count
     * and three badge flags when the day changes.
     */
    private fun setupSession() {
        // A day/month/year string with an unpadded month; days are compared by plain string
        // equality.
        val dateFormatter = SimpleDateFormat("dd/M/yyyy")
        val dateobj = Date()
        val date = dateFormatter.format(dateobj)
        val sessionDate = mainUtil.getString(AppConstants.SESSION_DATE, "")
        // On the first creation of a new day the count goes to 0 here and to 1 below; a second
        // creation on the same day skips this block and stores 2.
        if (date != sessionDate) {
            mainUtil.putInt(AppConstants.SESSION_COUNT, 0)
            mainUtil.putString(AppConstants.SESSION_DATE, date)

            mainUtil.putBoolean(AppConstants.BADGE_RAM_CLEAN_SHOWN, false)
            mainUtil.putBoolean(AppConstants.BADGE_STORAGE_CLEAN_SHOWN, false)
            mainUtil.putBoolean(AppConstants.BADGE_ANTIVIRUS_SHOWN, false)
        }
        // A missing stored count is read as 0 before the increment.
        mainUtil.putInt(
            AppConstants.SESSION_COUNT,
            ((mainUtil.getInt(AppConstants.SESSION_COUNT, 0) ?: 0) + 1)
        )
    }

    override fun onResume() {
        super.onResume()
        // Clears the marker set before leaving for a settings screen, so it is non-empty only
        // while the user is away on that screen.
        avoidedPackage.value = ""
    }

    /**
     * Unregisters both page callbacks and cancels any active jobs while the binding is still
     * available, then nulls the binding after super.onDestroy.
     */
    override fun onDestroy() {
        binding?.let {
            binding?.viewPager?.unregisterOnPageChangeCallback(viewPagerCallBack)
            binding?.viewPagerTop?.unregisterOnPageChangeCallback(viewPagerTopFeatureCallBack)
        }
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        jobPermission?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        super.onDestroy()
        binding = null
    }
}
