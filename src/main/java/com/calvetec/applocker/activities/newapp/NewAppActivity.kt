package com.calvetec.applocker.activities.newapp

import android.content.pm.PackageManager
import android.view.LayoutInflater
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityNewAppBinding
import com.calvetec.applocker.db.CommLockInfoManager
import com.calvetec.applocker.utils.MainUtil

/**
 * Shown by LockService when an app is installed that is not in the lock list yet ("appName" holds
 * its package name). Lock adds it to the list locked; Open starts it unlocked; "Don't ask again"
 * turns the new-app popup off.
 */
class NewAppActivity : BindingActivity<ActivityNewAppBinding>() {

    private var newPackageName = ""
    private var appLabel: String? = null

    override fun setupViewBinding(inflater: LayoutInflater): ActivityNewAppBinding {
        return ActivityNewAppBinding.inflate(inflater)
    }

    override fun init() {
        newPackageName = intent.getStringExtra("appName") ?: ""
        binding?.apply {
            try {
                val appInfo = packageManager.getApplicationInfo(newPackageName, 0)
                appLabel = packageManager.getApplicationLabel(appInfo).toString()
                ivAppIcon.setImageDrawable(packageManager.getApplicationIcon(appInfo))
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            tvAppName.text = appLabel ?: newPackageName
            tvSecondary.text = "was just installed. Lock it to keep it private?"
            DoNotAskAgain.text = "Don't ask again"

            btnLock.setOnClickListener {
                if (newPackageName.isNotEmpty()) {
                    CommLockInfoManager(this@NewAppActivity).addLockedApp(newPackageName, appLabel)
                    // The lock list shows this app switched on (FinalMainPagingAdapter).
                    MainUtil.getInstance().putString("last_load_package_name", newPackageName)
                }
                finish()
            }
            btnOpen.setOnClickListener {
                packageManager.getLaunchIntentForPackage(newPackageName)?.let { startActivity(it) }
                finish()
            }
            ivClose.setOnClickListener {
                finish()
            }
            DoNotAskAgain.setOnClickListener {
                MainUtil.getInstance().putBoolean(AppConstants.IS_NEW_APP_POPUP_ENABLED, false)
                finish()
            }
        }
    }
}
