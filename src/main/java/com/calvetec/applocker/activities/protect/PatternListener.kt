package com.calvetec.applocker.activities.protect

import android.content.Intent
import com.calvetec.applocker.R
import com.calvetec.applocker.databinding.ActivityUnlockAppBinding
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.widget.patternlock.PatternLockView

/**
 * Checks a pattern drawn on NewSplashUnlockActivity. The right one opens the main screen, or the
 * deep-link target when the screen was opened from one; a wrong one shakes the screen.
 */
class PatternListener(
    private val binding: ActivityUnlockAppBinding,
    private val activity: NewSplashUnlockActivity
) : PatternLockView.OnPatternListener {

    override fun onComplete(ids: ArrayList<Int>): Boolean {
        if (activity.mLockPatternUtils.checkPattern(activity.convertPattern(ids))) {
            if (activity.actionFrom == "lock_from_lock_main_activity") {
                binding.lockTip.setText(R.string.correctPatternInputTip)
                activity.startActivity(
                    if (activity.isFromDeeplink) activity.getDeeplinkIntent(activity.deepLinkPath)
                    else Intent(activity, NewMainActivity::class.java)
                )
                activity.finish()
            }
            return true
        }
        binding.lockTip.text = "Wrong Pattern,Try Again!"
        activity.runWrongAnimation()
        return false
    }
}
