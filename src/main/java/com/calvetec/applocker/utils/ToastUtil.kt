package com.calvetec.applocker.utils

import android.widget.Toast
import com.calvetec.applocker.MyApp

/** Short toasts from anywhere, on the application context. */
object ToastUtil {
    @JvmStatic
    fun showToast(message: String) {
        Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show()
    }
}
