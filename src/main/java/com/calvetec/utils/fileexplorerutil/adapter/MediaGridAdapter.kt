/*
 * Shows File objects as a thumbnail grid of item_media_grid cells. setFiles copies the caller's
 * list into the adapter's own. One isVideo flag covers every cell, so a grid is either all images
 * or all videos.
 */
package com.calvetec.utils.fileexplorerutil.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvetec.utils.fileexplorerutil.R
import java.io.File

/**
 * Thumbnails of images or videos; videos carry a play mark. A tap hands the file to onFileClicked.
 */
class MediaGridAdapter(
    private val isVideo: Boolean,
    private val onFileClicked: (File) -> Unit
) : RecyclerView.Adapter<MediaGridAdapter.ViewHolder>() {

    private val files = ArrayList<File>()

    fun setFiles(newFiles: List<File>) {
        files.clear()
        files.addAll(newFiles)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_media_grid, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]
        // Glide decodes and caches the picture off the main thread, so binding stays quick while
        // the grid scrolls.
        Glide.with(holder.itemView.context).load(file).into(holder.ivThumbnail)
        // The play mark comes from the adapter's flag alone, so every cell shows it or none does.
        holder.ivVideoPlay.visibility = if (isVideo) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onFileClicked(file) }
    }

    override fun getItemCount(): Int = files.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivThumbnail: ImageView = itemView.findViewById(R.id.ivThumbnail)
        val ivVideoPlay: ImageView = itemView.findViewById(R.id.ivVideoPlay)
    }
}
