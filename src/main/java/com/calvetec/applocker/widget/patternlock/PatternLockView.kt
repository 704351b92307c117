package com.calvetec.applocker.widget.patternlock

import android.content.Context
import android.util.AttributeSet
import com.calvetec.applocker.widget.LockPatternView

/**
 * Pattern grid that reports a finished pattern as cell numbers 0..8 (row by row, 0 at the top
 * left). The listener's answer decides whether the pattern is shown as accepted or wrong before
 * the grid clears for the next drawing.
 */
class PatternLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LockPatternView(context, attrs) {

    interface OnPatternListener {
        /**
         * Returns true when the pattern is accepted.
         */
        fun onComplete(ids: ArrayList<Int>): Boolean
    }

    private val clearRunnable = Runnable { clearPattern() }

    fun setOnPatternListener(listener: OnPatternListener) {
        setOnPatternListener(object : LockPatternView.OnPatternListener {
            override fun onPatternStart() {
                removeCallbacks(clearRunnable)
            }

            override fun onPatternCleared() {}

            override fun onPatternCellAdded(pattern: List<LockPatternView.Cell>) {}

            override fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
                val ids = ArrayList(pattern.map { it.row * 3 + it.column })
                setDisplayMode(if (listener.onComplete(ids)) LockPatternView.DisplayMode.Correct else LockPatternView.DisplayMode.Wrong)
                removeCallbacks(clearRunnable)
                postDelayed(clearRunnable, CLEAR_DELAY_MS)
            }
        })
    }

    private companion object {
        const val CLEAR_DELAY_MS = 500L
    }
}
