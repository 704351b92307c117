package com.calvetec.applocker.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One installed app in the lock list. The table and column names are the ones the SQL in
 * CommLockDao_Impl reads and writes.
 */
@Entity(tableName = "lockInfo")
data class CommLockInfo(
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
)
