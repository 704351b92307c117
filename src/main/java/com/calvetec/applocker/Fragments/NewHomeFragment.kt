/*
 * Drives the home screen: a shimmer placeholder, a searchable paged list of installed apps with
 * lock controls, a grid of feature tiles, and a dialog that walks the user through overlay,
 * usage-access and (when isMiui) auto-start permissions. onViewCreated wires the views, registers
 * view-model observers and then, after short delays, checks permissions, installs search and
 * fetches remote config, whose callback rebuilds the tile list and runs the daily session logic
 * for nudges and badges. The app list is reloaded through getAppList, gated by the shared
 * isAppsLoaded flag that each reload path resets first. Permission results flow from
 * activity-result launchers and onResume into two LiveData values that refresh the open dialog,
 * and the "all granted" outcome is latched in isAllPermGranted and persisted as "app_lock_state".
 */
package com.calvetec.applocker.Fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.games.NewGameActivity
import com.calvetec.applocker.activities.main.PermissionManagerActivity
import com.calvetec.applocker.adapters.HomeExtraOptionsAdapter
import com.calvetec.applocker.adapters.MainAdapterCallbacks
import com.calvetec.applocker.adapters.OldFinalMainPagingAdapter
import com.calvetec.applocker.adapters.OldHomeTopFeaturesAdapter
import com.calvetec.applocker.adapters.SystemSettingsAdapter
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.databinding.FragmentFinalHomeBinding
import com.calvetec.applocker.ui.protect.adapter.MainLoadStateAdapter
import com.calvetec.applocker.ui.vault.FinalVaultActivity
import com.calvetec.applocker.utils.AllDownloaderUtils
import com.calvetec.applocker.utils.AppUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.PermissionUtils
import com.calvetec.applocker.utils.TimberUtil
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.visible
import com.calvetec.applocker.viewmodels.OldHomeViewModel
import com.calvetec.utils.fileexplorerutil.activity.MoreActivity
import com.calvetec.utils.fileexplorerutil.easypermissions.EasyPermissions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Besides being the home screen, the fragment receives tile clicks from OldHomeTopFeaturesAdapter
 * and list callbacks from the paging adapter through the two interfaces it implements.
 */
@Deprecated("New UI Design & Flow implemented w.r.t. TG-107")
class NewHomeFragment :
    Fragment(R.layout.fragment_final_home),
    OldHomeTopFeaturesAdapter.FeatureClickCallbacks,
    MainAdapterCallbacks {

    /**
     * Scoped to the host activity, so other fragments of that activity see the same view model,
     * its LiveData and its lists.
     */
    internal val homeViewModel: OldHomeViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated and cleared in onDestroy; every use goes through a safe call, so
     * code that runs after the view is gone does nothing.
     */
    private var binding: FragmentFinalHomeBinding? = null
    private var prefs: SharedPreferences? = null
    private var cameraGranted = false
    private var storageGranted = false
    private var isOverlayPermGranted = false
    private var isUsagePermGranted = false
    /**
     * Set true when checkAllPermsStatus passes at start-up or when the auto-start button is
     * tapped; the isMiui dialog path reads it instead of asking the system.
     */
    internal var isAutoStartPermGranted = false
    /**
     * Latch: once true, the "all granted" branch in the dialog update methods never runs again for
     * this fragment instance and "app_lock_state" is no longer rewritten.
     */
    private var isAllPermGranted = false
    private var permissionUtils: PermissionUtils? = null
    /**
     * Keeps logUserProperties to one run per fragment instance even when the view is recreated.
     */
    private var isPropertiesLogged = false
    private var homeFeatureAdapter: OldHomeTopFeaturesAdapter? = null
    private var isFileManagerSelected = true
    private var isStatusDownloaderSelected = true
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    internal var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Request codes compared in onRequestPermissionsResult; the storage request actually sent by
     * requestStorage uses 1536 instead.
     */
    private val STORAGE_PERMISSION_REQUEST_CODE = 101
    private val CAMERA_PERMISSION_REQUEST_CODE = 102

    internal var oldFinalMainPagingAdapter: OldFinalMainPagingAdapter? = null
    /**
     * True while the search box holds text; set by the search watcher and the clear button.
     */
    internal var isSearchRunning = false
    /**
     * Gate for getAppList: only the first PagingData collected while this is false is submitted,
     * so every path that wants a fresh list sets it false before launching getAppList.
     */
    private var isAppsLoaded = false
    /**
     * Coroutine that downloads the downloader module; kept so onDestroy can cancel it.
     */
    private var job: Job? = null
    /**
     * Set when a tile or banner may leave this screen; onResume sees it, clears it and reloads the
     * app list.
     */
    private var isAnotherScreenOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each of these stays null when the fragment has no context yet, and later code only
        // reaches them through safe calls.
        prefs = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }
        firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
        permissionUtils = activity?.let {
            // The two launchers are property initialisers, so they are already registered by the
            // time onCreate hands them to PermissionUtils.
            PermissionUtils(it, usageResultLauncher, overlayResultLauncher)
        }
        if (context != null) {
            // A minimum fetch interval of 3600 seconds means fetchAndActivate reuses cached values
            // for an hour; until a fetch activates, values come from the XML defaults.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
            mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentFinalHomeBinding.bind(view)
        binding?.apply {
            // The shimmer stays visible and search stays disabled until getAppList receives its
            // first page.
            flShimmer.startShimmer()
            flShimmer.visible()
            etSearch.isEnabled = false
            ivSearchIcon.isEnabled = false
            rvUserApps.layoutManager = LinearLayoutManager(activity)
            rvUserApps.isNestedScrollingEnabled = false
            // If the adapter constructor throws, only an analytics event is logged; the adapter
            // stays null and the list is left without an adapter.
            try {
                oldFinalMainPagingAdapter = activity?.let {
                    OldFinalMainPagingAdapter(lifecycle, firebaseAnalytics, it, this@NewHomeFragment)
                }
            } catch (e: Exception) {
                firebaseAnalytics?.logEvent(
                    "home_paging_adapter_failed",
                    Bundle().apply {
                        putString("${MyApp.currentAppName}_fragName", "HomeFragment")
                    }
                )
            }
            // withLoadStateFooter wraps the paging adapter so MainLoadStateAdapter shows loading
            // and error state below the list.
            rvUserApps.adapter = oldFinalMainPagingAdapter?.withLoadStateFooter(
                MainLoadStateAdapter()
            )

            // Observers are registered before the delayed block so refresh events and the first
            // list load are not missed.
            observeData()

            // Runs on the fragment's lifecycleScope, not the view's. The first delay lets the rest
            // of onViewCreated finish first, so homeFeatureAdapter exists before
            // startRemoteConfig's callback reaches setupSession.
            lifecycleScope.launch(Dispatchers.Main) {
                delay(200)
                homeViewModel.getIntrudeDataFromDb()
                delay(500)
                // Below Android 10 the Wi-Fi state permissions are requested for the system
                // settings list, which setSystemSettingsRv also shows only on those versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    EasyPermissions.requestPermissions(
                        this@NewHomeFragment, "Permission required for System settings", 1432,
                        android.Manifest.permission.ACCESS_WIFI_STATE,
                        android.Manifest.permission.CHANGE_WIFI_STATE
                    )
                }
                // Update permission status in main adapter
                permissionUtils?.apply {
                    // When every permission is already held, the list is told so and auto-start is
                    // marked granted without opening the dialog.
                    if (checkAllPermsStatus()) {
                        isAutoStartPermGranted = true
                        oldFinalMainPagingAdapter?.updatePermissionStatus(true)
                        // The migration flag makes autoLockApps run once: it is cleared right
                        // after, so the next launch skips this block.
                        if (MainUtil.getInstance()
                                .getBoolean(AppConstants.DB_DESTRUCTIVE_MIGRATION, false)
                        ) {
                            homeViewModel.autoLockApps()
                            MainUtil.getInstance()
                                .putBoolean(AppConstants.DB_DESTRUCTIVE_MIGRATION, false)
                        }

                    } else {
                        isAutoStartPermGranted = false
                        oldFinalMainPagingAdapter?.updatePermissionStatus(false)
                    }
                }

                // Order matters: search is installed only after permissions are known, and remote
                // config is fetched last because its callback rebuilds the tiles and starts the
                // session.
                setupAppList()
                setExtraOptionsRv()
                setSystemSettingsRv()
                startRemoteConfig()
            }

            binding?.tvTitle?.text = getString(R.string.app_name)
            binding?.adView?.visibility = View.GONE

            context?.let {
                homeFeatureAdapter = OldHomeTopFeaturesAdapter(it, this@NewHomeFragment)
                rlOptions.adapter = homeFeatureAdapter
                // Four columns, so the ten-tile list fills two full rows plus two tiles, and nine
                // tiles (antivirus hidden) give two rows plus one.
                rlOptions.layoutManager = GridLayoutManager(it, 4)
            }
            // Shows the antivirus tile at first; startRemoteConfig may rebuild the list without
            // it.
            setupAdapterList(true)

            // The arrow reflects the adapter's expandedState: tapping flips the state and swaps
            // the icon to match the new state.
            ivExpand.setOnClickListener {
                homeFeatureAdapter?.apply {
                    if (expandedState) {
                        updateExpandedState(false)
                        ivExpand.setImageResource(R.drawable.arrow_down)
                    } else {
                        updateExpandedState(true)
                        ivExpand.setImageResource(R.drawable.arrow_up)
                    }
                }
            }

            // Opens an external link through ACTION_VIEW; the catch covers devices with no app
            // that can handle it.
            cardTelegram.button2.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://t.me/example_channel")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cardPermissionManager.setOnClickListener {
                context?.let {
                    // Marks that the user is leaving so onResume reloads the app list on return.
                    isAnotherScreenOpened = true
                    firebaseAnalytics?.logEvent(
                        "bannerClicked",
                        Bundle().apply {
                            putString("${MyApp.currentAppName}_clickedOn", "PermissionManager")
                        }
                    )
                    startActivity(
                        Intent(
                            it,
                            PermissionManagerActivity::class.java
                        )
                    )
                }
            }

            llSystemSettings.setOnClickListener {

            }

            firebaseAnalytics?.logEvent("home_view", Bundle())

            // The delay runs on the view's lifecycle, so it is cancelled if the view is destroyed
            // within six seconds and the properties are then logged on a later view.
            if (!isPropertiesLogged) {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(6000)
                    logUserProperties()
                }
            }
        }
    }

    /**
     * Runs once per successful or failed remote-config fetch, so each home view creation counts as
     * one session. It rotates one highlighted tile through the day's sessions and shows at most
     * one numeric badge.
     */
    private fun setupSession() {
        MainUtil.getInstance().apply {
            // The date string changes once per day; the first session of a new day zeroes the
            // counter and clears all three badge flags.
            val sdf = SimpleDateFormat("dd/M/yyyy")
            val currentDate = sdf.format(Date())
            if (currentDate != getString(AppConstants.SESSION_DATE, "")) {
                putInt(AppConstants.SESSION_COUNT, 0)
                putString(AppConstants.SESSION_DATE, currentDate)
                putBoolean(AppConstants.BADGE_RAM_CLEAN_SHOWN, false)
                putBoolean(AppConstants.BADGE_STORAGE_CLEAN_SHOWN, false)
                putBoolean(AppConstants.BADGE_ANTIVIRUS_SHOWN, false)
            }
            var sessionCount = getInt(AppConstants.SESSION_COUNT, 0)
            // Worked example: stored 0 becomes 1 and nudges VAULT; 2 becomes 3 and nudges GAMES; 4
            // becomes 5 and nudges PERMISSION_MANAGER; from 7 on no rotating nudge is shown.
            // Tapping a nudged tile stores 2, 4 or 6, so the next session moves on to the
            // following nudge.
            sessionCount++
            when (sessionCount) {
                in 1..2 -> {
                    homeFeatureAdapter?.updateNudge(
                        OldHomeTopFeaturesAdapter.TopFeatures.VAULT,
                        true
                    )
                }
                in 3..4 -> {
                    homeFeatureAdapter?.updateNudge(
                        OldHomeTopFeaturesAdapter.TopFeatures.GAMES,
                        true
                    )
                }
                in 5..6 -> {
                    homeFeatureAdapter?.updateNudge(
                        OldHomeTopFeaturesAdapter.TopFeatures.PERMISSION_MANAGER,
                        true
                    )
                }
            }
            // This tile gets its nudge in every session, in addition to the rotating one.
            homeFeatureAdapter?.updateNudge(OldHomeTopFeaturesAdapter.TopFeatures.WHATSAPP, true)
            // Default true means an absent key counts as already shown. Only the first flag still
            // false gets a badge, with a random count from 5 to 11 because nextInt excludes 12.
            // This method only reads these flags.
            if (!getBoolean(AppConstants.BADGE_RAM_CLEAN_SHOWN, true)) {
                homeFeatureAdapter?.updateBadge(
                    OldHomeTopFeaturesAdapter.TopFeatures.RAM,
                    Random.nextInt(5, 12)
                )
            } else if (!getBoolean(AppConstants.BADGE_STORAGE_CLEAN_SHOWN, true)) {
                homeFeatureAdapter?.updateBadge(
                    OldHomeTopFeaturesAdapter.TopFeatures.JUNK_FILE,
                    Random.nextInt(5, 12)
                )
            } else if (!getBoolean(AppConstants.BADGE_ANTIVIRUS_SHOWN, true)) {
                homeFeatureAdapter?.updateBadge(
                    OldHomeTopFeaturesAdapter.TopFeatures.ANTI_VIRUS,
                    Random.nextInt(5, 12)
                )
            }
            // The incremented value is saved after the nudges, so the next session starts from it.
            putInt(AppConstants.SESSION_COUNT, sessionCount)


            val totalAppSessionCount = getInt(AppConstants.TOTAL_APP_SESSION_COUNT, 0)
            // The tip appears only when the total session count is exactly 3; this method reads
            // that counter but never changes it.
            if (totalAppSessionCount == 3) {
                try {
                    if (binding != null) {
                        // post delays the tip until after layout, so the grid has children and the
                        // first tile can anchor the balloon.
                        binding?.rlOptions?.post {
                            context?.let {
                                Balloon.Builder(it).apply {
                                    setArrowSize(10)
                                    setWidth(BalloonSizeSpec.WRAP)
                                    setHeight(65)
                                    setPaddingHorizontal(8)
                                    setCornerRadius(4f)
                                    setAlpha(0.8f)
                                    setText("Keep photos, files, videos locked and safe!")
                                    setTextColorResource(R.color.white)
                                    setTextIsHtml(true)
                                    setBackgroundColorResource(R.color.colorPrimary)
                                    setBalloonAnimation(BalloonAnimation.ELASTIC)
                                    // Tying the balloon to viewLifecycleOwner lets it be dismissed
                                    // along with the view.
                                    setLifecycleOwner(viewLifecycleOwner)
                                }.build().showAlignBottom(binding?.rlOptions?.getChildAt(0)!!, 0, -8)
                            }
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sends user properties to analytics: app count, touch ID, recovery-mail status and the locked
     * apps.
     */
    private fun logUserProperties() {
        firebaseAnalytics?.apply {
            oldFinalMainPagingAdapter?.let {
                // itemCount is what the paging adapter currently holds; nothing is sent while it
                // is 0.
                val itemCount = it.itemCount
                if (itemCount > 0) {
                    setUserProperty("TotalApps", itemCount.toString())
                }
            }
            setUserProperty(
                "touchID",
                if (MainUtil.getInstance().getBoolean("touchId", true)) "Yes" else "No"
            )
            val recoveryMail = MainUtil.getInstance().getString(AppConstants.RECOVERY_EMAIL, "")
            setUserProperty(
                "recoveryMailSet",
                if (recoveryMail.isNotEmpty()) "Yes" else "No"
            )
            // The request fills lockedApps, and the observer below sends the names and count when
            // the result arrives.
            homeViewModel.getAllLockedApps()
            homeViewModel.lockedApps.observe(viewLifecycleOwner) {
                // ifNotHandled yields the value only the first time it is read, so a redelivered
                // event sends nothing twice.
                val lockedAppList = it.ifNotHandled
                if (lockedAppList != null) {
                    setUserProperty(
                        "ArrayNameOfLockedApps",
                        lockedAppList.joinToString(transform = { commLockInfo ->
                            commLockInfo.appName
                        })
                    )
                    setUserProperty("TotalLockedApps", lockedAppList.size.toString())
                }
            }
            // Set before the locked-app observer fires, so a second call is blocked even if no
            // result has arrived yet.
            isPropertiesLogged = true
        }
    }

    private fun observeData() {
        homeViewModel.apply {
            // Each refresh event resets the gate and starts a new collection, so the next emitted
            // PagingData is submitted.
            shouldRefreshList.observe(viewLifecycleOwner) {
                val shouldRefresh = it.ifNotHandled
                if (shouldRefresh != null) {
                    isAppsLoaded = false
                    lifecycleScope.launch {
                        getAppList()
                    }
                }
            }
            // When default locks are applied the list is reloaded and the locked count is logged
            // as a string.
            defaultLockedApps.observe(viewLifecycleOwner) {
                isAppsLoaded = false
                lifecycleScope.launch {
                    getAppList()
                }
                val count = it
                firebaseAnalytics?.logEvent(
                    "apps_locked_default",
                    Bundle().apply {
                        putString("count", count.toString())
                    }
                )
            }

            // updateAppList runs only after getAppList returns, which happens once the
            // paginatedAppData flow completes or fails into the catch.
            lifecycleScope.launch {
                getAppList()
                updateAppList()
            }

            // Writing false back after saving the preference means the flag is stored once per
            // true value; the false value re-triggers this observer but skips the branch.
            setIntruderOn.observe(viewLifecycleOwner) {
                if (it) {
                    prefs?.edit()?.putBoolean(AppConstants.INTRUDE_ENABLED, true)?.apply()
                    setIntruderOn.value = false
                }
            }
        }
    }

    /**
     * Collects the view model's paged data until the flow ends; errors are printed and end the
     * collection.
     */
    internal suspend fun getAppList() {
        homeViewModel.paginatedAppData
            .catch { it.printStackTrace() }
            .collectLatest {
                // Only the first emission after a reset is submitted; later ones are skipped until
                // a caller sets isAppsLoaded false again.
                if (!isAppsLoaded) {
                    isAppsLoaded = true
                    // submitData with a Lifecycle returns at once and loads pages while the view's
                    // lifecycle is active.
                    oldFinalMainPagingAdapter?.submitData(viewLifecycleOwner.lifecycle, it)
                    binding?.apply {
                        val fl_shimmer_layout = flShimmer
                        // The shimmer is hidden and search re-enabled 600 ms after the first page
                        // is submitted.
                        delay(600)
                        fl_shimmer_layout.stopShimmer()
                        fl_shimmer_layout.gone()
                        etSearch.isEnabled = true
                        ivSearchIcon.isEnabled = true
                    }
                }
            }
    }

    companion object {
        /**
         * Shared across all instances in the process; requestStorage sets it before opening system
         * settings and onResume clears it.
         */
        val avoidedPackage: MutableLiveData<String> = MutableLiveData("")
    }

    override fun onResume() {
        super.onResume()
        avoidedPackage.value = ""
        // While locking is not yet marked active and the dialog is open, returning from settings
        // rechecks both permissions and pushes true into the LiveData so the dialog redraws.
        if (!MainUtil.getInstance().getBoolean("app_lock_state")) {
            if (permissionDialogShown) {
                permissionUtils?.let {
                    if (it.checkUsagePerm()) {
                        usageLiveDataProp.value = true
                    }
                    if (it.checkOverlayPerm()) {
                        overlayLiveDataProp.value = true
                    }
                }
            }
        }
        // Resetting the gate before relaunching makes the returned-to screen submit fresh data.
        if (isAnotherScreenOpened) {
            isAnotherScreenOpened = false
            isAppsLoaded = false
            lifecycleScope.launch {
                getAppList()
            }
        }
    }

    private fun startRemoteConfig() {
        // The listener is bound to the activity, so it is not called after that activity stops.
        activity?.let { activity ->
            mFirebaseRemoteConfig?.fetchAndActivate()
                ?.addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        // task.result is fetchAndActivate's boolean, true when newly fetched
                        // values were activated, and it is passed on as the antivirus switch.
                        val isAntivirusEnabled = task.result
                        TimberUtil.log("Config params updated: $isAntivirusEnabled", "FinalHomeFrag")
                        setupAdapterList(isAntivirusEnabled)
                        setupSession()
                    } else {
                        // On fetch failure the antivirus tile stays, and the session still runs,
                        // so setupSession runs once per completed fetch.
                        setupAdapterList(true)
                        setupSession()
                    }
                }
        }
    }

    /**
     * List order sets the tile order in the four-column grid; only antivirus is optional.
     */
    private fun setupAdapterList(showAntiVirus: Boolean) {
        val topFeaturesList: ArrayList<OldHomeTopFeaturesAdapter.TopFeatures> = arrayListOf()
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.VAULT)
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.JUNK_FILE)
        if (showAntiVirus) topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.ANTI_VIRUS)
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.WHATSAPP)
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.PERMISSION_MANAGER)
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.WEB_BROWSER)
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.FILE_BROWSER)
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.GAMES)
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.RAM)
        topFeaturesList.add(OldHomeTopFeaturesAdapter.TopFeatures.BATTERY_OPTIMISATION)
        homeFeatureAdapter?.updateList(topFeaturesList)
    }

    private fun setExtraOptionsRv() {
        binding?.apply {
            rvExtraOptions.adapter = HomeExtraOptionsAdapter()
            context?.let {
                rvExtraOptions.let { recycler ->
                    LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, true).also { manager ->
                        manager.stackFromEnd = true
                        recycler.layoutManager = manager
                    }
                }
            }
        }
    }

    private fun setSystemSettingsRv() {
        binding?.apply {
            // From Android 10 the system settings group is hidden; below it the list is built,
            // matching the Wi-Fi permission request in onViewCreated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                groupSystemSettings.visibility = View.GONE
            } else {
                context?.let {
                    groupSystemSettings.visibility = View.VISIBLE
                    rvSystemSettings.layoutManager = LinearLayoutManager(it)
                    rvSystemSettings.isNestedScrollingEnabled = false
                    rvSystemSettings.adapter = SystemSettingsAdapter(it, 1)
                }
            }
        }
    }

    private fun setupAppList() {
        binding?.apply {
            // Typing switches between search and the full list on every change; the view model
            // delivers search results.
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Emptying the box leaves search mode and restarts the full-list collection.
                    if (s.isEmpty()) {
                        isSearchRunning = false
                        ivSearchIcon.setImageResource(R.drawable.ic_search)
                        tvNoDataText.visibility = View.GONE
                        lifecycleScope.launch {
                            getAppList()
                        }
                    } else {
                        isSearchRunning = true
                        ivSearchIcon.setImageResource(R.drawable.ic_close)
                        lifecycleScope.launch {
                            homeViewModel.searchApps(s.toString())
                        }
                    }
                }

                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }
            })
            ivSearchIcon.setOnClickListener {
                // setText("") also fires onTextChanged with empty text, which performs the same
                // reset again.
                if (etSearch.text.toString().isNotEmpty()) {
                    ivSearchIcon.setImageResource(R.drawable.ic_search)
                    etSearch.setText("")
                    tvNoDataText.visibility = View.GONE
                    isSearchRunning = false
                    lifecycleScope.launch {
                        getAppList()
                    }
                }
            }
        }

    }

    /**
     * Handles tile taps: clears any nudge, checks storage access where needed, then opens the
     * matching screen or asks for permission.
     */
    override fun onFeatureCLick(topFeature: OldHomeTopFeaturesAdapter.TopFeatures) {
        isAnotherScreenOpened = true
        firebaseAnalytics?.logEvent(
            "topBarClicked",
            Bundle().apply {
                putString("${MyApp.currentAppName}_clickedOn", topFeature.featureName)
            }
        )
        when (topFeature.id) {
            OldHomeTopFeaturesAdapter.TopFeatures.VAULT.id -> {
                if (topFeature.isNudgeOn) {
                    homeFeatureAdapter?.updateNudge(topFeature, false)
                    // Storing 2 makes the next session count 3, so the rotation moves on to GAMES.
                    MainUtil.getInstance().putInt(AppConstants.SESSION_COUNT, 2)
                }
                // On Android 11 and later the vault also needs all-files access; on older versions
                // only the runtime permission is checked.
                val hasManageExternalPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else true
                firebaseAnalytics?.logEvent("vault_clicked", Bundle())
                // The null check comes first, so context!! is reached only when a context exists.
                if (context == null || !EasyPermissions.hasPermissions(
                        context!!,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) || !hasManageExternalPermission
                ) {
                    // Permission not granted, request it
                    isFileManagerSelected = false
                    isStatusDownloaderSelected = false
                    requestStorage()
                } else {
                    context?.let { startActivity(Intent(it, FinalVaultActivity::class.java)) }
                }
            }
            OldHomeTopFeaturesAdapter.TopFeatures.WEB_BROWSER.id -> {
                // The browser is added over flFragContainer and put on the back stack, so Back
                // removes it and shows this screen again.
                val browserFragment = BrowserFragment()
                activity?.supportFragmentManager?.beginTransaction()
                    ?.add(R.id.flFragContainer, browserFragment, "BrowserFragment")
                    ?.addToBackStack(null)
                    ?.commit()
            }
            OldHomeTopFeaturesAdapter.TopFeatures.FILE_BROWSER.id -> {
                // Unlike the vault, the file browser checks only WRITE_EXTERNAL_STORAGE, not
                // all-files access.
                if (context == null || !EasyPermissions.hasPermissions(
                        context!!,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // Permission not granted for File Browser, request it
                    isFileManagerSelected = true
                    isStatusDownloaderSelected = false
                    requestStorage()
                } else {
                    context?.let { startActivity(Intent(it, MoreActivity::class.java)) }
                }
            }
            OldHomeTopFeaturesAdapter.TopFeatures.GAMES.id -> {
                if (topFeature.isNudgeOn) {
                    homeFeatureAdapter?.updateNudge(topFeature, false)
                    // Storing 4 makes the next session count 5, moving the nudge on to
                    // PERMISSION_MANAGER.
                    MainUtil.getInstance().putInt(AppConstants.SESSION_COUNT, 4)
                }
                context?.let {
                    startActivity(
                        Intent(
                            it,
                            NewGameActivity::class.java
                        )
                    )
                }
            }
            OldHomeTopFeaturesAdapter.TopFeatures.PERMISSION_MANAGER.id -> {
                if (topFeature.isNudgeOn) {
                    homeFeatureAdapter?.updateNudge(topFeature, false)
                    // Storing 6 makes the next session count 7, past every rotating nudge.
                    MainUtil.getInstance().putInt(AppConstants.SESSION_COUNT, 6)
                }
                context?.let {
                    startActivity(
                        Intent(
                            it,
                            PermissionManagerActivity::class.java
                        )
                    )
                }
            }
            OldHomeTopFeaturesAdapter.TopFeatures.BULK_UNINSTALL.id -> {
                // Switches the host's bottom navigation to item 2 through the shared view model.
                homeViewModel.setCurrentBottomNavItem(2)
            }
            OldHomeTopFeaturesAdapter.TopFeatures.WHATSAPP.id -> {
                if (topFeature.isNudgeOn) {
                    homeFeatureAdapter?.updateNudge(topFeature, false)
                }
                context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent("whatsapp_status_click", Bundle())
                }
                if (context != null && EasyPermissions.hasPermissions(
                        context!!,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    activity?.let {
                        val packageManager = it.packageManager
                        // Either of the two package names counts as installed; otherwise only a
                        // toast is shown.
                        if (AppUtils.isPackageInstalled(
                                "com.whatsapp",
                                packageManager
                            ) || AppUtils.isPackageInstalled("com.whatsapp.w4b", packageManager)
                        ) {
                            openDownloaderActivity()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "WhatsApp not installed on device.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    // Permission not granted, request it
                    isFileManagerSelected = false
                    isStatusDownloaderSelected = true
                    requestStorage()
                }
            }
        }
    }

    /**
     * Opens the downloader screen by explicit class name, first downloading its module when it is
     * not present and showing progress in a bottom sheet.
     */
    private fun openDownloaderActivity() {
        val allDownloaderUtils = context?.let { AllDownloaderUtils(it) }

        val intent = Intent()
        intent.setClassName(
            "app.lockapps.fingerprint.locker.applock",
            "com.calvetec.alldownloader.activity.WhatsappActivity"
        )
        // NEW_TASK lets the intent start even when started outside an activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A module already present opens at once; otherwise the sheet is shown and the download
        // starts.
        if (allDownloaderUtils?.isModuleDownloaded == true) {
            if (activity != null) {
                activity?.startActivity(intent)
            }
        } else {
            initBottomSheetDialog { sheetDialog, progressBar, progressText, stopDownloadBtn ->
                if (activity != null) {
                    sheetDialog.show()
                }
                // The stop button halts the module download and closes the sheet while the
                // activity still exists.
                stopDownloadBtn.setOnClickListener {
                    allDownloaderUtils?.stopDownloadingModule()
                    if (activity != null && sheetDialog.isShowing) {
                        sheetDialog.dismiss()
                    }
                }
                // The screen opens only if the module reports downloaded after downloadModule
                // returns; the job is kept so onDestroy can cancel it.
                job = CoroutineScope(Dispatchers.Main).launch {
                    // Download the module, then open the downloader screen
                    allDownloaderUtils?.downloadModule(progressText)
                    if (allDownloaderUtils?.isModuleDownloaded == true) {
                        if (activity != null && sheetDialog.isShowing) {
                            sheetDialog.dismiss()
                        }
                        activity?.startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Builds the sheet and hands it with its progress views to the callback, which runs before the
     * sheet is shown. Nothing happens without a context, and the !! casts require the layout to
     * contain all three ids.
     */
    private fun initBottomSheetDialog(setupDialog: (BottomSheetDialog, ProgressBar, TextView, ImageView) -> Unit) {
        context?.let {
            val bottomSheetDialog = BottomSheetDialog(it).apply {
                setContentView(R.layout.status_downlaoder)
                val progressBar: ProgressBar? = findViewById(R.id.progress)
                val progressTxt: TextView? = findViewById(R.id.progress_text_download)
                val stopDownloadBtn: ImageView? = findViewById(R.id.stop_download_btn)

                setupDialog(
                    this,
                    progressBar!!,
                    progressTxt!!,
                    stopDownloadBtn!!
                )
            }
        }
    }

    /**
     *  This function is responsible for requesting storage permissions and managing external storage access.
     *  It handles the flow of checking and requesting permissions and logs errors if they occur.
     */
    private fun requestStorage() {
        // Error handler for coroutine exceptions
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        // Launch a coroutine with the exception handler
        lifecycleScope.launch(exceptionHandler) {
            // On Android 11 and later without all-files access, system settings opens first; the
            // runtime request below is sent either way.
            try {
                // Check if the Android version is Android 11 (API level 30) and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Check if the app has permission to manage all files
                    if (!Environment.isExternalStorageManager()) {
                        // Set the package name to be avoided
                        avoidedPackage.value = "com.android.settings"
                        // Create an intent to open the all-files access settings
                        val getPermission =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        // Set the data Uri for the intent to the app package
                        getPermission.data =
                            Uri.fromParts("package", "app.lockapps.fingerprint.locker.applock", null)
                        // Start the intent to open the settings page
                        startActivity(getPermission)
                    }
                }
            } catch (ex: ActivityNotFoundException) {
                // Both failures are only printed so the coroutine goes on to the runtime request.
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Short delay before the runtime permission request
            delay(200)
            // Request the necessary permissions from the user using the EasyPermissions library
            EasyPermissions.requestPermissions(
                this@NewHomeFragment,
                getString(R.string.hippo_rationale_storage),
                1536,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked, and "allow" also requires a context; anything else is
        // logged as a denial.
        if (requestCode == 1536) {
            // Storage permission request
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && context != null) {
                firebaseAnalytics?.logEvent("storage_permission_allow", Bundle())
            } else {
                firebaseAnalytics?.logEvent("storage_permission_deny", Bundle())
            }
        }
        // These two codes additionally record the outcome in storageGranted and cameraGranted.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // Storage permission request
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && context != null) {
                storageGranted = true
                firebaseAnalytics?.logEvent("storage_permission_allow", Bundle())
            } else {
                firebaseAnalytics?.logEvent("storage_permission_deny", Bundle())
            }
        }
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // Camera permission request
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && context != null) {
                cameraGranted = true
                firebaseAnalytics?.logEvent("camera_permission_allow", Bundle())
            } else {
                firebaseAnalytics?.logEvent("camera_permission_deny", Bundle())
            }
        }
    }

    /**
     * Shows the non-cancelable permission dialog; each grant refreshes its rows, and it closes
     * itself once every required permission is held.
     */
    override fun onItemClickedWithoutPermission() {
        try {
            context?.let {
                val dialogLayout =
                    LayoutInflater.from(it).inflate(R.layout.dialog_fragment_permissions, null)
                val permsDialog =
                    MaterialAlertDialogBuilder(it, R.style.MaterialAlertDialogRounded)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show()
                // Stays true until dismissal; onResume uses it to recheck permissions when the
                // user comes back from settings.
                permissionDialogShown = true

                val btnOverlay: AppCompatButton =
                    permsDialog.findViewById(R.id.btnPermitOverlay) as AppCompatButton
                val btnAutoStart: AppCompatButton =
                    permsDialog.findViewById(R.id.btnPermitAutoStart) as AppCompatButton
                val btnUsage: AppCompatButton =
                    permsDialog.findViewById(R.id.btnPermitUsage) as AppCompatButton
                val ivPermissionGrantedOverlay: ImageView =
                    permsDialog.findViewById(R.id.ivPermissionGrantedOverlay)!!
                val ivPermissionGrantedAutoStart: ImageView =
                    permsDialog.findViewById(R.id.ivPermissionGrantedAutoStart)!!
                val ivPermissionGrantedUsage: ImageView =
                    permsDialog.findViewById(R.id.ivPermissionGrantedUsage)!!

                // The isMiui path adds the auto-start row and includes it in the "all granted"
                // condition.
                permissionUtils?.let { mPermUtil ->
                    if (mPermUtil.isMiui) {
                        val clAutoStart: ConstraintLayout = permsDialog.findViewById(R.id.clAutoStart)!!
                        val dividerAutoStart: View = permsDialog.findViewById(R.id.dividerAutoStart)!!
                        clAutoStart.visible()
                        dividerAutoStart.visible()
                        updateDialogViewsMiui(
                            btnOverlay,
                            btnUsage,
                            btnAutoStart,
                            ivPermissionGrantedOverlay,
                            ivPermissionGrantedUsage,
                            ivPermissionGrantedAutoStart,
                            permsDialog
                        )
                        btnAutoStart.setOnSafeClickListener {
                            // The flag is set right after launching the auto-start screen, without
                            // asking the system whether it was granted.
                            mPermUtil.getAutoStartPerm()
                            isAutoStartPermGranted = true
                            updateDialogViewsMiui(
                                btnOverlay,
                                btnUsage,
                                btnAutoStart,
                                ivPermissionGrantedOverlay,
                                ivPermissionGrantedUsage,
                                ivPermissionGrantedAutoStart,
                                permsDialog
                            )
                        }
                    } else {
                        updateDialogViews(
                            btnOverlay,
                            btnUsage,
                            ivPermissionGrantedOverlay,
                            ivPermissionGrantedUsage,
                            permsDialog
                        )
                    }
                    btnOverlay.setOnSafeClickListener {
                        permissionUtils?.getOverLayPerm()
                    }
                    btnUsage.setOnSafeClickListener {
                        // Usage access is requested only when isNoOption is true.
                        if (permissionUtils?.isNoOption == true) {
                            permissionUtils?.getUsageAccess()
                        }
                    }
                    // Observed with the fragment as owner, so updates keep arriving while the
                    // dialog is open and the user returns from settings.
                    usageLiveDataProp.observe(this) { bool ->
                        if (bool) {
                            if (mPermUtil.isMiui) {
                                updateDialogViewsMiui(
                                    btnOverlay, btnUsage, btnAutoStart,
                                    ivPermissionGrantedOverlay,
                                    ivPermissionGrantedUsage,
                                    ivPermissionGrantedAutoStart,
                                    permsDialog
                                )
                            } else {
                                updateDialogViews(
                                    btnOverlay, btnUsage,
                                    ivPermissionGrantedOverlay,
                                    ivPermissionGrantedUsage,
                                    permsDialog
                                )
                            }
                        }
                    }
                    overlayLiveDataProp.observe(this) { bool ->
                        if (bool) {
                            if (mPermUtil.isMiui) {
                                updateDialogViewsMiui(
                                    btnOverlay, btnUsage, btnAutoStart,
                                    ivPermissionGrantedOverlay,
                                    ivPermissionGrantedUsage,
                                    ivPermissionGrantedAutoStart,
                                    permsDialog
                                )
                            } else {
                                updateDialogViews(
                                    btnOverlay, btnUsage,
                                    ivPermissionGrantedOverlay,
                                    ivPermissionGrantedUsage,
                                    permsDialog
                                )
                            }
                        }
                    }
                }
                // Dismissing the dialog, by the code or otherwise, stops onResume from rechecking.
                permsDialog.setOnDismissListener {
                    permissionDialogShown = false
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
            firebaseAnalytics?.logEvent("permission_dialog_error", Bundle())
        }
    }

    /**
     * Set while the permission dialog is open; onResume checks it.
     */
    private var permissionDialogShown = false
    /**
     * Set true by the launchers and by onResume; the value only triggers a redraw, which rechecks
     * the real permission state.
     */
    private val usageLiveDataProp = MutableLiveData<Boolean>()
    private val overlayLiveDataProp = MutableLiveData<Boolean>()

    // Activity Result Launcher for Usage Permission
    private val usageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            usageLiveDataProp.value = true
        }

    // Activity Result Launcher for Overlay Permission
    private val overlayResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            overlayLiveDataProp.value = true
        }

    /**
     * Redraws the overlay and usage rows and decides whether permission setup is done. Grants are
     * sticky: once a flag is true it is not rechecked.
     */
    private fun updateDialogViews(
        btnOverlay: AppCompatButton, btnUsage: AppCompatButton,
        ivPermissionGrantedOverlay: ImageView,
        ivPermissionGrantedUsage: ImageView,
        dialog: AlertDialog
    ) {
        permissionUtils?.let { mPermUtil ->
            if (!isOverlayPermGranted) {
                if (mPermUtil.checkOverlayPerm()) {
                    firebaseAnalytics?.logEvent("app_overlay_allow", Bundle())
                    ivPermissionGrantedOverlay.visible()
                    btnOverlay.gone()
                    isOverlayPermGranted = true
                } else {
                    firebaseAnalytics?.logEvent("app_overlay_deny", Bundle())
                    ivPermissionGrantedOverlay.gone()
                    btnOverlay.visible()
                }
            } else {
                ivPermissionGrantedOverlay.visible()
                btnOverlay.gone()
            }
            if (!isUsagePermGranted) {
                if (mPermUtil.checkUsagePerm()) {
                    firebaseAnalytics?.logEvent("usage_access_allow", Bundle())
                    ivPermissionGrantedUsage.visible()
                    btnUsage.gone()
                    isUsagePermGranted = true
                } else {
                    firebaseAnalytics?.logEvent("usage_access_deny", Bundle())
                    ivPermissionGrantedUsage.gone()
                    btnUsage.visible()
                }
            } else {
                ivPermissionGrantedUsage.visible()
                btnUsage.gone()
            }
            // Example: overlay granted, usage not; the first branch is skipped, "app_lock_state"
            // is stored false and the dialog stays. Once both are held it is dismissed, the list
            // and locking are enabled and true is stored once.
            if (isUsagePermGranted && isOverlayPermGranted && !isAllPermGranted) {
                isAllPermGranted = true
                dialog.dismiss()
                firebaseAnalytics?.logEvent("all_permission_given", Bundle())
                // Update permission status in main adapter
                oldFinalMainPagingAdapter?.updatePermissionStatus(true)
                homeViewModel.autoLockApps()
                MainUtil.getInstance().putBoolean("app_lock_state", true)
            } else if (!isAllPermGranted) {
                MainUtil.getInstance().putBoolean("app_lock_state", false)
            }
        }
    }

    /**
     * Same flow as updateDialogViews with the auto-start row added and separate analytics event
     * names; the auto-start state comes only from isAutoStartPermGranted.
     */
    internal fun updateDialogViewsMiui(
        btnOverlay: AppCompatButton, btnUsage: AppCompatButton, btnAutoStart: AppCompatButton,
        ivPermissionGrantedOverlay: ImageView,
        ivPermissionGrantedUsage: ImageView,
        ivPermissionGrantedAutoStart: ImageView,
        dialog: AlertDialog
    ) {
        permissionUtils?.let { mPermUtil ->
            if (!isOverlayPermGranted) {
                if (mPermUtil.checkOverlayPerm()) {
                    firebaseAnalytics?.logEvent("app_overlay_allow_miui", Bundle())
                    ivPermissionGrantedOverlay.visible()
                    btnOverlay.gone()
                    isOverlayPermGranted = true
                } else {
                    firebaseAnalytics?.logEvent("app_overlay_deny_miui", Bundle())
                    ivPermissionGrantedOverlay.gone()
                    btnOverlay.visible()
                }
            } else {
                ivPermissionGrantedOverlay.visible()
                btnOverlay.gone()
            }
            if (!isUsagePermGranted) {
                if (mPermUtil.checkUsagePerm()) {
                    firebaseAnalytics?.logEvent("usage_access_allow_miui", Bundle())
                    ivPermissionGrantedUsage.visible()
                    btnUsage.gone()
                    isUsagePermGranted = true
                } else {
                    firebaseAnalytics?.logEvent("usage_access_deny_miui", Bundle())
                    ivPermissionGrantedUsage.gone()
                    btnUsage.visible()
                }
            } else {
                ivPermissionGrantedUsage.visible()
                btnUsage.gone()
            }
            if (isAutoStartPermGranted) {
                ivPermissionGrantedAutoStart.visible()
                btnAutoStart.gone()
            } else {
                ivPermissionGrantedAutoStart.gone()
                btnAutoStart.visible()
            }
            // All three must be held; the general "all_permission_given" event is logged alongside
            // its isMiui variant.
            if (isUsagePermGranted && isOverlayPermGranted && isAutoStartPermGranted && !isAllPermGranted) {
                isAllPermGranted = true
                dialog.dismiss()
                firebaseAnalytics?.logEvent("all_permission_given", Bundle())
                firebaseAnalytics?.logEvent("all_permission_given_miui", Bundle())
                // Update permission status in main adapter
                oldFinalMainPagingAdapter?.updatePermissionStatus(true)
                homeViewModel.autoLockApps()
                MainUtil.getInstance().putBoolean("app_lock_state", true)
            } else if (!isAllPermGranted) {
                MainUtil.getInstance().putBoolean("app_lock_state", false)
            }
        }
    }

    override fun onDestroy() {
        permissionUtils = null
        // Cancels the module download so its coroutine does not go on to open the downloader
        // screen after the fragment is gone.
        if (job?.isActive == true) {
            job?.cancel()
        }
        super.onDestroy()
        // Clearing the binding makes any later binding?. access a no-op.
        binding = null
    }
}
