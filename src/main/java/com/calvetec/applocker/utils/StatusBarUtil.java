/*
 * Changes only the given activity's window: its flags, its status bar colour and the layout flags
 * of its decor view.
 */
package com.calvetec.applocker.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/** Lets a screen draw under a transparent status bar. */
public class StatusBarUtil {
    public static void setTransparent(Activity activity) {
        // The status bar colour applies only while the window draws the system bar backgrounds, so
        // this flag is set first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
