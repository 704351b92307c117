package com.calvetec.applocker.ui.protect.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.db.CommLockInfoManager
import com.calvetec.applocker.enums.AppListOperationType
import com.calvetec.applocker.model.CommLockInfo
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.ui.main.viewmodels.HomeViewModel
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.PermissionUtils
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Typing pauses this long before the list is filtered; a newer query cancels the wait.
 */
private const val SEARCH_DELAY_MILLIS = 300L

/**
 * How often a pending settings grant is checked while the user is in the settings screen.
 */
private const val PERMISSION_POLL_MILLIS = 500L

/**
 * The activity-scoped HomeViewModel the fragment itself uses, or null while detached.
 */
private fun homeViewModelOf(fragment: ShowAppListFragment): HomeViewModel? =
    fragment.activity?.let { ViewModelProvider(it)[HomeViewModel::class.java] }

/**
 * Reloads the fragment's own list (unlocked or locked) with its current search text.
 */
private fun reloadList(fragment: ShowAppListFragment, homeViewModel: HomeViewModel) {
    if (fragment.type == AppListOperationType.UNLOCKED_APPS.type) {
        homeViewModel.getUnLockedApp(fragment.searchedString)
    } else {
        homeViewModel.getLockedApp(fragment.searchedString)
    }
}

/**
 * Remembers the query as the fragment's search text and reloads its list filtered by app name.
 */
internal suspend fun filterAppList(query: String?, fragment: ShowAppListFragment) {
    delay(SEARCH_DELAY_MILLIS)
    fragment.searchedString = query?.trim() ?: ""
    val homeViewModel = homeViewModelOf(fragment) ?: return
    reloadList(fragment, homeViewModel)
}

/**
 * Runs when the first-run dialogs are out of the way and a permission is still missing: the list is
 * loaded again and the permission dialog is shown.
 */
internal suspend fun loadPermissionsAppList(
    retriggerFragment: ShowAppListFragment,
    homeViewModel: HomeViewModel
) {
    reloadList(retriggerFragment, homeViewModel)
    withContext(Dispatchers.Main) {
        if (retriggerFragment.isAdded) {
            retriggerFragment.showPermissionDialog()
        }
    }
}

/**
 * Stored apps were removed because they are gone from the device; the list is loaded again.
 */
internal fun onRefreshListRequested(fragment: ShowAppListFragment, homeViewModel: HomeViewModel) {
    reloadList(fragment, homeViewModel)
}

/**
 * The preselected apps were locked; each tab loads its list again so they move to the locked one.
 */
internal fun onDefaultLockedAppsLoaded(fragment: ShowAppListFragment, homeViewModel: HomeViewModel) {
    reloadList(fragment, homeViewModel)
}

/**
 * After the default locking, the unlocked tab starts the lock service and tells the user that new
 * apps will be offered for locking. The locked tab does nothing, so this happens once.
 */
internal fun onAppsLockedDefaultDone(fragment: ShowAppListFragment) {
    if (fragment.type == AppListOperationType.UNLOCKED_APPS.type && fragment.isAdded) {
        fragment.startService()
        fragment.showSmartAppDetectorDialog()
    }
}

internal fun onPermissionDialogRequested(fragment: ShowAppListFragment) {
    fragment.showPermissionDialog()
}

/**
 * Unlocks the app once the interstitial before it is over, whether it was shown or not.
 */
internal fun lockedAppAdCallback(
    fragment: ShowAppListFragment,
    info: CommLockInfo
): AdUtilsKotlin.AdInterstitialCallBack {
    return object : AdUtilsKotlin.AdInterstitialCallBack {
        private var isUnlocked = false

        override fun onAdClose() {
            unlockApp()
        }

        override fun onAdFailure() {
            unlockApp()
        }

        private fun unlockApp() {
            if (isUnlocked) return
            isUnlocked = true
            val context = fragment.context ?: return
            info.isLocked = false
            val lockInfoManager = CommLockInfoManager(context, fragment.lifecycle)
            lockInfoManager.unlockCommApplication(info.packageName)
            lockInfoManager.deleteLockedApp(info.packageName)
            // After an unlock, true is stored under the package name as its key.
            MainUtil.getInstance().saveBoolean(info.packageName, true)
            fragment.mFirebaseAnalytics.logEvent("UnlockedApp", Bundle().apply {
                putString(MyApp.currentAppName + "_nameOfTheApp", info.appName)
            })
            // The unlocked tab reloads on its next resume; this tab keeps its list as it is.
            homeViewModelOf(fragment)?.let {
                it.isItemLockedOrUnLockedType = fragment.type
                it.isAdShown = fragment.type
            }
        }
    }
}

/**
 * The MIUI auto-start row: opens the auto-start settings, counts auto-start as given (it cannot be
 * read back) and updates the open dialog.
 */
internal class AutoStartClickListener(
    private val permissionUtils: PermissionUtils,
    private val dialog: AlertDialog,
    private val fragment: ShowAppListFragment,
    private val btnOverlay: AppCompatButton,
    private val btnUsage: AppCompatButton,
    private val btnAutoStart: AppCompatButton,
    private val ivPermissionGrantedOverlay: ImageView,
    private val ivPermissionGrantedUsage: ImageView,
    private val ivPermissionGrantedAutoStart: ImageView
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!dialog.isShowing) return
        permissionUtils.getAutoStartPerm()
        MainUtil.getInstance().putBoolean(AppConstants.AUTOSTART_GIVEN, true)
        fragment.isAutoStartPermGranted = true
        fragment.updateDialogViewsMiui(
            btnOverlay, btnUsage, btnAutoStart,
            ivPermissionGrantedOverlay, ivPermissionGrantedUsage, ivPermissionGrantedAutoStart
        )
    }
}

/**
 * Brings the main screen back over the settings screens the user was sent to.
 */
private fun returnToApp(fragment: ShowAppListFragment) {
    val activity = fragment.activity ?: return
    if (activity.isFinishing) return
    val intent = Intent(activity, NewMainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    fragment.startActivity(intent)
}

/**
 * Waits while the user is in the overlay settings. Once the grant is there the app comes back, and
 * the dialog is closed when nothing else is missing.
 */
internal suspend fun awaitOverlayPermission(
    retriggerFragment: ShowAppListFragment,
    dialogToDismiss: AlertDialog
) {
    val permissionUtils = retriggerFragment.permissionUtils ?: return
    while (coroutineContext.isActive && !permissionUtils.checkOverlayPerm()) {
        delay(PERMISSION_POLL_MILLIS)
    }
    withContext(Dispatchers.Main) {
        if (!retriggerFragment.isAdded) return@withContext
        returnToApp(retriggerFragment)
        if (permissionUtils.checkAllPermsStatus() && dialogToDismiss.isShowing) {
            dialogToDismiss.dismiss()
        }
    }
}

/**
 * The usage-access counterpart of awaitOverlayPermission.
 */
internal suspend fun checkUsagePermission(fragment: ShowAppListFragment, dialog: AlertDialog?) {
    val permissionUtils = fragment.permissionUtils ?: return
    while (coroutineContext.isActive && !permissionUtils.checkUsagePerm()) {
        delay(PERMISSION_POLL_MILLIS)
    }
    withContext(Dispatchers.Main) {
        if (!fragment.isAdded) return@withContext
        returnToApp(fragment)
        if (permissionUtils.checkAllPermsStatus() && dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }
}

/**
 * A true value re-checks the grants and updates the MIUI dialog rows (overlay, usage, auto-start).
 */
internal fun ShowAppListFragment.Companion.handlePermissionResult(
    permissionUtils: PermissionUtils,
    fragment: ShowAppListFragment,
    btnOverlay: AppCompatButton,
    btnUsage: AppCompatButton,
    btnAutoStart: AppCompatButton,
    ivPermissionGrantedOverlay: ImageView,
    ivPermissionGrantedUsage: ImageView,
    ivPermissionGrantedAutoStart: ImageView,
    isGranted: Boolean
) {
    if (isGranted && permissionUtils.isMiui()) {
        fragment.updateDialogViewsMiui(
            btnOverlay, btnUsage, btnAutoStart,
            ivPermissionGrantedOverlay, ivPermissionGrantedUsage, ivPermissionGrantedAutoStart
        )
    }
}
