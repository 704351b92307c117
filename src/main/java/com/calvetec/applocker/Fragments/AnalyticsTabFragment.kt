/*
 * Hosts two AnalyticsFragment pages in a ViewPager2 with matching tabs. Position 0 shows screen
 * time and position 1 shows opens, and the tab titles follow the same order.
 */
package com.calvetec.applocker.Fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calvetec.applocker.R
import com.calvetec.applocker.databinding.FragmentAnalyticsTabBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Two tabs over the usage read from UsageStatsManager: screen time and app opens.
 */
class AnalyticsTabFragment : Fragment(R.layout.fragment_analytics_tab) {
    private var binding: FragmentAnalyticsTabBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAnalyticsTabBinding.bind(view)
        binding?.let {
            // Built on this fragment, so the pages are child fragments tied to its lifecycle.
            it.viewPager2.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    return AnalyticsFragment.newInstance(
                        if (position == 0) AnalyticsFragment.TYPE_SCREEN_TIME
                        else AnalyticsFragment.TYPE_OPENS
                    )
                }
            }
            // attach fills the tab layout from the adapter's two pages and keeps tab selection and
            // paging in step.
            TabLayoutMediator(it.tabLayout, it.viewPager2) { tab, position ->
                tab.setText(
                    if (position == 0) R.string.analytics_tab_screen_time
                    else R.string.analytics_tab_opens
                )
            }.attach()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the view is gone while the fragment itself may live on.
        binding = null
    }
}
