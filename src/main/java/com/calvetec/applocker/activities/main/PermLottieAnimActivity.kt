/*
 * Shows the app's logo and name as the entry to look for, a message for the permission chosen by
 * the PERM_TYPE extra, and two looping Lottie animations. init reads the extra, fills the views
 * and starts both animations through playLoop. Either stopAnimation or the whole layoutCustom
 * closes the screen, and onDestroy cancels both animations before the base teardown.
 */
package com.calvetec.applocker.activities.main

import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.calvetec.applocker.R
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityPermLottieAnimBinding

/**
 * A short guide shown over the settings screen the user was sent to: which entry to find (this
 * app) and the switch to turn on. PERM_TYPE 1 is the overlay permission, 0 usage access. Tapping it
 * or its button closes it.
 */
class PermLottieAnimActivity : BindingActivity<ActivityPermLottieAnimBinding>() {

    override fun setupViewBinding(inflater: LayoutInflater): ActivityPermLottieAnimBinding {
        return ActivityPermLottieAnimBinding.inflate(inflater)
    }

    override fun init() {
        // Any value other than PERM_TYPE_OVERLAY gets the usage-access message, and so does a
        // missing extra.
        val permType = intent?.getIntExtra(PERM_TYPE, PERM_TYPE_USAGE) ?: PERM_TYPE_USAGE
        binding?.apply {
            permLogo.setImageResource(R.drawable.ic_app_logo)
            permText.text = getString(R.string.app_name)
            txtMessage.text = getString(
                if (permType == PERM_TYPE_OVERLAY) R.string.perm_lottie_overlay_message
                else R.string.perm_lottie_usage_message
            )
            playLoop(lottiePerm, R.raw.applock)
            playLoop(lottieToggle, R.raw.perm_toggle)
            stopAnimation.setOnClickListener {
                finish()
            }
            layoutCustom.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * A failure to load or play the raw animation is printed, not thrown. This covers both
     * Lottie's failure listener and the try block, so a bad animation leaves the view empty and
     * does not close the guide.
     */
    private fun playLoop(view: LottieAnimationView, animation: Int) {
        try {
            view.setFailureListener { result: Throwable ->
                result.printStackTrace()
            }
            view.setAnimation(animation)
            // INFINITE keeps the animation looping until cancelAnimation is called in onDestroy.
            view.repeatCount = LottieDrawable.INFINITE
            view.playAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both looping animations are cancelled before super.onDestroy, so they stop together with the
     * screen.
     */
    override fun onDestroy() {
        binding?.let {
            it.lottiePerm.cancelAnimation()
            it.lottieToggle.cancelAnimation()
        }
        super.onDestroy()
    }

    companion object {
        const val PERM_TYPE = "PERM_TYPE"
        const val PERM_TYPE_USAGE = 0
        const val PERM_TYPE_OVERLAY = 1
    }
}
