/*
 * Lays out a subclass's dialog in onCreate, starts its enter animation in onStart, and holds back
 * the real dismissal until the exit animation ends. Subclasses supply the layout id and an init()
 * hook. The animation hooks are called again on each start and each dismiss, so a subclass can
 * return a fresh AnimatorSet every time.
 */
package com.calvetec.applocker.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup

/**
 * Dialog that shows the layout of getContentViewId() on a transparent window, setWidthScale()
 * of the screen wide, and plays the optional enter and exit animations.
 */
abstract class BaseDialog(context: Context) : Dialog(context) {

    abstract fun init()

    abstract fun getContentViewId(): Int

    open fun setEnterAnim(): AnimatorSet? = null

    open fun setExitAnim(): AnimatorSet? = null

    open fun setWidthScale(): Float = 0.9f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is a fraction of the screen width. For example, 1080 px at the default 0.9
        // gives 972 px. The height follows the content.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * setWidthScale()).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // init() runs last, after setContentView, so views from getContentViewId() can already be
        // looked up there.
        init()
    }

    override fun onStart() {
        super.onStart()
        setEnterAnim()?.start()
    }

    override fun dismiss() {
        // Without an exit animation the dialog closes at once. With one, the window stays until
        // onAnimationEnd calls Dialog.dismiss directly, which skips this override so it does not
        // run again.
        val exitAnim = setExitAnim() ?: return super.dismiss()
        exitAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super@BaseDialog.dismiss()
            }
        })
        exitAnim.start()
    }
}
