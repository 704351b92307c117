/*
 * Shows vault videos as a grid of square cells, each with a thumbnail, a duration label and a
 * selection check, and sends taps either to selection toggling or to opening. The fragment passed
 * in must implement VaultVideoClickCallback, because the adapter casts it when built and reports
 * toggles and opens through it. Holders share the adapter's videoList, isSelectionOn and
 * viewWidth, which the update methods change before redrawing everything. Each bind starts a
 * coroutine that works out the duration on the IO dispatcher and writes it on the main thread,
 * while Glide loads the thumbnail from the same path.
 */
package com.calvetec.applocker.vault

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.applocker.R
import com.calvetec.applocker.utils.VaultUtils
import com.calvetec.utils.fileexplorerutil.AppConstant
import com.calvetec.utils.fileexplorerutil.entity.VideoFile
import com.calvetec.utils.fileexplorerutil.utils.Util
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.shiftbookd.app.utils.ScreenDimensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VaultVideosGridAdapter(private val mFragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Throws at construction if the fragment does not implement VaultVideoClickCallback.
     */
    private val mVaultVideoClickCallback: VaultVideoClickCallback = mFragment as VaultVideoClickCallback
    private val mContext: Context = mFragment.requireContext()

    private val videoList: ArrayList<VideoFile> = ArrayList()
    /**
     * Starts true, so selection mode is on until updateVideoList or updateSelectionState turns it
     * off.
     */
    private var isSelectionOn = true
    private var viewWidth = 0

    init {
        // If the fragment has no activity, viewWidth stays 0. Otherwise it is an integer third of
        // the screen, for example 240 px on a 720 px screen.
        mFragment.activity?.let {
            viewWidth = ScreenDimensions(it).screenWidth / 3
        }
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the duration lookup started by this holder's latest bind, so that a rebind can
         * cancel it.
         */
        private var durationJob: Job? = null

        init {
            itemView.findViewById<ConstraintLayout>(R.id.rlRoot).layoutParams.width = viewWidth
            itemView.findViewById<ConstraintLayout>(R.id.rlRoot).layoutParams.height = viewWidth
            itemView.setOnClickListener {
                // Ignores taps while adapterPosition is NO_POSITION (negative), for example during
                // removal.
                if (adapterPosition >= 0) {
                    if (isSelectionOn) {
                        // Flips the flag on the shared VideoFile object, so the fragment receives
                        // that instance with its new state.
                        videoList[adapterPosition].isSelected = !videoList[adapterPosition].isSelected
                        mVaultVideoClickCallback.onSelectVideo(
                            videoList[adapterPosition],
                            videoList[adapterPosition].isSelected
                        )
                        notifyDataSetChanged()
                    } else {
                        // Stores the list first, so the position passed next indexes into that
                        // stored list.
                        AppConstant.setVideoList(videoList)
                        mVaultVideoClickCallback.onOpenVideo(adapterPosition)
                    }
                }
            }
            itemView.setOnLongClickListener {
                // A long press opens the video in either mode, but only with a valid position. It
                // always returns true to consume the event.
                if (adapterPosition >= 0) {
                    AppConstant.setVideoList(videoList)
                    mVaultVideoClickCallback.onOpenVideo(adapterPosition)
                }
                true
            }
        }

        /**
         * The check icon follows the file's isSelected. The icon and the shadow are hidden when
         * selection mode is off.
         */
        fun bindVideo(videoFile: VideoFile) {
            itemView.findViewById<ImageView>(R.id.ivCheckk)
                .setImageResource(if (videoFile.isSelected) R.drawable.ic_vault_item_selected else R.drawable.ic_vault_item_unselected)
            itemView.findViewById<ImageView>(R.id.ivCheckk).visibility =
                if (isSelectionOn) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.shadow).visibility =
                if (isSelectionOn) View.VISIBLE else View.GONE
            try {
                // Holders are reused for other rows. Cancelling the previous lookup keeps an older
                // video's duration from landing in this row after it has been rebound.
                durationJob?.cancel()
                durationJob = CoroutineScope(Dispatchers.Main).launch {
                    // Duration is read off the main thread, then shown on the main thread
                    val duration = withContext(Dispatchers.IO) {
                        // If the file does not exist, the label shows "00:00" and the media is not
                        // probed.
                        if (VaultUtils.getExists(VaultUtils.asUri(videoFile.path))) {
                            // If the path gives no Uri, or the Uri gives no File, this block
                            // yields null and no duration string is built.
                            return@withContext VaultUtils.asUri(videoFile.path)?.let {
                                VaultUtils.asFile(it)?.let { file ->
                                    Util.getDurationString(
                                        VaultUtils.getMediaDuration(
                                            file, itemView.context
                                        )
                                    )
                                }
                            }
                        } else {
                            "00:00"
                        }
                    }
                    // Runs back on Dispatchers.Main, because the view may only be touched on the
                    // main thread.
                    itemView.findViewById<TextView>(R.id.tvDuration).text = duration
                }
                val requestOptions = RequestOptions()
                Glide.with(itemView.findViewById<ImageView>(R.id.iv_thumbnail).context)
                    .load(videoFile.path)
                    .apply(requestOptions.centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(
                        itemView.findViewById(R.id.iv_thumbnail) as ImageView
                    )
            } catch (e: RuntimeException) {
                // Only exceptions thrown while starting the job or the Glide request reach these
                // handlers. Failures inside the launched coroutine do not reach them.
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.row_vault_video_grid, parent, false)
        return VideoViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoViewHolder).bindVideo(
            videoList[position]
        )
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * The adapter keeps its own list but shares the VideoFile objects with the caller.
     */
    fun updateVideoList(list: List<VideoFile>, isSelectionOn: Boolean) {
        videoList.clear()
        videoList.addAll(list)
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
     * Accepts any VideoFile. The grid only changes if that object is one held in videoList.
     */
    fun updateVideoSelection(videoFile: VideoFile, isSelected: Boolean) {
        videoFile.isSelected = isSelected
        notifyDataSetChanged()
    }

    /**
     * onOpenVideo receives a position within the list just stored in AppConstant. onSelectVideo
     * receives the item and its new flag.
     */
    interface VaultVideoClickCallback {
        fun onOpenVideo(position: Int)
        fun onSelectVideo(videoFile: VideoFile, isSelected: Boolean)
    }
}
