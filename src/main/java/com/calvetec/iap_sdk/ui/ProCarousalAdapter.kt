/*
 * Feeds the paywall's header carousel: each item is an image address, and binding hands it to
 * loadImage for that page's ImageView. Lists arrive through ListAdapter, which compares old and
 * new lists with BackgroundDiff off the main thread before changing pages.
 */
package com.calvetec.iap_sdk.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.iap_sdk.R
import com.calvetec.iap_sdk.util.loadImage

/**
 * The paywall's header pages, one background image each.
 */
class ProCarousalAdapter :
    ListAdapter<String, ProCarousalAdapter.CarousalViewHolder>(BackgroundDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarousalViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pro_carousal, parent, false)
        return CarousalViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarousalViewHolder, position: Int) {
        holder.ivBackground.loadImage(holder.itemView.context, getItem(position))
    }

    class CarousalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)
    }

    /**
     * Both checks compare the address strings by value. The same address listed twice counts as
     * one item, and a changed address counts as a removal plus an insertion, not an update.
     */
    private object BackgroundDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
            oldItem == newItem
    }
}
