package com.calvetec.applocker.utils;

import android.util.Log;

/** Info logging under the app's tag. */
public class LogUtil {
    private static final String TAG = "AppLock";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
