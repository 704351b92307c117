/*
 * The tag defaults to AppLock, and @JvmOverloads gives Java callers the one-argument form.
 */
package com.calvetec.applocker.utils

import timber.log.Timber

/** Debug logging through Timber. */
object TimberUtil {
    @JvmOverloads
    fun log(message: String, tag: String = "AppLock") {
        Timber.tag(tag).d(message)
    }
}
