/*
 * Renders the pro features, binding each feature's title as text and its icon address through
 * loadImage. New lists go through ListAdapter and are compared with FeatureDiff, so only rows that
 * changed are rebound.
 */
package com.calvetec.iap_sdk.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.iap_sdk.R
import com.calvetec.iap_sdk.dto.ProFeature
import com.calvetec.iap_sdk.util.loadImage

/**
 * The pro benefits, each an icon and a title.
 */
class ProFeaturesAdapter :
    ListAdapter<ProFeature, ProFeaturesAdapter.FeatureViewHolder>(FeatureDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pro_feature, parent, false)
        return FeatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val feature = getItem(position)
        holder.tvFeatureTitle.text = feature.title
        holder.ivFeatureIcon.loadImage(holder.itemView.context, feature.icon)
    }

    class FeatureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivFeatureIcon: ImageView = view.findViewById(R.id.ivFeatureIcon)
        val tvFeatureTitle: TextView = view.findViewById(R.id.tvFeatureTitle)
    }

    private object FeatureDiff : DiffUtil.ItemCallback<ProFeature>() {
        /**
         * The title is the identity key. Two features with the same title count as the same row,
         * so an icon change on a kept title is handled as a content change of that row.
         */
        override fun areItemsTheSame(oldItem: ProFeature, newItem: ProFeature): Boolean =
            oldItem.title == newItem.title

        /**
         * Data class equality compares both title and icon, so a row rebinds only when one of them
         * differs.
         */
        override fun areContentsTheSame(oldItem: ProFeature, newItem: ProFeature): Boolean =
            oldItem == newItem
    }
}
