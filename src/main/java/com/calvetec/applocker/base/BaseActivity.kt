package com.calvetec.applocker.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.utils.MainUtil

/**
 * Base screen of the layout-id form: sets the layout, then runs initViews, initData and
 * initAction in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    val isUserPro: Boolean
        get() = MainUtil.getInstance().isUserPro

    /** Set by a screen just before it opens another screen, such as a system settings page. */
    var isAnotherActivityOpen = false

    abstract fun getLayoutId(): Int

    protected abstract fun initViews(savedInstanceState: Bundle?)

    protected abstract fun initData()

    protected open fun initAction() {}

    /** A string resource shown as the screen's title, or 0 for none. */
    open fun toolbarTitle(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        if (toolbarTitle() != 0) title = getString(toolbarTitle())
        MyApp.getInstance().doForCreate(this)
        initViews(savedInstanceState)
        initData()
        initAction()
    }

    override fun onDestroy() {
        MyApp.getInstance().doForFinish(this)
        super.onDestroy()
    }
}
