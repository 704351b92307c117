/*
 * Lists vault directories as rows that show each directory's name and file count, and hands the
 * tapped Directory to the callback given at construction. The caller fills the list through
 * refresh, which replaces every row and redraws them all, so the adapter holds only the last list
 * it was given.
 */
package com.calvetec.applocker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.R
import com.calvetec.utils.fileexplorerutil.entity.Directory

class VaultDirectoryAdapter(private val mDirectoryClickCallback: DirectoryClickCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface DirectoryClickCallback{
        fun onDirectoryClick(directory: Directory<*>)
    }
    inner class DirectoryViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        init {
            itemView.setOnClickListener {
                // adapterPosition is -1 while the holder has no bound row, and getOrNull turns
                // that, or a position past the end of the list, into null, so the tap is dropped
                // instead of throwing.
                directoriesList.getOrNull(adapterPosition)?.let { mDirectoryClickCallback.onDirectoryClick(it) }
            }
        }

        fun bindDirectory(directory: Directory<*>) {
            itemView.findViewById<AppCompatTextView>(R.id.tvDirectoryName).text = directory.name
            // The count is the size of the directory's files collection, so a directory holding 3
            // files reads "3 files".
            itemView.findViewById<AppCompatTextView>(R.id.tvNumberOfFiles).text = directory.files.size.toString() + " files"
        }
    }
    private val directoriesList = ArrayList<Directory<*>>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_vault_directory, parent, false)
        return DirectoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DirectoryViewHolder).bindDirectory(directoriesList[position])
    }

    override fun getItemCount(): Int {
        return directoriesList.size
    }

    fun refresh(list: List<Directory<*>>){
        directoriesList.clear()
        directoriesList.addAll(list)
        notifyDataSetChanged()
    }
}
