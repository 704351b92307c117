/*
 * Runs the splash screen: it restores purchases, plays a Lottie animation and then decides where
 * the user goes next. For non-pro users it starts the ad SDK and loads a splash interstitial,
 * whose progress is tracked in interAdStatus. After a fixed wait it either shows that ad or moves
 * on; pro users move on after two seconds. Routing waits 250 ms, then opens password creation when
 * no pattern or PIN is stored, or the unlock screen otherwise, and finishes this activity in both
 * cases. initData starts the app list service, plus the lock service when the lock-state flag is
 * on, and initAction counts sessions.
 */
package com.calvetec.applocker.activities.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.airbnb.lottie.LottieAnimationView
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.protect.FinalChangePasswordActivity
import com.calvetec.applocker.activities.protect.NewSplashUnlockActivity
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BaseActivity
import com.calvetec.applocker.services.BackgroundManager
import com.calvetec.applocker.services.LoadAppListService
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.AppLockConstantUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.TimberUtil
import com.calvetec.iap_sdk.sdk.PurchaseSdk
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private var prefs: SharedPreferences? = null
    private var job: Job? = null

    /**
     * True only when both the stored pattern and the stored PIN are null or blank. Because it is
     * lazy, the stored values are read once, on the first check in routeToNextScreen.
     */
    private val isFirstLock: Boolean by lazy {
        MainUtil.getInstance().getString(AppLockConstantUtils.LOCK_PATTERN, "")
            .isNullOrBlank()
                && MainUtil.getInstance().getString(AppLockConstantUtils.LOCK_PIN, "")
            .isNullOrBlank()
    }

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    @SuppressLint("CheckResult")
    override fun initViews(savedInstanceState: Bundle?) {
        PurchaseSdk.restorePurchase()
        findViewById<LottieAnimationView>(R.id.lottie)?.let {
            // The failure listener is set before setAnimation, so a failure to load the raw
            // animation is still logged to analytics.
            it.setFailureListener { error ->
                error.printStackTrace()
                mFirebaseAnalytics.logEvent("lottie_failure_splash_screen", Bundle())
            }
            it.setAnimation(R.raw.applock)
        }
        if (!isUserPro) {
            // The ad load starts only once the SDK reports it is ready, but handleAdBasedRoute
            // runs straight away, so the wait timer does not depend on how long the SDK takes to
            // start.
            AdUtilsKotlin.initializeAdSdk(this) {
                Timber.tag(TAG).d("initializeAdSdk Done")
                initSplashAd()
            }
            handleAdBasedRoute()
        } else {
            lifecycleScope.launch {
                delay(2000L)
                routeToNextScreen()
            }
        }
    }

    override fun initData() {
        mFirebaseAnalytics.logEvent("app_open", Bundle())
        BackgroundManager.getInstance().init(this)
            .startService(LoadAppListService::class.java)
        if (MainUtil.getInstance()
                .getBoolean("app_lock_state", false)
        ) {
            BackgroundManager.getInstance().init(this)
                .startService(LockService::class.java)
        }
    }

    private fun initSplashAd() {
        // The callbacks move the state to Loaded or ErrorOccurred. The timer shows the ad only if
        // it has reached Loaded by the time the wait ends.
        interAdStatus = AdUtilsKotlin.AdState.Loading
        AdUtilsKotlin.loadInterstitialsAd(
            this,
            1,
            "ad_interstitial_splash",
            object : AdUtilsKotlin.AdLoadedCallback {
                override fun onAdLoaded() {
                    interAdStatus = AdUtilsKotlin.AdState.Loaded
                }

                override fun onAdLoadFailed(error: String) {
                    interAdStatus = AdUtilsKotlin.AdState.ErrorOccurred
                }

            }
        )
    }


    private val activityScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }
    /**
     * Stays NotCalled if the SDK has not finished starting when the wait ends, and in that case
     * the timer moves straight on to the next screen.
     */
    private var interAdStatus = AdUtilsKotlin.AdState.NotCalled

    private fun handleAdBasedRoute() {
        // After SPLASH_WAIT_TIME, a Loaded ad is shown. Any other state except Showing moves on at
        // once. With Showing it does nothing, and the ad's close or failure callback does the
        // routing. The isDestroyed checks keep it from acting on a destroyed activity.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isDestroyed && interAdStatus == AdUtilsKotlin.AdState.Loaded) {
                showSplashInterstitialAd()
            } else if (!isDestroyed && interAdStatus != AdUtilsKotlin.AdState.Showing) {
                routeToNextScreen()
            }
        }, AppConstants.SPLASH_WAIT_TIME)
    }

    private fun showSplashInterstitialAd() {
        // Keeps a second show from starting while an ad is already on screen.
        if (interAdStatus != AdUtilsKotlin.AdState.Showing) {
            AdUtilsKotlin.showInterstitialAd(
                object : AdUtilsKotlin.AdInterstitialCallBack {
                    override fun onAdOpen() {
                        // Setting Showing here stops the timer from routing underneath an open ad.
                        interAdStatus = AdUtilsKotlin.AdState.Showing
                    }

                    override fun onAdFailure() {
                        interAdStatus = AdUtilsKotlin.AdState.ErrorOccurred
                        routeToNextScreen()
                    }

                    override fun onAdClose() {
                        interAdStatus = AdUtilsKotlin.AdState.Closed
                        routeToNextScreen()
                    }

                },
                this@SplashActivity,
                1,
                false,
                "ad_interstitial_splash"
            )
        }
    }

    private fun routeToNextScreen() {
        // Runs in lifecycleScope, so if the activity is destroyed during the 250 ms delay, no next
        // screen is started.
        lifecycleScope.launch {
            delay(250L)
            if (isFirstLock){
                // initData reads this flag to decide whether to start LockService, so it is
                // cleared until a password exists.
                MainUtil.getInstance().putBoolean("app_lock_state", false)
                gotoCreatePwdActivity()
            }else{
                goToUnlockActivity()
            }
        }
    }

    private fun goToUnlockActivity() {
        try {
            val intent = Intent(this, NewSplashUnlockActivity::class.java)
            if (getIntent().extras != null)
                // The extras of the launching intent are copied first, so the two puts below
                // replace any extras with the same keys.
                intent.putExtras(getIntent().extras!!)
            intent.putExtra("lock_package_name", "app.lockapps.fingerprint.locker.applock")
            intent.putExtra("lock_from", "lock_from_lock_main_activity")
            startActivity(intent)
            finish()
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun countSession() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Reads the stored count with a default of 0 and writes it back plus one, so the first
        // session stores 1 and a stored 4 becomes 5.
        var sessionCount = prefs?.getInt(AppConstants.Session_Count, 0)
        sessionCount = sessionCount!! + 1
        prefs?.edit()?.putInt(AppConstants.Session_Count, sessionCount)?.apply()
    }

    private fun gotoCreatePwdActivity() {
        // prefs is only assigned in countSession, so if that has not run yet, this write is
        // skipped.
        prefs?.edit()?.putString("LockSystem", "Pattern")?.apply()
        val intent = Intent(this@SplashActivity, FinalChangePasswordActivity::class.java)
        intent.putExtra("DEFINE_PASSWORD", "DEFINE")
        startActivity(intent)
        finish()
        this@SplashActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun initAction() {
        countSession()
    }

    override fun onDestroy() {
        job?.cancel("cancelled!")
        activityScope.cancel()
        super.onDestroy()
        // Logs the destroy time under the splash tag after the base class has handled onDestroy.
        TimberUtil.log("ondestroy: ${System.currentTimeMillis()}","splash")
    }

    companion object {
        const val TAG = "SplashActivity"
    }
}
