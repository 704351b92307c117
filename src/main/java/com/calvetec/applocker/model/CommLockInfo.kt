package com.calvetec.applocker.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One installed app in the lock list. The table and column names are the ones the SQL in
 * CommLockDao_Impl reads and writes. The class is open because CommLockDao_Impl implements
 * CommLockDao with the wildcard list types Kotlin gives a non-final element type.
 */
@Entity(tableName = "lockInfo")
open class CommLockInfo(
    @PrimaryKey(autoGenerate = true)
    var primeId: Int = 0,
    var id: Long = 0,
    var packageName: String? = null,
    var appName: String? = null,
    var isLocked: Boolean = false,
    var isFaviterApp: Boolean = false,
    var isSysApp: Boolean = false,
    var topTitle: String? = null,
    var isSetUnLock: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommLockInfo) return false
        return primeId == other.primeId && id == other.id && packageName == other.packageName &&
                appName == other.appName && isLocked == other.isLocked &&
                isFaviterApp == other.isFaviterApp && isSysApp == other.isSysApp &&
                topTitle == other.topTitle && isSetUnLock == other.isSetUnLock
    }

    override fun hashCode(): Int {
        return listOf(primeId, id, packageName, appName, isLocked, isFaviterApp, isSysApp, topTitle,
            isSetUnLock).hashCode()
    }
}
