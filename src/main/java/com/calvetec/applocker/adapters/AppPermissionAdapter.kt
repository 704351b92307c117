/*
 * Binds each AppPermissionInfo to a row: the app's name, a second line chosen by the caller, and
 * the app's icon looked up by package name. Apart from the list and its two callbacks, the adapter
 * keeps no state, so each bind depends only on its position.
 */
package com.calvetec.applocker.adapters

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.databinding.ItemAppPermissionBinding
import com.calvetec.applocker.model.AppPermissionInfo

/**
 * Rows of apps with a line under the name, given by describe (for example the number of
 * permissions, or whether one permission is allowed). A tap reports the app.
 */
class AppPermissionAdapter(
    private val apps: List<AppPermissionInfo>,
    private val describe: (AppPermissionInfo) -> String,
    private val onAppClick: (AppPermissionInfo) -> Unit
) : RecyclerView.Adapter<AppPermissionAdapter.AppViewHolder>() {

    class AppViewHolder(val binding: ItemAppPermissionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(
            ItemAppPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps[position]
        holder.binding.tvAppName.text = app.appName
        // describe runs on every bind, including rebinds while scrolling, and its result replaces
        // the whole second line.
        holder.binding.tvPermsCount.text = describe(app)
        // An app removed after the list was built throws NameNotFoundException here. The row then
        // keeps its text and shows no icon.
        try {
            holder.binding.ivLogo.setImageDrawable(
                holder.itemView.context.packageManager.getApplicationIcon(app.packageName)
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // Rows are reused, so without clearing the icon a recycled row would go on showing the
            // previous app's icon.
            holder.binding.ivLogo.setImageDrawable(null)
        }
        // The listener captures this position's app. Setting it again on every bind keeps a reused
        // row reporting the app it now shows.
        holder.binding.root.setOnClickListener { onAppClick(app) }
    }

    override fun getItemCount(): Int = apps.size
}
