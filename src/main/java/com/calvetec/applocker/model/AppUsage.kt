package com.calvetec.applocker.model

/**
 * One app's usage over a period: foreground time in milliseconds and how many times it was opened.
 */
data class AppUsage(
    val packageName: String,
    var foregroundTime: Long = 0,
    var openCount: Int = 0
)
