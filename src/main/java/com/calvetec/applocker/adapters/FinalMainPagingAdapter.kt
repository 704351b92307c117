package com.calvetec.applocker.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.databinding.ItemMainListBinding
import com.calvetec.applocker.db.CommLockInfoManager
import com.calvetec.applocker.model.CommLockInfo
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.MainUtil
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Switch list for paged CommLockInfo rows. Each toggle locks or unlocks the row's package and logs
 * an analytics event, but only after updatePermissionStatus(true).
 */
@SuppressLint("NotifyDataSetChanged", "ShowToast")
class FinalMainPagingAdapter(
    lifecycle: Lifecycle,
    val firebaseAnalytics: FirebaseAnalytics?,
    val activity: FragmentActivity,
    var callback: MainAdapterCallbacks
) :
    PagingDataAdapter<CommLockInfo,FinalMainPagingAdapter.ViewHolder>(COMMLOCK_INFO_COMPARATOR)
{

    private val mContext: Context? = activity
    private val packageManager: PackageManager? = activity.packageManager
    private val mLockInfoManager: CommLockInfoManager? = CommLockInfoManager(mContext!!,lifecycle)
    private var isPermissionGranted = false

    inner class ViewHolder(private val binding: ItemMainListBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(position : Int){

            // getItem may return null (a placeholder); such a row binds nothing.
            val info = getItem(position)
            info?.let {
                var isNewApp = false
                val appName = MainUtil.getInstance().getString("last_load_package_name", "")
                if (appName != null) {
                    // The package saved under last_load_package_name is shown switched on while it
                    // is still unlocked. isNewApp then stops the step below from switching it back
                    // off.
                    if (appName == info.packageName && !info.isLocked) {
                        isNewApp = true
                        binding.switchCompat.isChecked = true
                    }
                }
                binding.appName.text = info.appName

                // Holders are recycled, so the switch state must be set on every bind or it keeps
                // the previous row's value.
                if (!isNewApp) {
                    binding.switchCompat.isChecked = info.isLocked
                }

                // getApplicationIcon throws if the package is gone. The error is only printed, and
                // the holder keeps whatever image it had.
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

                // CompoundButton toggles itself before this listener runs, so isChecked already
                // holds the requested state. The listener is reassigned on every bind so it acts
                // on this row's info.
                binding.switchCompat.setOnClickListener {
                    if (!isPermissionGranted) {
                        callback.onItemClickedWithoutPermission()
                        // Without permission, the toggle that just happened is undone and the
                        // callback handles the request.
                        binding.switchCompat.isChecked = !binding.switchCompat.isChecked
                    } else {
                        AdUtilsKotlin.adCounter++
                        AdUtilsKotlin.showInterAd(object :
                                AdUtilsKotlin.AdUtilCallBack {
                                override fun onAdClose() {

                                }
                                },activity
                        )
                        if (binding.switchCompat.isChecked) {
                            info.isLocked = true
                            mLockInfoManager?.lockCommApplication(info.packageName)
                            firebaseAnalytics?.logEvent("lockedApp", Bundle().apply {
                                putString(
                                    MyApp.currentAppName + "_nameOfTheApp",
                                    info.appName
                                )
                            })
                        } else {
                            info.isLocked = false
                            mLockInfoManager?.unlockCommApplication(info.packageName)
                            mLockInfoManager?.deleteLockedApp(info.packageName)
                            // After an unlock, true is stored under the package name as its key.
                            MainUtil.getInstance().saveBoolean(info.packageName,true)
                            firebaseAnalytics?.logEvent("UnlockedApp", Bundle().apply {
                                putString(
                                    MyApp.currentAppName + "_nameOfTheApp",
                                    info.appName
                                )
                            })
                        }
                        // Forces the switch back to the stored lock state whichever branch ran.
                        binding.switchCompat.isChecked = info.isLocked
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

    /**
     * Read at click time, so a change applies to the next tap without rebinding.
     */
    fun updatePermissionStatus(isGranted: Boolean) {
        isPermissionGranted = isGranted
    }


    companion object {
        /**
         * Rows are matched by primeId. A matched row is redrawn when == reports a difference.
         */
        private val COMMLOCK_INFO_COMPARATOR = object : DiffUtil.ItemCallback<CommLockInfo>(){
            override fun areItemsTheSame(oldItem: CommLockInfo, newItem: CommLockInfo): Boolean =
                oldItem.primeId == newItem.primeId

            override fun areContentsTheSame(oldItem: CommLockInfo, newItem: CommLockInfo): Boolean =
                oldItem == newItem
        }
    }
}
