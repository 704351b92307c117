/*
 * Unlocks one locked app with a four-digit passcode or a pattern. The "LockSystem" preference
 * decides which of the two is shown. Every intent, whether at start or through onNewIntent, sets
 * the package and marks LockService.lockScreenState as DISPLAYED for it. Digits build up in
 * localPasscode, one indicator per digit, and are checked against LockPatternUtils when the fourth
 * is entered. A match sends UNLOCK_ACTION and closes the screen. A miss shows a tip, shakes the
 * layout and clears the entry, and with the intruder setting on it also reports the wrong try. An
 * optional saved theme recolours the keys and loads a background.
 */
package com.calvetec.applocker.activities.protect

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.Glide
import com.calvetec.applocker.R
import com.calvetec.applocker.activities.setting.Intrude.PhoneUnlockedReceiver
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BindingActivity
import com.calvetec.applocker.databinding.ActivityUnlockAppBinding
import com.calvetec.applocker.model.LockScreenState
import com.calvetec.applocker.model.LockState
import com.calvetec.applocker.services.LockService
import com.calvetec.applocker.utils.AnimUtils
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.widget.LockPatternView
import com.calvetec.applocker.widget.patternlock.PatternLockView

/**
 * The lock screen LockService puts over a locked app ("lock_package_name"). The saved passcode or
 * pattern unlocks it: LockService is told through UNLOCK_ACTION, and the screen closes so the app
 * shows. Back goes to the home screen instead.
 */
class NewUnlockAppActivity : BindingActivity<ActivityUnlockAppBinding>(), View.OnClickListener {

    /**
     * The package this screen is covering. readIntent sets it, and onUnlocked sends it to
     * LockService.
     */
    private var pkgName = ""
    /**
     * Counts the digits entered, from 0 to 4. It is also the index of the next indicator to light.
     */
    private var filledPasswordFields = 0
    /**
     * Holds the digits typed so far. Its length always equals filledPasswordFields.
     */
    private var localPasscode = ""
    private var themeId = -1
    private var color = -1

    private val mLockPatternUtils: LockPatternUtils by lazy {
        LockPatternUtils(this)
    }

    override fun setupViewBinding(inflater: LayoutInflater): ActivityUnlockAppBinding {
        return ActivityUnlockAppBinding.inflate(inflater)
    }

    /**
     * readIntent runs first so that LockService sees the screen as displayed before any input is
     * possible.
     */
    override fun init() {
        readIntent(intent)
        // Back is taken over so it leaves to the home screen and never reveals the locked app.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goHome()
            }
        })
        binding?.apply {
            adView.visibility = View.GONE
            imgNoInternet.visibility = View.GONE
            btnForgotPassword.visibility = View.INVISIBLE
            numberX.visibility = View.INVISIBLE
            // numberB is the backspace key and shares onClick with the digit keys.
            val numbers = arrayOf(number0, number1, number2, number3, number4, number5, number6,
                number7, number8, number9, numberB)
            numbers.forEach { it.setOnClickListener(this@NewUnlockAppActivity) }
            // A long press on backspace clears the whole entry.
            numberB.setOnLongClickListener {
                clearFields()
                true
            }
            lockPatternView.setOnPatternListener(object : PatternLockView.OnPatternListener {
                override fun onComplete(ids: ArrayList<Int>): Boolean {
                    return if (mLockPatternUtils.checkPattern(convertPattern(ids))) {
                        onUnlocked()
                        true
                    } else {
                        lockTip.setText(R.string.wrong_pattern_Tip)
                        runWrongAnimation()
                        reportWrongEntry()
                        false
                    }
                }
            })
        }
        applyTheme()
        // With the random keyboard on, the digits are shuffled here and again after each wrong
        // passcode.
        if (prefs.getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false)) {
            initNumPad()
        }
        clearFields()
        lockFormatType()
    }

    /**
     * A screen already showing for one app can be reused for another. It takes the new package and
     * starts with an empty entry.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntent(intent)
        clearFields()
    }

    private fun readIntent(intent: Intent?) {
        pkgName = intent?.getStringExtra("lock_package_name") ?: ""
        LockService.lockScreenState = LockScreenState(LockState.DISPLAYED, pkgName)
    }

    override fun onClick(view: View?) {
        val binding = binding ?: return
        if (view == null) return
        if (view.id == R.id.numberB) {
            // Backspace with nothing entered does nothing. With "123" entered it leaves "12" and
            // turns indicator index 2 off.
            if (filledPasswordFields > 0) {
                filledPasswordFields--
                localPasscode = localPasscode.substring(0, localPasscode.length - 1)
                indicators(binding)[filledPasswordFields]
                    .setBackgroundResource(R.drawable.change_password_indicator_unselected)
            }
            return
        }
        // Presses after the fourth digit are ignored.
        if (filledPasswordFields >= 4) return
        // The digit is read from the button's text, which the random keypad shuffles.
        val digit = (view as? android.widget.TextView)?.text?.toString()?.toIntOrNull() ?: return
        localPasscode += digit
        indicators(binding)[filledPasswordFields]
            .setBackgroundResource(R.drawable.change_password_indicator_selected)
        filledPasswordFields++
        if (filledPasswordFields == 4) {
            if (mLockPatternUtils.checkPasscode(localPasscode)) {
                onUnlocked()
            } else {
                // The keypad is reshuffled before the next try.
                if (prefs.getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false)) {
                    initNumPad()
                }
                binding.lockTip.text = "Wrong Passcode,Try Again!"
                runWrongAnimation()
                reportWrongEntry()
            }
        }
    }

    /** With the "Intruder" setting on, a wrong entry is sent to PhoneUnlockedReceiver for a photo. */
    private fun reportWrongEntry() {
        if (prefs.getBoolean(AppConstants.INTRUDE_ENABLED, false)) {
            // The broadcast names PhoneUnlockedReceiver explicitly, so it goes only to that
            // receiver in this app.
            sendBroadcast(Intent(this, PhoneUnlockedReceiver::class.java).setAction(UnlockSystemSettingsActivity.UNLOCK_WRONG))
        }
    }

    /**
     * LockService's receiver adds the app to its temp-unlocked list with this time; the relock
     * rules start from it.
     */
    private fun onUnlocked() {
        val intent = Intent(LockService.UNLOCK_ACTION)
        // setPackage keeps the unlock broadcast inside this app.
        intent.setPackage(packageName)
        intent.putExtra(LockService.LOCK_SERVICE_LASTAPP, pkgName)
        intent.putExtra(LockService.LOCK_SERVICE_LASTTIME, System.currentTimeMillis())
        sendBroadcast(intent)
        // Closing the screen reveals the unlocked app underneath.
        finish()
    }

    private fun goHome() {
        val home = Intent(Intent.ACTION_MAIN)
        home.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK starts the launcher in its own task rather than on top of this one.
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(home)
        finish()
    }

    /**
     * Returns the four indicator views in order. Index n lights up for the (n+1)th digit.
     */
    private fun indicators(binding: ActivityUnlockAppBinding) =
        arrayOf(binding.button1, binding.button2, binding.button3, binding.button4)

    private fun initNumPad() {
        binding?.apply {
            // Each of the ten buttons gets a different digit, so a button's id no longer tells its
            // value. That is why onClick reads the digit from the text.
            val digits = (0..9).shuffled()
            val buttons = arrayOf(number0, number1, number2, number3, number4, number5, number6,
                number7, number8, number9)
            for (i in 0..9) {
                buttons[i].text = digits[i].toString()
            }
        }
    }

    /**
     * A custom theme (THEME_ID_PREF_KEY >= 0) colours the tip and keys and shows its background.
     */
    private fun applyTheme() {
        themeId = MainUtil.getInstance().getInt(AppConstants.THEME_ID_PREF_KEY, -1)
        // The default of -1 means no custom theme, and the default look is kept.
        if (themeId < 0) return
        try {
            // An empty or invalid colour string makes parseColor throw. Nothing is then
            // recoloured, though themeId keeps its value.
            color = Color.parseColor(MainUtil.getInstance().getString(AppConstants.THEME_COLOR_PREF_KEY, ""))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        binding?.apply {
            lockTip.setTextColor(color)
            arrayOf(number0, number1, number2, number3, number4, number5, number6,
                number7, number8, number9).forEach {
                it.backgroundTintList = ColorStateList.valueOf(color)
                it.setTextColor(color)
            }
            numberB.imageTintList = ColorStateList.valueOf(color)
            ivBackground.visibility = View.VISIBLE
            // The saved background value is loaded with Glide into ivBackground, which this method
            // has just made visible.
            Glide.with(this@NewUnlockAppActivity)
                .load(MainUtil.getInstance().getString(AppConstants.THEME_BACKGROUND_PREF_KEY, ""))
                .into(ivBackground)
        }
    }

    private fun lockFormatType() {
        // Any value other than "Pattern", including an unset preference, shows the passcode
        // keypad.
        val lockType = prefs.getString("LockSystem", "")
        binding?.apply {
            if (lockType == "Pattern") {
                lockTip.text = "Enter your pattern"
                linearLayoutPass.visibility = View.GONE
                groupNumPad.visibility = View.GONE
                lockPatternView.visibility = View.VISIBLE
            } else {
                lockTip.text = "Enter your passcode"
                linearLayoutPass.visibility = View.VISIBLE
                groupNumPad.visibility = View.VISIBLE
                lockPatternView.visibility = View.GONE
            }
        }
    }

    private fun clearFields() {
        filledPasswordFields = 0
        localPasscode = ""
        binding?.let { binding ->
            indicators(binding).forEach {
                it.setBackgroundResource(R.drawable.change_password_indicator_unselected)
            }
        }
    }

    private fun runWrongAnimation() {
        binding?.apply {
            // The entry is cleared only after the shake finishes.
            AnimUtils.shakeView(llayout, 3F, 2F, 20F) {
                clearFields()
            }
        }
    }

    // Cells are numbered row by row on the 3x3 grid.
    private fun convertPattern(ids: ArrayList<Int>): List<LockPatternView.Cell> {
        // For example, id 5 becomes the cell in row 1, column 2.
        return ids.map { LockPatternView.Cell.of(it / 3, it % 3) }
    }
}
