/*
 * Hosts the app's main screen: a three-page ViewPager2 (home, analytics, settings) driven by a
 * bottom navigation bar, plus a rate-us strip, first-session tooltips and an exit flow gated by an
 * interstitial ad. init() runs once the binding exists and wires everything in order: it handles a
 * deep-link "type" extra, builds the pager, starts the lock service and alarm, sets up rating
 * views and the ad, then links the nav bar and pager both ways. HomeViewModel feeds pager jumps
 * and intrusion counts that drive the analytics badge. onBackPressed unwinds fragments and pages
 * before showing the ad or the exit dialog.
 */
package com.calvetec.applocker.activities.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.calvetec.adutils.AdSdk
import com.calvetec.adutils.callbacks.InterstitialAdUtilLoadCallback
import com.calvetec.applocker.Fragments.AnalyticsTabFragment
import com.calvetec.applocker.Fragments.BrowserFragment
import com.calvetec.applocker.Fragments.FragmentChangeIcon
import com.calvetec.applocker.Fragments.NewHomeFragment
import com.calvetec.applocker.Fragments.RecoveryBackupFragment
import com.calvetec.applocker.Fragments.SettingsFragment
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.adapters.ViewPager2Adapter
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.cleanerutils.CleanerModuleUtils
import com.calvetec.applocker.databinding.ActivityFinalMainBinding
import com.calvetec.applocker.services.BackgroundManager
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.utils.DateAndTimeUtil
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.TimberUtil
import com.calvetec.applocker.utils.UserUtil
import com.calvetec.applocker.viewmodels.HomeViewModel
import com.calvetec.applocker.viewmodels.MyViewModelProviderFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The binding is nullable throughout, so most view work is wrapped in binding?.let and silently
 * does nothing before the layout is inflated.
 */
class NewMainActivity : BindingActivity<ActivityFinalMainBinding>() {
    /**
     * Star value from the emoji row at or above which tapping rate-us starts the Play review flow;
     * a lower rating only shows a thank-you toast.
     */
    private val RATING_THRESHOLD: Int = 4
    /**
     * Holds whatever ad instance the load callbacks hand over; onBackPressed shows it when
     * non-null and otherwise falls back to the exit dialog.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Returns false only on API 23+ when the overlay permission is granted and the fixed package
     * name passed in is exempt from battery optimisation; in every other case, including below API
     * 23, it returns true. It also marks the check as done, so onResume calls it once per activity
     * instance.
     */
    fun checkPermissions(): Boolean {
        isPermissionChecked = true
        var permission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            if (Settings.canDrawOverlays(this) && powerManager.isIgnoringBatteryOptimizations("app.lockapps.fingerprint.locker.applock")) {
                permission = false
            }
        }
        return permission
    }

    /**
     * Set by checkPermissions and read by onResume; it is never reset, so a second resume skips
     * the check.
     */
    private var isPermissionChecked = false
    /**
     * Set when the user closes the rate-us strip with the cross.
     */
    private var isCrossed = false
    /**
     * Hex colour applied to the label of whichever emoji is currently selected; setDefaultEmojis
     * resets every label to grey.
     */
    private val EMOJI_SELECTED_COLOUR = "#004138"
    /**
     * Built lazily through the custom factory, which receives this activity, on first access in
     * init().
     */
    private val viewModel by viewModels<HomeViewModel> {
        MyViewModelProviderFactory(this)
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Bottom-nav item checked by the last page change, so the next page change can uncheck it;
     * while null, the first menu item is unchecked instead.
     */
    private var prevMenuItem: MenuItem? = null
    override fun setupViewBinding(inflater: LayoutInflater): ActivityFinalMainBinding {
        return ActivityFinalMainBinding.inflate(inflater)
    }

    /**
     * Called by BindingActivity after the binding is set up; the order below matters because the
     * nav listener and page callback use the pager adapter created by setupViewPager.
     */
    override fun init() {
        intent?.let {
            // The "type" extra is read inside a coroutine on the main dispatcher, so the deep-link
            // action runs after the rest of init() has finished wiring the views. Unknown or
            // missing types do nothing.
            lifecycleScope.launch(Dispatchers.Main) {
                val string = it.getStringExtra("type")
                string?.let {
                    when (it) {
                        "cleaner" -> {
                            CleanerModuleUtils(this@NewMainActivity).openJunkFileCleaner()
                        }
                        "ramcleaner" -> {
                            CleanerModuleUtils(this@NewMainActivity).openPhoneBoost()
                        }
                        "appiconchange" -> {
                            // The icon-change and recovery screens are added over the pager in
                            // flFragContainer and pushed on the back stack, so a back press pops
                            // them before any pager logic runs.
                            this@NewMainActivity.supportFragmentManager.beginTransaction()
                                .add(R.id.flFragContainer, FragmentChangeIcon())
                                .addToBackStack(null)
                                .commit()
                        }
                        "recoverymail" -> {
                            // open recovery mail screen
                            this@NewMainActivity.supportFragmentManager.beginTransaction()
                                .add(R.id.flFragContainer, RecoveryBackupFragment())
                                .addToBackStack(null)
                                .commit()

                        }
                        "antivirus" -> {
                            CleanerModuleUtils(this@NewMainActivity).openAntivirus()
                        }
                        "settings" -> {
                            // open settings screen
                            binding?.navbarHome?.setSelectedItemId(R.id.settings)
                        }
                        "analytics" -> {
                            // open analytics screen
                            binding?.navbarHome?.setSelectedItemId(R.id.analytics)
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        // A null tint list keeps the menu icons in their own drawable colours instead of the
        // default tint.
        binding?.navbarHome?.itemIconTintList = null
        UserUtil().setUser(lifecycle, this@NewMainActivity)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
// The messaging token is only logged on success; a failed fetch is ignored.
FirebaseMessaging.getInstance().token.addOnSuccessListener {
    TimberUtil.log(it, "firebase-token")
}
        setupViewPager()

        // The lock service is started only when BackgroundManager reports it is not already
        // running, while the alarm is scheduled on every init; any exception here is printed and
        // the rest of init continues.
        try {
            // start services
            if(!BackgroundManager.getInstance().init(this).isServiceRunning(LockService::class.java)){
                BackgroundManager.getInstance().init(this).startService(LockService::class.java)
            }
            BackgroundManager.getInstance().init(this).startAlarmManager()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setupRatingViews()
        setupAds()

        /*
        * bottom nav click listener to set the pager view to particular view according to selected bottom nav item
        * */

        binding?.let {
            // Maps nav item ids to pager pages and logs each choice; returning false for an
            // unknown id tells the nav view not to select it.
            it.navbarHome.setOnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.home -> {
                        it.vpBottomNav.currentItem = 0
                        logNavClick("Home")
                    }
                    R.id.analytics -> {
                        it.vpBottomNav.currentItem = 1
                        firebaseAnalytics?.logEvent("App_Analytics", Bundle())
                        // Opening analytics clears the badge set by the intrusion observer, until
                        // that observer next sees a positive count.
                        it.navbarHome.removeBadge(R.id.analytics)
                    }
                    R.id.settings -> {
                        it.vpBottomNav.currentItem = 3
                        logNavClick("Settings")
                    }

                    else -> {
                        return@setOnNavigationItemSelectedListener false

                    }
                }
                return@setOnNavigationItemSelectedListener true
            }
            // Keeps the nav bar in step when the pager changes page by swipe or code: it unchecks
            // the previously checked item and checks the menu item at the same index as the page.
            it.vpBottomNav.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (prevMenuItem != null)
                        prevMenuItem?.isChecked = false

                    else
                        it.navbarHome?.menu?.getItem(0)?.isChecked = false

                    it.navbarHome?.menu?.getItem(position)?.isChecked = true
                    prevMenuItem = it.navbarHome?.menu?.getItem(position)

                }
            })
            // Subscribes to the "appLock" topic and logs only whether the subscription succeeded.
            FirebaseMessaging.getInstance().subscribeToTopic("appLock")
                .addOnCompleteListener { task ->
                    var msg = "subscribed"
                    if (!task.isSuccessful) {
                        msg = "subscribe_failed"
                    }
                    TimberUtil.log("MainActivity", msg)
                }
        }
        // ifNotHandled yields the page once and then null, so a replayed LiveData value on
        // rotation or re-observe does not move the pager again.
        viewModel.currentBottomNavItem.observe(this) {
            val position = it.ifNotHandled
            position?.let {
                binding?.vpBottomNav?.currentItem = position
            }
        }
        // Sums the count of every intrusion record whose parsed time is after now minus seven
        // days. For example, records with counts 2 and 3 inside the week and one of 4 from ten
        // days ago give a badge of 5; a sum of 0 removes the badge.
        viewModel.intrudeData.observe(this) {
            val currentDate = Calendar.getInstance()
            currentDate.add(Calendar.DATE, -7)
            var count = 0
            it.forEach {
                if (DateAndTimeUtil.parseDateAndTime(it.dateTime).after(currentDate)) {
                    count += it.count
                }
            }
            if (count > 0) {
                binding?.navbarHome?.getOrCreateBadge(R.id.analytics)?.let {
                    it?.number = count
                    it?.badgeTextColor = android.graphics.Color.WHITE
                }
            } else {
                binding?.navbarHome?.removeBadge(R.id.analytics)
            }
        }
        // Each init() adds one to the stored session count before it is used, so the first launch
        // sees 1 and the next sees 2.
        var currentSessionCount =
            MainUtil.getInstance().getInt(AppConstants.TOTAL_APP_SESSION_COUNT, 0) + 1
        MainUtil.getInstance().putInt(AppConstants.TOTAL_APP_SESSION_COUNT, currentSessionCount)

        showToolTip(currentSessionCount)
    }


    /**
     * Only sessions 2 to 5 start the delayed coroutine, and of those only session 2 (settings
     * tooltip) and session 4 (analytics tooltip) show anything; sessions 3 and 5 wait and then do
     * nothing.
     */
    private fun showToolTip(currentSessionCount: Int) {
            if (currentSessionCount in 2..5) {
                lifecycleScope.launch {
                    delay(2000)
                    // After a 2-second delay, posting to the nav bar defers the lookup until the
                    // bar has been laid out, and the isFinishing check skips the tooltip if the
                    // activity is closing. The coroutine is tied to lifecycleScope, so it is
                    // cancelled if the activity is destroyed first.
                    binding!!.navbarHome.post {
                        if (currentSessionCount == 2) {
                            try {
                                runOnUiThread {
                                binding?.navbarHome?.let {
                                    val targetView = it.findViewById<View>(R.id.settings)
                                    if (targetView != null && !isFinishing) {
                                        getTooltip("Include a selfie, change icons, generate touch ID & more!", 0.8f
                                        ).showAlignTop(targetView)
                                    }
                                }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (currentSessionCount == 4) {
                            try {
                                runOnUiThread {
                                binding?.navbarHome?.let{
                                    val targetView = it.findViewById<View>(R.id.analytics)
                                    if (targetView != null && !isFinishing) {
                                        getTooltip("Track the usage of your apps."
                                        ).showAlignTop(targetView)
                                    }
                                }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                }
            }
    }

    /**
     * Builds a fading Balloon that closes itself after 1500 ms and is bound to this activity's
     * lifecycle. The text is treated as HTML. When arrowPosition is null the library's default
     * arrow position is kept; the settings tooltip passes 0.8 to move the arrow to the right.
     */
    private fun getTooltip(text:String, arrowPosition: Float? = null): Balloon {
            val tooltip = Balloon.Builder(this)
                tooltip.setArrowSize(10)
                tooltip.setWidth(BalloonSizeSpec.WRAP)
                tooltip.setHeight(65)
                tooltip.setPaddingHorizontal(8)
                tooltip.setCornerRadius(4f)
                tooltip.setAlpha(0.8f)
                tooltip.setText(text)
                tooltip.setAutoDismissDuration(1500)
                tooltip.setTextColorResource(R.color.white)
                tooltip.setTextIsHtml(true)
                tooltip.setBackgroundColorResource(R.color.colorPrimary)
                tooltip.setBalloonAnimation(BalloonAnimation.FADE)
                .setLifecycleOwner(this)
            arrowPosition?.let {
                tooltip.setArrowPosition(arrowPosition)
            }
            return tooltip.build()
    }

    /**
     * The pager holds three fragments in the order home, analytics, settings, and this order fixes
     * the page index used by the nav listener, the page callback and the view model.
     */
    private fun setupViewPager() {
        try {
            val mFragmentList: java.util.ArrayList<Fragment> = java.util.ArrayList<Fragment>()

            binding?.let {

                mFragmentList.add(NewHomeFragment())
                mFragmentList.add(AnalyticsTabFragment())
                mFragmentList.add(SettingsFragment())
                val adapter =
                    ViewPager2Adapter(
                        this@NewMainActivity,
                        mFragmentList
                    )
                it.vpBottomNav?.adapter = adapter //connects our ViewPagerAdapter with ViewPager
                // Setting the offscreen limit to the list size (3 here) keeps every page alive, so
                // switching tabs does not recreate fragments.
                it.vpBottomNav?.offscreenPageLimit = mFragmentList?.size?:0

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Loads the exit interstitial for the ad unit in resources through AdSdk; both load callbacks
     * store the instance they receive in mInterstitialAd.
     */
    private fun setupAds() {
        val adUnit = getString(R.string.ad_interstitial_exit)
        AdSdk.loadInterstitialAd(adUnit, object : InterstitialAdUtilLoadCallback {
            override fun onAdFailedToLoad(
                adError: LoadAdError,
                interstitialAd: InterstitialAd?
            ) {
                this@NewMainActivity.mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                showExitDialog()
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                this@NewMainActivity.mInterstitialAd = interstitialAd
            }

            // Once the ad is on screen, a fresh load starts for the next exit attempt and the exit
            // dialog opens, so the user sees the dialog after closing the ad.
            override fun onAdShowedFullScreenContent() {
                setupAds()
                showExitDialog()
            }

            override fun onAdDismissedFullScreenContent() {

            }

        })
    }


    /**
     * The rate-us strip stays hidden once "rattingStatusGiven" is stored; otherwise each emoji tap
     * resets all five emojis and highlights the tapped one, storing 1 to 5 in the captured rating
     * used by the rate-us button.
     */
    private fun setupRatingViews() {
        // Local to this call and captured by every click listener below; it stays 0 if the user
        // taps rate-us without choosing an emoji, which falls into the thank-you branch.
        var rating = 0f
        setDefaultEmojis()
        binding?.let {
            // if already rated , don't show the layout again
            if (MainUtil.getInstance().getBoolean("rattingStatusGiven", false)) {
                it.llRateUs.visibility = View.GONE
                it.ivClose.visibility = View.GONE
            } else {
                it.llRateUs.visibility = View.VISIBLE
                it.ivClose.visibility = View.VISIBLE
            }

            // Views are found by id on the activity, while the highlight goes through the
            // binding's included emoji layouts; both refer to the same included views.
            findViewById<View>(R.id.poor_emoji).setOnClickListener { _ ->
                setDefaultEmojis()
                it.poorEmoji.emojiImage.setImageResource(R.drawable.ic_poor_emoji_selected)
                it.poorEmoji.emojiText.setTextColor(Color.parseColor(EMOJI_SELECTED_COLOUR))
                rating = 1f
            }
            findViewById<View>(R.id.bad_emoji).setOnClickListener { _ ->
                setDefaultEmojis()
                it.badEmoji.emojiImage.setImageResource(R.drawable.ic_bad_emoji_selected)
                it.badEmoji.emojiText.setTextColor(Color.parseColor(EMOJI_SELECTED_COLOUR))
                rating = 2f
            }
            findViewById<View>(R.id.normal_emoji).setOnClickListener { _ ->
                setDefaultEmojis()
                it.normalEmoji.emojiImage.setImageResource(R.drawable.ic_normal_emoji_selected)
                it.normalEmoji.emojiText.setTextColor(Color.parseColor(EMOJI_SELECTED_COLOUR))

                rating = 3f
            }
            findViewById<View>(R.id.good_emoji).setOnClickListener { _ ->
                setDefaultEmojis()
                it.goodEmoji.emojiImage.setImageResource(R.drawable.ic_good_emoji_selected)
                it.goodEmoji.emojiText.setTextColor(Color.parseColor(EMOJI_SELECTED_COLOUR))

                rating = 4f
            }
            findViewById<View>(R.id.excellent_emoji).setOnClickListener { _ ->
                setDefaultEmojis()
                it.excellentEmoji.emojiImage.setImageResource(R.drawable.ic_excellent_emoji_selected)
                it.excellentEmoji.emojiText.setTextColor(Color.parseColor(EMOJI_SELECTED_COLOUR))
                rating = 5f
            }
            // Closing only hides the strip for this session; nothing is stored, so it shows again
            // on the next launch.
            it.ivClose.setOnClickListener { _ ->
                isCrossed = true
                it.llRateUs.visibility = View.GONE
                it.ivClose.visibility = View.GONE
            }
            it.tvRateUs.setOnClickListener { _ ->
                it.llRateUs.visibility = View.GONE
                it.ivClose.visibility = View.GONE

                try {
                    // The rated flag is saved before any review attempt, so the strip stays hidden
                    // on later launches whether or not the review or store page opens.
                    MainUtil.getInstance().putBoolean("rattingStatusGiven", true)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // With rating 4 or 5 the in-app review is requested; with 1 to 3 or no choice the
                // user only sees a toast.
                if (rating >= RATING_THRESHOLD) {
                    if (Build.VERSION.SDK_INT >= 21) {

                        val manager: ReviewManager = ReviewManagerFactory.create(this)

                        // requestReviewFlow runs asynchronously; on success the review sheet is
                        // launched and the toast appears when that flow completes, whether or not
                        // the user submitted a review.
                        val reviewFlow: Task<ReviewInfo> = manager.requestReviewFlow()
                        reviewFlow.addOnCompleteListener { reviewFlowTask: Task<ReviewInfo> ->
                            if (reviewFlowTask.isSuccessful) {
                                val reviewInfo: ReviewInfo = reviewFlowTask.getResult()
                                val flow: Task<Void> =
                                    manager.launchReviewFlow(this, reviewInfo)
                                flow.addOnCompleteListener { task ->
                                    Toast.makeText(this,"Thanks for giving your feedback! :)",Toast.LENGTH_SHORT).show()
                                }

                            } else {
                                // If the review request fails, the store app is opened with a
                                // market URI; if no activity can handle it, the web store page is
                                // tried, and a failure there logs "rating_failed".
                                try {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + applicationContext.packageName)
                                        )
                                    )
                                } catch (anfe: ActivityNotFoundException) {
                                    anfe.printStackTrace()
                                    try {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                                            )
                                        )
                                    } catch (anfe1: ActivityNotFoundException) {
                                        anfe1.printStackTrace()
                                        firebaseAnalytics?.logEvent("rating_failed", Bundle())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        firebaseAnalytics?.logEvent("rating_failed", Bundle())
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    firebaseAnalytics?.logEvent("rating_failed", Bundle())
                                }
                            }
                        }

                    } else {
                        // Below API 21 the in-app review is skipped and the same market-then-web
                        // fallback chain opens the store listing directly.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + applicationContext.packageName)
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            anfe.printStackTrace()
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                                    )
                                )
                            } catch (anfe1: ActivityNotFoundException) {
                                anfe1.printStackTrace()
                                firebaseAnalytics?.logEvent("rating_failed", Bundle())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                firebaseAnalytics?.logEvent("rating_failed", Bundle())
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            firebaseAnalytics?.logEvent("rating_failed", Bundle())
                        }
                    }
                } else {
                    // Ratings below the threshold are thanked without leaving the app.
                    Toast.makeText(this,"Thanks for giving your feedback! :)",Toast.LENGTH_SHORT).show()

                }
            }
        }
    }

    /**
     * Restores every emoji to its unselected drawable, grey text and label; each emoji click calls
     * this first so only one emoji looks selected.
     */
    private fun setDefaultEmojis() {
        binding?.let {
            it.poorEmoji.emojiImage.setImageResource(R.drawable.ic_poor_emoji)
            it.poorEmoji.emojiText.text = "Poor"
            it.poorEmoji.emojiText.setTextColor(Color.GRAY)
            it.badEmoji.emojiImage.setImageResource(R.drawable.ic_bad_emoji)
            it.badEmoji.emojiText.text = "Bad"
            it.badEmoji.emojiText.setTextColor(Color.GRAY)
            it.normalEmoji.emojiImage.setImageResource(R.drawable.ic_normal_emoji)
            it.normalEmoji.emojiText.text = "Normal"
            it.normalEmoji.emojiText.setTextColor(Color.GRAY)
            it.goodEmoji.emojiImage.setImageResource(R.drawable.ic_good_emoji)
            it.goodEmoji.emojiText.text = "Good"
            it.goodEmoji.emojiText.setTextColor(Color.GRAY)
            it.excellentEmoji.emojiImage.setImageResource(R.drawable.ic_excellent_emoji)
            it.excellentEmoji.emojiText.text = "Excellent"
            it.excellentEmoji.emojiText.setTextColor(Color.GRAY)
        }
    }


    /**
     * Shown either directly from onBackPressed or after the interstitial appears. Yes calls the
     * superclass back handling, skipping this class's onBackPressed, then finishes the activity;
     * No just dismisses the dialog.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setTitle("Exit App")
            .setMessage("Do you want to exit?")
            .setPositiveButton(
                android.R.string.yes
            ) { dialog, which ->
                super.onBackPressed()
                finish()
            }
            .setNegativeButton(
                android.R.string.no,
                null
            )
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Any exception from the permission check is printed so resuming the activity cannot crash
     * here; the boolean result is not used.
     */
    override fun onResume() {
        super.onResume()

        try {
            if (!isPermissionChecked) {
                checkPermissions()
            }

        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Logs a "naviClick" event whose parameter key embeds the current app name, for example
     * "<name>_opened" = "Home".
     */
    private fun logNavClick(nav: String) {
        if (firebaseAnalytics != null) {
            val params = Bundle()
            params.putString("${MyApp.currentAppName}_opened", nav)
            firebaseAnalytics?.logEvent("naviClick", params)
        }
    }

    /**
     * Back handling goes in this order: a browser fragment on top, then the fragment back stack,
     * then a non-home pager page, and only then the exit flow.
     */
    override fun onBackPressed() {
        // a browser fragment on top navigates back inside its web view first
        if (supportFragmentManager.fragments.isNotEmpty() &&
            supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1].tag == "BrowserFragment"
        ) {
            // The fragment tagged "BrowserFragment" is cast to BrowserFragment; its web view goes
            // back one page while it has history, and the fragment is popped once it has none.
            val fragment =
                supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1] as BrowserFragment
            if (fragment.webViewCanGoBack()) {
                fragment.webViewGoBackOnePage()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            /**
             * this is to check if we are in fragment other than home
             * then send user to home screen first
             */
            binding?.let {
                // From any page other than home, back jumps to page 0 and returns, so exiting
                // always needs one more back press from home.
                if (it.vpBottomNav.currentItem != 0) {
                    it.vpBottomNav.currentItem = 0
                    return
                }
            }

            // A loaded interstitial is shown first, and its shown callback opens the exit dialog;
            // without an ad the dialog opens at once.
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this@NewMainActivity)
            } else {
                showExitDialog()
            }


        }
    }

}
