/*
 * Shows the MediaType tiles list given at construction. The adapter keeps that same list object
 * and has no setter. A caller that changes a tile's isNew, or the list itself, must tell the
 * adapter to refresh.
 */
package com.calvetec.utils.fileexplorerutil.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.utils.fileexplorerutil.R
import com.calvetec.utils.fileexplorerutil.calback.OnMediaItemClickListener
import com.calvetec.utils.fileexplorerutil.model.MediaType

/**
 * Grid of the file manager's tiles. A tap hands the tile to the listener.
 */
class MediaTypeAdapter(
    private val mediaList: ArrayList<MediaType>,
    private val onMediaItemClickListener: OnMediaItemClickListener
) : RecyclerView.Adapter<MediaTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_media_type, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mediaType = mediaList[position]
        holder.ivMediaIcon.setImageResource(mediaType.icon)
        holder.tvMediaName.text = mediaType.name
        // The badge is set hidden or shown on every bind, so a recycled row never keeps the badge
        // of the tile it showed before.
        holder.tvNew.visibility = if (mediaType.isNew) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The listener gets the whole tile bound to this row, including its mediaTypes value,
            // not the row's position.
            onMediaItemClickListener.onMediaItemClicked(mediaType)
        }
    }

    override fun getItemCount(): Int = mediaList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMediaIcon: ImageView = itemView.findViewById(R.id.ivMediaIcon)
        val tvMediaName: TextView = itemView.findViewById(R.id.tvMediaName)
        val tvNew: TextView = itemView.findViewById(R.id.tvNew)
    }
}
