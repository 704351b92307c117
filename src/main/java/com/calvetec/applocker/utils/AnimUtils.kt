package com.calvetec.applocker.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.CycleInterpolator

object AnimUtils {

    /**
     * Shakes the view sideways: `cycles` swings of `distance` dp each way, each swing lasting
     * 100 ms divided by `speed`. onEnd runs once the view is back in place.
     */
    fun shakeView(view: View, cycles: Float, speed: Float, distance: Float, onEnd: () -> Unit) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance * view.resources.displayMetrics.density).apply {
            interpolator = CycleInterpolator(cycles)
            duration = (cycles * 100 / speed).toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.translationX = 0f
                    onEnd()
                }
            })
            start()
        }
    }
}
