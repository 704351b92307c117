/*
 * Bottom sheet that lists the unlock times in TIMER_OPTIONS, with a check beside the one whose
 * title is stored under lock_apart_title. Tapping a row writes the title, its milliseconds and
 * lock_auto_screen_time through MainUtil and then closes the sheet. TimerAdapter only reports the
 * tap through its callback.
 */
package com.calvetec.applocker.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.applocker.databinding.FragmentScreenLockTimerBinding
import com.calvetec.applocker.databinding.RowScreenLockTimeBinding
import com.calvetec.applocker.utils.MainUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the user choose how long an unlocked app stays unlocked after leaving it. The choice is
 * stored as lock_apart_title / lock_apart_milliseconds, which LockService reads.
 */
class ScreenLockTimerFragment : BottomSheetDialogFragment() {
    private var binding: FragmentScreenLockTimerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScreenLockTimerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // With nothing stored, the first option's title, "Immediate", is the one checked.
        binding?.recyclerView?.adapter = TimerAdapter(
            MainUtil.getInstance().getString("lock_apart_title", TIMER_OPTIONS[0].first)
        ) { title, milliseconds ->
            MainUtil.getInstance().putString("lock_apart_title", title)
            MainUtil.getInstance().putLong("lock_apart_milliseconds", milliseconds)
            // Set on every choice, including "Immediate" with 0 ms.
            MainUtil.getInstance().putBoolean("lock_auto_screen_time", true)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the sheet does not hold the destroyed view's binding.
        binding = null
    }

    /**
     * Holds the title that was checked when the sheet opened; it is not updated afterwards, since
     * choosing a row dismisses the sheet.
     */
    private class TimerAdapter(
        private val selectedTitle: String?,
        private val onSelected: (String, Long) -> Unit
    ) : RecyclerView.Adapter<TimerAdapter.TimerViewHolder>() {

        class TimerViewHolder(val binding: RowScreenLockTimeBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerViewHolder {
            return TimerViewHolder(
                RowScreenLockTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        /**
         * Titles are compared as strings, so a stored title that is not in TIMER_OPTIONS checks no
         * row.
         */
        override fun onBindViewHolder(holder: TimerViewHolder, position: Int) {
            val (title, milliseconds) = TIMER_OPTIONS[position]
            holder.binding.tvTimerValue.text = title
            // INVISIBLE rather than GONE keeps room for the check in every row.
            holder.binding.ivCheck.visibility =
                if (title == selectedTitle) View.VISIBLE else View.INVISIBLE
            // Reports the row's own pair, for example "1 minute" with 60,000 ms.
            holder.binding.root.setOnClickListener { onSelected(title, milliseconds) }
        }

        /**
         * The count comes from TIMER_OPTIONS, so adding an option there adds a row with no other
         * change.
         */
        override fun getItemCount(): Int = TIMER_OPTIONS.size
    }

    companion object {
        /** Title shown and stored, with the time in milliseconds an app stays unlocked. */
        val TIMER_OPTIONS = listOf(
            "Immediate" to 0L,
            "15 seconds" to 15_000L,
            "30 seconds" to 30_000L,
            "1 minute" to 60_000L,
            "5 minutes" to 300_000L,
            "10 minutes" to 600_000L
        )
    }
}
