package com.calvetec.applocker.db

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.calvetec.applocker.model.CommLockInfo
import com.calvetec.applocker.model.TempUnlockedInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Reads and changes the lock list, and keeps the list of apps that are open without the lock
 * screen for now (the temp-unlocked list).
 *
 * Lock and unlock writes run on an IO thread, in the lifecycle's scope when one is given. The
 * temp-unlocked list is held in memory and shared by every instance in the process, so the
 * screens and LockService see the same list.
 */
class CommLockInfoManager @JvmOverloads constructor(
    context: Context?,
    lifecycle: Lifecycle? = null
) {

    private val appContext: Context? = context?.applicationContext
    private val dao: CommLockDao? = appContext?.let { CommonLockDB.getInstance(it).lockDao }
    private val scope: CoroutineScope = lifecycle?.coroutineScope ?: CoroutineScope(Dispatchers.IO)

    fun interface OnUnlockedAppsListener {
        fun onResult(tempUnlockedInfos: List<TempUnlockedInfo>)
    }

    /**
     * Marks the app locked and ends any temporary unlock of it, so the lock screen shows the next
     * time it comes to the front.
     */
    fun lockCommApplication(packageName: String?) {
        if (packageName == null) return
        deleteLockedApp(packageName)
        scope.launch(Dispatchers.IO) {
            dao?.updateLockStatus(packageName, true)
        }
    }

    fun unlockCommApplication(packageName: String?) {
        if (packageName == null) return
        scope.launch(Dispatchers.IO) {
            dao?.updateLockStatus(packageName, false)
        }
    }

    /**
     * Drops the app from the temp-unlocked list.
     */
    fun deleteLockedApp(packageName: String?) {
        synchronized(unlockedApps) {
            unlockedApps.remove(packageName)
        }
    }

    /**
     * Adds the app to the temp-unlocked list, or replaces its entry. fromUnlockScreen is true
     * when the user passed the lock screen for it; only such entries keep a locked app open and
     * are handed out by getAllUnLockedApp for relocking.
     */
    fun addUnlockedApp(info: TempUnlockedInfo, fromUnlockScreen: Boolean) {
        synchronized(unlockedApps) {
            unlockedApps[info.packageName] = UnlockedEntry(info, fromUnlockScreen)
        }
    }

    /**
     * The entry for the app in the temp-unlocked list, or null.
     */
    fun getUnLockedApp(packageName: String?): TempUnlockedInfo? {
        synchronized(unlockedApps) {
            return unlockedApps[packageName]?.info
        }
    }

    /**
     * Calls the listener at once, on this thread, with a copy of the apps unlocked through the
     * lock screen. The listener may lock them again while it runs.
     */
    fun getAllUnLockedApp(listener: OnUnlockedAppsListener) {
        val list = synchronized(unlockedApps) {
            unlockedApps.values.filter { it.fromUnlockScreen }.map { it.info }
        }
        listener.onResult(list)
    }

    /**
     * True when the app is locked in the table and not unlocked through the lock screen for now.
     * Blocks the calling thread.
     */
    fun isLockedPackageName(packageName: String): Boolean {
        val locked = dao?.findApp(packageName)?.any { it.isLocked } ?: false
        if (!locked) return false
        synchronized(unlockedApps) {
            return unlockedApps[packageName]?.fromUnlockScreen != true
        }
    }

    /**
     * Blocks the calling thread.
     */
    fun isPackageAlreadyExist(packageName: String): Boolean {
        return dao?.findApp(packageName)?.isNotEmpty() ?: false
    }

    /**
     * Adds a row for an app that is not in the table yet, already locked.
     */
    fun addLockedApp(packageName: String, appName: String?) {
        scope.launch(Dispatchers.IO) {
            dao?.insertApp(CommLockInfo(packageName = packageName, appName = appName, isLocked = true))
        }
    }

    /**
     * Adds an unlocked row for each launcher app that has none yet; this app itself is left out.
     * Blocks the calling thread until the rows are written.
     */
    fun instanceCommLockInfoTable(resolveInfos: List<ResolveInfo>) {
        val context = appContext ?: return
        val dao = dao ?: return
        val packageManager = context.packageManager
        val known = dao.getAllApps().mapNotNull { it.packageName }.toHashSet()
        val newApps = ArrayList<CommLockInfo>()
        for (resolveInfo in resolveInfos) {
            val packageName = resolveInfo.activityInfo.packageName
            if (packageName == context.packageName || !known.add(packageName)) continue
            val appInfo: ApplicationInfo = try {
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                continue
            }
            newApps.add(
                CommLockInfo(
                    packageName = packageName,
                    appName = packageManager.getApplicationLabel(appInfo).toString(),
                    isSysApp = appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                )
            )
        }
        if (newApps.isNotEmpty()) {
            runBlocking { dao.insertApp(newApps) }
        }
    }

    private class UnlockedEntry(val info: TempUnlockedInfo, val fromUnlockScreen: Boolean)

    companion object {
        private val unlockedApps = LinkedHashMap<String?, UnlockedEntry>()
    }
}
