/*
 * Picasso callback for a publisher logo: success leaves the views unchanged, while failure swaps
 * the circular image for a text fallback.
 */
package com.calvetec.newsfeedsdk.model.feeds

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.squareup.picasso.Callback
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class PublisherImageCallback(
    private val view: CircleImageView,
    private val tvPublisher: AppCompatTextView,
    private val publisherName: String
) : Callback {
    override fun onSuccess() {
    }

    // Shows the publisher's initial in place of the image that failed to load
    override fun onError(e: Exception?) {
        view.visibility = View.GONE
        tvPublisher.visibility = View.VISIBLE
        // Locale.ROOT keeps the uppercasing the same whatever the device locale is, and an empty
        // name gives empty text.
        val s: String = publisherName.take(1).uppercase(Locale.ROOT)
        tvPublisher.text = s
    }
}
