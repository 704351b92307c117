/*
 * Reads Android's package manager, storage statistics, the media and document scanners, and the
 * app-lock database, and posts the results to the UI through LiveData, mostly wrapped in Event.
 * Database and package work runs on Dispatchers.IO inside coroutines, and results are sent with
 * postValue so that observers get them on the main thread. Stored apps are shown through two
 * Paging flows: one for the whole list and one built for each search term. getAppData joins
 * installed-app sizes with image, audio and document sizes into a single BulkUninstallAppData.
 */
package com.calvetec.applocker.viewmodels

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.calvetec.applocker.db.CommonLockDB
import com.calvetec.applocker.model.AppType
import com.calvetec.applocker.model.BulkUninstallAppData
import com.calvetec.applocker.model.CommLockInfo
import com.calvetec.applocker.model.ExcludeAppData
import com.calvetec.applocker.model.IntrudeModel
import com.calvetec.applocker.model.StorageBarInfo
import com.calvetec.applocker.model.UninstallApp
import com.calvetec.applocker.services.LoadAppListService
import com.calvetec.applocker.utils.Event
import com.calvetec.utils.fileexplorerutil.utils.FileFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class HomeViewModel(context: Context) : ViewModel() {

    /**
     * The !! throws at construction if the database instance is null.
     */
    private val db = CommonLockDB.getInstance(context)!!
    private val dao = db.lockDao
    private val intrudeDao = db.intruderDao
    private val packageManager = context.packageManager!!
    private val _intrudeData = MutableLiveData<List<IntrudeModel>>()
    /**
     * Callers see a read-only view; only getIntrudeDataFromDb writes to it.
     */
    val intrudeData = _intrudeData as LiveData<List<IntrudeModel>>
    val shouldRefreshList = MutableLiveData<Event<Boolean>>()
    val appData = MutableLiveData<Event<BulkUninstallAppData>>()
    val lockedApps = MutableLiveData<Event<List<CommLockInfo>>>()
    val defaultLockedApps = MutableLiveData<Int>()
    val currentBottomNavItem =  MutableLiveData(Event(0))
    val setIntruderOn = MutableLiveData(false)

    /**
     * Drops stored apps that are no longer found or have no icon; a row whose icon runs out of
     * memory loading stays. The list is told to refresh only if a row was deleted.
     */
    fun updateAppList() = viewModelScope.launch(Dispatchers.IO) {
        var shouldRefresh = false
        val currentAppList = ArrayList<CommLockInfo>()
        currentAppList.addAll(dao.getAllApps())
        for (app in currentAppList) {
            try {
                // GET_UNINSTALLED_PACKAGES still finds packages that were uninstalled but kept
                // their data, so those rows are not deleted.
                val pi = packageManager.getApplicationInfo(
                    app.packageName!!,
                    PackageManager.GET_UNINSTALLED_PACKAGES
                )
                if (packageManager.getApplicationIcon(pi) == null) {
                    shouldRefresh = true
                    dao.deleteApp(app)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                shouldRefresh = true
                dao.deleteApp(app)
                e.printStackTrace()
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }
        }
        if (shouldRefresh) {
            shouldRefreshList.postValue(Event(true))
        }
    }

    /**
     * The flow is created once per ViewModel and cached in viewModelScope. Pages hold 20 rows, the
     * first load fetches 40, and at most 1000 rows are kept in memory before older pages are
     * dropped.
     */
    val paginatedAppData = Pager(config = PagingConfig(
        pageSize = 20,
        enablePlaceholders = true,
        initialLoadSize = 40,
        maxSize = 1000
    )) {
        dao.getPaginatedApps()
    }.flow.cachedIn(viewModelScope)


    fun searchAppData(search: String) = Pager(config = PagingConfig(
        pageSize = 20,
        enablePlaceholders = true,
        initialLoadSize = 40,
        maxSize = 1000
    )) {
        // The term is wrapped in % wildcards, so "cam" becomes "%cam%". Each call builds a new
        // Pager and a new cached flow.
        dao.getPaginatedSearchApps("%$search%")
    }.flow.cachedIn(viewModelScope)


    fun getAllLockedApps() = viewModelScope.launch(Dispatchers.IO){
        try {
            val data = dao.getAllLockedApps()
            lockedApps.postValue(Event(data))
        }
        catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    fun getIntrudeDataFromDb() = viewModelScope.launch(Dispatchers.IO){
        _intrudeData.postValue(intrudeDao.getAllData())
    }

    /**
     * sm defaults to null, and then getAppSize takes its fallback path for every app.
     */
    fun getAppData(excludeApps: List<ExcludeAppData>,activity : FragmentActivity,sm:StorageStatsManager?=null,pm: PackageManager = activity.packageManager) = viewModelScope.launch {
        var dataUsage = 0L
        val appsList = ArrayList<UninstallApp>()
        withContext(Dispatchers.IO) {
        val installedApps =
            pm.getInstalledApplications(PackageManager.GET_META_DATA)
        for (packageInfo in installedApps) {
            // Excluded packages are skipped, and so are apps with no launch intent, so services
            // and libraries are not counted.
            if (excludeApps.any { it.packageId == packageInfo.packageName } || pm.getLaunchIntentForPackage(
                    packageInfo.packageName) == null){
                continue
            }
            val appSize = getAppSize(packageInfo.packageName, sm)
            // dataUsage adds every launchable app that is not excluded, including system apps.
            // Only the check below keeps system apps out of the uninstall list.
            dataUsage += appSize
            // The infix and binds tighter than <=. An app is added only when neither FLAG_SYSTEM
            // nor FLAG_UPDATED_SYSTEM_APP is set. For example, an updated system app has a nonzero
            // result and is left out.
            if (packageInfo.flags and (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP or ApplicationInfo.FLAG_SYSTEM) <= 0
            ) {
                val uninstallApp = UninstallApp(
                    packageInfo.packageName,
                    pm.getApplicationLabel(packageInfo).toString(),
                    appSize,
                    pm.getPackageInfo(packageInfo.packageName, PackageManager.GET_META_DATA).firstInstallTime,
                    isSelected = false,
                    appType = AppType.USER_INSTALLED
                )
                appsList.add(uninstallApp)
            }
        }
        }

        //collect images
        var imagesSize = 0L
        FileFilter.getImages(
            activity
        ) { p0 ->
            if (imagesSize == 0L) {
                for (file in p0) {
                    imagesSize += file.size
                }
            }
        }

        //collect audios
        var audiosSize = 0L
        FileFilter.getAudios(
            activity
        ) { p0 ->
            if (audiosSize == 0L) {
                for (dir in p0) {
                    for (file in dir.files) {
                        audiosSize += file.size
                    }
                }
            }
        }

        //collect files
        val types = arrayOf(
            "txt",
            "xlsx", "xls",
            "doc", "docX",
            "ppt", ".pptx", "pdf", "ODT", "apk", "CSV", "SQL", "PSD"
        )
        var filesSize = 0L
        FileFilter.getFiles(
            activity,
            { p0 ->
                if (filesSize == 0L) {
                    for (dir in p0) {
                        for (file in dir.files) {
                            filesSize += file.size
                        }
                    }
                }
            },
            *types
        )
        // The totals are copied into StorageBarInfo after this pause, so callback updates that
        // arrive later do not reach the posted data.
        delay(200)
        val storageBarInfo = StorageBarInfo(dataUsage, imagesSize, audiosSize, filesSize)
        val data = BulkUninstallAppData(appsList, storageBarInfo)
        appData.postValue(Event(data))
    }

    fun getAppSize(pkgName: String, sm : StorageStatsManager?=null): Long {
        // On API 26 and later, the size is app, cache and data bytes together. For example, 10 MB
        // + 2 MB + 3 MB gives 15 MB.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val applicationInfo = packageManager.getApplicationInfo(pkgName, 0)
                val stats = sm!!.queryStatsForUid(applicationInfo.storageUuid, applicationInfo.uid)

                stats.appBytes + stats.cacheBytes + stats.dataBytes
            }
            catch (e : Exception){
                File(packageManager.getApplicationInfo(pkgName, 0).publicSourceDir).length()
            }
        } else {
            File(packageManager.getApplicationInfo(pkgName, 0).publicSourceDir).length()
        }
    }

    fun autoLockApps(){
        // Read before the coroutine starts, on the calling thread.
        val lockedPackages = LoadAppListService.getPreselectedPackages()
        var shouldRefresh = false

        // Runs in a standalone scope, not viewModelScope, so clearing the ViewModel does not
        // cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            val currentAppList = ArrayList<CommLockInfo>()
            var result = 0
            currentAppList.addAll(dao.getAllApps())
            for (app in currentAppList) {
                if (app.packageName.isNullOrEmpty()){
                    continue
                }
                if (lockedPackages.contains(app.packageName!!)) {
                    // result adds up what updateLockStatus returns for each preselected package
                    // found in the database.
                    result += dao.updateLockStatus(app.packageName!!, true)
                    shouldRefresh = true
                }
            }
            // Nothing is posted when no stored package is in the preselected set, so observers of
            // defaultLockedApps see no zero value.
            if (shouldRefresh){
                defaultLockedApps.postValue(result)
            }
        }
    }

    fun setCurrentBottomNavItem(position: Int) {
        // postValue allows this to be called from any thread. Observers get the new position
        // wrapped in a new Event.
        currentBottomNavItem.postValue(Event(position))
    }
}
