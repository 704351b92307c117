/*
 * Shows one tab of the app list, chosen by the "mode" argument: either the apps that can still be
 * locked or the apps already locked. From that tab it drives locking, unlocking, search and the
 * permission dialog. Lists come from an activity-scoped HomeViewModel whose LiveData the fragment
 * observes and passes to FinalMainPagingAdapter. The adapter reports toggles back through a lambda
 * and empty results through onEmptyAdapter. A lock leaves a pending type on the shared view model
 * so the other tab reloads in onResume, while permission state lives in fields and two private
 * LiveData flags that refresh the dialog's granted icons until a one-time all-granted step runs.
 */
package com.calvetec.applocker.ui.protect.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.main.PermLottieAnimActivity
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.databinding.FragmentShowAppListBinding
import com.calvetec.applocker.db.CommLockInfoManager
import com.calvetec.applocker.enums.AppListOperationType
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.ui.main.viewmodels.HomeViewModel
import com.calvetec.applocker.ui.protect.ProtectFragment
import com.calvetec.applocker.ui.protect.adapter.FinalMainPagingAdapter
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.PermissionUtils
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects mFirebaseAnalytics, and the Hilt base class receives the layout id, so the fragment
 * inflates fragment_show_app_list itself and onViewCreated only binds to the existing view.
 */
@AndroidEntryPoint(Fragment::class)
class ShowAppListFragment : Hilt_ShowAppListFragment(R.layout.fragment_show_app_list),
    FinalMainPagingAdapter.EmptyAdapterListener {

    /**
     * Nullable view binding; every access uses ?. so callbacks arriving after it is cleared in
     * onDestroy do nothing.
     */
    private var binding : FragmentShowAppListBinding? = null
    private var finalMainPagingAdapter: FinalMainPagingAdapter? = null
    var permissionDialog: AlertDialog? = null
    internal var permissionUtils: PermissionUtils? = null
    var permissionDialogBuilder: MaterialAlertDialogBuilder? = null
    private var isAppsLoaded: Boolean = false
    /**
     * Scoped to the host activity, so both list tabs share one instance along with its pending
     * flags; the lazy value is null if first read with no activity attached.
     */
    private val homeViewModel: HomeViewModel? by lazy{
        activity?.let { activity ->
            ViewModelProvider(activity)[HomeViewModel::class.java]
        }
    }

    private val mainUtil: MainUtil by lazy{
        MainUtil()
    }


    /**
     * Shared by the coroutines launched from this fragment; a failure is printed instead of
     * crashing the app.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }
    /**
     * Runs on its own IO scope rather than lifecycleScope, so it is cancelled by hand in onResume
     * while the dialog is up and in onDestroy.
     */
    private var checkPermJob: Job? = null
    /**
     * This flag and the next are sticky per instance: once set, the dialog update methods stop
     * re-checking that permission and just show it as granted.
     */
    private var isUsagePermGranted: Boolean = false
    private var isOverlayPermGranted: Boolean = false
    /**
     * Guards the all-granted step so its analytics event, autoLockApps and dialog dismissal run
     * only once per fragment instance.
     */
    private var isAllPermGranted = false
    /**
     * Count of earlier launches, read in onCreate before this launch is added.
     */
    var sessionCount = 0
    /**
     * Limits the paywall to one launch from this instance, shared by onCreate and the smart
     * detector dialog.
     */
    var isPaywallShown = false
    /**
     * Set true here only when checkAllPermsStatus passes; updateDialogViewsMiui needs it before
     * its all-granted step.
     */
    internal var isAutoStartPermGranted = false
    /**
     * Blocks a second permission dialog until hidePermissionDialog resets it, and tells onResume
     * to re-check permissions after the user returns from settings.
     */
    private var isPermissionDialogShown = false
    /**
     * Empty means no active search; onEmptyAdapter picks the "No result found" state whenever this
     * is not empty.
     */
    internal var searchedString = ""
    /**
     * Latest search-filter coroutine, replaced on each text change.
     */
    private var job: Job? = null
    /**
     * Created on first use, which is the first lock made through the adapter callback.
     */
    private val mLockInfoManager: CommLockInfoManager by lazy {
        CommLockInfoManager(context, this.lifecycle)
    }

    /**
     * Which tab this instance shows; it is compared against AppListOperationType values throughout
     * and overwritten from the "mode" argument.
     */
    var type = AppListOperationType.UNLOCKED_APPS.type
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Set true by the usage and overlay settings results and by onResume; the dialog observers
     * react by re-running the view update.
     */
    private val _usageLiveDataProp = MutableLiveData<Boolean>()
    private val _overlayLiveDataProp = MutableLiveData<Boolean>()

    companion object {
        // Stores the mode under the key "mode", which onCreate reads back into type.
        fun newInstance(mode: Int): ShowAppListFragment {
            val fragment = ShowAppListFragment()
            val args = Bundle()
            args.putInt("mode", mode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, type keeps its UNLOCKED_APPS default; with arguments that lack
        // "mode", Bundle.getInt returns 0.
        arguments?.let {
            type = it.getInt("mode")
        }

        // The two result launchers already exist here because they are property initializers
        // registered when the fragment is constructed.
        permissionUtils = activity?.let {
            PermissionUtils(it,usageResultLauncher,overlayResultLauncher)
        }

        // Preloads the interstitial under the same key that the unlock path in the adapter
        // callback later shows.
        activity?.let { AdUtilsKotlin.loadInterstitialsAd(it, 2, "ad_interstitial_home_screen") }

        permissionDialogBuilder = context?.let {
            MaterialAlertDialogBuilder(it, R.style.MaterialAlertDialogRounded)
        }

        // The stored count is read before it is bumped, so with 3 stored this launch writes 4 and,
        // since 3 is a multiple of 3, can show the paywall.
        sessionCount = mainUtil.getInt(AppConstants.TOTAL_APP_SESSION_COUNT, 0)
        mainUtil.putInt(AppConstants.TOTAL_APP_SESSION_COUNT, sessionCount + 1)

        // Every third session, non-pro users with all permissions see the paywall
        if (!isPaywallShown && !mainUtil.isUserPro) {
            // Zero is excluded because 0 % 3 is 0, which would otherwise show the paywall on the
            // very first launch.
            if (sessionCount != 0 && sessionCount % 3 == 0) {
                if (permissionUtils?.checkAllPermsStatus() == true) {
                    activity?.let {
                        isPaywallShown = true
                        PurchaseSdk.launchPurchasePaywall(it)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view the base class already inflated from the layout id.
        binding = FragmentShowAppListBinding.bind(view)

        binding?.rvUserApps?.layoutManager = LinearLayoutManager(activity)
        // Adapter construction is wrapped so that a failure leaves finalMainPagingAdapter null,
        // giving a screen without a list instead of a crash.
        try {
            finalMainPagingAdapter = activity?.let { host ->
                FinalMainPagingAdapter(
                    mFirebaseAnalytics,
                    host.packageManager,
                    type, host
                ) { info, isLocked, isGranted ->
                    if (!isGranted) {
                        // The lambda receives the toggled app, its new lock state and whether
                        // permissions are granted; without permissions the toggle only opens the
                        // dialog.
                        if (permissionUtils != null) {
                            showPermissionDialog()
                        }
                    } else {
                        // Locking from the unlocked tab persists the lock and records this tab's
                        // type on the shared view model, so the locked tab reloads on its next
                        // onResume. Unlocking from the locked tab first shows the interstitial and
                        // leaves the rest to lockedAppAdCallback. Any other combination does
                        // nothing.
                        if (isLocked && type == AppListOperationType.UNLOCKED_APPS.type) {
                            info.isLocked = true
                            mLockInfoManager.lockCommApplication(info.packageName)
                            val bundle = Bundle()
                            // The analytics key is prefixed with MyApp.currentAppName.
                            bundle.putString(MyApp.currentAppName + "_nameOfTheApp", info.appName)
                            mFirebaseAnalytics.logEvent("lockedApp", bundle)
                            homeViewModel?.isItemLockedOrUnLockedType = type
                        } else if (!isLocked && type == AppListOperationType.LOCKED_APPS.type) {
                            activity?.let {
                                AdUtilsKotlin.showInterstitialAd(
                                    lockedAppAdCallback(this, info),
                                    it, 2, false, "ad_interstitial_home_screen"
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The adapter reports empty results through onEmptyAdapter, in addition to the observers
        // below.
        finalMainPagingAdapter?.setOnEmptyCallback(this)
        binding?.rvUserApps?.adapter = finalMainPagingAdapter
        // Loading shows until the first list arrives, whether empty or not.
        visible(binding?.layoutLoading?.root)
        gone(binding?.layoutAppListEmpty?.root)
        // Only one list is loaded and observed, chosen by type; both observers end in setItems,
        // which also receives empty lists.
        lifecycleScope.launch(exceptionHandler) {
            if (this@ShowAppListFragment.type == AppListOperationType.UNLOCKED_APPS.type) {
                // getUnLockedApp is called before observing; readUnLocked then delivers its
                // current and later values for this view's lifecycle.
                homeViewModel?.getUnLockedApp()
                homeViewModel?.readUnLocked?.observe(viewLifecycleOwner) { itUnList ->
                    if (itUnList.isEmpty()) {
                        gone(binding?.layoutLoading?.root)
                        if (binding?.searchApps?.query.isNullOrBlank()) {
                            // The button text is set, but the button stays hidden in this state.
                            binding?.layoutAppListEmpty?.btnLockApp?.text = "Go to Locked Apps"
                            gone(binding?.layoutAppListEmpty?.btnLockApp)
                            visible(binding?.layoutAppListEmpty?.ivUnLockedEmptyList)
                            binding?.layoutAppListEmpty?.ivUnLockedEmptyList?.setImageResource(R.drawable.ic_empty_unlocked_list)
                            gone(binding?.layoutAppListEmpty?.ivEmptyList)
                            binding?.layoutAppListEmpty?.tvMessage?.text =
                                "No apps to lock as every app is locked now"
                            gone(binding?.searchApps)
                        } else {
                            gone(binding?.layoutAppListEmpty?.btnLockApp)
                            visible(binding?.layoutAppListEmpty?.ivUnLockedEmptyList)
                            binding?.layoutAppListEmpty?.ivUnLockedEmptyList?.setImageResource(R.drawable.ic_empty_search)
                            gone(binding?.layoutAppListEmpty?.ivEmptyList)
                            binding?.layoutAppListEmpty?.tvMessage?.text = "No result found"
                            visible(binding?.searchApps)
                        }
                        visible(binding?.layoutAppListEmpty?.root)
                        gone(binding?.rvUserApps)
                    } else {
                        // A non-empty list brings back the search bar, which an earlier empty
                        // state may have hidden.
                        visible(binding?.searchApps)
                        gone(binding?.layoutLoading?.root)
                        gone(binding?.layoutAppListEmpty?.root)
                        visible(binding?.rvUserApps)
                    }
                    finalMainPagingAdapter?.setItems(itUnList)
                }
            } else {
                homeViewModel?.getLockedApp()
                homeViewModel?.readLocked?.observe(viewLifecycleOwner) { itLockList ->
                    if (itLockList.isEmpty()) {
                        gone(binding?.layoutLoading?.root)
                        if (binding?.searchApps?.query.isNullOrBlank()) {
                            visible(binding?.layoutAppListEmpty?.ivEmptyList)
                            gone(binding?.layoutAppListEmpty?.ivUnLockedEmptyList)
                            visible(binding?.layoutAppListEmpty?.btnLockApp)
                            binding?.layoutAppListEmpty?.btnLockApp?.text = "Lock Apps Now"
                            binding?.layoutAppListEmpty?.tvMessage?.text =
                                "You haven\u2019t locked any Apps. Lock Apps to maintain privacy"
                            gone(binding?.searchApps)
                        } else {
                            gone(binding?.layoutAppListEmpty?.btnLockApp)
                            visible(binding?.layoutAppListEmpty?.ivUnLockedEmptyList)
                            binding?.layoutAppListEmpty?.ivUnLockedEmptyList?.setImageResource(R.drawable.ic_empty_search)
                            gone(binding?.layoutAppListEmpty?.ivEmptyList)
                            binding?.layoutAppListEmpty?.tvMessage?.text = "No result found"
                            visible(binding?.searchApps)
                        }
                        visible(binding?.layoutAppListEmpty?.root)
                        gone(binding?.rvUserApps)
                    } else {
                        visible(binding?.searchApps)
                        gone(binding?.layoutLoading?.root)
                        gone(binding?.layoutAppListEmpty?.root)
                        visible(binding?.rvUserApps)
                    }
                    finalMainPagingAdapter?.setItems(itLockList)
                }
            }
        }

        // The hint is wrapped in a font tag so it renders in grey #7A7A7A.
        binding?.searchApps?.queryHint = Html.fromHtml(
            "<font color = #7A7A7A>"
                    + resources.getString(R.string.searchview_query_hint)
                    + "</font>"
        )

        binding?.searchApps?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // happens on each text change instead.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Example: typing "ab" quickly starts a filter job for "a", then cancels it before
                // launching the job for "ab".
                job?.cancel()
                job = lifecycleScope.launch(exceptionHandler) {
                    filterAppList(newText, this@ShowAppListFragment)
                }
                return false
            }
        })

        // Permission and startup checks run only for the unlocked tab.
        if (type == AppListOperationType.UNLOCKED_APPS.type) {
            if (permissionUtils != null) {
                // With all permissions granted, the adapter is told so, and a pending
                // DB_DESTRUCTIVE_MIGRATION flag triggers autoLockApps once; clearing the flag
                // right after makes later launches skip it.
                if (permissionUtils!!.checkAllPermsStatus()) {
                    isAutoStartPermGranted = true
                    homeViewModel?.isAllPermissionGiven = true
                    finalMainPagingAdapter?.updatePermissionStatus(true)
                    if (mainUtil.getBoolean(AppConstants.DB_DESTRUCTIVE_MIGRATION, false)) {
                        homeViewModel?.autoLockApps()
                        mainUtil.putBoolean(AppConstants.DB_DESTRUCTIVE_MIGRATION, false)
                    }
                } else {
                    isAutoStartPermGranted = false
                    homeViewModel?.isAllPermissionGiven = false
                    finalMainPagingAdapter?.updatePermissionStatus(false)
                    // Without permissions, this waits for ProtectFragment to report its dialog
                    // dismissed, then runs loadPermissionsAppList on IO. Resetting the flag to
                    // false makes each dismissal act only once.
                    ProtectFragment.isPermissionDialogDismissed.observe(viewLifecycleOwner) {
                        if (it == true) {
                            homeViewModel?.let { viewModel ->
                                lifecycleScope.launch(Dispatchers.IO) {
                                    loadPermissionsAppList(retriggerFragment = this@ShowAppListFragment, homeViewModel = viewModel)
                                }
                            }
                            ProtectFragment.isPermissionDialogDismissed.value = false
                        }
                    }
                }
            }
            try {
                // Measures the time from NewMainActivity.initScreenTime to now; for example, 850
                // ms logs the event home_screen_loading_time_850_millis. A null start time skips
                // it.
                val appInitTime = NewMainActivity.initScreenTime.value
                if (appInitTime != null) {
                    val currentTime = System.currentTimeMillis()
                    val diff = currentTime - appInitTime
                    Log.e("TAG", "onDestroy: HomeScreen Loading time -> $diff")
                    mFirebaseAnalytics.logEvent("home_screen_loading_time_${(System.currentTimeMillis() - appInitTime)}_millis", Bundle())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        observeData()

        // Posts the other tab's type to goToUnlockList: LOCKED_APPS with false from the unlocked
        // tab, and UNLOCKED_APPS with true from the locked tab.
        binding?.layoutAppListEmpty?.btnLockApp?.setOnSafeClickListener {
            mFirebaseAnalytics.logEvent("Lock_AppsNow_Click", Bundle())
            if (this@ShowAppListFragment.type == AppListOperationType.UNLOCKED_APPS.type) {
                homeViewModel?.goToUnlockList?.postValue(
                    Pair(
                        AppListOperationType.LOCKED_APPS.type,
                        false
                    )
                )
            } else if (this@ShowAppListFragment.type == AppListOperationType.LOCKED_APPS.type) {
                homeViewModel?.goToUnlockList?.postValue(
                    Pair(
                        AppListOperationType.UNLOCKED_APPS.type,
                        true
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        Log.e("TAG", "onResume:")
        // Re-syncs the adapter with the shared permission state, which the other tab or the dialog
        // may have changed while this tab was paused.
        homeViewModel?.let {
            finalMainPagingAdapter?.updatePermissionStatus(it.isAllPermissionGiven)
        }
        // After the dialog has sent the user to a settings screen, the polling job is stopped and
        // the flags trigger the dialog's icon refresh for any permission now granted.
        if (isPermissionDialogShown) {
            checkPermJob?.cancel()
            if (permissionUtils?.checkUsagePerm() == true) {
                _usageLiveDataProp.value = true
            }

            if (permissionUtils?.checkOverlayPerm() == true) {
                _overlayLiveDataProp.value = true
            }
        }

        val homeViewModel = this.homeViewModel ?: return
        // This is a null check: a pending type means some tab locked an app since the last reload.
        if (homeViewModel.isItemLockedOrUnLockedType?.toInt() != null) {
            // Example: locking in the unlocked tab stores UNLOCKED_APPS. That tab returns below
            // when isAdShown is null or matches, while the locked tab reloads and clears both
            // flags, so the first tab that reloads clears the pending type for both.
            if ((homeViewModel.isItemLockedOrUnLockedType == this.type)) {
                // Leaves without reloading and without clearing the pending flags
                if (homeViewModel.isAdShown == null || homeViewModel.isAdShown == this.type)
                    return
            }
            // Reloads this tab's list; the observers from onViewCreated then redraw it.
            lifecycleScope.launch(homeViewModel.handler) {
                if (type == AppListOperationType.UNLOCKED_APPS.type) {
                    homeViewModel.getUnLockedApp()
                } else
                    homeViewModel.getLockedApp()
            }
            if (homeViewModel.isAdShown != null)
                homeViewModel.isAdShown = null
            homeViewModel.isItemLockedOrUnLockedType = null
        }

    }

    /**
     * Called once per view from onViewCreated; every observer is bound to viewLifecycleOwner and
     * every coroutine uses the view model's handler.
     */
    private fun observeData() {
        val homeViewModel = this.homeViewModel ?: return
        homeViewModel.shouldRefreshList.observe(viewLifecycleOwner) { refresh ->
            refresh.ifNotHandled?.let {
                lifecycleScope.launch(homeViewModel.handler) {
                    onRefreshListRequested(this@ShowAppListFragment, homeViewModel = homeViewModel)
                }
            }
        }

        homeViewModel.defaultLockedApps.observe(viewLifecycleOwner) {
            // New default locked apps reset isAppsLoaded, then two separate coroutines handle the
            // load and the done step; the count is sent to analytics as a string.
            isAppsLoaded = false
            lifecycleScope.launch(homeViewModel.handler) {
               onDefaultLockedAppsLoaded(this@ShowAppListFragment, homeViewModel = homeViewModel)
            }
            val bundle = Bundle()
            bundle.putString("count", it.toString())
            mFirebaseAnalytics.logEvent("apps_locked_default", bundle)
            lifecycleScope.launch(homeViewModel.handler) {
                onAppsLockedDefaultDone(this@ShowAppListFragment)
            }
        }

        homeViewModel.shouldShowPermissionDialog.observe(viewLifecycleOwner) {
            if (it == true) {
               lifecycleScope.launch(homeViewModel.handler) {
                    onPermissionDialogRequested(this@ShowAppListFragment)
               }
                // Reset to false so the same request is not handled again when the observer
                // re-attaches.
                homeViewModel.shouldShowPermissionDialog.value = false
            }
        }

        // Starts the app list update with the host's package manager; without an activity, nothing
        // is updated.
        lifecycleScope.launch(homeViewModel.handler) {
            activity?.let { act -> homeViewModel.updateAppList(act.packageManager) }
        }
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. Any result, even a cancel, sets the flag, and the observers then
     * re-check the real permission.
     */
    private val usageResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        _usageLiveDataProp.value = true
    }

    private val overlayResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        _overlayLiveDataProp.value = true
    }

    /**
     * Shows the dialog only when the host is alive, some permission is missing and no dialog from
     * this instance is already up.
     */
    fun showPermissionDialog() {
        if (activity != null && !activity!!.isFinishing) {
            if ((permissionUtils?.checkAllPermsStatus() == false)) {
                // Every call builds a new dialog from the shared builder; the guard below keeps
                // more than one from showing.
                permissionDialogBuilder?.setView(R.layout.dialog_fragment_permissions)
                permissionDialogBuilder?.setCancelable(false)
                permissionDialog = permissionDialogBuilder?.create()
                if (permissionDialog?.isShowing == false && !isPermissionDialogShown) {
                    permissionDialog?.show()
                    isPermissionDialogShown = true
                    // Views are looked up after show() so the custom layout is in place; the !!
                    // makes a missing id throw.
                    val btnOverlay = permissionDialog?.findViewById<AppCompatButton>(R.id.btnPermitOverlay)!!
                    val btnAutoStart =
                        permissionDialog?.findViewById<AppCompatButton>(R.id.btnPermitAutoStart)!!
                    val btnUsage = permissionDialog?.findViewById<AppCompatButton>(R.id.btnPermitUsage)!!
                    val ivPermissionGrantedOverlay =
                        permissionDialog?.findViewById<ImageView>(R.id.ivPermissionGrantedOverlay)!!
                    val ivPermissionGrantedAutoStart =
                        permissionDialog?.findViewById<ImageView>(R.id.ivPermissionGrantedAutoStart)!!
                    val ivPermissionGrantedUsage =
                        permissionDialog?.findViewById<ImageView>(R.id.ivPermissionGrantedUsage)!!

                    // On isMiui devices, the auto-start row is revealed and gets its own click
                    // handler, and the all-granted step also needs auto-start.
                    if (permissionUtils?.isMiui() == true) {
                        val clAutoStart = permissionDialog?.findViewById<ConstraintLayout>(R.id.clAutoStart)!!
                        val dividerAutoStart = permissionDialog?.findViewById<View>(R.id.dividerAutoStart)!!
                        visible(clAutoStart)
                        visible(dividerAutoStart)
                        updateDialogViewsMiui(
                            btnOverlay, btnUsage, btnAutoStart,
                            ivPermissionGrantedOverlay, ivPermissionGrantedUsage,
                            ivPermissionGrantedAutoStart
                        )


                        btnAutoStart.setOnSafeClickListener (
                            AutoStartClickListener(
                                permissionUtils!!,
                                permissionDialog!!,
                                this,
                                btnOverlay,
                                btnUsage,
                                btnAutoStart,
                                ivPermissionGrantedOverlay,
                                ivPermissionGrantedUsage,
                                ivPermissionGrantedAutoStart
                            )
                        )
                    }else{
                        updateDialogViews(
                            btnOverlay, btnUsage,
                            ivPermissionGrantedOverlay, ivPermissionGrantedUsage
                        )
                    }

                    // After the overLayPerm access, an animation screen with PERM_TYPE 1 opens one
                    // second later, but only if the fragment is still attached and its activity is
                    // not finishing. Meanwhile, awaitOverlayPermission runs on IO with this
                    // dialog.
                    btnOverlay.setOnSafeClickListener {
                        permissionUtils?.overLayPerm
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            if (isAdded && activity != null && requireActivity().isFinishing.not()) {
                                val intent1 = Intent(permissionDialog?.context, PermLottieAnimActivity::class.java)
                                intent1.putExtra("PERM_TYPE", 1)
                                startActivity(intent1)
                            }
                        }, 1000)
                        checkPermJob = CoroutineScope(Dispatchers.IO).launch {
                            awaitOverlayPermission(retriggerFragment = this@ShowAppListFragment,
                                dialogToDismiss = permissionDialog!!)
                        }
                    }

                    btnUsage.setOnSafeClickListener {
                        // Acts only when isNoOption() is true: it then opens the animation screen
                        // with PERM_TYPE 0 at once and runs checkUsagePermission on IO.
                        if (permissionUtils?.isNoOption() == true) {
                            permissionUtils?.usageAccess
                            val intent10 = Intent(permissionDialog?.context, PermLottieAnimActivity::class.java)
                            intent10.putExtra("PERM_TYPE", 0)
                            startActivity(intent10)
                            checkPermJob = CoroutineScope(Dispatchers.IO).launch {
                                checkUsagePermission(this@ShowAppListFragment,permissionDialog)
                            }
                        }
                    }

                    // Both flags lead to the same view update, which rechecks every permission, so
                    // whichever flag arrives last can complete the all-granted step. These
                    // observers are added on each call that shows the dialog.
                    _usageLiveDataProp.observe(viewLifecycleOwner) { isPermGranted ->
                        if (isPermGranted) {
                            if (permissionUtils?.isMiui() == true) {
                                updateDialogViewsMiui(
                                    btnOverlay, btnUsage, btnAutoStart,
                                    ivPermissionGrantedOverlay, ivPermissionGrantedUsage,
                                    ivPermissionGrantedAutoStart
                                )
                            } else {
                                updateDialogViews(
                                    btnOverlay, btnUsage,
                                    ivPermissionGrantedOverlay, ivPermissionGrantedUsage
                                )
                            }

                        }
                    }

                    _overlayLiveDataProp.observe(viewLifecycleOwner) { isPermGranted ->
                        if (isPermGranted) {
                            if (permissionUtils?.isMiui() == true) {
                                updateDialogViewsMiui(
                                    btnOverlay, btnUsage, btnAutoStart,
                                    ivPermissionGrantedOverlay,
                                    ivPermissionGrantedUsage,
                                    ivPermissionGrantedAutoStart
                                )
                            } else {
                                updateDialogViews(
                                    btnOverlay, btnUsage,
                                    ivPermissionGrantedOverlay, ivPermissionGrantedUsage
                                )
                            }
                        }
                    }
                }
            }
        }
    }

   /**
    * Clearing the flag lets a later toggle without permissions show the dialog again.
    */
   private fun hidePermissionDialog() {
        isPermissionDialogShown = false
        permissionDialog?.dismiss()
    }

    /**
     * Shows the smart app detector notice as a non-cancelable dialog; its button dismisses it and
     * may launch the paywall by a session rule similar to onCreate's.
     */
    fun showSmartAppDetectorDialog() {
        if (activity != null && !activity!!.isFinishing) {
            val builder = context?.let {
                val view = LayoutInflater.from(it).inflate(R.layout.dialog_smart_app_detector,null,false)
                MaterialAlertDialogBuilder(it, R.style.MaterialAlertDialogRounded)
                    .setView(view)
                    .setCancelable(false)
                    .show()
            }
            builder?.findViewById<MaterialButton>(R.id.btnDismiss)?.setOnClickListener {
                mFirebaseAnalytics.logEvent("App_Detector_Okay_Click", Bundle())
                builder.dismiss()
                val isPro = mainUtil.isUserPro
                // Unlike onCreate, a sessionCount of 0 passes here, since 0 % 3 is 0.
                if (!isPaywallShown && !isPro && sessionCount % 3 == 0) {
                    if (permissionUtils?.checkAllPermsStatus() == true) {
                        activity?.let {
                            isPaywallShown = true
                            PurchaseSdk.launchPurchasePaywall(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncs the overlay and usage rows with the current grants: a granted permission shows its
     * check icon and hides its button, and each unconfirmed check logs allow or deny. Once both
     * are granted, it marks permissions as given, auto-locks apps, stores app_lock_state as true
     * and closes the dialog.
     */
    private fun updateDialogViews(
        btnOverlay: AppCompatButton?,
        btnUsage: AppCompatButton?,
        ivPermissionGrantedOverlay: ImageView?,
        ivPermissionGrantedUsage: ImageView?
    ) {
        if (permissionUtils != null) {
            // A permission confirmed once is not queried again during this fragment's life.
            if (!isOverlayPermGranted) {
                if (permissionUtils!!.checkOverlayPerm()) {
                    mFirebaseAnalytics.logEvent("app_overlay_allow", Bundle())
                    visible(ivPermissionGrantedOverlay)
                    gone(btnOverlay)
                    isOverlayPermGranted = true
                } else {
                    mFirebaseAnalytics.logEvent("app_overlay_deny", Bundle())
                    gone(ivPermissionGrantedOverlay)
                    visible(btnOverlay)
                }
            } else {
                visible(ivPermissionGrantedOverlay)
                gone(btnOverlay)
            }

            if (!isUsagePermGranted) {
                if (permissionUtils!!.checkUsagePerm()) {
                    mFirebaseAnalytics.logEvent("usage_access_allow", Bundle())
                    visible(ivPermissionGrantedUsage)
                    gone(btnUsage)
                    isUsagePermGranted = true
                } else {
                    mFirebaseAnalytics.logEvent("usage_access_deny", Bundle())
                    gone(ivPermissionGrantedUsage)
                    visible(btnUsage)
                }
            } else {
                visible(ivPermissionGrantedUsage)
                gone(btnUsage)
            }

            // isAllPermGranted limits this block to one run, even though both observers call into
            // this method.
            if (isUsagePermGranted && isOverlayPermGranted) {
                if (!isAllPermGranted) {
                    isAllPermGranted = true
                    mFirebaseAnalytics.logEvent("all_permission_given", Bundle())
                    homeViewModel?.isAllPermissionGiven = true
                    finalMainPagingAdapter?.updatePermissionStatus(true)
                    homeViewModel?.autoLockApps()
                    mainUtil.putBoolean("app_lock_state", true)
                    hidePermissionDialog()
                }
            }
        }
    }


    /**
     * Same as updateDialogViews but with _miui analytics names, plus the auto-start row. That row
     * reflects isAutoStartPermGranted without a check of its own, and the all-granted step also
     * needs that flag.
     */
    fun updateDialogViewsMiui(
        btnOverlay: AppCompatButton?,
        btnUsage: AppCompatButton?,
        btnAutoStart: AppCompatButton?,
        ivPermissionGrantedOverlay: ImageView?,
        ivPermissionGrantedUsage: ImageView?,
        ivPermissionGrantedAutoStart: ImageView?
    ) {
        if (permissionUtils != null) {
            if (!isOverlayPermGranted) {
                if (permissionUtils!!.checkOverlayPerm()) {
                    mFirebaseAnalytics.logEvent("app_overlay_allow_miui", Bundle())
                    visible(ivPermissionGrantedOverlay)
                    gone(btnOverlay)
                    isOverlayPermGranted = true
                } else {
                    mFirebaseAnalytics.logEvent("app_overlay_deny_miui", Bundle())
                    gone(ivPermissionGrantedOverlay)
                    visible(btnOverlay)
                }
            } else {
                visible(ivPermissionGrantedOverlay)
                gone(btnOverlay)
            }

            if (!isUsagePermGranted) {
                if (permissionUtils!!.checkUsagePerm()) {
                    mFirebaseAnalytics.logEvent("usage_access_allow_miui", Bundle())
                    visible(ivPermissionGrantedUsage)
                    gone(btnUsage)
                    isUsagePermGranted = true
                } else {
                    mFirebaseAnalytics.logEvent("usage_access_deny_miui", Bundle())
                    gone(ivPermissionGrantedUsage)
                    visible(btnUsage)
                }
            } else {
                visible(ivPermissionGrantedUsage)
                gone(btnUsage)
            }

            if (isAutoStartPermGranted) {
                visible(ivPermissionGrantedAutoStart)
                gone(btnAutoStart)
            } else {
                gone(ivPermissionGrantedAutoStart)
                visible(btnAutoStart)
            }

            // Example: with overlay and usage granted but auto-start false, the dialog stays open
            // with only the auto-start button shown.
            if (isUsagePermGranted && isOverlayPermGranted) {
                if (isAutoStartPermGranted) {
                    if (!isAllPermGranted) {
                        isAllPermGranted = true
                        mFirebaseAnalytics.logEvent("all_permission_given", Bundle())
                        mFirebaseAnalytics.logEvent("all_permission_given_miui", Bundle())

                        homeViewModel?.isAllPermissionGiven = true
                        finalMainPagingAdapter?.updatePermissionStatus(true)
                        homeViewModel?.autoLockApps()
                        mainUtil.putBoolean("app_lock_state", true)
                        hidePermissionDialog()
                    }
                }
            }
        }
    }

    /**
     * Adapter callback for an empty result. It uses the adapter's modeType rather than this
     * fragment's type, and it reads searchedString instead of the SearchView query; isEmpty is
     * only logged.
     */
    override fun onEmptyAdapter(isEmpty: Boolean, modeType: Int) {
        Log.e("TAG", "onEmptyAdapter: $type | $isEmpty | $modeType")
        // An empty search string gives the tab's own empty state and hides the search bar;
        // otherwise the search bar stays visible with "No result found".
        if (searchedString == "") {
            if (modeType == AppListOperationType.UNLOCKED_APPS.type) {
                binding?.layoutAppListEmpty?.btnLockApp?.text = "Go to Locked Apps"
                gone(binding?.layoutAppListEmpty?.btnLockApp)
                visible(binding?.layoutAppListEmpty?.ivUnLockedEmptyList)
                binding?.layoutAppListEmpty?.ivUnLockedEmptyList?.setImageResource(R.drawable.ic_empty_unlocked_list)
                gone(binding?.layoutAppListEmpty?.ivEmptyList)
                binding?.layoutAppListEmpty?.tvMessage?.text =
                    "No apps to lock as every app is locked now"
            } else {
                visible(binding?.layoutAppListEmpty?.ivEmptyList)
                gone(binding?.layoutAppListEmpty?.ivUnLockedEmptyList)
                visible(binding?.layoutAppListEmpty?.btnLockApp)
                binding?.layoutAppListEmpty?.btnLockApp?.text = "Lock Apps Now"
                binding?.layoutAppListEmpty?.tvMessage?.text =
                    "You haven\u2019t locked any Apps. Lock Apps to maintain privacy"
            }
            visible(binding?.layoutAppListEmpty?.root)
            gone(binding?.searchApps)
            gone(binding?.rvUserApps)
        } else {
            gone(binding?.layoutAppListEmpty?.btnLockApp)
            visible(binding?.layoutAppListEmpty?.ivUnLockedEmptyList)

            binding?.layoutAppListEmpty?.ivUnLockedEmptyList?.setImageResource(R.drawable.ic_empty_search)
            gone(binding?.layoutAppListEmpty?.ivEmptyList)
            binding?.layoutAppListEmpty?.tvMessage?.text = "No result found"
            visible(binding?.searchApps)
            visible(binding?.layoutAppListEmpty?.root)
            gone(binding?.rvUserApps)
        }
    }

    /**
     * Starts LockService with state true, using a foreground-service start from Android O, where
     * background starts of plain services are restricted. Any exception is printed instead of
     * thrown.
     */
    fun startService() {
        try {
            activity?.let { activity ->
                val intent1 = Intent(activity, LockService::class.java)
                intent1.putExtra("state", true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(intent1)
                } else activity.startService(intent1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before its references are dropped so it does not outlive the
        // fragment.
        if (permissionDialog != null) {
            if (permissionDialog!!.isShowing) permissionDialog!!.dismiss()
        }
        // checkPermJob runs on its own scope, so it and the search job are cancelled explicitly
        // here.
        checkPermJob?.cancel()
        permissionUtils = null
        permissionDialogBuilder = null
        permissionDialog = null
        if (job != null) {
            if (job!!.isActive)
                job!!.cancel()
        }
        super.onDestroy()
        // The binding is cleared after super.onDestroy; observers tied to viewLifecycleOwner have
        // already stopped, since the view is destroyed before the fragment.
        binding = null
    }

}
