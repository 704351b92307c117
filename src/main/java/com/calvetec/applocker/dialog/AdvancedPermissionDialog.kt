/*
 * Shows a caller-configured permission prompt on top of BaseDialog and routes its allow button to
 * PermissionUtils according to type. The caller sets title, description, logo, permissionUtils and
 * type, and init then copies them into the layout from getContentViewId. The close icon, the back
 * key and the allow button all dismiss the dialog. Only an AUTO_START allow also writes a flag to
 * the default SharedPreferences.
 */
package com.calvetec.applocker.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.model.PermissionDialogType
import com.calvetec.applocker.utils.PermissionUtils
import com.calvetec.applocker.widget.BaseDialog
import com.google.android.material.button.MaterialButton

class AdvancedPermissionDialog(context: Context) : BaseDialog(context) {

    private var prefs: SharedPreferences? = null

    var title: String = ""
    var description: String = ""
    var logo: Drawable? = null
    var lifecycleOwner: LifecycleOwner? = null
    var permissionUtils: PermissionUtils? = null
    var type: PermissionDialogType? = null
    /**
     * The text and icon are copied into the views once, here. A later change to title, description
     * or logo does not reach the views.
     */
    override fun init() {
        prefs = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }
        findViewById<TextView>(R.id.tvAppName).text = title
        findViewById<TextView>(R.id.tvSecondary).text = description
        findViewById<AppCompatImageView>(R.id.ivAppIcon).setImageDrawable(logo)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<MaterialButton>(app.lockapps.fingerprint.locker.applock.R.id.btnAllow).setOnClickListener {
            // With no permissionUtils, or a type that has no branch, no request is made. The
            // dialog is still dismissed below.
            permissionUtils?.let {
                when (type) {
                    PermissionDialogType.AUTO_START -> {
                        it.getAutoStartPerm()
                    }
                    PermissionDialogType.RESTRICT_BATTERY_OPTIMIZATION -> {
                        it.requestBackgroundPermission()
                    }
                    else -> {

                    }
                }
            }
            // AUTOSTART_GIVEN is set to true on the click itself, whether or not the auto-start
            // request led anywhere.
            if (type == PermissionDialogType.AUTO_START) {
                prefs?.edit()?.putBoolean(AppConstants.AUTOSTART_GIVEN, true)?.apply()
                dismiss()
            } else {
                dismiss()
            }
        }
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }
    override fun getContentViewId(): Int {
        return R.layout.dialog_advanced_permission
    }

    override fun setWidthScale(): Float {
        return 1f
    }
}
