/*
 * Shows the app's lock screen and lets the user in with a 4-digit passcode, a drawn pattern or a
 * fingerprint, then opens the main screen or a screen chosen by a deep link. init reads the theme
 * and preferences, styles the views, wires the keypad, reads the launch intent and picks the
 * passcode or pattern layout. Only after that does initData set up ads, the pattern listener and
 * fingerprint auth. Keypad taps go to onClick, which keeps filledPasswordFields and localPasscode
 * in step with four indicator dots and checks the code once four digits are in. checkIntent sets
 * isFromDeeplink and deepLinkPath, which are later read when fingerprint auth starts and when a
 * correct code is entered.
 */
package com.calvetec.applocker.activities.protect

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.games.NewGameActivity
import com.calvetec.applocker.activities.main.AppPermissionsActivity
import com.calvetec.applocker.activities.main.PermissionManagerActivity
import com.calvetec.applocker.activities.setting.Intrude.IntrudeSelfieActivity
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityUnlockAppBinding
import com.calvetec.applocker.db.CommLockInfoManager
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.ui.vault.FinalVaultActivity
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.AnimUtils
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.NetworkUtil
import com.calvetec.applocker.utils.TimberUtil
import com.calvetec.applocker.utils.ToastUtil
import com.calvetec.applocker.utils.gone
import com.calvetec.applocker.utils.invisible
import com.calvetec.applocker.utils.toPx
import com.calvetec.applocker.utils.visible
import com.calvetec.applocker.widget.LockPatternView
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class NewSplashUnlockActivity : BindingActivity<ActivityUnlockAppBinding>(), View.OnClickListener {

    /**
     * Number of digits entered, from 0 to 4. It matches localPasscode's length and tells which
     * indicator dot to change.
     */
    private var filledPasswordFields: Int = 0
    private var localPasscode: String = ""
    /**
     * Stays -1 unless a theme was saved. Every themed branch tests themeId >= 0 and then relies on
     * color, which init parses only in that case.
     */
    private var themeId = -1
    private var color: Int = -1



    private var pkgName = ""
    private var mManager: CommLockInfoManager? = null
    private var keyguardManager: KeyguardManager? = null
    /**
     * Set when either the native ad or the banner ad loads. onDestroy logs an event when it is
     * still false.
     */
    private var isAdsShown = false

    var isFromDeeplink: Boolean = false
    private var firebaseConfig: FirebaseRemoteConfig? = null
    /**
     * Records where the lock was raised from. A correct passcode navigates only when this holds
     * lock_from_lock_main_activity.
     */
    var actionFrom = "lock_from_lock_main_activity"
    var deepLinkPath = ""
    private var fingerPrintHandler: FingerPrintHandler1? = null
    private var fingerprintManager: FingerprintManager? = null
    override fun setupViewBinding(inflater: LayoutInflater): ActivityUnlockAppBinding {
       return ActivityUnlockAppBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use. Its checkPasscode result decides whether the four entered digits unlock
     * the screen.
     */
    val mLockPatternUtils: LockPatternUtils by lazy {
        LockPatternUtils(this)
    }
    /**
     * A single drawable that initLayoutBackground sets to an oval outlined in the theme color. In
     * themed mode all four dots share it as their unselected look.
     */
    private val gradientButton: GradientDrawable by lazy {
        GradientDrawable()
    }

    @SuppressLint("ResourceAsColor")
    override fun init() {
        // The order matters. themeId and color must be read before initLayoutBackground styles the
        // views, and checkIntent must run before initData so the deep-link flags exist when
        // fingerprint auth starts.
        binding?.apply {
            TimberUtil.log("init time: " + System.currentTimeMillis())
            themeId = MainUtil.getInstance().getInt(AppConstants.THEME_ID_PREF_KEY, -1).toInt()
            if (themeId >= 0)
                color = Color.parseColor(MainUtil.getInstance().getString(AppConstants.THEME_COLOR_PREF_KEY))
            initLayoutBackground()
            // The forgot-password button is made invisible, but still takes space, when no
            // security answer type is stored.
            if (MainUtil.getInstance().getString(AppConstants.SECURITY_ANS_TYPE, "") == "") {
                btnForgotPassword.invisible()
            } else {
                btnForgotPassword.visible()
            }
            TimberUtil.log("after themes setup: " + System.currentTimeMillis())
            // With the random keyboard preference on, the digit labels are shuffled. onClick reads
            // each button's label, so the shuffle needs no other change.
            if (prefs.getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false)) {
                initNumPad()
            }
            setClickListeners()
            TimberUtil.log("after click listeners: " + System.currentTimeMillis())

            checkIntent()
            lockFormatType()
        }
        initData()
    }

    private fun initNumPad() {
        binding?.apply {
            // Example: if the shuffle starts 7, 2, 0, then number0 shows 7 and number1 shows 2,
            // and tapping number0 enters 7 because onClick parses the label.
            val numArray = arrayOf(0,1,2,3,4,5,6,7,8,9)
            val numArrayList = arrayListOf(*numArray)
            numArrayList.shuffle()
            val buttonsArrayList = arrayListOf(number0, number1, number2, number3, number4, number5, number6,
                number7, number8, number9)
            for (i in 0..9) {
                buttonsArrayList[i].text = numArrayList[i].toString()
            }
        }
    }

    private fun initData() {
        binding?.apply {
            TimberUtil.log("before initData: " + System.currentTimeMillis())
            mManager = CommLockInfoManager(this@NewSplashUnlockActivity, lifecycle)
            initAdView()

            mManager = CommLockInfoManager(this@NewSplashUnlockActivity)
            // getStringExtra gives null when the extra is missing, and toString turns that into
            // the text "null". The check below replaces that text with the default action.
            pkgName = intent?.getStringExtra("lock_package_name").toString()
            actionFrom = intent?.getStringExtra("lock_from").toString()
            if (actionFrom.contains("null")) {
                actionFrom = "lock_from_lock_main_activity"
            }

            TimberUtil.log("before initLockPatternView: " + System.currentTimeMillis())
            setupLockPatternView()
            TimberUtil.log("after initLockPatternView: " + System.currentTimeMillis())

            TimberUtil.log("after adview setup: " + System.currentTimeMillis())

            // Fingerprint unlock is on unless the touchId preference is false. Each failed check
            // below leaves only the run block through return@run, so passcode or pattern entry
            // remains the way in.
            if (MainUtil.getInstance().getBoolean("touchId", true)) {
                run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fingerprintManager = getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
                        keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        if (fingerprintManager == null)
                            return@run
                        else {
                            if (!fingerprintManager!!.isHardwareDetected) {
                                return@run
                            }
                        }
                        if (ContextCompat.checkSelfPermission(
                                this@NewSplashUnlockActivity,
                                Manifest.permission.USE_FINGERPRINT
                            ) !=
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            return@run
                        }
                        if (!keyguardManager!!.isKeyguardSecure) {
                            return@run
                        }
                        if (!fingerprintManager!!.hasEnrolledFingerprints()) {
                            return@run
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            fingerPrintHandler = FingerPrintHandler1(this@NewSplashUnlockActivity, lifecycle)
                            // Passes the deep-link action and path when checkIntent found a link,
                            // so the handler gets the same destination a correct passcode would
                            // use.
                            fingerPrintHandler?.startAuth(
                                fingerprintManager,
                                null, if (isFromDeeplink)
                                    "lock_from_deeplink"
                                else
                                    "lock_from_lock_main_activity", if (isFromDeeplink)
                                    deepLinkPath
                                else
                                    ""
                            )
                        }
                    }
                }
            }
        }
    }


    private fun initAdView() {
        binding?.apply {
            // The ad area starts hidden, and loadNativeAdLocal decides whether the ad or the
            // no-internet animation is shown.
            adView.invisible()
            try {
                imgNoInternet.setAnimation(R.raw.no_internet_banner)
                // A failure to load the animation is only printed and logged as an analytics
                // event. The try block keeps any exception during animation setup from stopping
                // init.
                imgNoInternet.setFailureListener { result: Throwable ->
                    result.printStackTrace()
                    FirebaseAnalytics.getInstance(this@NewSplashUnlockActivity)
                        .logEvent("lottie_failure_splash_unlock", Bundle())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loadNativeAdLocal(this, this@NewSplashUnlockActivity)
        }
    }

    private fun loadNativeAdLocal(binding: ActivityUnlockAppBinding, ctx: NewSplashUnlockActivity) {
        // Pro users, and devices whose connectivity status is 0, get the no-internet animation
        // instead of an ad. Otherwise the native ad is tried first, and if it fails the code falls
        // back to loadBannerAdLocal.
        if (!isUserPro && NetworkUtil.getConnectivityStatus(this) != 0) {
            binding.adView.visible()
            binding.imgNoInternet.gone()
            AdUtilsKotlin.loadNativeAd(this, lifecycle, "ad_native_lock_screens", binding.adView, true, true,
                "SplashUnlockActivity",
                object : AdUtilsKotlin.OnNativeAdLoadedCallback {
                    override fun onAdLoaded() {
                        isAdsShown = true
                    }

                    override fun onAdFailed() {
                        loadBannerAdLocal(binding,ctx)
                        FirebaseAnalytics.getInstance(ctx)
                            .logEvent("splash_unlock_native_ad_failed", Bundle())
                    }

                })
        } else {
            binding.adView.gone()
            binding.imgNoInternet.visible()
        }
    }

    private fun loadBannerAdLocal(binding: ActivityUnlockAppBinding, ctx: NewSplashUnlockActivity) {
        if (!isUserPro && NetworkUtil.getConnectivityStatus(ctx) != 0) {
            binding.adView.visible()
            binding.imgNoInternet.gone()
            AdUtilsKotlin.loadBannerAd(this, lifecycle, binding.adView, binding.imgNoInternet, "ad_lock_screen_banner", true,
                "SplashUnlockActivity",
                object :
                    AdUtilsKotlin.AdUtilCallBack {
                    override fun onAdLoaded() {
                        isAdsShown = true
                    }

                    // If the banner also fails, the screen ends up showing the no-internet
                    // animation, the same state as having no connection.
                    override fun onAdFailed() {
                        binding.adView.gone()
                        binding.imgNoInternet.visible()
                        FirebaseAnalytics.getInstance(ctx)
                            .logEvent("splash_unlock_banner_ad_failed", Bundle())
                    }

                })
        } else {
            binding.adView.gone()
            binding.imgNoInternet.visible()
        }
    }

    /**
     * All ten digit buttons and the backspace share onClick. A long press on backspace clears the
     * whole entry.
     */
    private fun setClickListeners() {
        binding?.apply {
            number0.setOnClickListener(this@NewSplashUnlockActivity)
            number1.setOnClickListener(this@NewSplashUnlockActivity)
            number2.setOnClickListener(this@NewSplashUnlockActivity)
            number3.setOnClickListener(this@NewSplashUnlockActivity)
            number4.setOnClickListener(this@NewSplashUnlockActivity)
            number5.setOnClickListener(this@NewSplashUnlockActivity)
            number6.setOnClickListener(this@NewSplashUnlockActivity)
            number7.setOnClickListener(this@NewSplashUnlockActivity)
            number8.setOnClickListener(this@NewSplashUnlockActivity)
            number9.setOnClickListener(this@NewSplashUnlockActivity)
            numberB.setOnClickListener(this@NewSplashUnlockActivity)
            numberB.setOnLongClickListener {
                clearFields()
                true
            }
            btnForgotPassword.setOnClickListener {
                startActivity(Intent(this@NewSplashUnlockActivity, ForgotPasswordActivity::class.java))
            }
        }
    }

    override fun onClick(view: View?) {
        binding?.apply {
            // The when gives the tapped digit or -1. The -1 covers backspace and unknown ids, and
            // means nothing is appended below.
            val i = when (view!!.id) {
                app.lockapps.fingerprint.locker.applock.R.id.number0 -> {
                    number0.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number1 -> {
                    number1.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number2 -> {
                    number2.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number3 -> {
                    number3.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number4 -> {
                    number4.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number5 -> {
                    number5.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number6 -> {
                    number6.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number7 -> {
                    number7.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number8 -> {
                    number8.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.number9 -> {
                    number9.text.toString().toInt()
                }
                app.lockapps.fingerprint.locker.applock.R.id.numberB -> {
                    // Backspace resets the dot for the current count and drops the last character.
                    // Example: with "372" entered, count 3 resets button3 and leaves "37" with
                    // count 2. A count of 0 or 4 falls to else and changes nothing.
                    when (filledPasswordFields) {
                        1 -> {
                            if (themeId >= 0)
                                button1.background = gradientButton
                            else
                                button1.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                            localPasscode = localPasscode.substring(0, (localPasscode.length - 1))
                            filledPasswordFields -= 1
                            -1
                        }
                        2 -> {
                            if (themeId >= 0)
                                button2.background = gradientButton
                            else
                                button2.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                            localPasscode = localPasscode.substring(0, (localPasscode.length - 1))
                            filledPasswordFields -= 1
                            -1
                        }
                        3 -> {
                            if (themeId >= 0)
                                button3.background = gradientButton
                            else
                                button3.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                            localPasscode = localPasscode.substring(0, (localPasscode.length - 1))
                            filledPasswordFields -= 1
                            -1
                        }
                        else -> -1
                    }
                }
                else -> -1
            }
            if (i != -1) {
                // Count and code grow together, and the dot for the new count is lit before the
                // check.
                filledPasswordFields++
                localPasscode += i
                changePasswordButtonState()
                // The code is checked only when exactly four digits are in.
                if (filledPasswordFields == 4) {
                    if (mLockPatternUtils.checkPasscode(localPasscode)) {
                        // On a match, the screen navigates only for the
                        // lock_from_lock_main_activity action.
                        if (actionFrom ==
                            "lock_from_lock_main_activity"
                        ) {
                            lockTip.setText(R.string.correctInputTip)
                            lockTip.setTextColor(
                                ContextCompat.getColor(
                                    this@NewSplashUnlockActivity,
                                    R.color.gnt_ad_green
                                )
                            )
                            TimberUtil.log("app unlocked: " + System.currentTimeMillis())
                            // A deep link opens the screen chosen by getDeeplinkIntent, otherwise
                            // the main screen opens. finish removes the lock screen so Back does
                            // not return to it.
                            startActivity(if (isFromDeeplink) getDeeplinkIntent(deepLinkPath) else Intent(
                                this@NewSplashUnlockActivity,
                                NewMainActivity::class.java
                            ))
                            finish()
                        }
                    } else {
                        // On a mismatch the keypad is reshuffled if the random layout is on. The
                        // entry is cleared only when the shake ends, so the count stays at 4 while
                        // the shake plays.
                        if (prefs.getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false)) {
                            initNumPad()
                        }
                        lockTip.text = "Wrong Passcode,Try Again!"
                        runWrongAnimation()
                    }
                }
            }
        }
    }

    /**
     * Lights only the dot for the new count, while earlier dots keep the look set by earlier taps.
     * onClick handles dots when the count goes down.
     */
    private fun changePasswordButtonState() {
        binding?.apply {
            when (filledPasswordFields) {
                1 -> {
                    button1.setBackgroundResource(R.drawable.change_password_indicator_selected)
                }
                2 -> {
                    button2.setBackgroundResource(R.drawable.change_password_indicator_selected)
                }
                3 -> {
                    button3.setBackgroundResource(R.drawable.change_password_indicator_selected)
                }
                4 -> {
                    button4.setBackgroundResource(R.drawable.change_password_indicator_selected)
                }
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun initLayoutBackground() {
        // Only NameNotFoundException is caught here, and any other exception from styling reaches
        // init.
        try {
            binding?.apply {
                if (themeId >= 0) {
                    btnForgotPassword.setTextColor(color)
                    // The outline width is 1 converted with toPx and drawn in the theme color. The
                    // drawable is set up before clearFields puts it on the dots.
                    gradientButton.setStroke(1f.toPx(), color)
                    gradientButton.shape = GradientDrawable.OVAL
                    clearFields()
                    lockTip.setTextColor(color)
                    val theme_bg = MainUtil.getInstance()
                        .getString(AppConstants.THEME_BACKGROUND_PREF_KEY)
                    ivBackground.visibility = View.VISIBLE
                    // The background image is loaded with Glide from the source stored under the
                    // theme background key.
                    Glide.with(this@NewSplashUnlockActivity).load(theme_bg).into(ivBackground);
                    // Digit buttons get the theme color as their background tint and text color,
                    // and backspace gets it as its icon tint.
                    number0.backgroundTintList = ColorStateList.valueOf(color)
                    number1.backgroundTintList = ColorStateList.valueOf(color)
                    number2.backgroundTintList = ColorStateList.valueOf(color)
                    number3.backgroundTintList = ColorStateList.valueOf(color)
                    number4.backgroundTintList = ColorStateList.valueOf(color)
                    number5.backgroundTintList = ColorStateList.valueOf(color)
                    number6.backgroundTintList = ColorStateList.valueOf(color)
                    number7.backgroundTintList = ColorStateList.valueOf(color)
                    number8.backgroundTintList = ColorStateList.valueOf(color)
                    number9.backgroundTintList = ColorStateList.valueOf(color)
                    numberB.imageTintList = ColorStateList.valueOf(color)
                    number0.setTextColor(color)
                    number1.setTextColor(color)
                    number2.setTextColor(color)
                    number3.setTextColor(color)
                    number4.setTextColor(color)
                    number5.setTextColor(color)
                    number6.setTextColor(color)
                    number7.setTextColor(color)
                    number8.setTextColor(color)
                    number9.setTextColor(color)
                } else {
                    clearFields()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }


    private fun lockFormatType() {
        // LockSystem picks the layout. "Pattern" shows only the pattern view and "Passcode" shows
        // only the keypad and dots. Any other value, including the empty default, leaves the
        // layout as it is.
        val lockType = prefs.getString("LockSystem", "")
        binding?.apply {
            if (lockType.equals("Pattern")) {
                lockTip.text = "Enter your pattern"
                linearLayoutPass.visibility = View.GONE
                groupNumPad.visibility = View.GONE
                numberX.visibility= View.GONE
                lockPatternView.visibility = View.VISIBLE
                // Switching to pattern mode also drops any partial passcode entry.
                clearFields()
            }
            if (lockType.equals("Passcode")) {
                lockTip.text = "Enter your passcode"
                linearLayoutPass.visibility = View.VISIBLE
                groupNumPad.visibility = View.VISIBLE
                numberX.visibility= View.INVISIBLE
                lockPatternView.visibility = View.GONE
            }
        }
    }


    /**
     * Empties the passcode entry and gives all four dots the unselected look for the current theme
     * mode. It is internal, so other classes in the module can call it.
     */
    internal fun clearFields() {
        filledPasswordFields = 0
        localPasscode = ""
        binding?.apply {
            if (themeId >= 0) {
                button1.background = gradientButton
                button2.background = gradientButton
                button3.background = gradientButton
                button4.background = gradientButton
            } else {
                button1.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                button2.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                button3.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                button4.setBackgroundResource(R.drawable.change_password_indicator_unselected)
            }
        }
    }


    private fun setupLockPatternView() {
        binding?.apply {
            // PatternListener gets the binding and this activity, so pattern input is handled
            // outside this class.
            lockPatternView.setOnPatternListener(PatternListener(this, this@NewSplashUnlockActivity))
        }
    }

    internal fun getDeeplinkIntent(path: String): Intent {
        // Maps a deep-link path to an intent. Main-screen features and the permission paths pass
        // the path on as the "type" extra, and an unknown path opens the main screen with no
        // extra. Example: "vault" opens FinalVaultActivity.
        return when (path) {
            "general" -> {
                // "general" logs an analytics event before opening the main screen with "type" set
                // to general.
                FirebaseAnalytics.getInstance(this@NewSplashUnlockActivity)
                    .logEvent("push_notification_click", Bundle())
                val intent =
                    Intent(this@NewSplashUnlockActivity, NewMainActivity::class.java).putExtra("type",path)
                Intent(this@NewSplashUnlockActivity, NewMainActivity::class.java).putExtra("type",path)
            }
            "permissionscamera","permissionsmic", "location" -> {
                Intent(this@NewSplashUnlockActivity, AppPermissionsActivity::class.java)
                    .putExtra("type", path)
            }
            "intruder" -> {
                Intent(this@NewSplashUnlockActivity, IntrudeSelfieActivity::class.java)
            }
            "vault" -> {
                Intent(this@NewSplashUnlockActivity, FinalVaultActivity::class.java)
            }
            "games" -> {
                Intent(this@NewSplashUnlockActivity, NewGameActivity::class.java)
            }
            "permissions" -> {
                Intent(this@NewSplashUnlockActivity, PermissionManagerActivity::class.java)
            }
            "cleaner", "ramcleaner", "antivirus","bulkuninstall", "analytics", "appiconchange", "settings", "home", "recoverymail" -> {
                Intent(this@NewSplashUnlockActivity, NewMainActivity::class.java).putExtra(
                    "type",
                   path
                )
            }
            else -> {
                Intent(this@NewSplashUnlockActivity, NewMainActivity::class.java)
            }
        }
    }



    /**
     * Turns pattern indexes 0 to 8 into cells of a 3-by-3 grid, at row i / 3 and column i % 3.
     * Example: 5 becomes row 1, column 2, and 7 becomes row 2, column 1.
     */
    internal fun convertPattern(ids: ArrayList<Int>): List<LockPatternView.Cell> {
        val cells: MutableList<LockPatternView.Cell> = ArrayList()
        for (i in ids) {
            val cell = LockPatternView.Cell.of(i / 3, i % 3)
            cells.add(cell)
        }
        return cells.toList()
    }

    internal fun runWrongAnimation() {
        binding?.apply {
            // Shakes the passcode area and clears the entry in the end callback, so the wrong
            // digits stay visible until the shake finishes.
            AnimUtils.shakeView(
                llayout, 3F, 2F, 20F
            ) {
                clearFields()
            }
        }

    }

    private fun checkIntent() {
        TimberUtil.log("before intent: " + System.currentTimeMillis())
        // Runs from init before initData, so fingerPrintHandler is still null on that call and the
        // restart block below is skipped. The flags set here are read when initData starts
        // fingerprint auth.
        if (intent.extras != null) {
            val auth = FirebaseAuth.getInstance()
            val intent = intent
            if (intent.hasExtra("link")) {
                val link = intent.getStringExtra("link")!!
                if (link.contains("applock://")) {
                    val path = link.substring(link.lastIndexOf("//") + 2)
                    isFromDeeplink = true
                    deepLinkPath = path
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // When a handler already exists, auth is stopped and restarted with
                            // the deep-link action and path. The return below leaves checkIntent
                            // entirely if no fingerprint service is found.
                            fingerPrintHandler?.let {
                                it.stopFingerAuth()
                                fingerprintManager =
                                    getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
                                if (fingerprintManager == null)
                                    return
                                fingerPrintHandler?.startAuth(
                                    fingerprintManager, null,
                                    "lock_from_deeplink", path
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (intent.data != null) {
                // With no link extra, the intent's data is tested as a Firebase email sign-in
                // link.
                val emailLink = intent.data.toString()
                if (auth.isSignInWithEmailLink(emailLink)) {
                    val recoveryMail =
                        MainUtil.getInstance().getString(AppConstants.RECOVERY_EMAIL, "")
                    // Signing in needs the stored recovery email, and the link is ignored when
                    // none is stored. On success the user is sent to FinalChangePasswordActivity
                    // marked as coming from forgot password.
                    if (recoveryMail != null && recoveryMail.isNotEmpty())
                        auth.signInWithEmailLink(recoveryMail, emailLink)
                            .addOnCompleteListener(OnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    task.result // User can get the user from this.
                                    ToastUtil.showToast("Authentication Success")
                                    val i = Intent(
                                        this@NewSplashUnlockActivity,
                                        FinalChangePasswordActivity::class.java
                                    )
                                    i.putExtra("isFromForgetPass", true)
                                    startActivity(
                                        i
                                    )
                                } else {
                                    ToastUtil.showToast("Authentication failed")
                                }
                            })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen starts with an empty entry and applies the chosen lock layout
        // again, so a partial entry from before the pause is not kept.
        clearFields()
        lockFormatType()
    }

    override fun onDestroy() {
        super.onDestroy()
        TimberUtil.log("on destroy: " + System.currentTimeMillis())
        val bundle = Bundle()
        // The bundle key is built from MyApp.currentAppName.
        bundle.putString("${MyApp.currentAppName}_type", "ads")
        // Logs that the app was unlocked before any ad loaded.
        if (!isAdsShown) {
            try {
                FirebaseAnalytics.getInstance(applicationContext)
                    .logEvent("appUnlockedBeforeAdsShow", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stops fingerprint listening when the screen leaves the foreground.
            fingerPrintHandler?.stopFingerAuth()
        }
        super.onPause()
    }

}
