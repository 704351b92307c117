/*
 * Lets the user create an app lock secret during onboarding: either a four-digit passcode typed on
 * an on-screen number pad, or a gesture pattern, with a toggle label switching between the two.
 * Digit taps fill four single-character fields in order, and once all four hold a digit, next()
 * either stores the entry as the first one or compares it with the stored one. Pattern input goes
 * from LockPatternViewPattern to a GestureCreatePresenter built with this activity as its view,
 * and results come back through the GestureCreateContract.View methods implemented here. mUiStage
 * and mChosenPattern carry state between those calls. On a confirmed secret, both paths save it,
 * write lock settings, start LockService and open NewMainActivity.
 */
package com.calvetec.applocker.activities.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.calvetec.applocker.MyApp;
import com.calvetec.applocker.R;
import com.calvetec.applocker.base.BaseActivity;
import com.calvetec.applocker.gesture.contract.GestureCreateContract;
import com.calvetec.applocker.gesture.presenter.GestureCreatePresenter;
import com.calvetec.applocker.model.LockStage;
import com.calvetec.applocker.services.BackgroundManager;
import com.calvetec.applocker.services.LockService;
import com.calvetec.applocker.ui.main.NewMainActivity;
import com.calvetec.applocker.utils.AnimUtils;
import com.calvetec.applocker.utils.LockPatternUtils;
import com.calvetec.applocker.utils.MainUtil;
import com.calvetec.applocker.widget.LockPatternView;
import com.calvetec.applocker.widget.LockPatternViewPattern;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;

import java.util.List;

@Deprecated
public class FinalDefinePasswordActivity extends BaseActivity implements GestureCreateContract.View,View.OnClickListener{

    private EditText editOne, editTwo, editThree, editFour;
    /**
     * Holds the first passcode entry until the second entry is compared with it in equals(String).
     */
    private String localPasscode = "";
    private final int passcodeLength = 4;
    /**
     * Stays 0 in this class; next() treats 0 as "set a new passcode" and 1 as a check that needs a
     * non-empty entry.
     */
    private int passcodeType = 0;

    /**
     * True after a valid first passcode entry, so the next four digits are compared rather than
     * stored; runWrongAnimation resets it.
     */
    private boolean secondInput;

    private LockPatternView mLockPatternView;
    private LockPatternViewPattern mPatternViewPattern;
    private LockPatternUtils mLockPatternUtils;
    private TextView txt_switchtopattern;
    SharedPreferences prefs;
    /**
     * Stage passed back into the presenter on each detected pattern; the presenter updates it
     * through updateUiStage.
     */
    private LockStage mUiStage = LockStage.Introduction;
    private TextView tv_input_tip;
    private TextView number0,number1,number2,number3,number4,number5,number6,number7,number8,number9;
    private ImageView numberB;
    LinearLayout adView;
    private Group groupEditText,groupNumPad;
    private GestureCreatePresenter mGestureCreatePresenter;
    /**
     * Shared by all four fields: at most one character, then numberFilter; it must be built before
     * setupEditText reads it.
     */
    protected InputFilter[] filters = null;
    private ConstraintLayout llLayout;
    private ImageView ivBackground;
    /**
     * First pattern reported through updateChosenPattern; it is handed back to the presenter for
     * comparison and is what ChoiceConfirmed saves.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_final_define_password;
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected void initViews(Bundle b) {
        // init must run first because initLockPatternView uses mLockPatternView, which init looks
        // up.
        init();
        initLockPatternView();
        // Sets the touchId flag to true in MainUtil's store each time the views are built.
        MainUtil.getInstance().putBoolean("touchId",true);
    }

    protected void initData() {

    }

    private void init() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mGestureCreatePresenter = new GestureCreatePresenter(this, this);
        tv_input_tip = findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_input_tip);
        tv_input_tip.setText(getString(R.string.firstInputTip));
        adView = findViewById(R.id.adView);

        number0 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number0);
        number1 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number1);
        number2 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number2);
        number3 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number3);
        number4 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number4);
        number5 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number5);
        number6 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number6);
        number7 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number7);
        number8 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number8);
        number9 = findViewById(app.lockapps.fingerprint.locker.applock.R.id.number9);
        numberB = findViewById(app.lockapps.fingerprint.locker.applock.R.id.numberB);
        llLayout = findViewById(app.lockapps.fingerprint.locker.applock.R.id.llLayout);
        ivBackground = findViewById(app.lockapps.fingerprint.locker.applock.R.id.ivBackground);

        // A negative value, including the -1 default when nothing is stored, leaves the theme
        // background image hidden.
        int themeId = (int) MainUtil.getInstance().getInt("themeId", -1);
        if(themeId >= 0){
            String themeBackground = MainUtil.getInstance().getString("themeBackground");
            ivBackground.setVisibility(View.VISIBLE);
            // Glide loads the stored background string asynchronously into the image view.
            Glide.with(this)
                    .load(themeBackground)
                    .into(ivBackground);
        }

        // The ten digit views share onClick; the delete key has its own listeners further down.
        number0.setOnClickListener(this);
        number1.setOnClickListener(this);
        number2.setOnClickListener(this);
        number3.setOnClickListener(this);
        number4.setOnClickListener(this);
        number5.setOnClickListener(this);
        number6.setOnClickListener(this);
        number7.setOnClickListener(this);
        number8.setOnClickListener(this);
        number9.setOnClickListener(this);

        filters = new InputFilter[2];
        filters[0] = new InputFilter.LengthFilter(1);
        filters[1] = numberFilter;


        editOne = findViewById(app.lockapps.fingerprint.locker.applock.R.id.editOne);
        setupEditText(editOne);

        editTwo = findViewById(app.lockapps.fingerprint.locker.applock.R.id.editTwo);
        setupEditText(editTwo);

        editThree = findViewById(app.lockapps.fingerprint.locker.applock.R.id.editThree);
        setupEditText(editThree);

        editFour = findViewById(app.lockapps.fingerprint.locker.applock.R.id.editFour);
        setupEditText(editFour);
        txt_switchtopattern = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.txt_switchtopattern);

        mLockPatternView = (LockPatternView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view);
        groupEditText = findViewById(app.lockapps.fingerprint.locker.applock.R.id.groupEditText);
        groupNumPad = findViewById(app.lockapps.fingerprint.locker.applock.R.id.groupNumPad);
        loadNativeAdLocal(this);
        // Replaces the firstInputTip text set above, because the pattern view is the mode shown
        // first.
        tv_input_tip.setText(R.string.create_your_pattren);
        txt_switchtopattern.setText(getString(R.string.switch_to_passcode));
        // The branch is chosen by the current label. It starts as switch_to_passcode, so the first
        // tap shows the number pad and the label flips to switch_to_pattern.
        txt_switchtopattern.setOnClickListener(view -> {
            if (txt_switchtopattern.getText().equals(getString(R.string.switch_to_pattern))) {
                FirebaseAnalytics.getInstance(this).logEvent("onboarding_pattern_switch", new Bundle());
                groupEditText.setVisibility(View.GONE);
                groupNumPad.setVisibility(View.GONE);
                mLockPatternView.setVisibility(View.VISIBLE);
                tv_input_tip.setText(R.string.create_your_pattren);
                txt_switchtopattern.setText(getString(R.string.switch_to_passcode));
                // The typed digits and any stored first entry are dropped, so passcode entry
                // starts over.
                secondInput = false;
                localPasscode = "";
                editOne.setText("");
                editTwo.setText("");
                editThree.setText("");
                editFour.setText("");
            } else if (txt_switchtopattern.getText().equals(getString(R.string.switch_to_passcode))) {
                FirebaseAnalytics.getInstance(this).logEvent("onboarding_code_switch", new Bundle());
                groupEditText.setVisibility(View.VISIBLE);
                groupNumPad.setVisibility(View.VISIBLE);
                mLockPatternView.setVisibility(View.GONE);
                tv_input_tip.setText(R.string.create_your_passcode);
                txt_switchtopattern.setText(getString(R.string.switch_to_pattern));
                editOne.requestFocus();
            }
            // Both branches end by clearing the red tip colour and field backgrounds that
            // runWrongAnimation may have left.
            tv_input_tip.setTextColor(ContextCompat.getColor(this, R.color.darkgrey));

            editOne.setBackgroundResource(R.drawable.rect_bg_noradius);
            editTwo.setBackgroundResource(R.drawable.rect_bg_noradius);
            editThree.setBackgroundResource(R.drawable.rect_bg_noradius);
            editFour.setBackgroundResource(R.drawable.rect_bg_noradius);

        });

        numberB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteKey();
            }
        });

        // A long press empties all four fields at once, while a short press steps back one field.
        numberB.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clearFields();
                return true;
            }
        });

    }

    private void initLockPatternView() {
        mLockPatternUtils = new LockPatternUtils(this);
        // LockPatternViewPattern is registered as the view's listener below and forwards a
        // finished pattern to the presenter.
        mPatternViewPattern = new LockPatternViewPattern(mLockPatternView);
        mLockPatternView.setLineColorRight(ContextCompat.getColor(this, R.color.darkgrey));
        mPatternViewPattern.setPatternListener(new LockPatternViewPattern.onPatternListener() {
            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                // Passes the stored first pattern and current stage, so the presenter can tell a
                // first drawing from a confirmation.
                mGestureCreatePresenter.onPatternDetected(pattern,mChosenPattern, mUiStage);
            }
        });
        mLockPatternView.setOnPatternListener(mPatternViewPattern);
        mLockPatternView.setTactileFeedbackEnabled(true);
    }


    public void runTipTextAnimation() {
        // Shakes the whole layout through AnimUtils; the completion callback does nothing.
        AnimUtils.INSTANCE.shakeView(llLayout, 3f, 2f, 55f,()->null);
    }

    /**
     * Builds, but does not start, a 500 ms horizontal shake through the listed translationX
     * offsets in pixels, ending at 0.
     */
    private Animator shakeAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "translationX",
                0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(500);
    }


    /**
     * Stores the first entered passcode, then compares the second entry with it
     */
    private void next() {
        LockPatternUtils lockPatternUtils = new LockPatternUtils(this);
        // Each field holds at most one digit, so a full entry such as 1, 2, 3, 4 gives "1234".
        String val = editOne.getText().toString() + editTwo.getText().toString() + editThree.getText().toString() + editFour.getText();

        // The fields are emptied and editOne refocused before any check, so every outcome below
        // leaves a blank entry ready.
        editOne.setText("");
        editTwo.setText("");
        editThree.setText("");
        editFour.setText("");

        editOne.requestFocus();

        if (passcodeType == 1 && TextUtils.isEmpty(val)) {
            throw new RuntimeException("must set localPasscode when type is TYPE_CHECK_PASSCODE");
        }

        // onClick only calls this when all four fields are non-empty, so a shorter value such as
        // "12" shows wrongLengthTip and shakes the layout.
        if (val.length() != passcodeLength) {
            tv_input_tip.setText(getString(R.string.wrongLengthTip));
            runTipTextAnimation();
            return;
        }

        //set password
        if (passcodeType == 0 && !secondInput) {

            logPasswordEntered("Passcode");

            tv_input_tip.setText(getString(R.string.secondInputTip));
            localPasscode = val;
            // Fields are already empty here; clearFields also refocuses editOne after its 200 ms
            // delay.
            clearFields();

            secondInput = true;
            return;
        }

        //password check

        if (this.equals(val)) {
            logPasswordConfirm(true);
            runOkAnimation();
            lockPatternUtils.savePasscode(val);
            // The settings, service start and navigation run 50 ms later on the current thread's
            // looper, after the correct-input tip is set. These are the same steps as
            // gotoLockMainActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Records the chosen lock method under the same key ChoiceConfirmed uses for
                    // patterns.
                    prefs.edit().putString("LockSystem", "Passcode").apply();
                    MainUtil.getInstance().putString("lock_apart_title", "Immediate");
                    MainUtil.getInstance().putLong("lock_apart_milliseconds", 0);
                    MainUtil.getInstance().putBoolean("lock_auto_screen_time", true);
                    MainUtil.getInstance().putBoolean("app_lock_state", true);
                    BackgroundManager.getInstance().init(FinalDefinePasswordActivity.this).startService(LockService.class);
                    MainUtil.getInstance().putBoolean("is_lock", false);
                    navigateToMainActivity();
                    finish();
                }
            }, 50);
        } else {
            logPasswordConfirm(false);
            runWrongAnimation();
        }
    }

    /**
     * Overloads rather than overrides Object.equals; only next() calls it, and localPasscode
     * starts as "", so it is never null here.
     */
    protected boolean equals(String val) {
        return localPasscode.equals(val);
    }

    public void runWrongAnimation() {
        runTipTextAnimation();
        tv_input_tip.setText(getString(R.string.wrongInputTip));
        // Clearing the flag makes the next full entry a new first entry that overwrites
        // localPasscode, so the user must enter both passcodes again.
        if (secondInput) {
            secondInput = false;
        }
        tv_input_tip.setTextColor(ContextCompat.getColor(this, R.color.color_wrong_passcode));
        // Red backgrounds stay until runOkAnimation or the mode toggle resets them.
        editOne.setBackgroundResource(R.drawable.rect_bg_noradius_red);
        editTwo.setBackgroundResource(R.drawable.rect_bg_noradius_red);
        editThree.setBackgroundResource(R.drawable.rect_bg_noradius_red);
        editFour.setBackgroundResource(R.drawable.rect_bg_noradius_red);

    }

    public void runOkAnimation() {
        tv_input_tip.setText(getString(R.string.correctInputTip));
        tv_input_tip.setTextColor(ContextCompat.getColor(this, R.color.darkgrey));
        editOne.setBackgroundResource(R.drawable.rect_bg_noradius);
        editTwo.setBackgroundResource(R.drawable.rect_bg_noradius);
        editThree.setBackgroundResource(R.drawable.rect_bg_noradius);
        editFour.setBackgroundResource(R.drawable.rect_bg_noradius);

    }

    private void clearFields() {

        editOne.setText("");
        editTwo.setText("");
        editThree.setText("");
        editFour.setText("");
        // Focus returns 200 ms later rather than at once, so editOne ends up focused even after a
        // touch event that focused another field.
        editOne.postDelayed(new Runnable() {
            @Override
            public void run() {
                editOne.requestFocus();
            }
        }, 200);
    }

    private void onDeleteKey() {
        // With editOne focused there is nothing before it to delete. Otherwise focus moves back
        // one field and that field is cleared. For example, after typing 1 and 2, focus is on
        // editThree, and delete clears the "2" and focuses editTwo.
        if (editOne.isFocused()) {

        } else if (editTwo.isFocused()) {
            editOne.requestFocus();
            editOne.setText("");

        } else if (editThree.isFocused()) {
            editTwo.requestFocus();
            editTwo.setText("");

        } else if (editFour.isFocused()) {
            editThree.requestFocus();
            editThree.setText("");
        }
    }

    protected void setupEditText(EditText editText) {
        // TYPE_NULL keeps the soft keyboard from editing the fields; digits arrive only through
        // onClick.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFilters(filters);
        // Touching any field empties all four and restarts entry at editOne.
        editText.setOnTouchListener(touchListener);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware delete key is routed to the same step-back logic and consumed, so the default
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            onDeleteKey();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Under the InputFilter contract, returning null keeps the proposed text and returning ""
     * rejects it. For example, "7" passes as "7", while "a" or "-" fails parseInt and is rejected.
     */
    private InputFilter numberFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() > 1) return "";
            // Nothing inserted: keep the change as it is
            if (source.length() == 0) return null;
            try {
                int inputVal = Integer.parseInt(source.toString());
                if (inputVal < 0 || inputVal > 9) return "";
                return String.valueOf(inputVal);
            } catch (NumberFormatException e) {
                return "";
            }
        }
    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.performClick();
            clearFields();
            // Returning false lets the field's normal touch handling continue after the clear.
            return false;
        }
    };


    @Override
    public void updateUiStage(LockStage stage) {
        // Set by the presenter and passed back to it on the next detected pattern.
        mUiStage = stage;
    }

    @Override
    public void updateChosenPattern(List<LockPatternView.Cell> pattern) {
        // Stores the first drawn pattern so the presenter can compare the confirmation drawing
        // against it.
        mChosenPattern = pattern;
    }

    @Override
    public void updateLockTip(String lockTip, boolean isAnimation) {
        tv_input_tip.setText(lockTip);
    }

    @Override
    public void setHeaderMessage(int resId) {
        tv_input_tip.setText(resId);
    }

    @Override
    public void lockPatternViewConfiguration(boolean pattern_enable, LockPatternView.DisplayMode displayMode) {
        if (pattern_enable) {
            mLockPatternView.enableInput();
        } else {
            mLockPatternView.disableInput();
        }
        mLockPatternView.setDisplayMode(displayMode);
    }

    @Override
    public void Introduction() {
        clearPattern();
    }


    @Override
    public void HelpScreen() {

    }

    @Override
    public void ChoiceTooShort() {
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        // Removing any pending clear first keeps only one delayed clear queued, so the wrong-state
        // pattern stays visible for the full 500 ms.
        mLockPatternView.removeCallbacks(mClearPatternRunnable);
        mLockPatternView.postDelayed(mClearPatternRunnable, 500);
    }

    @Override
    public void moveToStatusTwo() {
        // Only logs the analytics event; the tip and stage changes arrive through the other
        // callbacks.
        logPasswordEntered("Pattern");
    }

    @Override
    public void clearPattern() {
        mLockPatternView.clearPattern();
    }

    @Override
    public void ConfirmWrong() {
        runTipTextAnimation();
        logPasswordConfirm(false);
        mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        mLockPatternView.removeCallbacks(mClearPatternRunnable);
        mLockPatternView.postDelayed(mClearPatternRunnable, 500);
    }

    @Override
    public void ChoiceConfirmed() {
        prefs.edit().putString("LockSystem", "Pattern").apply();
        // Saves mChosenPattern, the first drawing, which the confirmation matched according to the
        // presenter.
        mLockPatternUtils.saveLockPattern(mChosenPattern);
        clearPattern();
        Bundle b = new Bundle();
        b.putBoolean(MyApp.currentAppName + "_matched",true);
        FirebaseAnalytics.getInstance(this).logEvent("confirm_password",b);
        FirebaseAnalytics.getInstance(this).logEvent("onboarding_confirmpattern_success", new Bundle());
        gotoLockMainActivity();
    }

    /**
     * Initialised with the instance, before any callback that posts it can run.
     */
    private final Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    private void logPasswordEntered(String type){
        Bundle b = new Bundle();
        // The parameter key is prefixed with the app name from MyApp.currentAppName.
        b.putString(MyApp.currentAppName + "_type",type);
        FirebaseAnalytics.getInstance(this).logEvent("set_password",b);
    }

    private void logPasswordConfirm(Boolean matched){
        Bundle b = new Bundle();
        b.putBoolean(MyApp.currentAppName + "_matched",matched);
        FirebaseAnalytics.getInstance(this).logEvent("confirm_password",b);
        // The success event is sent only for a matched passcode; pattern success is logged in
        // ChoiceConfirmed.
        if (matched) {
            FirebaseAnalytics.getInstance(this).logEvent("onboarding_confirmcode_success", new Bundle());
        }
    }

    private void loadNativeAdLocal(FinalDefinePasswordActivity definePasswordActivity) {

    }

    private void loadBannerAdLocal() {

    }

    /**
     * Sets immediate locking with no delay, turns the lock on, starts LockService, then opens the
     * main screen and closes this one.
     */
    private void gotoLockMainActivity(){
        MainUtil.getInstance().putString("lock_apart_title", "Immediate");
        MainUtil.getInstance().putLong("lock_apart_milliseconds", 0);
        MainUtil.getInstance().putBoolean("lock_auto_screen_time", true);
        MainUtil.getInstance().putBoolean("app_lock_state", true);
        BackgroundManager.getInstance().init(FinalDefinePasswordActivity.this).startService(LockService.class);
        MainUtil.getInstance().putBoolean("is_lock", false);
        navigateToMainActivity();
        finish();
    }
    private void navigateToMainActivity() {
        Intent intent = new Intent(this, NewMainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing NewMainActivity in the task and closes
        // activities above it; finish() then removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loggedStartActivity(this, intent);
    }

    public static void loggedStartActivity(FinalDefinePasswordActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/calvetec/applocker/activities/main/FinalDefinePasswordActivity;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without starting anything.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Starts as "-1" for views without a digit id. When set on a field, LengthFilter cuts it
        // to "-" and numberFilter then rejects it, so the field stays empty.
        String name = String.valueOf(-1);

        if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number0) {
            name = String.valueOf(0);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number1) {
            name = String.valueOf(1);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number2) {
            name = String.valueOf(2);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number3) {
            name = String.valueOf(3);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number4) {
            name = String.valueOf(4);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number5) {
            name = String.valueOf(5);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number6) {
            name = String.valueOf(6);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number7) {
            name = String.valueOf(7);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number8) {
            name = String.valueOf(8);
        } else if (view.getId() == app.lockapps.fingerprint.locker.applock.R.id.number9) {
            name = String.valueOf(9);
        }


        // The focused field gets the digit, focus moves to the next field, and that field is
        // emptied. On editFour, focus stays put.
        if (editOne.isFocused()) {
            editOne.setText(name);
            editTwo.requestFocus();
            editTwo.setText("");
        } else if (editTwo.isFocused()) {
            editTwo.setText(name);
            editThree.requestFocus();
            editThree.setText("");

        } else if (editThree.isFocused()) {
            editThree.setText(name);
            editFour.requestFocus();
            editFour.setText("");
        } else if (editFour.isFocused()) {
            editFour.setText(name);
        }

        // Usually true right after the fourth digit. next() then clears the fields, so this fires
        // only once per entry.
        if (editFour.getText().toString().length() > 0 && editThree.getText().toString().length() > 0 &&
                editTwo.getText().toString().length() > 0 && editOne.getText().toString().length() > 0) {

            next();
        }
    }
}
