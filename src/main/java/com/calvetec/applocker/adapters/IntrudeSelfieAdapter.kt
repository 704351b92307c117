/*
 * Shows each IntrudeModel as a row holding its photo, which Glide loads from the stored path, and
 * a caption built from its dateTime. Each holder looks up its two views once with findViewById,
 * and those references are reused on every later bind.
 */
package com.calvetec.applocker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvetec.applocker.R
import com.calvetec.applocker.model.IntrudeModel

/**
 * Rows of recorded intrusions: the photo taken and when it was taken.
 */
class IntrudeSelfieAdapter(
    private val context: Context,
    private val intruders: List<IntrudeModel>
) : RecyclerView.Adapter<IntrudeSelfieAdapter.IntruderViewHolder>() {

    class IntruderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIntruder: ImageView = itemView.findViewById(R.id.ivIntruder)
        val tvIntruderTime: TextView = itemView.findViewById(R.id.tvIntruderTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntruderViewHolder {
        // The row is inflated against parent so it takes its layout params from the RecyclerView,
        // but not attached, because the RecyclerView adds rows itself.
        val view = LayoutInflater.from(context).inflate(R.layout.row_intrude_selfie, parent, false)
        return IntruderViewHolder(view)
    }

    override fun onBindViewHolder(holder: IntruderViewHolder, position: Int) {
        val intruder = intruders[position]
        // intruder_at is a format string, and the stored dateTime text fills its placeholder as it
        // is.
        holder.tvIntruderTime.text = context.getString(R.string.intruder_at, intruder.dateTime)
        // imagePath is the absolute file path that CameraManager stores, so Glide reads the photo
        // straight from the app's files.
        Glide.with(context).load(intruder.imagePath).into(holder.ivIntruder)
    }

    override fun getItemCount(): Int = intruders.size
}
