/*
 * Lists saved media files in a RecyclerView, one row per WhatsappStatusModel with name, date and a
 * Glide thumbnail loaded from the model's path. Binding attaches three handlers: share sends the
 * file through a FileProvider URI in a chooser, delete drops the item from the adapter's list and
 * removes the file from disk, and a row tap opens ShowMediaActivity in "Saved" mode. Delete
 * replaces filesList with a new list, so the list the caller passed in keeps the removed item.
 */
package com.calvetec.alldownloader.adapter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.alldownloader.R
import com.calvetec.alldownloader.activity.ShowMediaActivity
import com.calvetec.alldownloader.model.WhatsappStatusModel
import com.calvetec.alldownloader.util.Utils
import com.bumptech.glide.Glide
import java.io.File

class WhatsappSavedAdapter(
        private val context: Context,
        private var filesList: ArrayList<WhatsappStatusModel>
) : RecyclerView.Adapter<WhatsappSavedAdapter.ViewHolder>() {
    var isClicked = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_whatsapp_saved, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding is caught and printed, leaving that row partly bound instead
        // of ending the app.
        try {
            val `object` = filesList[position]
            val model = `object` as WhatsappStatusModel
            var type = "image"
            // Only a uri string ending exactly in ".mp4" counts as video, so "a.mp4" shows the
            // play overlay and "a.MP4" does not. Both branches set visibility because recycled
            // holders keep the previous row's state.
            if (model.uri.toString().endsWith(".mp4")) {
                type = "video"
                holder.ivVideoPlay.visibility = View.VISIBLE
            } else {
                holder.ivVideoPlay.visibility = View.GONE
            }
            holder.name.text = model.filename
            holder.date.text = model.date
            Glide.with(context).load(model.path).into(holder.thumbnail)
            holder.share.setOnClickListener {

                val intent = Intent()
                intent.action = Intent.ACTION_SEND

                // The authority is the package name plus ".fileprovider", which must match the
                // declared provider, and getUriForFile throws IllegalArgumentException for a path
                // outside that provider's roots.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider", File(model.path)
                )
                intent.putExtra(
                    Intent.EXTRA_STREAM, uri
                )

                intent.type = if (model.path.toString().endsWith(".mp4")) {
                    "video/*"
                } else {
                    "image/*"
                }

                // Grant every app that can receive the share access to the file
                val intent4 = Intent.createChooser(intent, "Share file")
                val resInfoList = context.packageManager.queryIntentActivities(
                    intent4,
                    PackageManager.MATCH_DEFAULT_ONLY
                )

                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // A fresh chooser is launched here; the one built above served only the permission
                // query.
                context.startActivity(Intent.createChooser(intent, "Share using"))

            }
            holder.delete.setOnClickListener {
                // Every item whose equals against the clicked model is false is kept, so all
                // duplicates equal to it go too: deleting A from [A, B, A] leaves [B].
                val updatedFilesList: ArrayList<WhatsappStatusModel> = arrayListOf()
                for (item in filesList) {
                    if (item != model) {
                        updatedFilesList.add(item)
                    }
                }
                filesList = updatedFilesList
                File(model.path).delete()
                // notifyDataSetChanged rebinds every row from the new list, so items after the
                // deleted one move up one position.
                notifyDataSetChanged()
            }
            holder.itemView.setOnClickListener {
                val intent = Intent(holder.itemView.context, ShowMediaActivity::class.java)
                // ShowMediaActivity receives the mode, the media type, this folder with a trailing
                // slash, the file path and the uri as strings.
                val savePath = Utils.RootDirectoryWhatsappShow.toString() + "/"
                intent.putExtra("mode","Saved")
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

    /**
     * Views are looked up once per holder, so each bind only assigns values and listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivVideoPlay: ImageView = itemView.findViewById(R.id.ivVideoPlay)
        val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        val name: TextView = itemView.findViewById(R.id.name)
        val date: TextView = itemView.findViewById(R.id.date)
        val delete: ImageView = itemView.findViewById(R.id.delete_status)
        val share: ImageView = itemView.findViewById(R.id.share_status)

    }
}
