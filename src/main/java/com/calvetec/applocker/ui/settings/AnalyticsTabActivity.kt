/*
 * Inflates its binding, makes the toolbar's navigation arrow close the screen and places one
 * AnalyticsTabFragment in the container.
 */
package com.calvetec.applocker.ui.settings

import android.view.LayoutInflater
import com.calvetec.applocker.Fragments.AnalyticsTabFragment
import com.calvetec.applocker.R
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityAnalyticsTabBinding

/**
 * Hosts the usage analytics tabs, reached from the Settings tab and the "analytics" deep link.
 */
class AnalyticsTabActivity : BindingActivity<ActivityAnalyticsTabBinding>() {

    override fun setupViewBinding(inflater: LayoutInflater): ActivityAnalyticsTabBinding {
        return ActivityAnalyticsTabBinding.inflate(inflater)
    }

    override fun init() {
        getBinding()?.toolbar?.setNavigationOnClickListener { finish() }
        // After recreation the fragment manager has already restored the fragment here, so one is
        // added only on a first start; otherwise each rotation would replace it with a new
        // instance.
        if (supportFragmentManager.findFragmentById(R.id.analyticsContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.analyticsContainer, AnalyticsTabFragment())
                .commit()
        }
    }
}
