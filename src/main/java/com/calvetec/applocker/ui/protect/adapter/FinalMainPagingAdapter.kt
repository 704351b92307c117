/*
 * Binds one tab's app rows in a ListAdapter that diffs by primeId, and turns each switch tap into
 * a callback call. The permission flag set by updatePermissionStatus decides what a tap does.
 * Without permission, the switch is flipped back after the callback. With it, the row may be
 * dropped through removeItem, which resubmits a filtered list and reports an empty tab to the
 * listener from setOnEmptyCallback. Rows arrive through setItems.
 */
package com.calvetec.applocker.ui.protect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.databinding.ItemMainListBinding
import com.calvetec.applocker.enums.AppListOperationType
import com.calvetec.applocker.model.CommLockInfo
import com.calvetec.applocker.utils.MainUtil
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Switch list of the CommLockInfo rows of one tab (modeType). Each toggle goes to callback with the
 * row, the requested lock state and whether permission was granted; with permission, a row switched
 * to the other tab's state leaves this list.
 */
@SuppressLint("NotifyDataSetChanged", "ShowToast")
class FinalMainPagingAdapter(
    val firebaseAnalytics: FirebaseAnalytics?,
    private val packageManager: PackageManager?,
    private val modeType: Int,
    val activity: FragmentActivity,
    var callback: (info: CommLockInfo, isLocked: Boolean, isGranted: Boolean) -> Unit
) :
    ListAdapter<CommLockInfo,FinalMainPagingAdapter.ViewHolder>(COMMLOCK_INFO_COMPARATOR)
{

    interface EmptyAdapterListener {
        fun onEmptyAdapter(isEmpty: Boolean, modeType: Int)
    }

    private val mContext: Context? = activity
    /**
     * Starts false, so every tap takes the revert path until updatePermissionStatus(true) is
     * called.
     */
    private var isPermissionGranted = false
    private var emptyAdapterListener: EmptyAdapterListener? = null

    inner class ViewHolder(private val binding: ItemMainListBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(position : Int){

            val info = getItem(position)
            info?.let {
                var isNewApp = false
                // The package stored under last_load_package_name is treated as new: if it matches
                // this row while the row is unlocked, the switch shows on even though
                // info.isLocked is false.
                val appName = MainUtil.getInstance().getString("last_load_package_name", "")
                if (appName != null) {
                    if (appName == info.packageName && !info.isLocked) {
                        isNewApp = true
                        binding.switchCompat.isChecked = true
                    }
                }
                binding.appName.text = info.appName

                if (!isNewApp) {
                    binding.switchCompat.isChecked = info.isLocked
                }

                // getApplicationIcon throws if the package is gone. The error is only printed, and
                // the holder shows no image.
                binding.appIcon.setImageDrawable(null)
                try {
                    val packageName = info.packageName
                    if (packageName != null) {
                        val drawable: Drawable? = packageManager?.getApplicationIcon(packageName)
                        if (drawable != null) {
                            binding.appIcon.setImageDrawable(drawable)
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The listener is replaced on each bind, so it always acts on the row most
                // recently bound to this holder.
                binding.switchCompat.setOnClickListener {
                    if (!isPermissionGranted) {
                        // The switch has already flipped when the listener runs, so isChecked is
                        // the requested state, not the stored one.
                        callback(info, binding.switchCompat.isChecked, false)
                        // Flips the switch back so it keeps showing the unchanged state while
                        // permission is missing.
                        binding.switchCompat.isChecked = !binding.switchCompat.isChecked
                    } else {
                        val isChecked = binding.switchCompat.isChecked
                        callback(info, isChecked, true)
                        // Locking on the unlocked tab or unlocking on the locked tab moves the row
                        // to the other tab.
                        if (isChecked == (modeType == AppListOperationType.UNLOCKED_APPS.type)) {
                            // On the unlocked tab, switching on gives true == true, so the row
                            // goes. On the locked tab, switching off gives false == false, so it
                            // goes as well.
                            removeItem(info)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMainListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setOnEmptyCallback(listener: EmptyAdapterListener) {
        emptyAdapterListener = listener
    }

    fun setItems(list: List<CommLockInfo>) {
        // toList makes a new list, so later changes to the caller's list cannot alter what the
        // differ holds.
        submitList(list.toList())
    }

    private fun removeItem(info: CommLockInfo) {
        // Filters by package name, so every row with that package is removed, not only the tapped
        // one.
        val list = currentList.filter { it.packageName != info.packageName }
        submitList(list)
        // Only the empty case is reported, and the listener is never told here that the list has
        // rows again.
        if (list.isEmpty()) {
            emptyAdapterListener?.onEmptyAdapter(true, modeType)
        }
    }

    fun updatePermissionStatus(isGranted: Boolean) {
        isPermissionGranted = isGranted
    }


    companion object {
        private val COMMLOCK_INFO_COMPARATOR = object : DiffUtil.ItemCallback<CommLockInfo>(){
            // Rows with the same primeId count as one item, so a changed row is rebound in place
            // instead of being removed and inserted.
            override fun areItemsTheSame(oldItem: CommLockInfo, newItem: CommLockInfo): Boolean =
                oldItem.primeId == newItem.primeId

            override fun areContentsTheSame(oldItem: CommLockInfo, newItem: CommLockInfo): Boolean =
                oldItem == newItem
        }
    }
}
