/*
 * Shows NormalFile rows in a RecyclerView, each with a filename, a thumbnail fixed by the
 * adapter's collectionType, and a check icon that appears only in selection mode. The caller loads
 * rows with updateList and switches selection mode, and all state lives in filesList,
 * isSelectionOn and each file's own isSelected flag. Taps in selection mode toggle that flag and
 * report it through VaultFilesClickCallback; otherwise, and on every long press, the callback is
 * asked to open the file.
 */
package com.calvetec.applocker.vault

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvetec.applocker.R
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.utils.fileexplorerutil.entity.NormalFile

/**
 * collectionType is fixed for the adapter's lifetime, so every row gets the same thumbnail.
 */
class VaultFilesListAdapter(
        private val mCallback: VaultFilesClickCallback,
        private val collectionType: Int,
        private val isInVault: Boolean
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by updateList and indexed by adapter position in both binding and the
     * click listeners.
     */
    private val filesList = arrayListOf<NormalFile>()
    private var isSelectionOn = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_vault_file, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mItem = filesList[position]
        (holder as FileViewHolder).bindFile(mItem)
    }

    override fun getItemCount(): Int {
        return filesList.size
    }

    /**
     * The NormalFile objects are shared with the caller, so selection flags set here are visible
     * to it.
     */
    fun updateList(list: List<NormalFile>, isSelectionOn: Boolean) {
        filesList.clear()
        filesList.addAll(list)
        this.isSelectionOn = isSelectionOn
        notifyDataSetChanged()
    }

    fun updateSelectionState(state: Boolean) {
        isSelectionOn = state
        notifyDataSetChanged()
    }

    fun getSelectionState(): Boolean {
        return isSelectionOn
    }

    /**
     * Only has a visible effect when normalFile is the same instance that is held in filesList.
     */
    fun updateFileSelection(normalFile: NormalFile, isSelected: Boolean) {
        normalFile.isSelected = isSelected
        notifyDataSetChanged()
    }

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindFile(normalFile: NormalFile) {
            itemView.findViewById<TextView>(R.id.tvFilename).text =
                    if (isInVault) VaultUtils.getLocalFileName(normalFile.path)
                    else VaultUtils.getExternalFileName(normalFile.path)
            itemView.findViewById<ImageView>(R.id.ivCheckk).setImageResource(
                    if (normalFile.isSelected) R.drawable.ic_vault_item_selected
                    else R.drawable.ic_vault_item_unselected
            )

            itemView.findViewById<ImageView>(R.id.ivCheckk).visibility =
                    if (isSelectionOn) View.VISIBLE else View.GONE

            // Thumbnail by collection type: 3 = apks, 5 = files, 6 = notes
            when (collectionType) {
                3 -> itemView.findViewById<ImageView>(R.id.ivThumbNail)
                        .setImageResource(R.drawable.ic_apk_new)
                5 -> itemView.findViewById<ImageView>(R.id.ivThumbNail)
                        .setImageResource(R.drawable.ic_files_new)
                6 -> itemView.findViewById<ImageView>(R.id.ivThumbNail)
                        .setImageResource(R.drawable.ic_notes_new)
            }
        }

        init {
            itemView.setOnClickListener {
                // Skips taps on rows that were removed or are waiting for a layout pass, because
                // adapterPosition is not a valid index then.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isSelectionOn) {
                    // This flips the stored flag and then passes the new value on. For example, a
                    // selected item becomes unselected and the callback receives false.
                    filesList[adapterPosition].isSelected =
                            !filesList[adapterPosition].isSelected
                    mCallback.onSelectFile(filesList[adapterPosition], filesList[adapterPosition].isSelected)
                    notifyDataSetChanged()
                } else {
                    mCallback.onOpenFile(filesList[adapterPosition])
                }
            }
            // A long press opens the file whether or not selection mode is on, and returning true
            // stops a click from also firing.
            itemView.setOnLongClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) mCallback.onOpenFile(filesList[adapterPosition])
                true
            }
        }
    }

    interface VaultFilesClickCallback {
        fun onOpenFile(normalFile: NormalFile)
        fun onSelectFile(normalFile: NormalFile, isSelected: Boolean)
    }
}
