/*
 * Lets the user set a new four-digit passcode or drawn pattern as the app lock, with an on-screen
 * keypad filling four single-digit boxes and a pattern view as the other input. Both inputs are
 * captured twice: the first entry is kept in localPasscode or mChosenPattern and secondInput is
 * set, and the second entry must equal it. On a match, the lock is stored through
 * LockPatternUtils, the "LockSystem" preference records which kind it is, and the activity
 * finishes. When passcodeType is 1, an entry is first checked against the stored lock before a new
 * one is taken. A switch button toggles between keypad and pattern view, and when a theme is
 * chosen its color restyles the digits, boxes and pattern lines.
 */
package com.calvetec.applocker.activities.protect

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.calvetec.applocker.R
import com.calvetec.applocker.base.AppConstants
import com.calvetec.applocker.base.BaseActivity
import com.calvetec.applocker.utils.AnimUtils
import com.calvetec.applocker.utils.LockPatternUtils
import com.calvetec.applocker.utils.MainUtil
import com.calvetec.applocker.utils.visible
import com.calvetec.applocker.widget.LockPatternView
import com.calvetec.applocker.widget.LockPatternViewPattern
import com.bumptech.glide.Glide

@Deprecated(
    "Old"
)
class OldFinalChangePasswordActivity : BaseActivity(), View.OnClickListener {
    /**
     * Only false when the launching intent carries from_forgot_passcode = true, which hides the
     * switch button.
     */
    private var showSwitchButton: Boolean = true
    /**
     * True after the first entry of a new lock has been captured and the screen is waiting for the
     * confirming entry. It is reset by a mismatch, by runWrongAnimation and by the switch button.
     */
    private var secondInput: Boolean = false
    // 1: verify the current lock first, 0: set a new lock
    private var passcodeType: Int = 0
    /**
     * First passcode entry in passcode mode, compared with the confirming entry in next().
     */
    private var localPasscode: String = ""
    /**
     * next() rejects any entry whose length differs, which matches the four single-character
     * boxes.
     */
    private val passcodeLength = 4
    private val mLockPatternUtils by lazy { LockPatternUtils(this) }
    /**
     * findViewById runs on first access, so this wrapper resolves the pattern view only once the
     * layout is inflated; initLockPatternView is its first user.
     */
    private val mPatternViewPattern by lazy {
        LockPatternViewPattern(
            findViewById(
                R.id.lock_pattern_view
            )
        )
    }
    /**
     * First pattern drawn in new-lock mode. It is replaced by a fresh empty list on mismatch or
     * mode switch, so the next addAll starts from nothing.
     */
    private var mChosenPattern: ArrayList<LockPatternView.Cell> = arrayListOf()
    /**
     * Default preferences whose "LockSystem" value ("Pattern" or "Passcode") decides which input
     * lockFormatType shows.
     */
    private val prefs: SharedPreferences by lazy {PreferenceManager.getDefaultSharedPreferences(this)}

    /**
     * Every feedback path removes this runnable before posting it again, so at most one clear is
     * pending and the drawing clears 500 ms after the latest result.
     */
    private val mClearPatternRunnable = Runnable {
            findViewById<LockPatternView>(R.id.lock_pattern_view).clearPattern()
    }

    override fun getLayoutId() =
        R.layout.activity_old_final_change_password

    /**
     * The boxes are configured before lockFormatType, which may focus editOne. initLockPatternView
     * runs before the theme block so the theme color overrides its default line color.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // With no extras at all, showSwitchButton keeps its default of true.
        intent.extras?.let {
            showSwitchButton = !it.getBoolean("from_forgot_passcode")
        }
        setupEditText(findViewById(R.id.editOne))
        setupEditText(findViewById(R.id.editTwo))
        setupEditText(findViewById(R.id.editThree))
        setupEditText(findViewById(R.id.editFour))
        lockFormatType()
        initLockPatternView()
        // A theme id of -1 (the default) means no theme, so the boxes get the plain drawable.
        // Color.parseColor throws IllegalArgumentException if the stored color string cannot be
        // parsed.
        if (MainUtil.getInstance()
                .getInt(AppConstants.THEME_ID_PREF_KEY, -1) >= 0
        ) {
            val colorPt =
                Color.parseColor(MainUtil.getInstance().getString(AppConstants.THEME_COLOR_PREF_KEY))
            findViewById<TextView>(R.id.number0).setTextColor(colorPt)
            findViewById<TextView>(R.id.number1).setTextColor(colorPt)
            findViewById<TextView>(R.id.number2).setTextColor(colorPt)
            findViewById<TextView>(R.id.number3).setTextColor(colorPt)
            findViewById<TextView>(R.id.number4).setTextColor(colorPt)
            findViewById<TextView>(R.id.number5).setTextColor(colorPt)
            findViewById<TextView>(R.id.number6).setTextColor(colorPt)
            findViewById<TextView>(R.id.number7).setTextColor(colorPt)
            findViewById<TextView>(R.id.number8).setTextColor(colorPt)
            findViewById<TextView>(R.id.number9).setTextColor(colorPt)
            findViewById<ImageView>(R.id.numberB).imageTintList = ColorStateList.valueOf(colorPt)

            findViewById<EditText>(R.id.editOne).setTextColor(colorPt)
            findViewById<EditText>(R.id.editTwo).setTextColor(colorPt)
            findViewById<EditText>(R.id.editThree).setTextColor(colorPt)
            findViewById<EditText>(R.id.editFour).setTextColor(colorPt)

            // One drawable instance is set as the background of all four boxes, giving each a 1 px
            // border in the theme color.
            val gdBdrGreen = GradientDrawable()
            gdBdrGreen.shape = GradientDrawable.RECTANGLE
            gdBdrGreen.setStroke(1, colorPt)
            findViewById<EditText>(R.id.editOne).background = gdBdrGreen
            findViewById<EditText>(R.id.editTwo).background = gdBdrGreen
            findViewById<EditText>(R.id.editThree).background = gdBdrGreen
            findViewById<EditText>(R.id.editFour).background = gdBdrGreen

            findViewById<LockPatternView>(R.id.lock_pattern_view).setLineColorRight(colorPt)
            findViewById<LockPatternView>(R.id.lock_pattern_view).setPointColor(colorPt)

            val gdBgGreen = GradientDrawable()
            gdBgGreen.setColor(colorPt)
            gdBgGreen.cornerRadius = 50f
            findViewById<TextView>(R.id.txt_switchtopattern).background = gdBgGreen
            // Alpha 51 of 255 is 20% opacity, so the button fill is a light tint while its text
            // uses the full theme color.
            findViewById<TextView>(R.id.txt_switchtopattern).background.alpha = 51
            findViewById<TextView>(R.id.txt_switchtopattern).setTextColor(colorPt)

            findViewById<TextView>(R.id.tv_input_tip).setTextColor(colorPt)

            // The background image is shown only in the themed case; Glide loads whatever the
            // stored string refers to into ivBackground.
            val backgroundImage = MainUtil.getInstance().getString(AppConstants.THEME_BACKGROUND_PREF_KEY)
            findViewById<ImageView>(R.id.ivBackground).visibility = View.VISIBLE
            Glide.with(this).load(backgroundImage).into(findViewById<ImageView>(R.id.ivBackground))
        } else {
            findViewById<EditText>(R.id.editOne).setBackgroundResource(R.drawable.rect_bg_noradius)
            findViewById<EditText>(R.id.editTwo).setBackgroundResource(R.drawable.rect_bg_noradius)
            findViewById<EditText>(R.id.editThree).setBackgroundResource(R.drawable.rect_bg_noradius)
            findViewById<EditText>(R.id.editFour).setBackgroundResource(R.drawable.rect_bg_noradius)
        }
        findViewById<TextView>(R.id.number0).setOnClickListener(this)
        findViewById<TextView>(R.id.number1).setOnClickListener(this)
        findViewById<TextView>(R.id.number2).setOnClickListener(this)
        findViewById<TextView>(R.id.number3).setOnClickListener(this)
        findViewById<TextView>(R.id.number4).setOnClickListener(this)
        findViewById<TextView>(R.id.number5).setOnClickListener(this)
        findViewById<TextView>(R.id.number6).setOnClickListener(this)
        findViewById<TextView>(R.id.number7).setOnClickListener(this)
        findViewById<TextView>(R.id.number8).setOnClickListener(this)
        findViewById<TextView>(R.id.number9).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_switchtopattern).setOnClickListener(this)
        findViewById<ImageView>(R.id.numberB).setOnClickListener(this)
        // A long press on backspace empties all four boxes and refocuses editOne after 200 ms;
        // returning true stops a normal click from also firing.
        findViewById<ImageView>(R.id.numberB).setOnLongClickListener {
            clearFields()
            true
        }
        // Hidden when the screen is reached from the forgot-passcode flow, so only the current
        // input type is offered there.
        findViewById<TextView>(R.id.txt_switchtopattern).visibility =
            if (showSwitchButton) View.VISIBLE else View.GONE
        // This lambda replaces the listener set a few lines above, so onClick never receives
        // clicks from this button. Clearing secondInput and mChosenPattern first discards any
        // half-finished entry from the other mode.
        findViewById<TextView>(R.id.txt_switchtopattern).setOnClickListener {
            secondInput = false
            mChosenPattern = arrayListOf()
            // The button's own label serves as the mode state. For example, if it reads
            // switch_to_pattern, the keypad is hidden, the pattern view is shown and the label
            // becomes switch_to_passcode for the next tap.
            when {
                findViewById<TextView>(R.id.txt_switchtopattern).text == getString(R.string.switch_to_pattern) -> {
                    findViewById<Group>(R.id.groupEditText).visibility = View.GONE
                    findViewById<Group>(R.id.groupNumPad).visibility = View.GONE
                    findViewById<LockPatternView>(R.id.lock_pattern_view).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_input_tip).setText(R.string.create_your_pattren)
                    findViewById<TextView>(R.id.txt_switchtopattern).text =
                        getString(R.string.switch_to_passcode)
                    // Leftover digits are emptied so they cannot count toward a passcode entered
                    // after switching back.
                    findViewById<EditText>(R.id.editOne).setText("")
                    findViewById<EditText>(R.id.editTwo).setText("")
                    findViewById<EditText>(R.id.editThree).setText("")
                    findViewById<EditText>(R.id.editFour).setText("")
                }
                findViewById<TextView>(R.id.txt_switchtopattern).text == getString(R.string.switch_to_passcode) -> {
                    findViewById<Group>(R.id.groupEditText).visibility = View.VISIBLE
                    findViewById<Group>(R.id.groupNumPad).visibility = View.VISIBLE
                    findViewById<LockPatternView>(R.id.lock_pattern_view).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_input_tip).setText(R.string.create_your_passcode)
                    findViewById<TextView>(R.id.txt_switchtopattern).text =
                        getString(R.string.switch_to_pattern)
                    findViewById<EditText>(R.id.editOne).requestFocus()
                }
            }
        }

    }

    /**
     * Any "LockSystem" value other than "Pattern" or "Passcode", including the "" default, leaves
     * the layout's default visibility and label untouched.
     */
    private fun lockFormatType() {
        val lockSystem = prefs.getString(("LockSystem"),"")
        if (lockSystem == "Pattern") {
            findViewById<EditText>(R.id.editOne).setText("")
            findViewById<EditText>(R.id.editTwo).setText("")
            findViewById<EditText>(R.id.editThree).setText("")
            findViewById<EditText>(R.id.editFour).setText("")
            findViewById<TextView>(R.id.tv_input_tip).text = ("Please enter your pattern")
            findViewById<Group>(R.id.groupEditText).visibility = View.GONE
            findViewById<Group>(R.id.groupNumPad).visibility = View.GONE
            findViewById<LockPatternView>(R.id.lock_pattern_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_switchtopattern).text =
                getString(R.string.switch_to_passcode)
        }
        if (lockSystem == "Passcode") {
            findViewById<Group>(R.id.groupEditText).visibility = View.VISIBLE
            findViewById<Group>(R.id.groupNumPad).visibility = View.VISIBLE
            findViewById<LockPatternView>(R.id.lock_pattern_view).visibility = View.GONE
            findViewById<EditText>(R.id.editOne).requestFocus()
            findViewById<TextView>(R.id.tv_input_tip).text = ("Please enter your passcode")
            findViewById<TextView>(R.id.txt_switchtopattern).text =
                getString(R.string.switch_to_pattern)
        }
    }

    override fun initData() {
        checkCurrentPassword()
    }

    override fun initAction() {

    }

    /**
     * Dark grey is the unthemed default line color; the theme block in initViews runs afterwards
     * and replaces it.
     */
    private fun initLockPatternView() {
        findViewById<LockPatternView>(R.id.lock_pattern_view).setLineColorRight(
            (ContextCompat.getColor(
                this, R.color.darkgrey
            ))
        )

        // Runs with each completed pattern. Patterns under four cells are rejected before any mode
        // logic, so secondInput and mChosenPattern stay as they were. For example, a three-cell
        // line shows Wrong and clears after 500 ms.
        mPatternViewPattern.setPatternListener { pattern ->
            if (pattern.size < 4) {
                findViewById<TextView>(R.id.tv_input_tip).setText("Patter length too short")
                findViewById<LockPatternView>(R.id.lock_pattern_view).setDisplayMode(
                    LockPatternView.DisplayMode.Wrong
                )
                findViewById<LockPatternView>(R.id.lock_pattern_view).removeCallbacks(
                    mClearPatternRunnable
                )
                findViewById<LockPatternView>(R.id.lock_pattern_view).postDelayed(
                    mClearPatternRunnable,
                    500L
                )
                return@setPatternListener
            }
            // Verify mode: a pattern matching the stored one switches passcodeType to 0, so the
            // next drawing is taken as the first entry of the new lock, and the switch button
            // becomes visible.
            if (passcodeType == 1) {
                if (mLockPatternUtils.checkPattern(pattern)) {
                    passcodeType = 0
                    findViewById<TextView>(R.id.tv_input_tip).setText("Enter new password")
                    findViewById<TextView>(R.id.txt_switchtopattern).visible()
                    findViewById<LockPatternView>(R.id.lock_pattern_view).setDisplayMode(
                        LockPatternView.DisplayMode.Correct
                    )
                    findViewById<LockPatternView>(R.id.lock_pattern_view).removeCallbacks(
                        mClearPatternRunnable
                    )
                    findViewById<LockPatternView>(R.id.lock_pattern_view).postDelayed(
                        mClearPatternRunnable,
                        500L
                    )
                    runOkAnimation()
                } else {
                    findViewById<LockPatternView>(R.id.lock_pattern_view).setDisplayMode(
                        LockPatternView.DisplayMode.Wrong
                    )
                    findViewById<LockPatternView>(R.id.lock_pattern_view).removeCallbacks(
                        mClearPatternRunnable
                    )
                    findViewById<LockPatternView>(R.id.lock_pattern_view).postDelayed(
                        mClearPatternRunnable,
                        500L
                    )
                    runWrongAnimation()
                }
            } else if (passcodeType == 0) {
                // The first drawing is copied into mChosenPattern with addAll, so the stored list
                // is separate from the listener's argument list.
                if (!secondInput) {
                    secondInput = true
                    mChosenPattern.addAll(pattern)
                    Log.e(
                        "TAG",
                        "initLockPatternView: 1 -> \n ${mChosenPattern == pattern}"
                    )
                    findViewById<LockPatternView>(R.id.lock_pattern_view).setDisplayMode(
                        LockPatternView.DisplayMode.Correct
                    )
                    findViewById<LockPatternView>(R.id.lock_pattern_view).removeCallbacks(
                        mClearPatternRunnable
                    )
                    findViewById<LockPatternView>(R.id.lock_pattern_view).postDelayed(
                        mClearPatternRunnable,
                        500L
                    )
                    findViewById<TextView>(R.id.tv_input_tip).text =
                        getString(R.string.secondInputTipPattern)
                    return@setPatternListener
                }

                Log.e(
                    "TAG",
                    "initLockPatternView: 2 -> \n ${mChosenPattern == pattern}"
                )

                if (mChosenPattern != null) {
                    // List equality compares the cells pairwise in order, so the same cells drawn
                    // in a different sequence do not match.
                    if (mChosenPattern == pattern) {
                        runOkAnimation()
                        findViewById<TextView>(R.id.tv_input_tip).text =
                            getString(R.string.correctPatternInputTip)
                        // The lock type is recorded and the pattern saved before finish() closes
                        // the screen.
                        prefs.edit().putString("LockSystem", "Pattern").apply()
                        mLockPatternUtils.saveLockPattern(mChosenPattern)
                        findViewById<LockPatternView>(R.id.lock_pattern_view).setDisplayMode(
                            LockPatternView.DisplayMode.Correct
                        )
                        findViewById<LockPatternView>(R.id.lock_pattern_view).removeCallbacks(
                            mClearPatternRunnable
                        )
                        findViewById<LockPatternView>(R.id.lock_pattern_view).postDelayed(
                            mClearPatternRunnable,
                            500L
                        )
                        finish()
                        return@setPatternListener

                    } else {
                        // Both fields are reset so the next drawing counts as a new first entry.
                        // The tip text set last overwrites the one runWrongAnimation writes.
                        mChosenPattern = arrayListOf()
                        secondInput = false
                        findViewById<LockPatternView>(R.id.lock_pattern_view).setDisplayMode(
                            LockPatternView.DisplayMode.Wrong
                        )
                        findViewById<LockPatternView>(R.id.lock_pattern_view).removeCallbacks(
                            mClearPatternRunnable
                        )
                        findViewById<LockPatternView>(R.id.lock_pattern_view).postDelayed(
                            mClearPatternRunnable,
                            500L
                        )
                        runWrongAnimation()
                        findViewById<TextView>(R.id.tv_input_tip).text =
                            "Passcode did not match"
                    }
                }
            }
        }

        // Registers the wrapper that forwards completed patterns to the listener above.
        findViewById<LockPatternView>(R.id.lock_pattern_view).setOnPatternListener(
            mPatternViewPattern
        )
        // Enables vibration feedback while drawing a pattern
        findViewById<LockPatternView>(R.id.lock_pattern_view).setTactileFeedbackEnabled(true)
    }

    /**
     * Backspace is handled first and returns, so it never reaches the digit mapping or the
     * completeness check.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.numberB) {
            val boxes = listOf(R.id.editOne, R.id.editTwo, R.id.editThree, R.id.editFour)
                .map { findViewById<EditText>(it) }
            // Finds the focused box; if none has focus, backspace does nothing. If the focused box
            // is empty and not the first, the previous box is cleared and focused. For example, an
            // empty editThree clears editTwo and moves focus there; otherwise the focused box
            // itself is emptied.
            val i = boxes.indexOfFirst { it.isFocused }
            if (i < 0) return
            if (boxes[i].text.isEmpty() && i > 0) {
                boxes[i - 1].setText("")
                boxes[i - 1].requestFocus()
            } else {
                boxes[i].setText("")
            }
            return
        }
        // Any other id maps to -1. The box filters cut "-1" down to nothing, so no digit is
        // entered.
        val res = when (v!!.id) {
            R.id.number0 -> 0
            R.id.number1 -> 1
            R.id.number2 -> 2
            R.id.number3 -> 3
            R.id.number4 -> 4
            R.id.number5 -> 5
            R.id.number6 -> 6
            R.id.number7 -> 7
            R.id.number8 -> 8
            R.id.number9 -> 9
            else -> -1
        }

        val n = res.toString()

        // The else-if chain writes into only the focused box, then moves focus on and empties the
        // next box so the following digit lands in a blank one. editFour is the last box and does
        // not advance.
        if (findViewById<EditText>(R.id.editOne).isFocused) {
            findViewById<EditText>(R.id.editOne).setText(n)
            findViewById<EditText>(R.id.editTwo).requestFocus()
            findViewById<EditText>(R.id.editTwo).setText("")
        } else
            if (findViewById<EditText>(R.id.editTwo).isFocused) {
                findViewById<EditText>(R.id.editTwo).setText(n)
                findViewById<EditText>(R.id.editThree).requestFocus()
                findViewById<EditText>(R.id.editThree).setText("")
            } else
                if (findViewById<EditText>(R.id.editThree).isFocused) {
                    findViewById<EditText>(R.id.editThree).setText(n)
                    findViewById<EditText>(R.id.editFour).requestFocus()
                    findViewById<EditText>(R.id.editFour).setText("")
                } else
                    if (findViewById<EditText>(R.id.editFour).isFocused) {
                        findViewById<EditText>(R.id.editFour).setText(n)
                    }

        // next() runs only when all four boxes hold a character, checked after every digit tap.
        val input: String = findViewById<EditText>(R.id.editFour).text.toString()
        val input1: String = findViewById<EditText>(R.id.editThree).text.toString()
        val input2: String = findViewById<EditText>(R.id.editTwo).text.toString()
        val input3: String = findViewById<EditText>(R.id.editOne).text.toString()
        if (input.isNotEmpty() && input1.isNotEmpty() && input2.isNotEmpty() && input3.isNotEmpty()) {
            next()
        }
    }

    /**
     * Joins the four boxes in order. It then empties them and refocuses editOne before any
     * decision, so every outcome starts the next entry from blank boxes.
     */
    private fun next() {
        val lockPatternUtil = LockPatternUtils(this)

        val currentPasscode = StringBuilder()
            .append("")
            .append(findViewById<EditText>(R.id.editOne).text)
            .append(findViewById<EditText>(R.id.editTwo).text)
            .append(findViewById<EditText>(R.id.editThree).text)
            .append(findViewById<EditText>(R.id.editFour).text).toString()
        findViewById<EditText>(R.id.editOne).setText("")
        findViewById<EditText>(R.id.editTwo).setText("")
        findViewById<EditText>(R.id.editThree).setText("")
        findViewById<EditText>(R.id.editFour).setText("")
        findViewById<EditText>(R.id.editOne).requestFocus()
        if (passcodeType == 1 && currentPasscode.isEmpty()) {
            throw RuntimeException("must set localPasscode when type is TYPE_CHECK_PASSCODE")
        }
        // A full entry is four single characters (for example "1","2","3","4" gives "1234");
        // anything shorter only shows the length tip.
        if (currentPasscode.length != passcodeLength) {
            findViewById<TextView>(R.id.tv_input_tip).text = getString(R.string.wrongLengthTip)
            return
        }
        // Verify mode: the entry is checked against the stored passcode. Success moves to new-lock
        // mode and reveals the switch button; failure shakes and clears.
        if (passcodeType == 1) {
            if (lockPatternUtil.checkPasscode(currentPasscode)) {
                passcodeType = 0
                clearFields()
                findViewById<TextView>(R.id.tv_input_tip).text = "Enter new password"
                findViewById<TextView>(R.id.txt_switchtopattern).visible()
                runOkAnimation()
            } else {
                runWrongAnimation()
                clearFields()
                return
            }
        } else if (passcodeType == 0) {
            // First entry of a new passcode: it is stored, and the tip asks for it again.
            if (!secondInput) {
                findViewById<TextView>(R.id.tv_input_tip).text =
                    getString(R.string.secondInputTip)
                localPasscode = currentPasscode
                clearFields()
                secondInput = true
                return
            }
            // On a match the passcode is saved at once, while the "LockSystem" write and finish()
            // wait 1000 ms so the success feedback stays visible. On a mismatch runWrongAnimation
            // clears secondInput, and the next entry overwrites localPasscode.
            if (localPasscode == currentPasscode) {
                runOkAnimation()
                lockPatternUtil.savePasscode(currentPasscode)

                // Handler() with no arguments binds to the current thread's looper, which is the
                // main thread in this click path.
                Handler().postDelayed({
                    prefs.edit().putString("LockSystem","Passcode").apply()
                    finish()
                }, 1000)
                return
            }
            runWrongAnimation()
        }
    }

    /**
     * Returning "" rejects the change, null accepts it unchanged, and any other string replaces
     * it. For example, "7" gives "7", "a" or "12" gives "", and an empty source (a deletion) gives
     * null so deleting still works.
     */
    private val numberFilter = InputFilter { source, _, _, _, _, _ ->
        val l = source.length

        if (l > 1) return@InputFilter ""
        if (source.isEmpty()) return@InputFilter null
        try {
            val x = source.toString().toInt()
            if (x in 0..9) {
                return@InputFilter Integer.toString(x)
            }
        } catch (e: NumberFormatException) {

        }

        ""
    }

    /**
     * Shared by all four boxes. LengthFilter(1) caps each box at one character before numberFilter
     * checks it is a digit.
     */
    private val filters by lazy { arrayOf(InputFilter.LengthFilter(1), numberFilter) }

    /**
     * Touching any box empties all four and refocuses editOne after 200 ms. Returning false lets
     * the box still handle the touch itself.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        v.performClick()
        clearFields()
        false
    }

    /**
     * TYPE_NULL keeps the soft keyboard from editing the box, so input comes only from the
     * on-screen keypad. The password transformation masks the digits.
     */
    private fun setupEditText(editText: EditText) {
        editText.inputType = InputType.TYPE_NULL
        editText.filters = filters
        editText.setOnTouchListener(touchListener)
        editText.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun checkCurrentPassword() {
    }

    /**
     * Shakes the root layout if it exists; the safe call skips the shake when the id is absent
     * from the layout.
     */
    private fun runWrongAnimation() {
        val llLayout = findViewById<ConstraintLayout>(R.id.llLayout)
        llLayout?.let {
            AnimUtils.shakeView(
                it, 3.0f, 2.0f, 55.0f,
                {}
            )
        }
        findViewById<TextView>(R.id.tv_input_tip).text = getString(R.string.wrongInputTip)
        // Resetting here means any wrong result in new-lock mode makes the next entry a fresh
        // first entry.
        if (secondInput) {
            secondInput = false
        }

        findViewById<TextView>(R.id.tv_input_tip).setTextColor(
            (ContextCompat.getColor(
                this,
                R.color.color_wrong_passcode
            ))
        )
        // The red box backgrounds stay until runOkAnimation or the theme setup replaces them.
        findViewById<EditText>(R.id.editOne).setBackgroundResource(R.drawable.rect_bg_noradius_red)
        findViewById<EditText>(R.id.editTwo).setBackgroundResource(R.drawable.rect_bg_noradius_red)
        findViewById<EditText>(R.id.editThree).setBackgroundResource(R.drawable.rect_bg_noradius_red)
        findViewById<EditText>(R.id.editFour).setBackgroundResource(R.drawable.rect_bg_noradius_red)
    }

    /**
     * correct password feedback
     */
    private fun runOkAnimation() {
        // Restores normal styling after a wrong attempt: the theme color when a theme id is set,
        // otherwise dark grey text and the plain box drawable.
        findViewById<TextView>(R.id.tv_input_tip).text = getString(R.string.correctInputTip)
        if (MainUtil.getInstance()
                .getInt(AppConstants.THEME_ID_PREF_KEY, -1) >= 0
        ) {
            val colorPt =
                Color.parseColor(MainUtil.getInstance().getString(AppConstants.THEME_COLOR_PREF_KEY))
            val gdBdrGreen = GradientDrawable()
            gdBdrGreen.setStroke(1, colorPt)
            findViewById<EditText>(R.id.editOne).background = gdBdrGreen
            findViewById<EditText>(R.id.editTwo).background = gdBdrGreen
            findViewById<EditText>(R.id.editThree).background = gdBdrGreen
            findViewById<EditText>(R.id.editFour).background = gdBdrGreen
            findViewById<TextView>(R.id.tv_input_tip).setTextColor(colorPt)
        } else {
            findViewById<TextView>(R.id.tv_input_tip).setTextColor(
                (ContextCompat.getColor(
                    this,
                    R.color.darkgrey
                ))
            )
            findViewById<EditText>(R.id.editOne).setBackgroundResource(R.drawable.rect_bg_noradius)
            findViewById<EditText>(R.id.editTwo).setBackgroundResource(R.drawable.rect_bg_noradius)
            findViewById<EditText>(R.id.editThree).setBackgroundResource(R.drawable.rect_bg_noradius)
            findViewById<EditText>(R.id.editFour).setBackgroundResource(R.drawable.rect_bg_noradius)
        }
    }

    /**
     * Empties every box at once, while focus returns to editOne only 200 ms later through a post
     * on that view.
     */
    private fun clearFields() {
        findViewById<EditText>(R.id.editOne).setText("")
        findViewById<EditText>(R.id.editTwo).setText("")
        findViewById<EditText>(R.id.editThree).setText("")
        findViewById<EditText>(R.id.editFour).setText("")
        findViewById<EditText>(R.id.editOne).postDelayed({
            findViewById<EditText>(R.id.editOne).requestFocus()
        }, 200)
    }
}
