/*
 * Shows vault collections as rows in a RecyclerView. Each row has the collection name and previews
 * of up to the first three entries, or a no-data label when the collection is empty. The adapter
 * owns a mutable list of VaultItem that only addItem and clearListData change, and both redraw
 * every row. onBindViewHolder passes the item at a position to VaultViewHolder.bindItem, which
 * picks up to three paths and hands them to populateView to set images, names and visibility. Row
 * taps go back to the caller through VaultAdapterCallbacks.
 */
package com.calvetec.applocker.vault

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calvetec.applocker.R
import com.calvetec.applocker.model.VaultItem
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.loadURL
import com.calvetec.applocker.utils.visible
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.calvetec.utils.fileexplorerutil.entity.NormalFile
import com.calvetec.utils.fileexplorerutil.entity.VideoFile

// The views of row_vault_item, looked up by id.
private val View.tvCollectionType get() = findViewById<TextView>(R.id.tvCollectionType)
/**
 * Each getter calls findViewById every time it is read and caches nothing, so every use in
 * bindItem and populateView does a fresh lookup.
 */
private val View.tvAll get() = findViewById<TextView>(R.id.tvAll)
private val View.tvNoData get() = findViewById<TextView>(R.id.tvNoData)
private val View.ivThumbnail1 get() = findViewById<ImageView>(R.id.ivThumbnail1)
private val View.ivThumbnail2 get() = findViewById<ImageView>(R.id.ivThumbnail2)
private val View.ivThumbnail3 get() = findViewById<ImageView>(R.id.ivThumbnail3)
private val View.tvFileName1 get() = findViewById<TextView>(R.id.tvFileName1)
private val View.tvFileName2 get() = findViewById<TextView>(R.id.tvFileName2)
private val View.tvFileName3 get() = findViewById<TextView>(R.id.tvFileName3)

/**
 * The callback object is used only by the row click listener.
 */
class VaultAdapter(private val mVaultAdapterCallbacks: VaultAdapterCallbacks) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // This list is the only source for getItemCount and for binding, so it must change only
    // through addItem or clearListData, which notify the RecyclerView.
    private val itemList = mutableListOf<VaultItem>()

    // viewType is ignored and every row uses the same layout. attachToRoot is false because the
    // RecyclerView attaches the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_vault_item, parent, false)
        return VaultViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder creates only VaultViewHolder
        // instances.
        holder as VaultViewHolder
        holder.bindItem(itemList[position])
    }

    override fun getItemCount() = itemList.size

    inner class VaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The listener is set once per holder and reads adapterPosition at tap time, so a
            // recycled holder reports the item it currently shows. getOrNull returns null for
            // NO_POSITION (-1) or for a stale index after clearListData, and then no callback
            // fires.
            itemView.setOnClickListener { itemList.getOrNull(adapterPosition)?.let { mVaultAdapterCallbacks.onVaultItemClick(it) } }
        }

        /**
         * Fills the three path slots in order from the list that matches the type. For example, an
         * image collection with two entries sets filePath1 and filePath2 and leaves filePath3
         * null.
         */
        fun bindItem(vaultItem: VaultItem) {
            itemView.tvCollectionType.text = vaultItem.collectionName
            itemView.tvAll.visibility

            // A null slot marks a missing entry, and populateView stops showing slots at the first
            // null.
            var filePath1: String? = null
            var filePath2: String? = null
            var filePath3: String? = null
            // Collection type 1 holds images, 2 holds videos, any other type uses the file list
            when (vaultItem.collectionType) {
                1 -> {
                    if (vaultItem.imagesList.isNotEmpty()) {
                        // Each cast expects the element to be an ImageFile. Any other element type
                        // throws ClassCastException during binding.
                        filePath1 = (vaultItem.imagesList[0] as ImageFile).path
                        if (vaultItem.imagesList.size > 1) {
                            filePath2 = (vaultItem.imagesList[1] as ImageFile).path
                            if (vaultItem.imagesList.size > 2) {
                                filePath3 = (vaultItem.imagesList[2] as ImageFile).path
                            }
                        }
                    }
                }
                2 -> {
                    if (vaultItem.videosList.isNotEmpty()) {
                        filePath1 = (vaultItem.videosList[0] as VideoFile).path
                        if (vaultItem.videosList.size > 1) {
                            filePath2 = (vaultItem.videosList[1] as VideoFile).path
                            if (vaultItem.videosList.size > 2) {
                                filePath3 = (vaultItem.videosList[2] as VideoFile).path
                            }
                        }
                    }
                }
                else -> {
                    // Every type except 1 and 2, including the icon types 3 to 6, reads its paths
                    // from fileList as NormalFile.
                    if (vaultItem.fileList.isNotEmpty()) {
                        filePath1 = (vaultItem.fileList[0] as NormalFile).path
                        if (vaultItem.fileList.size > 1) {
                            filePath2 = (vaultItem.fileList[1] as NormalFile).path
                            if (vaultItem.fileList.size > 2) {
                                filePath3 = (vaultItem.fileList[2] as NormalFile).path
                            }
                        }
                    }
                }
            }
            // The type is passed on so populateView can choose between loading a thumbnail and
            // showing a fixed icon.
            populateView(filePath1, filePath2, filePath3, vaultItem.collectionType)
        }

        // Types 1 and 2 load a thumbnail from the file; 3 to 6 show an icon for apk, audio, file and note
        private fun populateView(
            filePath1: String?,
            filePath2: String?,
            filePath3: String?,
            collectionType: Int
        ) {
            // Every branch below sets the visibility of all eight preview views. Holders are
            // recycled, so a view that was skipped would keep the state from an earlier row.
            if (filePath1 != null) {
                itemView.ivThumbnail1.visible()
                itemView.tvFileName1.visible()
                // A type outside 1 to 6 matches no branch, and the image view keeps the drawable
                // it already had.
                when (collectionType) {
                    1 -> itemView.ivThumbnail1.loadURL(filePath1)
                    2 -> itemView.ivThumbnail1.loadURL(filePath1)
                    3 -> itemView.ivThumbnail1.setImageResource(R.drawable.ic_apk_new)
                    4 -> itemView.ivThumbnail1.setImageResource(R.drawable.ic_audio_new)
                    5 -> itemView.ivThumbnail1.setImageResource(R.drawable.ic_files_new)
                    6 -> itemView.ivThumbnail1.setImageResource(R.drawable.ic_notes_new)
                }
                itemView.tvFileName1.text = VaultUtils.getLocalFileName(filePath1)
                itemView.tvNoData.gone()
                // Slot 2 is considered only when slot 1 is filled, which matches bindItem filling
                // the slots in order.
                if (filePath2 != null) {
                    itemView.ivThumbnail2.visible()
                    itemView.tvFileName2.visible()
                    when (collectionType) {
                        1 -> itemView.ivThumbnail2.loadURL(filePath2)
                        2 -> itemView.ivThumbnail2.loadURL(filePath2)
                        3 -> itemView.ivThumbnail2.setImageResource(R.drawable.ic_apk_new)
                        4 -> itemView.ivThumbnail2.setImageResource(R.drawable.ic_audio_new)
                        5 -> itemView.ivThumbnail2.setImageResource(R.drawable.ic_files_new)
                        6 -> itemView.ivThumbnail2.setImageResource(R.drawable.ic_notes_new)
                    }
                    itemView.tvFileName2.text = VaultUtils.getLocalFileName(filePath2)
                    if (filePath3 != null) {
                        itemView.ivThumbnail3.visible()
                        itemView.tvFileName3.visible()
                        when (collectionType) {
                            1 -> itemView.ivThumbnail3.loadURL(filePath3)
                            2 -> itemView.ivThumbnail3.loadURL(filePath3)
                            3 -> itemView.ivThumbnail3.setImageResource(R.drawable.ic_apk_new)
                            4 -> itemView.ivThumbnail3.setImageResource(R.drawable.ic_audio_new)
                            5 -> itemView.ivThumbnail3.setImageResource(R.drawable.ic_files_new)
                            6 -> itemView.ivThumbnail3.setImageResource(R.drawable.ic_notes_new)
                        }
                        itemView.tvFileName3.text = VaultUtils.getLocalFileName(filePath3)
                        // tvAll appears only when the third slot is filled, that is, when the list
                        // has at least three entries. Five images show three thumbnails plus
                        // tvAll, while two images hide it.
                        itemView.tvAll.visible()
                    } else {
                        itemView.ivThumbnail3.gone()
                        itemView.tvFileName3.gone()
                        itemView.tvAll.gone()
                    }
                } else {
                    itemView.ivThumbnail2.gone()
                    itemView.tvFileName2.gone()
                    itemView.ivThumbnail3.gone()
                    itemView.tvFileName3.gone()
                    itemView.tvAll.gone()
                }
            } else {
                // This branch means the chosen list was empty, so every preview is hidden and only
                // tvNoData is shown.
                itemView.ivThumbnail1.gone()
                itemView.tvFileName1.gone()
                itemView.ivThumbnail2.gone()
                itemView.tvFileName2.gone()
                itemView.ivThumbnail3.gone()
                itemView.tvFileName3.gone()
                itemView.tvAll.gone()
                itemView.tvNoData.visible()
            }
        }

    }

    // Appends to the current rows rather than replacing them. Calling it twice without
    // clearListData in between shows the same items twice. notifyDataSetChanged rebinds every
    // visible row.
    fun addItem(vaultItem: List<VaultItem>) {
        this.itemList.addAll(vaultItem)
        notifyDataSetChanged()
    }

    // Empties the list and notifies the RecyclerView. Clicks on rows that are still on screen then
    // find no item and are ignored.
    fun clearListData() {
        this.itemList.clear()
        notifyDataSetChanged()
    }

    // Implemented by the host to receive the VaultItem of a tapped row.
    interface VaultAdapterCallbacks {
        fun onVaultItemClick(vaultItem: VaultItem)
    }
}
