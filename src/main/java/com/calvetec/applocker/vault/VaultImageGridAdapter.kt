/*
 * Shows vault images as a grid of square cells and sends each tap either to selection toggling or
 * to opening an image, depending on a shared selection flag. The fragment passed in must implement
 * VaultImageClickCallback, because the adapter casts it when built and reports every toggle and
 * every open through it. Holders read the adapter's imageList, isSelectionOn and viewWidth.
 * updateImageList, updateSelectionState and updateImageSelection change that state and then redraw
 * the whole list. Glide loads each thumbnail from the file's path.
 */
package com.calvetec.applocker.vault

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.calvetec.applocker.R
import com.calvetec.utils.fileexplorerutil.AppConstant
import com.calvetec.utils.fileexplorerutil.entity.ImageFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.shiftbookd.app.utils.ScreenDimensions

/**
 * The constructor needs a fragment that is attached (requireContext, requireActivity) and that
 * implements the callback interface, or construction throws.
 */
class VaultImageGridAdapter(private val mFragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mVaultImageClickCallback: VaultImageClickCallback = mFragment as VaultImageClickCallback
    private val mContext: Context = mFragment.requireContext()

    private val imageList: ArrayList<ImageFile> = ArrayList()
    /**
     * Starts true, so taps toggle selection and check marks show until updateImageList or
     * updateSelectionState turns this off.
     */
    private var isSelectionOn = true
    private var viewWidth = 0

    init {
        // Integer third of the screen width, so three cells fit per row. With a 1080 px screen
        // each cell is 360 px wide and tall.
        viewWidth = ScreenDimensions(mFragment.requireActivity()).screenWidth / 3
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // Width and height both get viewWidth, which makes every cell square.
            itemView.findViewById<ConstraintLayout>(R.id.rlRoot).layoutParams.width = viewWidth
            itemView.findViewById<ConstraintLayout>(R.id.rlRoot).layoutParams.height = viewWidth
            itemView.setOnClickListener {
                // adapterPosition is negative (NO_POSITION) while the item is being removed or
                // rebound, and the tap is ignored then.
                if (adapterPosition >= 0) {
                    if (isSelectionOn) {
                        // Flips the flag on the shared ImageFile object itself, so the fragment
                        // receives that same instance with its new state.
                        imageList[adapterPosition].isSelected = !imageList[adapterPosition].isSelected
                        mVaultImageClickCallback.onSelectImage(
                            imageList[adapterPosition],
                            imageList[adapterPosition].isSelected
                        )
                        notifyDataSetChanged()
                    } else {
                        // Stores the list first, so the position passed next indexes into that
                        // stored list.
                        AppConstant.setImagesList(imageList)
                        mVaultImageClickCallback.onOpenImage(adapterPosition)
                    }
                }
            }
            // A long press opens the image in either mode and returns true to consume the event.
            itemView.setOnLongClickListener {
                AppConstant.setImagesList(imageList)
                mVaultImageClickCallback.onOpenImage(adapterPosition)
                true
            }
        }

        /**
         * The check icon follows the file's isSelected. The icon and the shadow overlay are both
         * hidden when selection mode is off.
         */
        fun bindImage(imageFile: ImageFile) {
            itemView.findViewById<ImageView>(R.id.ivCheckk)
                .setImageResource(if (imageFile.isSelected) R.drawable.ic_vault_item_selected else R.drawable.ic_vault_item_unselected)
            itemView.findViewById<ImageView>(R.id.ivCheckk).visibility =
                if (isSelectionOn) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.shadow).visibility =
                if (isSelectionOn) View.VISIBLE else View.GONE
            val requestOptions = RequestOptions()
            Glide.with(itemView.findViewById<ImageView>(R.id.iv_thumbnail).context)
                .load(imageFile.path)
                .apply(requestOptions.centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(
                    itemView.findViewById(R.id.iv_thumbnail) as ImageView
                )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.row_vault_image_grid, parent, false)
        return ImageViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ImageViewHolder).bindImage(
            imageList[position]
        )
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    /**
     * The adapter keeps its own list, but it holds the same ImageFile objects as the caller, so
     * selection toggles are visible to the caller.
     */
    fun updateImageList(list: List<ImageFile>, isSelectionOn: Boolean) {
        imageList.clear()
        imageList.addAll(list)
        this.isSelectionOn = isSelectionOn
        notifyDataSetChanged()
    }

    fun updateSelectionState(state: Boolean){
        isSelectionOn = state
        notifyDataSetChanged()
    }

    fun getSelectionState(): Boolean {
        return isSelectionOn
    }

    /**
     * Accepts any ImageFile. The grid only changes if that object is one held in imageList.
     */
    fun updateImageSelection(imageFile: ImageFile, isSelected: Boolean) {
        imageFile.isSelected = isSelected
        notifyDataSetChanged()
    }

    /**
     * onOpenImage receives a position within the list just stored in AppConstant. onSelectImage
     * receives the item and its new flag.
     */
    interface VaultImageClickCallback {
        fun onOpenImage(position: Int)
        fun onSelectImage(imageFile: ImageFile, isSelected: Boolean)
    }
}
