/*
 * Supplies the two pages of a ViewPager2, each a WhatsappStatusFragment created with the label
 * that picks what it lists.
 */
package com.calvetec.alldownloader.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calvetec.alldownloader.fragment.WhatsappStatusFragment

/**
 * Pages of the WhatsApp screen: the statuses first, then the saved files.
 */
class WhatsappAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Only position 0 gets "Status"; position 1, and any other position, gets "Saved".
            0 -> WhatsappStatusFragment.newInstance("Status")
            else -> WhatsappStatusFragment.newInstance("Saved")
        }
    }
}
