/*
 * Shows AudioFile rows in a RecyclerView. Each row has a filename, a duration that is loaded off
 * the main thread, and a check icon that appears only in selection mode. The caller fills the rows
 * through updateList and switches selection mode on or off. Each tap either flips an item's
 * isSelected flag and reports it through VaultAudioClickCallback, or asks the callback to open the
 * file.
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
import com.calvetec.utils.fileexplorerutil.entity.AudioFile
import com.calvetec.utils.fileexplorerutil.utils.Util

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isInVault chooses which VaultUtils name function formats each path, and mCallback receives every
 * open and selection event.
 */
class VaultAudioListAdapter(private val mCallback: VaultAudioClickCallback, private val isInVault: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the rows. updateList replaces its contents, and both binding and
     * the click listeners index into it by adapter position.
     */
    private val audioList = arrayListOf<AudioFile>()
    /**
     * When true, rows show the check icon and a tap toggles selection instead of opening the file.
     */
    private var isSelectionOn = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_vault_audio, parent, false)
        return AudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mItem = audioList[position]
        (holder as AudioViewHolder).bindAudio(mItem)
    }

    override fun getItemCount(): Int {
        return audioList.size
    }

    /**
     * Only the elements are copied, so later adds or removes in the caller's list are not seen
     * here. The AudioFile objects are still shared, so their isSelected flags change for both
     * sides.
     */
    fun updateList(list: List<AudioFile>, isSelectionOn: Boolean) {
        audioList.clear()
        audioList.addAll(list)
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
     * The redraw reads flags from audioList's elements, so the row only changes if this same
     * instance is held there.
     */
    fun updateFileSelection(audioFile: AudioFile, isSelected: Boolean) {
        audioFile.isSelected = isSelected
        notifyDataSetChanged()
    }

    inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The pending duration lookup for the file this holder last showed.
         */
        private var durationJob: Job? = null

        fun bindAudio(audioFile: AudioFile) {
            // A recycled holder can be rebound before its earlier lookup finishes. Cancelling that
            // lookup stops the older file's duration from overwriting this row's text.
            durationJob?.cancel()
            try {
                // Until the lookup finishes, tvDuration keeps whatever text the recycled view last
                // showed.
                durationJob = CoroutineScope(Dispatchers.Main).launch {
                    itemView.findViewById<TextView>(R.id.tvDuration).text = withContext(Dispatchers.IO) {
                        Util.getDurationString(
                                VaultUtils.getMediaDuration(
                                        File(
                                                audioFile.path
                                        ), itemView.context
                                )
                        )
                    }
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.findViewById<TextView>(R.id.tvFilename).text =
                    if (isInVault) VaultUtils.getLocalFileName(audioFile.path)
                    else VaultUtils.getExternalFileName(audioFile.path)
            itemView.findViewById<ImageView>(R.id.ivCheckk).setImageResource(
                    if (audioFile.isSelected) R.drawable.ic_vault_item_selected
                    else R.drawable.ic_vault_item_unselected
            )

            // GONE rather than INVISIBLE, so the icon takes up no space outside selection mode.
            itemView.findViewById<ImageView>(R.id.ivCheckk).visibility =
                    if (isSelectionOn) View.VISIBLE else View.GONE
        }

        init {
            itemView.setOnClickListener {
                // NO_POSITION occurs after the row is removed, or while the data has changed but
                // layout has not yet run. Indexing audioList at that point would be wrong or out
                // of range.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isSelectionOn) {
                    // For example, with selection on, tapping an unselected item sets its flag to
                    // true, sends (item, true) to the callback, and redraws the row with the
                    // selected icon.
                    audioList[adapterPosition].isSelected =
                            !audioList[adapterPosition].isSelected
                    mCallback.onSelectAudio(audioList[adapterPosition], audioList[adapterPosition].isSelected)
                    notifyDataSetChanged()
                } else {
                    mCallback.onOpenAudio(audioList[adapterPosition])
                }
            }
            // A long press opens the file even in selection mode. Returning true consumes the
            // press so no click follows it.
            itemView.setOnLongClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) mCallback.onOpenAudio(audioList[adapterPosition])
                true
            }
        }
    }

    interface VaultAudioClickCallback {
        fun onOpenAudio(audioFile: AudioFile)
        fun onSelectAudio(audioFile: AudioFile, isSelected: Boolean)
    }
}
