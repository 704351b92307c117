/*
 * Reports connectivity, giving false when the connectivity service or its active network is
 * absent. The extension form forwards to the same check.
 */
package com.calvetec.iap_sdk.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the active network is connected.
 */
@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

/**
 * The JvmName keeps this extension's Java name apart from the top-level function, whose JVM
 * signature would otherwise be the same.
 */
@JvmName("isNetworkAvailableExt")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)
