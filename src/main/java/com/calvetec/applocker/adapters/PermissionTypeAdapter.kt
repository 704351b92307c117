/*
 * Each entry of groups pairs a PermissionGroup with the number of apps that request it. A tile
 * shows the group's icon and a line built from the group's title and that count. A tap passes only
 * the group to onGroupClick, so the receiver has to work out the count again if it needs it.
 */
package com.calvetec.applocker.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.R
import com.calvetec.applocker.databinding.ItemPermissionTypeBinding
import com.calvetec.applocker.model.PermissionGroup

/**
 * Tiles of the permission groups, each with the number of apps that request it.
 */
class PermissionTypeAdapter(
    private val groups: List<Pair<PermissionGroup, Int>>,
    private val onGroupClick: (PermissionGroup) -> Unit
) : RecyclerView.Adapter<PermissionTypeAdapter.TypeViewHolder>() {

    class TypeViewHolder(val binding: ItemPermissionTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        return TypeViewHolder(
            ItemPermissionTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val (group, count) = groups[position]
        val context = holder.itemView.context
        holder.binding.ivLogo.setImageResource(group.icon)
        // permission_apps_count takes two arguments in this order: the title text, resolved from
        // its resource first because the format expects a string, and then the count.
        holder.binding.tvCount.text =
            context.getString(R.string.permission_apps_count, context.getString(group.title), count)
        // The listener is replaced on every bind, so a reused tile reports the group it now shows.
        holder.binding.root.setOnClickListener { onGroupClick(group) }
    }

    override fun getItemCount(): Int = groups.size
}
