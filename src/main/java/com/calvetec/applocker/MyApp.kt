/*
 * Sets the static instance, registers itself for the file manager's create and finish callbacks,
 * and starts the purchase SDK with Firebase event logging. The callbacks keep the list of open
 * activities that clearAllActivity finishes and empties.
 */
package com.calvetec.applocker

import android.app.Activity
import android.app.Application
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.calvetec.utils.fileexplorerutil.FileExplorerActivityCallBack
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.HiltAndroidApp

/**
 * The application: keeps the open screens so the lock engine can close them all, and serves as
 * the file manager's create/finish callback.
 */
@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp(), FileExplorerActivityCallBack {
    private val activities = mutableListOf<Activity>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        FileExplorerActivityCallBack.setCallbackInstance(this)
        // Each event name the purchase SDK reports is logged to Firebase Analytics with no
        // parameters.
        PurchaseSdk.init(this) { FirebaseAnalytics.getInstance(this).logEvent(it, null) }
    }

    override fun doForCreate(activity: Activity) {
        activities.add(activity)
    }

    override fun doForFinish(activity: Activity) {
        activities.remove(activity)
    }

    fun clearAllActivity() {
        // A copy is looped over, so a doForFinish call made while finishing does not change the
        // list being iterated.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    companion object {
        const val currentAppName = "AppLock"
        private var instance: MyApp? = null

        @JvmStatic
        fun getInstance(): MyApp = instance!!
    }
}
