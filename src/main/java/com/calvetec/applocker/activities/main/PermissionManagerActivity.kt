/*
 * Builds the permission manager from one load of the installed apps and their last-use times.
 * loadApps reads both on the IO dispatcher and stores the apps in the apps field. It then fills
 * the group grid with a count for each PermissionGroup, the three recent-use rows and the list of
 * apps by group count. The view-more button and the search box later rebuild their lists from that
 * same field. Any app row opens the app's system settings, and a group tile opens
 * AppPermissionsActivity for that group.
 */
package com.calvetec.applocker.activities.main

import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvetec.applocker.R
import com.calvetec.applocker.adapters.AppPermissionAdapter
import com.calvetec.applocker.adapters.PermissionTypeAdapter
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityPermissionManagerBinding
import com.calvetec.applocker.databinding.PartialRecentlyUsedPermissionBinding
import com.calvetec.applocker.model.AppPermissionInfo
import com.calvetec.applocker.model.PermissionGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The permission manager: the apps that recently used sensitive access, the permission groups
 * with how many apps request each (a tap lists those apps), the apps ordered by how many groups
 * they request, and a search over the apps. Tapping an app opens its system settings page.
 */
class PermissionManagerActivity : BindingActivity<ActivityPermissionManagerBinding>() {

    /**
     * Holds all loaded apps. It stays empty until the coroutine in loadApps finishes, and every
     * count, list and search reads from it.
     */
    private var apps: List<AppPermissionInfo> = emptyList()
    /**
     * Flipped by btnViewMore. While it is false, only the first COLLAPSED_APP_COUNT apps are
     * listed.
     */
    private var showAllApps = false

    override fun setupViewBinding(inflater: LayoutInflater): ActivityPermissionManagerBinding {
        return ActivityPermissionManagerBinding.inflate(inflater)
    }

    override fun init() {
        getBinding()?.let {
            it.toolbar.setNavigationOnClickListener { finish() }
            // Shows the permission groups in four columns.
            it.rvPermType.layoutManager = GridLayoutManager(this, 4)
            it.rvPermByApps.layoutManager = LinearLayoutManager(this)
            it.rvSearch.layoutManager = LinearLayoutManager(this)
            it.btnViewMore.setOnClickListener {
                showAllApps = !showAllApps
                showAppsByPermissions()
            }
            it.etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Each edit reruns search with the trimmed text. Until loading ends apps is empty,
                // so a search typed that early finds nothing.
                override fun afterTextChanged(s: Editable?) {
                    search(s?.toString()?.trim() ?: "")
                }
            })
        }
        loadApps()
    }

    private fun loadApps() {
        getBinding()?.let {
            // The shimmer placeholders stay visible until both reads below have finished.
            it.flShimmer1.visibility = View.VISIBLE
            it.flShimmer2.visibility = View.VISIBLE
        }
        lifecycleScope.launch {
            val context = applicationContext
            val loaded = withContext(Dispatchers.IO) { AppPermissionsData.loadApps(context) }
            // The two reads run one after the other, and nothing is shown until both are done.
            val lastUsed = withContext(Dispatchers.IO) { AppPermissionsData.lastUsedTimes(context) }
            apps = loaded
            getBinding()?.let {
                it.flShimmer1.visibility = View.GONE
                it.flShimmer2.visibility = View.GONE
                // Each group is paired with how many loaded apps request it. For example, three
                // apps asking for the camera gives (CAMERA, 3). Every PermissionGroup value gets a
                // tile, including groups with a count of zero.
                it.rvPermType.adapter = PermissionTypeAdapter(
                    PermissionGroup.values().map { group ->
                        group to apps.count { app -> group in app.groups }
                    }
                ) { group -> openPermissionGroup(group) }
            }
            // These run after apps is assigned, because both methods read that field.
            showRecentlyUsed(lastUsed)
            showAppsByPermissions()
        }
    }

    private fun showRecentlyUsed(lastUsed: Map<String, Long>) {
        val binding = getBinding() ?: return
        // Keeps only apps brought to the foreground within the last day, newest first. lastUsed
        // holds each package's latest MOVE_TO_FOREGROUND time.
        val recent = apps.filter { lastUsed.containsKey(it.packageName) }
            .sortedByDescending { lastUsed[it.packageName] }
        // There are three fixed rows. With two recent apps the third row is hidden, and with none
        // the whole section is hidden.
        val rows = listOf(binding.perm1, binding.perm2, binding.perm3)
        binding.constraintLayoutRecentPermissions.visibility =
            if (recent.isEmpty()) View.GONE else View.VISIBLE
        val now = System.currentTimeMillis()
        rows.forEachIndexed { index, row ->
            val app = recent.getOrNull(index)
            row.root.visibility = if (app == null) View.GONE else View.VISIBLE
            if (app != null) {
                bindRecentRow(row, app)
                // Shows a relative time rounded to minutes, such as "5 minutes ago". The package
                // is always a key here because recent was filtered on lastUsed.
                row.tvTime.text = DateUtils.getRelativeTimeSpanString(
                    lastUsed[app.packageName] ?: now, now, DateUtils.MINUTE_IN_MILLIS
                )
            }
        }
    }

    private fun bindRecentRow(row: PartialRecentlyUsedPermissionBinding, app: AppPermissionInfo) {
        row.tvAppName.text = app.appName
        // An app uninstalled after loading has no icon, so its row shows no image rather than
        // failing.
        try {
            row.ivLogo.setImageDrawable(packageManager.getApplicationIcon(app.packageName))
        } catch (e: PackageManager.NameNotFoundException) {
            row.ivLogo.setImageDrawable(null)
        }
        row.root.setOnClickListener { AppPermissionsData.openAppSettings(this, app.packageName) }
    }

    private fun showAppsByPermissions() {
        val binding = getBinding() ?: return
        // sortedByDescending is stable, so apps with the same group count keep the alphabetical
        // order that loadApps gave them.
        val byCount = apps.sortedByDescending { it.groups.size }
        binding.constraintLayoutPermByApps.visibility = if (apps.isEmpty()) View.GONE else View.VISIBLE
        // The button appears only when there are more than five apps. With seven apps, for
        // example, the list shows five collapsed and seven expanded.
        binding.btnViewMore.visibility =
            if (byCount.size > COLLAPSED_APP_COUNT) View.VISIBLE else View.GONE
        binding.tvViewMore.setText(
            if (showAllApps) R.string.permission_manager_view_less else R.string.permission_manager_view_more
        )
        // The arrow points up while the list is expanded.
        binding.ivDown.rotation = if (showAllApps) 180f else 0f
        // Each toggle builds a new adapter from the sorted list instead of changing the old one.
        binding.rvPermByApps.adapter = appAdapter(
            if (showAllApps) byCount else byCount.take(COLLAPSED_APP_COUNT)
        )
    }

    private fun search(query: String) {
        val binding = getBinding() ?: return
        // An empty query hides only the results section. The lists above it are left as they are.
        if (query.isEmpty()) {
            binding.searchLayout.visibility = View.GONE
            return
        }
        // Matches a case-insensitive substring of the app name, so "cam" finds "Camera".
        val found = apps.filter { it.appName.contains(query, ignoreCase = true) }
        binding.searchLayout.visibility = View.VISIBLE
        binding.tvEmpty.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
        binding.rvSearch.adapter = appAdapter(found)
    }

    /**
     * The status line for each app is the number of permission groups it requests.
     */
    private fun appAdapter(list: List<AppPermissionInfo>): AppPermissionAdapter {
        return AppPermissionAdapter(
            list,
            { app -> getString(R.string.permission_count, app.groups.size) }
        ) { app -> AppPermissionsData.openAppSettings(this, app.packageName) }
    }

    private fun openPermissionGroup(group: PermissionGroup) {
        // The group's type string is sent as the "type" extra, which AppPermissionsActivity turns
        // back into a group through PermissionGroup.fromType.
        startActivity(
            Intent(this, AppPermissionsActivity::class.java).putExtra("type", group.type)
        )
    }

    companion object {
        private const val COLLAPSED_APP_COUNT = 5
    }
}
