/*
 * Shows a full-screen dialog telling the user the vault limit is reached, with one of two messages
 * picked by a flag that newInstance sets before the dialog is shown. The view binding is built in
 * onCreateView and then filled in onViewCreated. Skip just closes the dialog, while Buy opens the
 * purchase paywall first and then closes it.
 */
package com.calvetec.applocker.ui.vault

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.calvetec.applocker.R
import com.calvetec.applocker.databinding.DialogFragmentVaultLimitBinding
import com.calvetec.applocker.utils.setOnSafeClickListener
import com.calvetec.iap_sdk.sdk.PurchaseSdk

class VaultLimitDialogFragment : DialogFragment() {

    /**
     * Selects the message text and is set only through newInstance.
     */
    private var newLimitReached = false

    var binding: DialogFragmentVaultLimitBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentVaultLimitBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let {
            // Full-size layout plus a transparent background (color 0) lets the layout's own
            // drawing cover the whole screen.
            it.window!!.apply {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawable(ColorDrawable(0))
                setWindowAnimations(R.style.SelfDialogFragmentAnimations)
            }
        }


        binding?.run {
            // True gives the shorter "limit of Vault" wording; false gives the "add files"
            // wording.
            tvVaultLimitDesc.text =
                if(newLimitReached){
                    "You have reached your limit of Vault. Buy Premium to add files further."
                } else {
                    "You have reached your limit to add files to Vault. To add more files, please buy our Premium plan. "
                }
            tvSkip.setOnSafeClickListener {
                // Allowing state loss means dismissing still works after the host state has been
                // saved.
                dismissAllowingStateLoss()
            }
            btnBuy.setOnSafeClickListener {
                // The paywall is launched before dismissal, while requireContext still has an
                // attached fragment.
                PurchaseSdk.launchPurchasePaywall(requireContext())
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TAG = "VaultLimitDialogFragment"

        fun newInstance(newLimitReached:Boolean): VaultLimitDialogFragment {
            val fragment = VaultLimitDialogFragment()
            fragment.newLimitReached = newLimitReached
            return fragment
        }
    }

}
