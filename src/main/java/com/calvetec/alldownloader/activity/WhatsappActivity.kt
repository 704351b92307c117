/*
 * Hosts a two-tab screen, a ViewPager2 fed by WhatsappAdapter, whose tabs a TabLayoutMediator
 * labels "Status" at position 0 and "Saved" at position 1, adding icons on API 21 and above.
 * onCreate calls Utils.createFileFolder and MyApp.getInstance().doForCreate(this) before wiring
 * the pager, and onDestroy pairs the latter with doForFinish(this). attachBaseContext installs
 * SplitCompat, and the back view finishes the activity.
 */
package com.calvetec.alldownloader.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.calvetec.alldownloader.R
import com.calvetec.alldownloader.adapter.WhatsappAdapter
import com.calvetec.alldownloader.util.Utils
import com.calvetec.applocker.MyApp
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.splitcompat.SplitCompat

class WhatsappActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whatsappdownloader)
        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        val utils = Utils(this@WhatsappActivity)
        Utils.createFileFolder()
        MyApp.getInstance().doForCreate(this)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val adapter = WhatsappAdapter(this)
        // The adapter is set before the mediator below, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        viewPager.adapter = adapter
        val activity = this

        // The mediator calls this lambda once per page position; any position other than 0 or 1
        // gets neither text nor icon.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when(position){
                0 -> {
                    tab.text = "Status"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        tab.icon = activity.getDrawable(R.drawable.ic_camera_green)
                    }
                }
                1 -> {
                    tab.text = "Saved"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        tab.icon = activity.getDrawable(R.drawable.ic_saved)
                    }
                }
            }
        }.attach()

        findViewById<View>(R.id.ivBack).setOnClickListener {
            activity.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApp.getInstance().doForFinish(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // SplitCompat.install runs after super so the base context exists, letting this activity
        // use code and resources from installed split modules.
        SplitCompat.install(this)
    }
}
