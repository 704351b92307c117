package com.calvetec.applocker.model

/**
 * Where the per-app lock screen is for a package: asked for by LockService, then shown.
 */
data class LockScreenState(
    val state: LockState? = null,
    val pkgName: String? = null
)
