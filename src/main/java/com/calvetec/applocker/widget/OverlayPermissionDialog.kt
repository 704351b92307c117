package com.calvetec.applocker.widget

import android.content.Context
import android.widget.TextView
import com.calvetec.applocker.R

/**
 * Explains the "display over other apps" permission; Allow hands over to the listener, which
 * opens the system setting.
 */
class OverlayPermissionDialog(context: Context, private val listener: OnClickListener) :
    BaseDialog(context) {

    interface OnClickListener {
        fun onClick()
    }

    override fun init() {
        findViewById<TextView>(R.id.tvAllow).setOnClickListener {
            dismiss()
            listener.onClick()
        }
    }

    override fun getContentViewId(): Int = R.layout.dialog_overlay_permission
}
