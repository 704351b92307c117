/*
 * Binds each AppUsage to an analytics row. The label and icon come from PackageManager using the
 * package name. The last column shows either foregroundTime formatted by
 * AnalyticsFragment.formatDuration or openCount, and showScreenTime chooses between them once for
 * the whole list. The list and the flag are fixed at construction.
 */
package com.calvetec.applocker.adapters

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.Fragments.AnalyticsFragment
import com.calvetec.applocker.databinding.RowMostUsedAppsBinding
import com.calvetec.applocker.model.AppUsage

/**
 * Rows of the analytics list: app icon, name, and its screen time or number of opens.
 */
class MostUsedAppsAdapter(
    private val usage: List<AppUsage>,
    private val showScreenTime: Boolean
) : RecyclerView.Adapter<MostUsedAppsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowMostUsedAppsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowMostUsedAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appUsage = usage[position]
        val packageManager = holder.itemView.context.packageManager
        try {
            // Flags 0 ask for the plain ApplicationInfo, which is enough to get the label and the
            // icon.
            val appInfo = packageManager.getApplicationInfo(appUsage.packageName, 0)
            holder.binding.tvAppName.text = packageManager.getApplicationLabel(appInfo)
            holder.binding.ivAppIcon.setImageDrawable(packageManager.getApplicationIcon(appInfo))
        } catch (e: PackageManager.NameNotFoundException) {
            holder.binding.tvAppName.text = appUsage.packageName
            holder.binding.ivAppIcon.setImageDrawable(null)
        }
        // Example: with showScreenTime false and openCount 12, the column reads 12. With
        // showScreenTime true, the same row shows its foregroundTime as formatDuration renders it.
        holder.binding.tvAppUnlockCount.text =
            if (showScreenTime) AnalyticsFragment.formatDuration(appUsage.foregroundTime)
            else appUsage.openCount.toString()
    }

    override fun getItemCount(): Int = usage.size
}
