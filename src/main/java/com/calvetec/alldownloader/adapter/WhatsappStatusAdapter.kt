/*
 * Shows status media files in a RecyclerView, each row a Glide thumbnail loaded from the model's
 * path, with a play overlay for videos. A row tap opens ShowMediaActivity in "Status" mode, with
 * the same extras the saved-files adapter sends apart from the mode. This adapter has no share or
 * delete handlers, and it never replaces filesList, so the row count always follows the list
 * passed in.
 */
package com.calvetec.alldownloader.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.alldownloader.R
import com.calvetec.alldownloader.activity.ShowMediaActivity
import com.calvetec.alldownloader.model.WhatsappStatusModel
import com.calvetec.alldownloader.util.Utils
import com.bumptech.glide.Glide

class WhatsappStatusAdapter(
        private val context: Context,
        private var filesList: ArrayList<WhatsappStatusModel>
) : RecyclerView.Adapter<WhatsappStatusAdapter.ViewHolder>() {
    var isClicked = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_whatsapp_status, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A failure during binding is printed and skipped, so one bad item leaves its row partly
        // bound without stopping the list.
        try {
            val `object` = filesList[position]
            val model = `object` as WhatsappStatusModel
            var type = "image"
            // The type depends only on a case-sensitive ".mp4" ending of the uri string;
            // "clip.mp4" becomes "video", anything else "image". Each branch resets the overlay's
            // visibility for recycled holders.
            if (model.uri.toString().endsWith(".mp4")) {
                type = "video"
                holder.ivVideoPlay.visibility = View.VISIBLE
            } else {
                holder.ivVideoPlay.visibility = View.GONE
            }
            Glide.with(context).load(model.path).into(holder.thumbnail)
            holder.itemView.setOnClickListener {
                val intent = Intent(holder.itemView.context, ShowMediaActivity::class.java)
                // The save folder gets a trailing slash before it is passed to ShowMediaActivity
                // with the mode, type, path and uri.
                val savePath = Utils.RootDirectoryWhatsappShow.toString() + "/"
                intent.putExtra("mode","Status")
                intent.putExtra("type",type)
                intent.putExtra("saveFilePath",savePath)
                intent.putExtra("filePath", model.path)
                intent.putExtra("uri", model.uri.toString())
                holder.itemView.context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return filesList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivVideoPlay: ImageView = itemView.findViewById(R.id.ivVideoPlay)
        val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        val name: TextView = itemView.findViewById(R.id.name)
        val date: TextView = itemView.findViewById(R.id.date)

    }
}
