/*
 * Shows a dialog with one code field and a redeem button. The typed code is trimmed, and an empty
 * result keeps the dialog open with a prompt. Any other code is escaped into the Play Store redeem
 * address and opened with ACTION_VIEW, and then the dialog closes.
 */
package com.calvetec.iap_sdk.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.calvetec.iap_sdk.R

/**
 * Takes a coupon code and hands it to the Play Store's redeem page.
 */
class RedeemCouponFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_redeem_coupon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etCouponCode = view.findViewById<EditText>(R.id.etCouponCode)
        view.findViewById<Button>(R.id.btnRedeem).setOnClickListener {
            // Trimming makes a code of only spaces count as empty.
            val code = etCouponCode.text.toString().trim()
            if (code.isEmpty()) {
                Toast.makeText(requireContext(), R.string.txt_enter_coupon_code, Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            try {
                // Uri.encode escapes characters such as spaces or & so the code stays a single
                // query value.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/redeem?code=" + Uri.encode(code)))
                )
            } catch (e: ActivityNotFoundException) {
                // When no app can open the address, the error is only logged and the dialog still
                // closes below, without a message to the user.
                e.printStackTrace()
            }
            dismiss()
        }
    }
}
