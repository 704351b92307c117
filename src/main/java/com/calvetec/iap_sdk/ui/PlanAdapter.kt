/*
 * Shows the plans on sale as rows of title, price and an owned marker, and remembers the row the
 * user chose. submitList replaces the whole list and redraws every row. A tap stores that row's
 * productId and redraws all rows, so only rows matching it are marked; callers read selectedPlanId
 * to learn the choice.
 */
package com.calvetec.iap_sdk.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.iap_sdk.R
import com.calvetec.iap_sdk.dto.IAPData

/**
 * Lists the plans on sale. A tap selects a plan; selectedPlanId is empty until then.
 */
class PlanAdapter : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    private var plans: List<IAPData.ProductDetails> = emptyList()
    var selectedPlanId: String = ""
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<IAPData.ProductDetails?>) {
        // Null entries are dropped, so positions count only real plans. selectedPlanId is kept as
        // it was, even if that plan is gone from the new list.
        plans = list.filterNotNull()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_plan, parent, false)
        return PlanViewHolder(view)
    }

    override fun getItemCount(): Int = plans.size

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        holder.tvPlanTitle.text = plan.title
        holder.tvPlanPrice.text = plan.price
        holder.tvSubscribed.visibility = if (plan.isSubscribed) View.VISIBLE else View.GONE
        // The choice shows through the row view's selected state; if two plans share a productId,
        // both rows are marked.
        holder.itemView.isSelected = plan.productId == selectedPlanId
        holder.itemView.setOnClickListener {
            selectedPlanId = plan.productId
            // Every row is rebound, which clears the old row's mark and sets the new one.
            notifyItemRangeChanged(0, plans.size)
        }
    }

    class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPlanTitle: TextView = view.findViewById(R.id.tvPlanTitle)
        val tvPlanPrice: TextView = view.findViewById(R.id.tvPlanPrice)
        val tvSubscribed: TextView = view.findViewById(R.id.tvSubscribed)
    }
}
