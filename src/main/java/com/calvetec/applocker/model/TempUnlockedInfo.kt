package com.calvetec.applocker.model

/**
 * An app that may be shown without the lock screen for now, and when that began.
 */
data class TempUnlockedInfo(
    val packageName: String?,
    val unlockedTime: Long
)
