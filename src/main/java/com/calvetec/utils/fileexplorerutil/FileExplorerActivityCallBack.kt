package com.calvetec.utils.fileexplorerutil

import android.app.Activity

/**
 * Lets the host app run its own work when a file manager screen is created and finished.
 */
interface FileExplorerActivityCallBack {
    fun doForCreate(activity: Activity)
    fun doForFinish(activity: Activity)

    companion object {
        private var callbackInstance: FileExplorerActivityCallBack? = null

        @JvmStatic
        fun setCallbackInstance(callBack: FileExplorerActivityCallBack?) {
            callbackInstance = callBack
        }

        @JvmStatic
        fun getCallbackInstance(): FileExplorerActivityCallBack? = callbackInstance
    }
}
