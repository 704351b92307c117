/*
 * Small helpers for views, dialogs and runtime permissions. Each @JvmName function takes the
 * receiver as a plain parameter. Without the new name it would compile to the same JVM signature
 * as the extension it mirrors, and the two would clash. The permission helpers only forward to the
 * AndroidX compat classes.
 */
package com.calvetec.applocker.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Null-safe forms for views that may be gone with their binding. */
@JvmName("visibleView")
fun visible(view: View?) {
    view?.visible()
}

@JvmName("goneView")
fun gone(view: View?) {
    view?.gone()
}

/** A click listener that ignores a second click within a second of the first. */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // lastClick lives in the closure, so each view keeps its own timer, and starting at 0 lets the
    // first click through.
    var lastClick = 0L
    setOnClickListener {
        // Example: clicks at 5000 ms and 5600 ms run the action once. A click at 6000 ms runs it
        // again, because the gap is measured from the last accepted click.
        if (SystemClock.elapsedRealtime() - lastClick >= 1000L) {
            lastClick = SystemClock.elapsedRealtime()
            onSafeClick(it)
        }
    }
}

/**
 * Uses the system display density and truncates the result: 1.5f at density 2.75 gives 4.
 */
fun Float.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Glide ties the load to this view, and a later call on the same view replaces the earlier
 * request.
 */
fun ImageView.loadURL(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun FragmentActivity.openDialog(dialogFragment: DialogFragment, tag: String) {
    dialogFragment.show(supportFragmentManager, tag)
}

@JvmName("openDialogIn")
fun openDialog(activity: FragmentActivity, dialogFragment: DialogFragment, tag: String) =
    activity.openDialog(dialogFragment, tag)

fun checkSelfPermissionCompat(context: Context, permission: String): Int =
    ContextCompat.checkSelfPermission(context, permission)

fun Activity.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

@JvmName("shouldShowRequestPermissionRationaleCompatIn")
fun shouldShowRequestPermissionRationaleCompat(activity: Activity, permission: String): Boolean =
    activity.shouldShowRequestPermissionRationaleCompat(permission)

fun Activity.requestPermissionsCompat(permissions: Array<String>, requestCode: Int) {
    ActivityCompat.requestPermissions(this, permissions, requestCode)
}

@JvmName("requestPermissionsCompatIn")
fun requestPermissionsCompat(activity: Activity, permissions: Array<String>, requestCode: Int) =
    activity.requestPermissionsCompat(permissions, requestCode)
