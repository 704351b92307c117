/*
 * Shows per-app usage over one or seven days, totalled as foreground time or as opens according to
 * the type argument. onViewCreated binds the view, wires the day and week buttons and shows today.
 * showPeriod computes the time window and updates the header, then runs readUsage off the main
 * thread and fills the list and total when the read returns. readUsage builds one AppUsage per
 * package from the UsageStatsManager event stream, and formatDuration turns the screen-time total
 * into text.
 */
package com.calvetec.applocker.Fragments

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.applocker.R
import com.calvetec.applocker.adapters.MostUsedAppsAdapter
import com.calvetec.applocker.databinding.FragmentAnalyticsBinding
import com.calvetec.applocker.model.AppUsage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Lists the apps used today or over the last 7 days, read from UsageStatsManager, by screen time
 * or by number of opens depending on the tab it was created for.
 */
class AnalyticsFragment : Fragment(R.layout.fragment_analytics) {
    private var binding: FragmentAnalyticsBinding? = null
    /**
     * A missing argument bundle or key falls back to screen time; any value other than
     * TYPE_SCREEN_TIME is treated as opens.
     */
    private val type: Int by lazy { arguments?.getInt(ARG_TYPE, TYPE_SCREEN_TIME) ?: TYPE_SCREEN_TIME }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAnalyticsBinding.bind(view)
        binding?.let {
            it.title.setText(
                if (type == TYPE_SCREEN_TIME) R.string.analytics_tab_screen_time
                else R.string.analytics_tab_opens
            )
            it.tvCountLabel.setText(
                if (type == TYPE_SCREEN_TIME) R.string.analytics_tab_screen_time
                else R.string.analytics_tab_opens
            )
            it.cardUnSuccessFull.visibility = View.GONE
            it.recyclerViewMostUsed.layoutManager = LinearLayoutManager(requireContext())
            it.tvDay.setOnClickListener { showPeriod(1) }
            it.tvWeek.setOnClickListener { showPeriod(7) }
        }
        showPeriod(1)
    }

    private fun showPeriod(days: Int) {
        val binding = binding ?: return
        // Midnight today, moved back days - 1 days: 1 gives today's midnight and 7 gives midnight
        // six days ago, so the window holds seven calendar days including today.
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DATE, 1 - days)
        }.timeInMillis
        val end = System.currentTimeMillis()
        val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
        binding.tvDateStart.text = dateFormat.format(start)
        binding.tvDateEnd.text = dateFormat.format(end)
        binding.tvDay.isSelected = days == 1
        binding.tvWeek.isSelected = days != 1
        binding.graphViewDay.visibility = if (days == 1) View.VISIBLE else View.GONE
        binding.graphViewWeek.visibility = if (days == 1) View.GONE else View.VISIBLE
        // Taken before launching, since requireContext throws once the fragment is detached and
        // the read finishes later on an IO thread.
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            // Apps with nothing for the chosen measure are dropped and the rest are sorted largest
            // first; the sort keeps ties in the order they were first seen.
            val usage = withContext(Dispatchers.IO) { readUsage(context, start, end) }
                .filter { if (type == TYPE_SCREEN_TIME) it.foregroundTime > 0 else it.openCount > 0 }
                .sortedByDescending { if (type == TYPE_SCREEN_TIME) it.foregroundTime else it.openCount.toLong() }
            // Reads the field again rather than the local binding, so nothing is written to a view
            // that onDestroyView has released.
            this@AnalyticsFragment.binding?.let {
                it.tvBadge.text = if (type == TYPE_SCREEN_TIME) formatDuration(usage.sumOf { u -> u.foregroundTime })
                else usage.sumOf { u -> u.openCount }.toString()
                it.recyclerViewMostUsed.adapter = MostUsedAppsAdapter(usage, type == TYPE_SCREEN_TIME)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TYPE_SCREEN_TIME = 0
        const val TYPE_OPENS = 1
        private const val ARG_TYPE = "type"

        fun newInstance(type: Int): AnalyticsFragment {
            return AnalyticsFragment().apply { arguments = bundleOf(ARG_TYPE to type) }
        }

        /**
         * Adds up the foreground time and the opens of each app from the usage events between
         * start and end. An app still in the foreground at end counts until end; an open is a
         * move to the foreground of an app other than the one before.
         */
        fun readUsage(context: Context, start: Long, end: Long): List<AppUsage> {
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val events = usageStatsManager.queryEvents(start, end) ?: return emptyList()
            val usage = LinkedHashMap<String, AppUsage>()
            val foregroundSince = HashMap<String, Long>()
            var lastForeground: String? = null
            // One event object is refilled by each getNextEvent call instead of allocating a new
            // one per event.
            val event = UsageEvents.Event()
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                val packageName = event.packageName ?: continue
                // This app's own events are skipped and do not move lastForeground, so switching
                // from app A to this app and back to A counts A as opened once.
                if (packageName == context.packageName) continue
                when (event.eventType) {
                    UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                        val appUsage = usage.getOrPut(packageName) { AppUsage(packageName) }
                        // Example: foreground events for A, B, A give A two opens and B one, while
                        // A, A in a row give A only one.
                        if (lastForeground != packageName) appUsage.openCount++
                        lastForeground = packageName
                        foregroundSince[packageName] = event.timeStamp
                    }
                    UsageEvents.Event.MOVE_TO_BACKGROUND -> {
                        // Adds the span since the matching foreground event; for example,
                        // foreground at 1000 and background at 4000 add 3000 ms. A background
                        // event with no earlier foreground event in the window adds nothing.
                        foregroundSince.remove(packageName)?.let { since ->
                            usage.getOrPut(packageName) { AppUsage(packageName) }
                                .foregroundTime += event.timeStamp - since
                        }
                    }
                }
            }
            // Apps still in the foreground when the events run out are counted up to end.
            foregroundSince.forEach { (packageName, since) ->
                usage.getOrPut(packageName) { AppUsage(packageName) }.foregroundTime += end - since
            }
            return usage.values.toList()
        }

        fun formatDuration(milliseconds: Long): String {
            // Example: 5,400,000 ms is 90 minutes and prints "1h 30m", 150,000 ms prints "2m", and
            // under a minute 45,000 ms prints "45s".
            val minutes = milliseconds / 60_000
            return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m"
            else if (minutes > 0) "${minutes}m"
            else "${milliseconds / 1000}s"
        }
    }
}
