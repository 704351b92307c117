// Stand-in for the outside com.shiftbookd ScreenDimensions helper, which no registry serves.
package com.shiftbookd.app.utils

import android.app.Activity

/** The size of the activity's display in pixels. */
class ScreenDimensions(activity: Activity) {
    val screenWidth: Int = activity.resources.displayMetrics.widthPixels
}
