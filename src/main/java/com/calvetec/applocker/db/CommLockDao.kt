/*
 * Room data access for the applock table of CommLockInfo rows, filtered by packageName, label and
 * the isLocked flag. Plain list queries return synchronously, the paging queries return a
 * PagingSource, and the other functions suspend. The update queries return the number of changed
 * rows, so 0 means no row had that package name.
 */
package com.calvetec.applocker.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.calvetec.applocker.model.CommLockInfo

@Dao
interface CommLockDao {
    @Query("SELECT * FROM applock")
    fun getAllApps(): MutableList<CommLockInfo>

    @Query("SELECT * FROM applock")
    fun getPaginatedApps(): PagingSource<Int, CommLockInfo>

    @Query("SELECT * FROM applock WHERE packageName = :mPackageName")
    fun getAllApps(mPackageName: String): MutableList<CommLockInfo>

    @Query("SELECT * FROM applock WHERE isLocked = 1")
    fun getAllLockedApps(): MutableList<CommLockInfo>

    /**
     * The search text is wrapped in % wildcards, so an empty search matches every locked row.
     * SQLite's LIKE ignores ASCII case by default.
     */
    @Query("SELECT * FROM applock WHERE isLocked = 1 and label LIKE '%' || :search || '%'")
    suspend fun getLockAppList(search: String): List<CommLockInfo>

    @Query("SELECT * FROM applock WHERE isLocked = 0 and label LIKE '%' || :search || '%'")
    suspend fun getUnLockAppList(search: String): List<CommLockInfo>

    @Query("SELECT * FROM applock WHERE packageName = :mPackageName")
    fun findApp(mPackageName: String): MutableList<CommLockInfo>

    @Query("SELECT * FROM applock WHERE label = :appName")
    fun getAllAppsByName(appName: String): MutableList<CommLockInfo>

    @Query("SELECT * FROM applock WHERE label LIKE '%' || :search || '%'")
    fun getPaginatedSearchApps(search: String): PagingSource<Int, CommLockInfo>

    @Insert
    suspend fun insertApp(commLockInfo: CommLockInfo)

    @Insert
    suspend fun insertApp(commLockInfoList: List<CommLockInfo>)

    @Query("UPDATE applock SET isLocked=:isLocked WHERE packageName=:mPackageName")
    suspend fun updateLockStatus(mPackageName: String, isLocked: Boolean): Int

    @Query("UPDATE applock SET isSetUnLock=:isSetUnLock WHERE packageName=:mPackageName")
    suspend fun updateUnLockStatus(mPackageName: String, isSetUnLock: Boolean): Int

    @Delete
    suspend fun deleteApp(vararg commLockInfo: CommLockInfo)

}
