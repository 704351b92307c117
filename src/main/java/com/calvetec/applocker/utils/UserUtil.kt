package com.calvetec.applocker.utils

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The anonymous user of this install: an id made on first use and kept in the settings store.
 */
class UserUtil {

    /**
     * Makes sure the install has its user id, off the main thread and within the caller's
     * lifecycle. The context is the screen that asks.
     */
    fun setUser(lifecycle: Lifecycle, context: Context) {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val mainUtil = MainUtil.getInstance()
            if (mainUtil.getString(USER_ID, "").isNullOrEmpty()) {
                val userId = UUID.randomUUID().toString()
                mainUtil.putString(USER_ID, userId)
                TimberUtil.log(userId, context.javaClass.simpleName)
            }
        }
    }

    companion object {
        const val USER_ID = "user_id"
    }
}
