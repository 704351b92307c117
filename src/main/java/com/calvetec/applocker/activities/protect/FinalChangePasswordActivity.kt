/*
 * Lets the user create a new lock credential and makes them enter it twice before it is saved. The
 * credential is either a four-digit passcode typed on an on-screen keypad or a pattern drawn on a
 * grid. init reads the launch mode and theme preferences, styles the screen and picks the passcode
 * or pattern layout from the stored "LockSystem" preference, then wires the pattern listener and
 * keypad clicks. The first complete entry is held in passcode or localPattern, and the next entry
 * is compared against it. On a match the credential is saved through LockPatternUtils and
 * "LockSystem" is updated; in "DEFINE" mode, lock defaults are also written, LockService is
 * started and the main screen opens before this activity finishes.
 */
package com.calvetec.applocker.activities.protect

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.calvetec.applocker.MyApp
import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityFinalChangePasswordBinding
import com.calvetec.applocker.services.BackgroundManager
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.ui.main.NewMainActivity
import com.calvetec.applocker.utils.AdUtilsKotlin
import com.calvetec.applocker.utils.AnimUtils
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.toPx
import com.calvetec.applocker.widget.LockPatternView
import com.calvetec.applocker.widget.patternlock.PatternLockView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_FinalChangePasswordActivity as the superclass, which is what makes field
 * injection work here; the type argument is the binding that setupViewBinding returns.
 */
@AndroidEntryPoint(BindingActivity::class)
class FinalChangePasswordActivity : Hilt_FinalChangePasswordActivity<ActivityFinalChangePasswordBinding>(),
    View.OnClickListener {

    /**
     * Built on first use, once the activity exists, because it takes this activity as its context.
     */
    private val mLockPatternUtils: LockPatternUtils by lazy { LockPatternUtils(this) }

    /**
     * Filled in by Hilt injection before the activity's own setup code runs.
     */
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Number of passcode digits entered in the current round, from 0 to 4; it selects which
     * indicator dot to fill or clear, and reaching 4 triggers the store or compare step.
     */
    private var filledPasswordFields = 0
    /**
     * False during the first passcode entry; true once four digits have been stored in passcode
     * and the user must repeat them.
     */
    private var secondInput = false
    /**
     * Digits typed so far in the current round, kept one character per filled field.
     */
    private var localPasscode = ""
    /**
     * Cell ids from the first accepted drawing; while it is empty, the next valid drawing counts
     * as the first one rather than the confirmation.
     */
    private var localPattern = ArrayList<Int>()
    /**
     * The first complete four-digit passcode, compared against the repeat entry and reset to empty
     * after saving.
     */
    private var passcode = ""

    /**
     * Theme index read in init; any negative value means no custom theme, so default drawables are
     * used and color is never parsed.
     */
    private var themeId = -1
    /**
     * Parsed theme color, only set when themeId is zero or more.
     */
    private var color = -1
    /**
     * A single drawable instance shared by all four indicator dots when a theme is active;
     * initLayoutBackground later turns it into an oval with a theme-colored stroke.
     */
    private val gradientButton: GradientDrawable by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 100f
        }
    }

    private val gradientSwitchToPattern: GradientDrawable by lazy {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 40f
        }
    }

    /**
     * Taken from the "DEFINE_PASSWORD" extra; "DEFINE" means first-time setup (no toolbar,
     * analytics on patterns, main screen opened after saving), while any other value behaves as a
     * change reached from the toolbar.
     */
    var mode = ""

    override fun setupViewBinding(inflater: LayoutInflater): ActivityFinalChangePasswordBinding {
        return ActivityFinalChangePasswordBinding.inflate(inflater)
    }

    /**
     * The order matters: themeId and color must be read before initLayoutBackground and
     * clearFields use them, and lockFormatType sets the visible layout before the listeners are
     * attached.
     */
    override fun init() {
        intent.apply {
            // The string template turns a null extra into the text "null", which never equals
            // "DEFINE".
            if (hasExtra("DEFINE_PASSWORD")) mode = "${getStringExtra("DEFINE_PASSWORD")}"
        }

        binding?.apply {
            // In define mode the whole app bar is hidden, so there is no back arrow; otherwise the
            // toolbar becomes the action bar with an empty title and an up arrow that runs
            // onBackPressed.
            if (mode == "DEFINE") {
                appBarLayout.visibility = View.GONE
            } else {
                setSupportActionBar(toolbarPasswordChange)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.title = ""
                toolbarPasswordChange.setNavigationOnClickListener {
                    onBackPressed()
                }
            }

            // The color string is parsed only when a theme index is stored; Color.parseColor
            // throws IllegalArgumentException if that stored string is not a valid color.
            themeId = MainUtil.getInstance().getInt(AppConstants.THEME_ID_PREF_KEY, -1)
            if (themeId >= 0)
                color = Color.parseColor(
                    MainUtil.getInstance().getString(
                        AppConstants.THEME_COLOR_PREF_KEY
                    )
                )
            initLayoutBackground()
            lockFormatType()
            setupLockPatternView()
            setClickListeners()
        }
    }


    /**
     * Applies the theme color to the toolbar, tip text, keypad keys and switch label, and shows
     * the stored theme background image; without a theme, nothing here runs.
     */
    private fun initLayoutBackground() {
        try {
            binding?.apply {
                if (themeId >= 0) {
                    gradientButton.setStroke(1f.toPx(), color)
                    // The oval shape replaces the rounded rectangle set in the lazy initializer,
                    // so the empty indicator dots become round.
                    gradientButton.shape = GradientDrawable.OVAL
                    gradientSwitchToPattern.setStroke(1f.toPx(), color)
                    gradientSwitchToPattern.shape = GradientDrawable.RECTANGLE

                    gradientSwitchToPattern.cornerRadius = 40f

                    // Called after styling so the four indicator buttons pick up the freshly
                    // stroked gradientButton.
                    clearFields()
                    toolbarTitle.setTextColor(color)
                    toolbarPasswordChange.navigationIcon?.setTint(color)
                    tvInputTip.setTextColor(color)
                    txtSwitchtopattern.background = gradientSwitchToPattern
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
                    numberB.imageTintList = ColorStateList.valueOf(color)
                    txtSwitchtopattern.setTextColor(color)
                    val background = MainUtil.getInstance().getString(AppConstants.THEME_BACKGROUND_PREF_KEY)
                    ivBackground.visibility = View.VISIBLE
                    // Glide loads the stored background string into ivBackground, which is made
                    // visible only in the themed case.
                    Glide.with(this@FinalChangePasswordActivity).load(background).into(ivBackground)
                }
            }

        } catch (e: PackageManager.NameNotFoundException) {
            // Only NameNotFoundException is caught here; any other exception from the block
            // propagates out of init.
            e.printStackTrace()
        }
    }

    /**
     * Every digit key and the backspace key route through onClick; a long press on backspace wipes
     * the whole current entry and returns true to consume the event.
     */
    private fun setClickListeners() {
        binding?.apply {
            number0.setOnClickListener(this@FinalChangePasswordActivity)
            number1.setOnClickListener(this@FinalChangePasswordActivity)
            number2.setOnClickListener(this@FinalChangePasswordActivity)
            number3.setOnClickListener(this@FinalChangePasswordActivity)
            number4.setOnClickListener(this@FinalChangePasswordActivity)
            number5.setOnClickListener(this@FinalChangePasswordActivity)
            number6.setOnClickListener(this@FinalChangePasswordActivity)
            number7.setOnClickListener(this@FinalChangePasswordActivity)
            number8.setOnClickListener(this@FinalChangePasswordActivity)
            number9.setOnClickListener(this@FinalChangePasswordActivity)
            numberB.setOnClickListener(this@FinalChangePasswordActivity)
            numberB.setOnLongClickListener {
                clearFields()
                true
            }

            // Toggles between passcode and pattern input, choosing the direction from the label's
            // current text. It also resets pattern entry and the round flag and returns the step
            // indicator page2 to its unselected look.
            txtSwitchtopattern.setOnClickListener {
                localPattern = ArrayList<Int>()
                secondInput = false
                clearFields()
                page2.setTextColor(Color.parseColor("#006053"))
                page2.setBackgroundResource(R.drawable.change_password_screen_no_indicator_unselected)
                // If the label matches neither string, only the resets above take effect.
                if (txtSwitchtopattern.text == getString(R.string.switch_to_pattern)) {
                    linearLayoutPass.visibility = View.GONE
                    groupNumPad.visibility = View.GONE
                    numberX.visibility = View.GONE
                    lockPatternView.visibility = View.VISIBLE
                    tvInputTip.text = "Create Pattern"
                    txtSwitchtopattern.text = getString(R.string.switch_to_passcode)
                } else if (txtSwitchtopattern.text == getString(R.string.switch_to_passcode)) {
                    linearLayoutPass.visibility = View.VISIBLE
                    groupNumPad.visibility = View.VISIBLE
                    numberX.visibility = View.INVISIBLE
                    lockPatternView.visibility = View.GONE
                    tvInputTip.text = "Create 4 Digit Passcode"
                    txtSwitchtopattern.text = getString(R.string.switch_to_pattern)
                }
            }
        }
    }


    /**
     * Tries a native ad in adView first and, when it fails, falls back to a banner in the same
     * view; a successful load needs no further work.
     */
    private fun loadNativeAdLocal(binding: ActivityFinalChangePasswordBinding) {
        AdUtilsKotlin.loadNativeAd(
            this,
            lifecycle,
            "ad_native_locked_screens",
            binding.adView,
            true,
            true,
            "FinalChangePasswordActivity",
            object : AdUtilsKotlin.OnNativeAdLoadedCallback {
                override fun onAdLoaded() {
                }

                override fun onAdFailed() {
                    loadBannerAdLocal(binding)
                }
            })
    }

    private fun loadBannerAdLocal(binding: ActivityFinalChangePasswordBinding) {
        AdUtilsKotlin.loadBannerAd(
            this, lifecycle, binding.adView, null,
            "ad_banner", true, "FinalChangePasswordActivity"
        )
    }

    /**
     * Resets the current passcode round and repaints all four dots as empty, themed or default;
     * localPattern, passcode and secondInput are left as they are.
     */
    private fun clearFields() {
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

    /**
     * Chooses the starting layout from the stored "LockSystem" preference; an empty or
     * unrecognized value changes nothing, so the layout keeps its inflated visibility.
     */
    private fun lockFormatType() {
        prefs.getString("LockSystem", "").let {
            binding?.apply {
                if (it == "Pattern") {
                    linearLayoutPass.visibility = View.GONE
                    tvInputTip.text = "Create Pattern"
                    groupNumPad.visibility = View.GONE
                    numberX.visibility = View.GONE
                    lockPatternView.visibility = View.VISIBLE
                    txtSwitchtopattern.text = getString(R.string.switch_to_passcode)
                    clearFields()
                }
                if (it == "Passcode") {
                    linearLayoutPass.visibility = View.VISIBLE
                    groupNumPad.visibility = View.VISIBLE
                    numberX.visibility = View.INVISIBLE
                    lockPatternView.visibility = View.GONE
                    tvInputTip.text = "Create 4 Digit Passcode"
                    txtSwitchtopattern.text = getString(R.string.switch_to_pattern)
                }
            }
        }


    }

    /**
     * Pattern flow: the first drawing of four or more cells is stored, and the next drawing must
     * equal it; onComplete returns true for an accepted drawing and false for a rejected one.
     */
    private fun setupLockPatternView() {
        binding?.apply {
            lockPatternView.setOnPatternListener(object :
                PatternLockView.OnPatternListener {
                override fun onComplete(ids: ArrayList<Int>): Boolean {
                    return when {
                        // Three cells or fewer is rejected in both rounds: before a first pattern
                        // exists the tip says it is too short, and afterwards it counts as a wrong
                        // confirmation.
                        ids.size <= 3 -> {
                            if (localPattern.isNotEmpty()) {
                                tvInputTip.text = "Wrong Pattern,Try Again!"
                                if (mode == "DEFINE") logPasswordConfirm(false)
                            } else tvInputTip.text =
                                getString(R.string.lock_recording_incorrect_too_short)
                            runWrongAnimation()
                            false
                        }
                        // Example: a first drawing with ids [0,1,2,5] is stored as localPattern,
                        // and the step indicator moves to the verify page.
                        localPattern.isEmpty() -> {
                            localPattern = ids
                            if (mode == "DEFINE") logPasswordEntered("Pattern", null)
                            switchToVerifyScreen()
                            true
                        }
                        else -> {
                            // List equality checks both values and order, so [0,1,2,5] matches
                            // only the same cells drawn in the same order.
                            if (ids == localPattern) {
                                binding?.tvInputTip?.text = "Pattern Confirmed"
                                prefs.edit().putString("LockSystem", "Pattern").apply()
                                // The ids are converted to row and column cells before being
                                // handed to LockPatternUtils.
                                mLockPatternUtils.saveLockPattern(convertPattern(ids))
                                // In define mode, setup finishes through gotoLockMainActivity;
                                // otherwise a 100 ms pause leaves "Pattern Confirmed" on screen
                                // before the activity closes.
                                lifecycleScope.launch {
                                    if (mode == "DEFINE") {
                                        logPasswordConfirm(true)
                                        gotoLockMainActivity()
                                    } else {
                                        delay(100)
                                        finish()
                                    }
                                }
                                true
                            } else {
                                tvInputTip.text = "Wrong Pattern,Try Again!"
                                if (mode == "DEFINE") logPasswordConfirm(false)
                                runWrongAnimation()
                                false
                            }
                        }
                    }

                }
            })
        }
    }

    /**
     * Logs "set_password" with keys prefixed by MyApp.currentAppName; the password key is added
     * only for a non-null pass, and both callers here pass null.
     */
    private fun logPasswordEntered(type: String, pass: String?) {
        val bundle = Bundle()
        bundle.putString(MyApp.currentAppName + "_type", type)
        if (pass != null) bundle.putString(MyApp.currentAppName + "_password", pass)
        FirebaseAnalytics.getInstance(this).logEvent("set_password", bundle)
    }

    /**
     * Logs "confirm_password" with whether the repeat entry matched the first.
     */
    private fun logPasswordConfirm(status: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean(MyApp.currentAppName + "_matched", status)
        FirebaseAnalytics.getInstance(this).logEvent("confirm_password", bundle)
    }

    /**
     * Writes the lock defaults ("Immediate" title, 0 ms, both flags true), starts LockService
     * through BackgroundManager, sets is_lock to false, opens the main screen and finishes;
     * onClick repeats these steps inline for passcodes.
     */
    private fun gotoLockMainActivity() {
        with(MainUtil.getInstance()) {
            putString("lock_apart_title", "Immediate")
            putLong("lock_apart_milliseconds", 0)
            putBoolean("lock_auto_screen_time", true)
            putBoolean("app_lock_state", true)
        }

        BackgroundManager.getInstance().init(this).startService(LockService::class.java)
        MainUtil.getInstance().putBoolean("is_lock", false)
        navigateToMainActivity()

        finish()
    }

    private fun navigateToMainActivity() {
        val i = Intent(this, NewMainActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, if NewMainActivity is already in the task, the activities
        // above it are cleared instead of a second copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
    }

    // Maps a 0..8 grid index to its row/column cell
    private fun convertPattern(pattern: ArrayList<Int>): List<LockPatternView.Cell> {
        val patternView = arrayListOf<LockPatternView.Cell>()
        pattern.forEach {
            // Example: id 5 gives row 5 / 3 = 1 and column 5 % 3 = 2; id 7 gives row 2 and column
            // 1.
            val cell = LockPatternView.Cell.of((it / 3), (it % 3))
            patternView.add(cell)
        }
        return patternView.toList()

    }

    /**
     * Shakes the llayout container and passes clearFields as the shake's completion callback, so
     * the dots are reset by that callback.
     */
    private fun runWrongAnimation() {
        binding?.llayout?.let {
            AnimUtils.shakeView(it, 3f, 2f, 20f) {
                clearFields()
            }
        }
    }


    /**
     * The view is force-unwrapped, so a null argument throws NullPointerException.
     */
    override fun onClick(p0: View?) {
        // A value of -1 means no digit was pressed, so backspace and unknown ids skip the append
        // step below.
        var x = -1
        when (p0!!.id) {
            R.id.number0 -> x = 0
            R.id.number1 -> x = 1
            R.id.number2 -> x = 2
            R.id.number3 -> x = 3
            R.id.number4 -> x = 4
            R.id.number5 -> x = 5
            R.id.number6 -> x = 6
            R.id.number7 -> x = 7
            R.id.number8 -> x = 8
            R.id.number9 -> x = 9
            // Backspace removes the last digit and empties its dot only when 1 to 3 digits are
            // filled; with 0 or 4 filled it does nothing.
            R.id.numberB -> {
                binding?.apply {
                    if (filledPasswordFields == 1) {
                        if (themeId >= 0) {
                            button1.background = gradientButton
                        } else {
                            button1.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                        }
                        localPasscode = localPasscode.substring(0, localPasscode.length - 1)
                        filledPasswordFields--
                    } else if (filledPasswordFields == 2) {
                        if (themeId >= 0) {
                            button2.background = gradientButton
                        } else {
                            button2.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                        }
                        localPasscode = localPasscode.substring(0, localPasscode.length - 1)
                        filledPasswordFields--
                    } else if (filledPasswordFields == 3) {
                        if (themeId >= 0) {
                            button3.background = gradientButton
                        } else {
                            button3.setBackgroundResource(R.drawable.change_password_indicator_unselected)
                        }
                        localPasscode = localPasscode.substring(0, localPasscode.length - 1)
                        filledPasswordFields--
                    }
                }
            }
        }
        // Example: pressing 1, 2, 3, 4 builds "1234"; the fourth press copies it into passcode,
        // sets secondInput and clears the dots for the repeat entry.
        if (x != -1) {
            localPasscode += "$x"
            filledPasswordFields++
            changePasswordButtonState()
            // Unlike the pattern path, this first-round logging is not limited to define mode.
            if (!secondInput) {
                if (filledPasswordFields == 4) {
                    logPasswordEntered("Passcode", null)
                    passcode = localPasscode
                    secondInput = true
                    clearFields()
                    switchToVerifyScreen()
                }
            } else {
                if (filledPasswordFields == 4) {
                    // With passcode "1234", a repeat of "1234" saves it, while "1243" logs a
                    // failed match, shows the wrong-passcode tip and shakes; secondInput stays
                    // true, so the user retries the repeat.
                    if (localPasscode == passcode) {
                        binding?.tvInputTip?.text = "Password Confirmed"
                        clearFields()
                        logPasswordConfirm(true)
                        mLockPatternUtils.savePasscode(passcode)
                        passcode = ""
                        // In both modes, the "LockSystem" preference is saved and the activity
                        // finishes after a 100 ms delay; define mode first writes the same
                        // defaults as gotoLockMainActivity, starts LockService and opens the main
                        // screen.
                        lifecycleScope.launch {
                            prefs.edit().putString("LockSystem", "Passcode").apply()
                            if (mode == "DEFINE") {
                                with(MainUtil.getInstance()) {
                                    putString("lock_apart_title", "Immediate")
                                    putLong("lock_apart_milliseconds", 0)
                                    putBoolean("lock_auto_screen_time", true)
                                    putBoolean("app_lock_state", true)
                                }
                                BackgroundManager.getInstance().init(this@FinalChangePasswordActivity)
                                    .startService(LockService::class.java)
                                MainUtil.getInstance().putBoolean("is_lock", false)
                                navigateToMainActivity()
                            }
                            delay(100)
                            finish()
                        }

                    } else {
                        logPasswordConfirm(false)
                        binding?.tvInputTip?.text = "Wrong Passcode,Try Again!"
                        runWrongAnimation()
                    }
                }
            }
        }
    }

    /**
     * Fills only the dot for the digit just entered, because earlier dots are already selected; it
     * always uses the default selected drawable, even when a theme is active.
     */
    private fun changePasswordButtonState() {
        binding?.apply {
            when (filledPasswordFields) {
                1 -> button1.setBackgroundResource(R.drawable.change_password_indicator_selected)
                2 -> button2.setBackgroundResource(R.drawable.change_password_indicator_selected)
                3 -> button3.setBackgroundResource(R.drawable.change_password_indicator_selected)
                4 -> button4.setBackgroundResource(R.drawable.change_password_indicator_selected)
            }
        }
    }

    /**
     * Marks step two as active and sets the verify prompt. The switch label names the other mode,
     * so "switch to pattern" means passcode input is showing.
     */
    private fun switchToVerifyScreen() {
        binding?.apply {
            page2.setTextColor(Color.parseColor("#ffffff"))
            page2.setBackgroundResource(R.drawable.change_password_screen_no_indicator_selected)
            if (txtSwitchtopattern.text == getString(R.string.switch_to_pattern)) tvInputTip.text =
                "Verify 4 Digit Passcode"
            else if (txtSwitchtopattern.text == getString(R.string.switch_to_passcode)) tvInputTip.text =
                "Verify Pattern"
        }
    }

    /**
     * The base class handles the back action first, and then finish is called on this activity as
     * well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
