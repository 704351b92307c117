/*
 * Shows File objects as item_file rows. setFiles copies the caller's list into the adapter's own,
 * so later changes to that list are not seen until setFiles runs again.
 */
package com.calvetec.utils.fileexplorerutil.adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.utils.fileexplorerutil.R
import java.io.File

/**
 * Rows of folders and files: a folder shows how many entries it holds, a file its size. A tap hands
 * the row's file to onFileClicked.
 */
class FileListAdapter(
    private val fileIcon: Int,
    private val onFileClicked: (File) -> Unit
) : RecyclerView.Adapter<FileListAdapter.ViewHolder>() {

    private val files = ArrayList<File>()

    fun setFiles(newFiles: List<File>) {
        files.clear()
        files.addAll(newFiles)
        // A full refresh, since the new list may share nothing with the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]
        val context = holder.itemView.context
        holder.tvFileName.text = file.name
        if (file.isDirectory) {
            holder.ivFileIcon.setImageResource(R.drawable.ic_folder)
            // list() gives null for a folder that can't be read, which shows as 0 items, the same
            // as an empty folder.
            holder.tvFileInfo.text =
                context.getString(R.string.file_manager_items, file.list()?.size ?: 0)
        } else {
            // Every file gets the one icon passed to the adapter; only folders get the folder
            // icon.
            holder.ivFileIcon.setImageResource(fileIcon)
            // formatFileSize turns the byte count into a readable size, for example 2048 into
            // about 2 kB.
            holder.tvFileInfo.text = Formatter.formatFileSize(context, file.length())
        }
        holder.itemView.setOnClickListener { onFileClicked(file) }
    }

    override fun getItemCount(): Int = files.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivFileIcon: ImageView = itemView.findViewById(R.id.ivFileIcon)
        val tvFileName: TextView = itemView.findViewById(R.id.tvFileName)
        val tvFileInfo: TextView = itemView.findViewById(R.id.tvFileInfo)
    }
}
