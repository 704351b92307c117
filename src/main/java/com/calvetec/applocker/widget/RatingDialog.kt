/*
 * Inflates dialog_rating and reacts to its two buttons. Later just closes the dialog; Submit
 * branches on the RatingBar value and then always closes it. openStorePage first tries the store
 * app's own scheme and falls back to the web store page when no activity handles it.
 */
package com.calvetec.applocker.widget

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.calvetec.applocker.R

/**
 * Asks for a star rating. Four or five stars open the app's store page; a lower rating is
 * thanked and the dialog closes.
 */
class RatingDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_rating, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        view.findViewById<Button>(R.id.btnLater).setOnClickListener { dismiss() }
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // A rating of 3.5 falls in the thanks branch. A rating of 0 gets no toast but still
            // closes the dialog.
            if (ratingBar.rating >= 4) {
                openStorePage()
            } else if (ratingBar.rating > 0) {
                Toast.makeText(requireContext(), R.string.rating_thanks, Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
    }

    private fun openStorePage() {
        val packageName = requireContext().packageName
        try {
            // Store app link first. ActivityNotFoundException means no installed app handles that
            // scheme.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Web store page for the same package id, used when the store app is absent.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
