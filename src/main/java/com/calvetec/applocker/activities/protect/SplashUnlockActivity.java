package com.calvetec.applocker.activities.protect;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvetec.applocker.MyApp;
import com.calvetec.applocker.R;
import com.calvetec.applocker.activities.games.NewGameActivity;
import com.calvetec.applocker.activities.main.AppPermissionsActivity;
import com.calvetec.applocker.activities.main.FinalDefinePasswordActivity;
import com.calvetec.applocker.activities.main.PermissionManagerActivity;
import com.calvetec.applocker.activities.setting.Intrude.IntrudeSelfieActivity;
import com.calvetec.applocker.base.AppConstants;
import com.calvetec.applocker.base.BaseActivity;
import com.calvetec.applocker.db.CommLockInfoManager;
import com.calvetec.applocker.ui.main.NewMainActivity;
import com.calvetec.applocker.ui.vault.FinalVaultActivity;
import com.calvetec.applocker.utils.AnimUtils;
import com.calvetec.applocker.utils.LockPatternUtils;
import com.calvetec.applocker.utils.MainUtil;
import com.calvetec.applocker.utils.NetworkUtil;
import com.calvetec.applocker.utils.TimberUtil;
import com.calvetec.applocker.utils.ToastUtil;
import com.calvetec.applocker.widget.LockPatternView;
import com.calvetec.applocker.widget.LockPatternViewPattern;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the click listener for all ten digit keys, which onClick tells apart by view id.
 */
@Deprecated
public class SplashUnlockActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read in initData, where a keyguard that is not secure hides fingerprint entry.
     */
    private KeyguardManager keyguardManager;
    /**
     * Set in initData and again in checkIntent; onResume restarts listening only when both this
     * and the handler are non-null.
     */
    private FingerprintManager fingerprintManager;
    /**
     * Created only in initData once every fingerprint check passes and null otherwise, in which
     * case checkIntent, onResume and onPause skip all fingerprint work.
     */
    private FingerPrintHandler1 fingerPrintHandler;
    private LockPatternView mLockPatternView;
    private LockPatternUtils mLockPatternUtils;
    private TextView unlock_fail_tip;
    private CommLockInfoManager mManager;
    /**
     * Counts wrong patterns of four or more cells and is only ever incremented; once it reaches 4,
     * a wrong pattern is no longer cleared automatically.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    /**
     * Default shared preferences, read for the lock type and the random keyboard option.
     */
    private SharedPreferences prefs;
    /**
     * Wraps mLockPatternView and forwards each finished pattern to the listener set in
     * initLockPatternView.
     */
    private LockPatternViewPattern mPatternViewPattern;
    LinearLayout adView;
    private ProgressBar progressBar;
    private View viewFingerPrint;
    private RecyclerView rvFeed;
    private ImageView ivBackground;
    /**
     * Digit keys. Their label text, not their id, decides the digit entered, which is what lets
     * initNumPad shuffle the labels.
     */
    private TextView number1, number2, number3, number4, number5, number6, number7, number8, number9, number0, tvForgotPassword;
    private ImageView numberB;
    /**
     * The four one-digit passcode boxes, filled left to right by onClick and joined by next().
     */
    private EditText editOne, editTwo, editThree, editFour;
    /**
     * actionFrom starts as the main-activity origin and is replaced by the "lock_from" extra in
     * initData; only that origin value makes a correct entry open another screen.
     */
    private String pkgName, actionFrom = "lock_from_lock_main_activity";
    /**
     * Shared by all four boxes: a one-character length limit first, then numberFilter.
     */
    protected InputFilter[] filters = null;
    private LottieAnimationView imgNoInternet;
    /**
     * Toggled together by LockFormatType: both shown for a passcode, both hidden for a pattern.
     */
    private Group groupEditText, groupNumPad;
    private FirebaseRemoteConfig firebaseConfig;
    private ConstraintLayout unlock_layout, feedView, constraintLayoutReelsLabel;
    private boolean isFromDeeplink = false;
    /**
     * Text after the last "//" of that link, for example "vault".
     */
    private String deepLinkPath = "";
    /**
     * Sent as an analytics parameter value from onDestroy.
     */
    private String adType = "";
    /**
     * When this is false at destroy time, onDestroy logs the unlocked-before-ads event.
     */
    private boolean isAdsOrNewsShown = false;
    private LinearLayout llLayout;

    /**
     * Binds and styles all views, installs the digit filters and listeners, then reads the intent
     * and shows the input mode matching the saved lock type.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each stage logs the wall-clock millis, so the time spent between setup steps can be read
        // from the log.
        TimberUtil.INSTANCE.log("init time: " + System.currentTimeMillis());
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Portrait is forced on every release except API 26 (O), where the requested orientation
        // is left alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        TimberUtil.INSTANCE.log("after screen orientation: " + System.currentTimeMillis());
        unlock_fail_tip = (TextView) findViewById(R.id.unlock_fail_tip);

        mLockPatternView = (LockPatternView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view);
        adView = findViewById(R.id.adView);

        number0 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number0);
        number1 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number1);
        number2 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number2);
        number3 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number3);
        number4 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number4);
        number5 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number5);
        number6 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number6);
        number7 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number7);
        number8 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number8);
        number9 = (TextView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.number9);
        numberB = (ImageView) findViewById(app.lockapps.fingerprint.locker.applock.R.id.numberB);
        rvFeed = findViewById(R.id.rvFeed);
        progressBar = findViewById(R.id.progress);
        feedView = findViewById(R.id.feedView);
        constraintLayoutReelsLabel = findViewById(R.id.constraintLayoutReels);
        ivBackground = findViewById(app.lockapps.fingerprint.locker.applock.R.id.ivBackground);
        unlock_layout = findViewById(R.id.unlock_layout);
        imgNoInternet = findViewById(R.id.imgNoInternet);
        llLayout = findViewById(app.lockapps.fingerprint.locker.applock.R.id.llLayout);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);

        TimberUtil.INSTANCE.log("after view init: " + System.currentTimeMillis());

        // Built before the setupEditText calls below, because each call installs this array.
        // numberFilter is a field initialized at construction, so it is already set here.
        filters = new InputFilter[2];
        filters[0] = new InputFilter.LengthFilter(1);
        filters[1] = numberFilter;

        TimberUtil.INSTANCE.log("after filters init: " + System.currentTimeMillis());

        editOne = (EditText) findViewById(app.lockapps.fingerprint.locker.applock.R.id.editOne);
        setupEditText(editOne);
        editTwo = (EditText) findViewById(app.lockapps.fingerprint.locker.applock.R.id.editTwo);
        setupEditText(editTwo);

        editThree = (EditText) findViewById(app.lockapps.fingerprint.locker.applock.R.id.editThree);
        setupEditText(editThree);
        editFour = (EditText) findViewById(app.lockapps.fingerprint.locker.applock.R.id.editFour);
        setupEditText(editFour);

        TimberUtil.INSTANCE.log("after edittexts setup: " + System.currentTimeMillis());

        // A theme id of 0 or more means a theme is chosen. Its stored color tints every digit key,
        // the boxes, the tip, the forgot link and the pattern, and its stored background URL is
        // loaded into ivBackground with Glide. Color.parseColor throws on a string it cannot
        // parse, so the color preference must hold a valid color whenever a theme id is set.
        if (MainUtil.getInstance().getInt(AppConstants.THEME_ID_PREF_KEY, -1) >= 0) {
            String bgImageUrl = MainUtil.getInstance().getString(AppConstants.THEME_BACKGROUND_PREF_KEY);
            int textColor = Color.parseColor(MainUtil.getInstance().getString(AppConstants.THEME_COLOR_PREF_KEY));
            number0.setTextColor(textColor);
            number1.setTextColor(textColor);
            number2.setTextColor(textColor);
            number3.setTextColor(textColor);
            number4.setTextColor(textColor);
            number5.setTextColor(textColor);
            number6.setTextColor(textColor);
            number7.setTextColor(textColor);
            number8.setTextColor(textColor);
            number9.setTextColor(textColor);
            tvForgotPassword.setTextColor(textColor);
            TextViewCompat.setCompoundDrawableTintList(tvForgotPassword, ColorStateList.valueOf(textColor));
            numberB.setImageTintList(ColorStateList.valueOf(textColor));
            editOne.setTextColor(textColor);
            editTwo.setTextColor(textColor);
            editThree.setTextColor(textColor);
            editFour.setTextColor(textColor);
            // One GradientDrawable with a 1 px stroke in the theme color is used as the background
            // of all four boxes.
            GradientDrawable shape = new GradientDrawable();
            shape.setStroke(1, textColor);
            editOne.setBackground(shape);
            editTwo.setBackground(shape);
            editThree.setBackground(shape);
            editFour.setBackground(shape);
            ivBackground.setVisibility(View.VISIBLE);
            unlock_fail_tip.setTextColor(textColor);
            Glide.with(this).load(bgImageUrl).into(ivBackground);
            mLockPatternView.setPointColor(textColor);
            mLockPatternView.setLineColorRight(textColor);
        } else {
            // With no theme chosen, the pattern's correct-line color is dark grey and the boxes
            // use the plain rectangle drawable.
            mLockPatternView.setLineColorRight(ContextCompat.getColor(this, R.color.darkgrey));
            editOne.setBackgroundResource(R.drawable.rect_bg_noradius);
            editTwo.setBackgroundResource(R.drawable.rect_bg_noradius);
            editThree.setBackgroundResource(R.drawable.rect_bg_noradius);
            editFour.setBackgroundResource(R.drawable.rect_bg_noradius);
        }

        // The forgot-password link is hidden when no security answer type is stored (the empty
        // default); INVISIBLE keeps its space in the layout.
        if (Objects.equals(MainUtil.getInstance().getString(AppConstants.SECURITY_ANS_TYPE, ""), "")) {
            tvForgotPassword.setVisibility(View.INVISIBLE);
        }

        TimberUtil.INSTANCE.log("after themes setup: " + System.currentTimeMillis());

        // With the random keyboard option on, the digits are shuffled across the keys before any
        // listener is attached. onClick reads each key's label, so the digit entered is always the
        // one the user sees.
        if (prefs.getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false)) {
            initNumPad();
        }
        TimberUtil.INSTANCE.log("after randomKeyboard setup: " + System.currentTimeMillis());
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
        groupEditText = findViewById(app.lockapps.fingerprint.locker.applock.R.id.groupEditText);
        groupNumPad = findViewById(app.lockapps.fingerprint.locker.applock.R.id.groupNumPad);
        viewFingerPrint = findViewById(R.id.viewFingerPrint);
        // A tap on the back key steps back one box; a long press clears all four boxes.
        numberB.setOnClickListener((view) -> onDeleteKey());

        numberB.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clearFields();
                return true;
            }
        });
        // Logs an analytics event and opens ForgotPasswordActivity without finishing this screen.
        tvForgotPassword.setOnClickListener(view -> {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent("forgot_password_clicked", new Bundle());
            Intent i = new Intent(SplashUnlockActivity.this, ForgotPasswordActivity.class);
            startActivity(i);
        });

        TimberUtil.INSTANCE.log("after click listeners: " + System.currentTimeMillis());

        // Sets the deep link fields that initData and the unlock paths read later.
        checkIntent();

        LockFormatType();
    }

    private void checkIntent() {

        TimberUtil.INSTANCE.log("before intent: " + System.currentTimeMillis());
        if (getIntent().getExtras() != null) {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            Intent i1 = getIntent();
            if (i1.hasExtra("link")) {
                String link = i1.getStringExtra("link");
                if (link.contains("applock://")) {
                    String path = link.substring(link.lastIndexOf("//") + 2);
                    isFromDeeplink = true;
                    deepLinkPath = path;
                    try {
                        // Only when a fingerprint handler already exists is it stopped and
                        // restarted with the "lock_from_deeplink" mode and this path; with no
                        // handler, nothing happens here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (fingerPrintHandler != null) {
                                fingerPrintHandler.stopFingerAuth();
                                fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                                if (fingerprintManager != null)
                                    fingerPrintHandler.startAuth(fingerprintManager, null, "lock_from_deeplink", path);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (i1.getData() != null) {
                // The whole URI goes to Firebase Auth, which decides whether it is an email
                // sign-in link.
                String emailLink = i1.getData().toString();
                if (mAuth.isSignInWithEmailLink(emailLink)) {
                    String email = MainUtil.getInstance().getString(AppConstants.RECOVERY_EMAIL, "");
                    // Sign-in needs a saved recovery email; if none is saved, the link is ignored.
                    if (email != null && !email.isEmpty()) {
                        // Completes asynchronously. On success it opens
                        // FinalDefinePasswordActivity with isFromForgetPass set to true, and this
                        // screen stays open; on failure only a toast is shown.
                        mAuth.signInWithEmailLink(email, emailLink).addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Log.d("firebase_login", "Successfully signed in with email link!");
                                AuthResult result = task.getResult();
                                ToastUtil.showToast("Authentication Success");
                                Intent i = new Intent(this, FinalDefinePasswordActivity.class);
                                i.putExtra("isFromForgetPass", true);
                                startActivity(i);
                            } else {
                                ToastUtil.showToast("Authentication failed");
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Reads the launching extras and sets up pattern and fingerprint entry. The fingerprint view
     * stays visible and listening starts only when all of these hold: the "touchId" preference
     * (default true), API 23 or higher, a FingerprintManager, detected hardware, the
     * USE_FINGERPRINT permission, a secure keyguard and at least one enrolled fingerprint. Any
     * failed check hides viewFingerPrint.
     */
    @Override
    protected void initData() {
        TimberUtil.INSTANCE.log("before initData: " + System.currentTimeMillis());
        mManager = new CommLockInfoManager(this, getLifecycle());
        initAdView();
        mManager = new CommLockInfoManager(this);
        Intent intent = getIntent();
        // Taken from the "lock_package_name" extra and null when that extra is absent.
        pkgName = intent.getStringExtra("lock_package_name");

        // A missing "lock_from" extra falls back to the main-activity origin, the only origin for
        // which a correct entry opens the next screen.
        actionFrom = intent.getStringExtra("lock_from");
        if (actionFrom == null) {
            actionFrom = "lock_from_lock_main_activity";
        }
        TimberUtil.INSTANCE.log("before initLockPatternView: " + System.currentTimeMillis());
        initLockPatternView();
        TimberUtil.INSTANCE.log("after initLockPatternView: " + System.currentTimeMillis());
        TimberUtil.INSTANCE.log("after adview setup: " + System.currentTimeMillis());
        if (MainUtil.getInstance().getBoolean("touchId", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
                keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
                if (fingerprintManager != null) {
                    if (!fingerprintManager.isHardwareDetected()) {
                        viewFingerPrint.setVisibility(View.GONE);
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                            viewFingerPrint.setVisibility(View.GONE);

                        } else {
                            if (!keyguardManager.isKeyguardSecure()) {
                                viewFingerPrint.setVisibility(View.GONE);

                            } else {
                                if (!fingerprintManager.hasEnrolledFingerprints()) {
                                    viewFingerPrint.setVisibility(View.GONE);


                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        viewFingerPrint.setVisibility(View.VISIBLE);
                                        fingerPrintHandler = new FingerPrintHandler1(this,getLifecycle());
                                        // Mode and path follow the deep link state from
                                        // checkIntent. A deep link launch passes
                                        // "lock_from_deeplink" with a path such as "vault"; any
                                        // other launch passes the main mode and an empty path.
                                        fingerPrintHandler.startAuth(fingerprintManager, null, isFromDeeplink ? "lock_from_deeplink" : "lock_from_lock_main_activity", isFromDeeplink ? deepLinkPath : "");
                                    }
                                }
                            }
                        }

                    }

                } else {
                    viewFingerPrint.setVisibility(View.GONE);
                }
            } else {
                viewFingerPrint.setVisibility(View.GONE);
            }
        } else {
            viewFingerPrint.setVisibility(View.GONE);
        }
    }

    /**
     * Starts with the feed gone and the ad container invisible, loads the no-internet animation,
     * then lets loadNativeAdLocal choose between the container and that animation. A Lottie load
     * failure is printed and logged to analytics rather than thrown.
     */
    private void initAdView() {
        feedView.setVisibility(View.GONE);
        adView.setVisibility(View.INVISIBLE);

        try {
            imgNoInternet.setAnimation(R.raw.no_internet_banner);
            imgNoInternet.setFailureListener(result -> {
                result.printStackTrace();
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(SplashUnlockActivity.this);
                mFirebaseAnalytics.logEvent("lottie_failure_splash_unlock", new Bundle());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadNativeAdLocal(this);
    }

    /**
     * A connectivity status of 0 counts as offline: the ad container is removed and the
     * no-internet animation shown. Any other status shows the container and removes the animation.
     */
    private void loadNativeAdLocal(SplashUnlockActivity mContext) {
        if (NetworkUtil.getConnectivityStatus(this) != 0) {
            adView.setVisibility(View.VISIBLE);
            imgNoInternet.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.GONE);
            imgNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same visibility switch as loadNativeAdLocal, with connectivity checked through the passed
     * context.
     */
    private void loadBannerAdLocal(SplashUnlockActivity mContext) {
        if (NetworkUtil.getConnectivityStatus(mContext) != 0) {
            adView.setVisibility(View.VISIBLE);
            imgNoInternet.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.GONE);
            imgNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shuffles the digits 0 to 9 and writes one to each key in order, so every key gets a distinct
     * digit. If the shuffle yields 7 first, number0 is labeled 7 and tapping it enters 7. Runs
     * once at start when the option is on and again after each wrong passcode.
     */
    private void initNumPad() {
        List<Integer> numberList = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        ArrayList<Integer> list = new ArrayList<>(numberList);
        Collections.shuffle(list);
        List<TextView> idsList = Arrays.asList(number0, number1, number2, number3, number4, number5, number6, number7, number8, number9);
        ArrayList<TextView> idsAList = new ArrayList<>(idsList);
        int index = 0;
        // index runs from 0 to 9, matching the ten keys and the ten shuffled digits one to one.
        while (index <= 9) {
            idsAList.get(index).setText((list.get(index)).toString());
            Log.d("MyActivity", idsAList.get(index).getText().toString());
            index++;
        }
    }


    /**
     * Builds the pattern listener. A correct pattern shows the Correct mode and, for the
     * main-activity origin, opens the next screen and finishes. A wrong one shakes the layout,
     * turns the tip and the boxes red, and may count toward the failure total.
     */
    private void initLockPatternView() {
        mLockPatternUtils = new LockPatternUtils(this);

        mPatternViewPattern = new LockPatternViewPattern(mLockPatternView);
        mPatternViewPattern.setPatternListener(new LockPatternViewPattern.onPatternListener() {
            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                if (mLockPatternUtils.checkPattern(pattern)) {
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                    // For other origins, a correct pattern only updates the tip and the boxes; no
                    // screen is started and this one stays open.
                    if (actionFrom.equals("lock_from_lock_main_activity")) {
                        Intent i;
                        TimberUtil.INSTANCE.log("app unlocked: " + System.currentTimeMillis());
                        if (isFromDeeplink) {
                            i = getDeeplinkIntent(deepLinkPath);
                        } else {
                            i = new Intent(SplashUnlockActivity.this, NewMainActivity.class);
                        }
                        startActivity(i);
                        // Finishing removes the lock screen from the back stack, so Back from the
                        // opened screen does not return here.
                        finish();
                    }
                    unlock_fail_tip.setText(R.string.correctPatternInputTip);
                    unlock_fail_tip.setTextColor(ContextCompat.getColor(SplashUnlockActivity.this, R.color.darkgrey));
                    editOne.setBackgroundResource(R.drawable.rect_bg_noradius);
                    editTwo.setBackgroundResource(R.drawable.rect_bg_noradius);
                    editThree.setBackgroundResource(R.drawable.rect_bg_noradius);
                    editFour.setBackgroundResource(R.drawable.rect_bg_noradius);
                } else {
                    AnimUtils.INSTANCE.shakeView(llLayout, 3, 2, 20, () -> null);
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    unlock_fail_tip.setText(R.string.wrong_pattern_Tip);
                    unlock_fail_tip.setTextColor(ContextCompat.getColor(SplashUnlockActivity.this, R.color.color_wrong_passcode));
                    editOne.setBackgroundResource(R.drawable.rect_bg_noradius_red);
                    editTwo.setBackgroundResource(R.drawable.rect_bg_noradius_red);
                    editThree.setBackgroundResource(R.drawable.rect_bg_noradius_red);
                    editFour.setBackgroundResource(R.drawable.rect_bg_noradius_red);
                    // Patterns shorter than four cells show as wrong but are not counted. Three
                    // failed 4-cell attempts give a count of 3, while a 2-cell swipe leaves the
                    // count unchanged.
                    if (pattern.size() >= 4) {
                        mFailedPatternAttemptsSinceLastTimeout++;
                        int failedAttempts = mFailedPatternAttemptsSinceLastTimeout;
                    }
                    if (mFailedPatternAttemptsSinceLastTimeout >= 3) {
                        MainUtil.getInstance().getBoolean("AutoRecordPic", false);
                    }
                    // While the count is below 4, the wrong pattern is wiped after 500 ms; from
                    // the fourth counted failure on, it stays on screen.
                    if (mFailedPatternAttemptsSinceLastTimeout < 4) {
                        mLockPatternView.postDelayed(mClearPatternRunnable, 500);
                    }
                }
            }
        });
        mLockPatternView.setOnPatternListener(mPatternViewPattern);
        mLockPatternView.setTactileFeedbackEnabled(true);
    }

    // Maps a deep link path to the screen it opens
    private Intent getDeeplinkIntent(String type) {
        // Unknown types fall back to NewMainActivity with no extra. The permission types,
        // "general" and the main-screen types pass themselves on as the "type" extra, and
        // "general" also logs a notification-click event.
        Intent i = new Intent(this, NewMainActivity.class);
        switch (type) {
            case "permissions":
                i = new Intent(this, PermissionManagerActivity.class);
                break;
            case "permissionsmic":
            case "permissionscamera":
            case "location":
                i = new Intent(this, AppPermissionsActivity.class);
                i.putExtra("type", type);
                break;
            case "vault":
                i = new Intent(this, FinalVaultActivity.class);
                break;
            case "games":
                i = new Intent(this, NewGameActivity.class);
                break;
            case "general":
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent("push_notification_click", new Bundle());
                i = new Intent(this, NewMainActivity.class);
                i.putExtra("type", type);
                break;
            case "home":
            case "cleaner":
            case "ramcleaner":
            case "appiconchange":
            case "antivirus":
            case "recoverymail":
            case "analytics":
            case "settings":
            case "bulkuninstall":
                i = new Intent(this, NewMainActivity.class);
                i.putExtra("type", type);
                break;
            case "intruder":
                i = new Intent(this, IntrudeSelfieActivity.class);
                break;

        }
        return i;
    }

    /**
     * Posted with a 500 ms delay after a wrong pattern, so the red pattern stays visible briefly
     * before it is cleared.
     */
    private final Runnable mClearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            mLockPatternView.clearPattern();
        }
    };

    /**
     * Any touch on a passcode box clears all four boxes and refocuses the first after 200 ms, so
     * entry always restarts from the left. Returning false lets the box also handle the touch
     * itself.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            view.performClick();
            clearFields();
            return false;
        }
    };
    /**
     * Turns a box into a display target for the pad: no input type, the shared digit filters, the
     * clearing touch listener and masked text. A null view is skipped, and filters must already be
     * built when this runs.
     */
    protected void setupEditText(final EditText
                                         editTextView) {
        if (editTextView != null) {
            editTextView.setInputType(InputType.TYPE_NULL);
            editTextView.setFilters(filters);
            editTextView.setOnTouchListener(touchListener);
            editTextView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

    /**
     * Empties every box, then focuses the first one after a 200 ms delay instead of at once.
     */
    private void clearFields() {
        editOne.setText("");
        editTwo.setText("");
        editThree.setText("");
        editFour.setText("");
        editOne.postDelayed(new Runnable() {
            @Override
            public void run() {
                editOne.requestFocus();
            }
        }, 200);
    }

    /**
     * Steps back one box: the previous box gets focus and is emptied, and the box that had focus
     * keeps its text. With the first box focused nothing changes. With focus on editThree after
     * entering 5 and 8, the 8 in editTwo is removed and editTwo gets focus.
     */
    private void onDeleteKey() {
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

    /**
     * Left empty; every listener is attached in initViews.
     */
    @Override
    protected void initAction() {
    }

    /**
     * Turns a key press into a digit and writes it into the focused box. The digit is parsed from
     * the key's label, so a shuffled pad still enters the digit shown. key stays -1 only for a
     * view that is none of the ten keys.
     */
    @Override
    public void onClick(View v) {
        int key = -1;
        int id = v.getId();
        if (id == app.lockapps.fingerprint.locker.applock.R.id.number0) {
            key = Integer.parseInt(number0.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number1) {
            key = Integer.parseInt(number1.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number2) {
            key = Integer.parseInt(number2.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number3) {
            key = Integer.parseInt(number3.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number4) {
            key = Integer.parseInt(number4.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number5) {
            key = Integer.parseInt(number5.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number6) {
            key = Integer.parseInt(number6.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number7) {
            key = Integer.parseInt(number7.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number8) {
            key = Integer.parseInt(number8.getText().toString());
        } else if (id == app.lockapps.fingerprint.locker.applock.R.id.number9) {
            key = Integer.parseInt(number9.getText().toString());
        }

        // Only the focused box is written, and the next box gets focus and is emptied; the fourth
        // box keeps focus. If none of the four has focus, the digit is dropped.
        if (editOne.isFocused()) {
            editOne.setText(String.valueOf(key));
            editTwo.requestFocus();
            editTwo.setText("");
        } else if (editTwo.isFocused()) {
            editTwo.setText(String.valueOf(key));
            editThree.requestFocus();
            editThree.setText("");
        } else if (editThree.isFocused()) {
            editThree.setText(String.valueOf(key));
            editFour.requestFocus();
            editFour.setText("");
        } else if (editFour.isFocused()) {
            editFour.setText(String.valueOf(key));
        }

        // The check starts only when all four boxes are non-empty. Tapping 1, 2, 3, 4 fills the
        // boxes in order and next() receives "1234".
        if ((editFour.getText().toString().length() > 0) && (editThree.getText().toString().length() > 0) && (editTwo.getText().toString().length() > 0) && (editOne.getText().toString().length() > 0)) {
            next();
        }
    }

    /**
     * Joins the four boxes into one code, then clears them and refocuses the first before
     * checking, so each attempt starts from empty boxes whatever the result. A correct code from
     * the main-activity origin shows the success tip and opens NewMainActivity or the deep link
     * screen, then finishes. A wrong code shakes the layout, reshuffles the pad if that option is
     * on, and turns the tip and the boxes red.
     */
    private void next() {
        // A fresh local LockPatternUtils is used here; it shadows the field set in
        // initLockPatternView.
        LockPatternUtils mLockPatternUtils = new LockPatternUtils(this);
        String inputPasscode = editOne.getText().toString() +
                editTwo.getText().toString() +
                editThree.getText().toString() +
                editFour.getText();

        editOne.setText("");
        editTwo.setText("");
        editThree.setText("");
        editFour.setText("");
        editOne.requestFocus();

        // Any code that is not exactly four characters long is dropped with no feedback.
        if (!(inputPasscode.length() == 4)) {
            return;
        }

        if (mLockPatternUtils.checkPasscode(inputPasscode)) {
            // For other origins a correct code only clears the boxes; nothing is shown or started.
            if (actionFrom != null) {
                if (actionFrom.equals("lock_from_lock_main_activity")) {
                    unlock_fail_tip.setText(R.string.correctInputTip);
                    unlock_fail_tip.setTextColor(ContextCompat.getColor(this, R.color.darkgrey));
                    editOne.setBackgroundResource(R.drawable.rect_bg_noradius);
                    editTwo.setBackgroundResource(R.drawable.rect_bg_noradius);
                    editThree.setBackgroundResource(R.drawable.rect_bg_noradius);
                    editFour.setBackgroundResource(R.drawable.rect_bg_noradius);
                    Intent i;
                    TimberUtil.INSTANCE.log("app unlocked: " + System.currentTimeMillis());
                    if (isFromDeeplink) {
                        i = getDeeplinkIntent(deepLinkPath);
                    } else {
                        i = new Intent(this, NewMainActivity.class);
                    }
                    startActivity(i);
                    finish();
                }
            }
        } else {
            AnimUtils.INSTANCE.shakeView(llLayout, 3, 2, 20, () -> null);
            // Reshuffling after every failure changes the key positions between attempts.
            if (prefs.getBoolean(AppConstants.LOCK_RANDOM_KEYBOARD, false)) {
                initNumPad();
            }
            unlock_fail_tip.setText(R.string.wrong_passcode_Tip);
            unlock_fail_tip.setTextColor(ContextCompat.getColor(this, R.color.color_wrong_passcode));
            editOne.setBackgroundResource(R.drawable.rect_bg_noradius_red);
            editTwo.setBackgroundResource(R.drawable.rect_bg_noradius_red);
            editThree.setBackgroundResource(R.drawable.rect_bg_noradius_red);
            editFour.setBackgroundResource(R.drawable.rect_bg_noradius_red);
        }
    }

    /**
     * Lets through only a single digit from 0 to 9. Longer input is replaced with nothing, and
     * empty input returns null so deletions pass unchanged. A non-digit character fails parsing
     * and is dropped, so "7" gives "7" while "a" gives "".
     */
    private final InputFilter numberFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() > 1) {
                return "";
            }
            if (source.length() == 0) {
                return null;
            }
            try {
                int input = Integer.parseInt(source.toString());
                if (input >= 0 && input <= 9) {
                    return String.valueOf(input);
                }
                return "";
            } catch (NumberFormatException nfe) {
            }
            return "";
        }
    };

    // Shows the pattern view or the passcode pad depending on the saved lock type
    public void LockFormatType() {
        TimberUtil.INSTANCE.log("before lockformat type: " + System.currentTimeMillis());

        // Any stored value other than "Pattern" or "Passcode", including the empty default,
        // changes no visibility and leaves the layout as inflated.
        final String LockerTypeNew = prefs.getString("LockSystem", "");
        if (LockerTypeNew.equals("Pattern")) {
            // Pattern mode empties the passcode boxes and hides both the boxes and the pad.
            editOne.setText("");
            editTwo.setText("");
            editThree.setText("");
            editFour.setText("");
            unlock_fail_tip.setText("Please enter your pattern");
            groupEditText.setVisibility(View.GONE);
            groupNumPad.setVisibility(View.GONE);
            mLockPatternView.setVisibility(View.VISIBLE);
        }
        if (LockerTypeNew.equals("Passcode")) {
            groupEditText.setVisibility(View.VISIBLE);
            groupNumPad.setVisibility(View.VISIBLE);
            mLockPatternView.setVisibility(View.GONE);
            editOne.requestFocus();
            unlock_fail_tip.setText("Please enter your passcode");
        }
        TimberUtil.INSTANCE.log("after lockformat : " + System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        TimberUtil.INSTANCE.log("onstop: " + System.currentTimeMillis());
    }

    /**
     * Logs "appUnlockedBeforeAdsShow" whenever isAdsOrNewsShown is false at destroy time. adType
     * is sent under a key made from MyApp.currentAppName plus "_type", and any logging error is
     * printed, not thrown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TimberUtil.INSTANCE.log("on destroy: " + System.currentTimeMillis());
        Bundle params = new Bundle();
        params.putString(MyApp.currentAppName + "_type", adType);
        if (!isAdsOrNewsShown) {
            try {

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                mFirebaseAnalytics.logEvent("appUnlockedBeforeAdsShow", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fingerprint listening stopped in onPause is started again when the screen returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any running session is stopped first, then listening restarts with the same mode and
            // path that initData used.
            if (fingerPrintHandler != null && fingerprintManager != null) {
                fingerPrintHandler.stopFingerAuth();
                fingerPrintHandler.startAuth(fingerprintManager, null, isFromDeeplink ? "lock_from_deeplink" : "lock_from_lock_main_activity", isFromDeeplink ? deepLinkPath : "");
            }
        }
    }

    @Override
    protected void onPause() {
        // Listening is stopped before super.onPause, so it does not continue while the screen is
        // in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerPrintHandler != null) {
                fingerPrintHandler.stopFingerAuth();
            }
        }
        super.onPause();
    }

    /**
     * Layout id whose views are looked up in initViews.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_unlock;
    }
}
