/*
 * Relays each Boolean emitted by a lifecycle-observed source to
 * ShowAppListFragment.handlePermissionResult, along with the fragment, permission helper, three
 * buttons and three image views captured at construction.
 */
package com.calvetec.applocker.ui.protect.fragment

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.calvetec.applocker.utils.PermissionUtils

class PermissionObserver(
    private val permissionUtils: PermissionUtils,
    private val fragment: ShowAppListFragment,
    private val button1: AppCompatButton,
    private val button2: AppCompatButton,
    private val button3: AppCompatButton,
    private val imageView1: ImageView,
    private val imageView2: ImageView,
    private val imageView3: ImageView
) : Observer<Boolean> {
    /**
     * Every emission reuses the same captured views, so each change updates the same widgets; the
     * new value goes last in the call.
     */
    override fun onChanged(value: Boolean) {
        ShowAppListFragment.handlePermissionResult(
            permissionUtils,
            fragment,
            button1,
            button2,
            button3,
            imageView1,
            imageView2,
            imageView3,
            value
        )
    }

}
