/*
 * Lists the installed apps that request one permission group, each with a line saying whether it
 * holds that group. The group comes from the "type" extra through PermissionGroup.fromType, with
 * CAMERA used when that gives null. init first sets up the toolbar and list, then a coroutine
 * loads every app through AppPermissionsData.loadApps on the IO dispatcher and keeps only those
 * whose groups contain the chosen one. Those apps go to AppPermissionAdapter with a status-text
 * function and a tap handler that opens the app's system settings.
 */
package com.calvetec.applocker.activities.main

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.applocker.R
import com.calvetec.applocker.adapters.AppPermissionAdapter
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityAppPermissionsBinding
import com.calvetec.applocker.model.PermissionGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The apps that request one permission group, named by the "type" extra (permissionscamera,
 * permissionsmic, location, ...), each marked allowed or not. Tapping an app opens its system
 * settings page.
 */
class AppPermissionsActivity : BindingActivity<ActivityAppPermissionsBinding>() {

    override fun setupViewBinding(inflater: LayoutInflater): ActivityAppPermissionsBinding {
        return ActivityAppPermissionsBinding.inflate(inflater)
    }

    override fun init() {
        val group = PermissionGroup.fromType(intent.getStringExtra("type")) ?: PermissionGroup.CAMERA
        getBinding()?.let {
            it.toolbar.setTitle(group.title)
            it.toolbar.setNavigationOnClickListener { finish() }
            it.rvApps.layoutManager = LinearLayoutManager(this)
        }
        // lifecycleScope cancels this load when the activity is destroyed, and the IO block is
        // given the application context rather than the activity.
        lifecycleScope.launch {
            val context = applicationContext
            val apps = withContext(Dispatchers.IO) { AppPermissionsData.loadApps(context) }
                .filter { group in it.groups }
            getBinding()?.let {
                // An empty result shows tvEmpty instead of a blank list.
                it.tvEmpty.visibility = if (apps.isEmpty()) View.VISIBLE else View.GONE
                // The status text is checked for each row against this one group, so an app that
                // requests camera and microphone can read "allowed" here and "not allowed" on
                // another group's screen.
                it.rvApps.adapter = AppPermissionAdapter(
                    apps,
                    { app ->
                        getString(
                            if (app.isGranted(group)) R.string.permission_allowed
                            else R.string.permission_not_allowed
                        )
                    }
                ) { app -> AppPermissionsData.openAppSettings(this@AppPermissionsActivity, app.packageName) }
            }
        }
    }
}
