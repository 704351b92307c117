/*
 * Hides the soft keyboard using the window token of the fragment's view; a fragment whose view is
 * null is left alone.
 */
package com.calvetec.applocker.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object GeneralFunctions {
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
