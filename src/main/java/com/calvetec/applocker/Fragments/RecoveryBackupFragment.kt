/*
 * Lets the user choose a Google account as the recovery email. The screen first shows any address
 * saved in MainUtil under RECOVERY_EMAIL. Tapping the email row opens the account picker, and
 * onActivityResult puts the chosen name into both the text view and selectedEmail. Only the Done
 * button writes selectedEmail back to storage, so a pick is lost if the dialog is closed another
 * way.
 */
package com.calvetec.applocker.Fragments

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.applocker.utils.ToastUtil
import com.google.android.gms.common.AccountPicker

class RecoveryBackupFragment : DialogFragment() {
    /**
     * Lets onActivityResult tell the picker's result apart from other results.
     */
    private val REQUEST_CODE_ACCOUNT = 5587
    /**
     * An empty value means nothing is chosen yet, and the Done button refuses to save.
     */
    private var selectedEmail = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recovery_backup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvToolbarTitle).text = "Recovery / Backup"
        requireView().findViewById<ImageView>(R.id.back_btn)?.setOnSafeClickListener {
            dialog?.dismiss()
        }
        // The "" default sends a missing key to the placeholder branch.
        val mEmail = MainUtil.getInstance().getString(AppConstants.RECOVERY_EMAIL, "")
        if (!mEmail.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvEmail).text = mEmail
            selectedEmail = mEmail
        } else {
            requireView().findViewById<TextView>(R.id.tvEmail).text = "Select Email Address"
        }

        requireView().findViewById<ConstraintLayout>(R.id.clEmail).setOnClickListener {
            val intent: Intent = AccountPicker.newChooseAccountIntent(
                AccountPicker.AccountChooserOptions.Builder()
                    .setAllowableAccountsTypes(listOf("com.google"))
                    .build()
            )
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_ACCOUNT)
        }
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener {
            if (selectedEmail.isNotEmpty()) {
                MainUtil.getInstance().putString(AppConstants.RECOVERY_EMAIL, selectedEmail)
                dismiss()
            } else {
                ToastUtil.showToast("Please select an email")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker or a different request code is ignored. A null account name also
        // leaves the earlier selection in place.
        if (requestCode == REQUEST_CODE_ACCOUNT && resultCode == Activity.RESULT_OK) {
            val mEmail = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            if (mEmail != null) {
                requireView().findViewById<TextView>(R.id.tvEmail).text = mEmail
                selectedEmail=mEmail
            }
        }
    }
}
