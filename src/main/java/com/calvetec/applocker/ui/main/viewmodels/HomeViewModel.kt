/*
 * Keeps the home screen's lists of locked apps, unlocked apps and intruder records in LiveData,
 * filled from the injected DAOs on the IO dispatcher. Each loader posts its list once per call, so
 * the UI observes the public read-only properties and calls the loaders again to refresh.
 * updateAppList and autoLockApps change the stored rows. They report back through
 * shouldRefreshList and defaultLockedApps, which the UI is expected to observe before it reloads
 * the lists.
 */
package com.calvetec.applocker.ui.main.viewmodels

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvetec.applocker.db.CommLockDao
import com.calvetec.applocker.db.IntrudeDAO
import com.calvetec.applocker.model.CommLockInfo
import com.calvetec.applocker.model.IntrudeModel
import com.calvetec.applocker.services.LoadAppListService
import com.calvetec.applocker.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val dao: CommLockDao,
    val intrudeDAO: IntrudeDAO
) : ViewModel() {

    /**
     * Uncaught exceptions from the coroutines launched with this handler are printed, so a failed
     * query leaves the previous LiveData value in place.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    /**
     * Each list has a private mutable backing field and a public LiveData getter, so only this
     * class can publish values.
     */
    private val _readUnLocked: MutableLiveData<List<CommLockInfo>> = MutableLiveData()
    val readUnLocked get(): LiveData<List<CommLockInfo>> = _readUnLocked

    private val _readLocked: MutableLiveData<List<CommLockInfo>> = MutableLiveData()
    val readLocked get(): LiveData<List<CommLockInfo>> = _readLocked

    private val _intrudeData = MutableLiveData<List<IntrudeModel>>()
    val intrudeData: LiveData<List<IntrudeModel>> = _intrudeData

    fun getUnLockedApp(search: String = "") {
        viewModelScope.launch(Dispatchers.IO + handler) {
            // postValue is used because this runs off the main thread, and observers see only the
            // latest value if several calls land before the main thread dispatches.
            _readUnLocked.postValue(dao.getUnLockAppList(search).toMutableList())
        }
    }

    fun getLockedApp(search: String = "") {
        viewModelScope.launch(Dispatchers.IO + handler) {
            _readLocked.postValue(dao.getLockAppList(search).toMutableList())
        }
    }

    /**
     * The Job is returned so a caller can wait for the intruder data to be posted.
     */
    fun getIntrudeDataFromDb(): Job {
        return viewModelScope.launch(Dispatchers.IO + handler) {
            _intrudeData.postValue(intrudeDAO.getAllData())
        }
    }

    var isItemLockedOrUnLockedType: Int? = null
    var isAdShown: Int? = null
    val defaultLockedApps: MutableLiveData<Int> = MutableLiveData()

    var isAllPermissionGiven = false
    val shouldRefreshList: MutableLiveData<Event<Boolean>> = MutableLiveData()

    // Removes stored apps that are no longer installed. A row whose icon fails to load stays.
    fun updateAppList(
        pkgMgr: PackageManager
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Set whenever any row is deleted, so the refresh event fires once after the whole pass
        // rather than per row.
        var shouldRefresh = false
        val all = ArrayList<CommLockInfo>()
        // The rows are copied into a local list first, so deleting rows in the loop does not
        // change what is being iterated.
        all.addAll(dao.getAllApps())
        all.forEach {
            try {
                val appInfo: ApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A row with no package name cannot be looked up, so it is deleted and
                    // return@forEach moves on to the next row.
                    it.packageName?.let { it3 ->
                        pkgMgr.getApplicationInfo(
                            it3,
                            PackageManager.MATCH_UNINSTALLED_PACKAGES
                        )
                    } ?: run {
                        shouldRefresh = true
                        dao.deleteApp(*arrayOf(it))
                        return@forEach
                    }
                } else {
                    it.packageName?.let { it2 ->
                        pkgMgr.getApplicationInfo(
                            it2,
                            PackageManager.GET_UNINSTALLED_PACKAGES
                        )
                    } ?: run {
                        shouldRefresh = true
                        dao.deleteApp(*arrayOf(it))
                        return@forEach
                    }
                }
                val appName = pkgMgr.getApplicationIcon(appInfo)
                if (appName == null) {
                    shouldRefresh = true
                    dao.deleteApp(*arrayOf(it))
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // The package is not installed, so its row is removed.
                shouldRefresh = true
                dao.deleteApp(*arrayOf(it))
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (shouldRefresh)
            shouldRefreshList.postValue(Event(true))
    }

    fun autoLockApps() {
        val preselectedPackages = LoadAppListService.getPreselectedPackages()
        // This scope is not tied to the ViewModel, so the update keeps running after the ViewModel
        // is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            var shouldRefresh = false
            var count = 0
            val all = ArrayList<CommLockInfo>()
            all.addAll(dao.getAllApps())
            all.forEach {
                val packageName = it.packageName
                if (!packageName.isNullOrEmpty()) {
                    if (preselectedPackages.contains(packageName)) {
                        // count adds up the values returned by updateLockStatus. For example, two
                        // matching packages that each return 1 give a count of 2.
                        count += dao.updateLockStatus(packageName, true)
                        shouldRefresh = true
                    }
                }
            }
            // A value is posted whenever any package matched, even if the total count is 0.
            if (shouldRefresh) {
                defaultLockedApps.postValue(count)
            }
        }
    }

    var goToUnlockList: MutableLiveData<Pair<Int, Boolean>?> = MutableLiveData(null)
    val shouldShowPermissionDialog = MutableLiveData(false)
}
