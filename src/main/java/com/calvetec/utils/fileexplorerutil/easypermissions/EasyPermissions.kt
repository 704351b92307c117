package com.calvetec.utils.fileexplorerutil.easypermissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permission checks and requests. The answer comes back to the caller's
 * onRequestPermissionsResult with the given request code.
 */
object EasyPermissions {

    @JvmStatic
    fun hasPermissions(context: Context, vararg perms: String): Boolean {
        return perms.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** The rationale is not shown: the system's permission dialog is asked for directly. */
    @JvmStatic
    fun requestPermissions(
        activity: Activity,
        rationale: String,
        requestCode: Int,
        vararg perms: String
    ) {
        ActivityCompat.requestPermissions(activity, perms, requestCode)
    }

    @JvmStatic
    fun requestPermissions(
        fragment: Fragment,
        rationale: String,
        requestCode: Int,
        vararg perms: String
    ) {
        @Suppress("DEPRECATION")
        fragment.requestPermissions(perms, requestCode)
    }
}
