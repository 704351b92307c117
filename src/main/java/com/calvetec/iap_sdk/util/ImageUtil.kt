package com.calvetec.iap_sdk.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at url (a web address or an android.resource:// address) into this view.
 */
fun ImageView.loadImage(context: Context, url: String) {
    Glide.with(context).load(url).into(this)
}
