/*
 * Shows a lock screen that must be passed before a Wi-Fi state change goes through, accepting a
 * drawn pattern, a four-digit passcode or a fingerprint depending on saved settings. initViews
 * wires the views, digit pad and ads; initData reads the launch extras, picks the pattern or
 * passcode layout, registers two receivers and starts fingerprint listening when the device allows
 * it. Each success path sets authSuccess before finish, so onPause can see it. Leaving without
 * success, or pressing back, when launched with "LockWifi" calls updateWifiStatus(false), which
 * puts Wi-Fi opposite to the requested state. LockService is bound between onStart and onStop so
 * updateWifiStatus can call updateShouldIgnore(true) on it first.
 */
package com.calvetec.applocker.activities.protect;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.calvetec.applocker.R;
import com.calvetec.applocker.activities.setting.Intrude.CameraManager;
import com.calvetec.applocker.activities.setting.Intrude.PhoneUnlockedReceiver;
import com.calvetec.applocker.base.BaseActivity;
import com.calvetec.applocker.db.CommLockInfoManager;
import com.calvetec.applocker.model.IntrudeModel;
import com.calvetec.applocker.services.LockService;
import com.calvetec.applocker.utils.AdUtilsKotlin;
import com.calvetec.applocker.utils.LockPatternUtils;
import com.calvetec.applocker.utils.MainUtil;
import com.calvetec.applocker.utils.NetworkUtil;
import com.calvetec.applocker.utils.StatusBarUtil;
import com.calvetec.applocker.widget.LockPatternView;
import com.calvetec.applocker.widget.LockPatternViewPattern;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UnlockSystemSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent action sent to PhoneUnlockedReceiver after a counted wrong pattern when the
     * "Intruder" preference is on.
     */
    public static final String UNLOCK_WRONG = "unlock_wrong";
    /**
     * Action FingerprintReceiver is registered for; any broadcast it receives counts as a
     * successful unlock.
     */
    public static final String BROADCAST_FINGERPRINT_SUCCESS = "broadcastFingerprintSuccess";
    /**
     * Action that makes GestureUnlockReceiver close this screen without setting authSuccess.
     */
    public static final String FINISH_UNLOCK_THIS_APP = "finish_unlock_this_app";
    public static final String IS_TURING_OFF = "isTurningOff";
    Calendar calendar;
    SimpleDateFormat simpleDateFormat;
    String date;
    public static ArrayList<IntrudeModel> arrayListIntrude = new ArrayList<>();
    private CameraManager cameraManager;
    IntrudeModel intrudeModel;
    SharedPreferences prefs;
    /**
     * Static, so it is shared by every instance; set from the "lock_from" extra in initData and
     * compared with "LockWifi" in onPause and onBackPressed.
     */
    public static String actionFrom1;
    LinearLayout adView;
    private CommLockInfoManager mLockInfoManager;
    private ImageView mUnLockIcon;
    private TextView mUnLockText;
    private TextView mUnlockFailTip;
    private LockPatternView mLockPatternView;
    private LockPatternUtils mLockPatternUtils;
    private LockPatternViewPattern mPatternViewPattern;
    private PackageManager packageManager;
    private GestureUnlockReceiver mGestureUnlockReceiver;
    private FingerprintReceiver mFingerprintReceiver;
    private Drawable iconDrawable;
    private ApplicationInfo appInfo;
    private String appLabel;
    /**
     * Only wrong patterns of four or more cells increase it; it lives as long as the activity.
     */
    private int mFailedPatternAttemptsSinceLastTimeout = 0;
    private ConstraintLayout mUnLockLayout;
    /**
     * Created in the instance initializer; posted with a 500 ms delay to wipe a wrong pattern from
     * the view.
     */
    private Runnable mClearPatternRunnable;
    private LottieAnimationView imgNoInternet;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private View viewFingerPrint;
    /**
     * Set while bound to LockService and null after a disconnect; updateWifiStatus checks for null
     * before using it.
     */
    private LockService lockService;
    private boolean isBound = false;
    private ServiceConnection boundServiceConnection;
    private TextView number0;
    private TextView number1;
    private TextView number2;
    private TextView number3;
    private TextView number4;
    private TextView number5;
    private TextView number6;
    private TextView number7;
    private TextView number8;
    private TextView number9;
    private ImageView numberB;

    /**
     * True when the guarded request is turning Wi-Fi off; read from the "settingsTurningOff"
     * extra, default false, and decides which way updateWifiStatus moves Wi-Fi.
     */
    private boolean isTurningOff;
    private EditText editOne;
    private EditText editTwo;
    private EditText editThree;
    private EditText editFour;
    private Group groupEditText;
    private Group groupNumPad;
    /**
     * next() rejects any joined passcode whose length differs from this.
     */
    private final int passcodeLength = 4;
    private int passcodeType = 0;
    /**
     * Built in initViews and shared by all four passcode fields.
     */
    protected InputFilter[] filters = null;
    int i = 1;

    /**
     * Set only on a correct pattern, a correct passcode or a fingerprint broadcast; onPause checks
     * it to decide whether to roll back the Wi-Fi change.
     */
    private boolean authSuccess = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        calendar = Calendar.getInstance();
        intrudeModel = new IntrudeModel();
        cameraManager = new CameraManager(this);

        // Locks to portrait (value 1) on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }

        // Must be set before initData, since LockFormatType and the pattern listener read from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        mUnLockLayout = findViewById(R.id.unlock_layout);
        mLockPatternView = findViewById(app.lockapps.fingerprint.locker.applock.R.id.lock_pattern_view);
        adView = (LinearLayout) findViewById(R.id.adView);
        mUnLockIcon = findViewById(R.id.iv_lock);
        mUnLockText = findViewById(app.lockapps.fingerprint.locker.applock.R.id.tv_input_tip);
        mUnlockFailTip = findViewById(R.id.unlock_fail_tip);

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

        // The icon and caption are fixed to Wi-Fi whatever the lock_from extra holds.
        mUnLockIcon.setImageResource(R.drawable.ic_wifi);
        mUnLockText.setText("Change WIFI state");

        imgNoInternet = findViewById(R.id.imgNoInternet);

        // LengthFilter runs first and cuts input to what fits in one character, then numberFilter
        // keeps only a single digit.
        this.filters = new InputFilter[2];
        this.filters[0] = new InputFilter.LengthFilter(1);
        this.filters[1] = numberFilter;

        // Each field gets the same filters, no soft keyboard and a touch listener that clears all
        // four.
        editOne = findViewById(app.lockapps.fingerprint.locker.applock.R.id.editOne);
        setupEditText(editOne);
        editTwo = findViewById(app.lockapps.fingerprint.locker.applock.R.id.editTwo);
        setupEditText(editTwo);
        editThree = findViewById(app.lockapps.fingerprint.locker.applock.R.id.editThree);
        setupEditText(editThree);
        editFour = findViewById(app.lockapps.fingerprint.locker.applock.R.id.editFour);
        setupEditText(editFour);

        groupEditText = findViewById(app.lockapps.fingerprint.locker.applock.R.id.groupEditText);
        groupNumPad = findViewById(app.lockapps.fingerprint.locker.applock.R.id.groupNumPad);

        viewFingerPrint = findViewById(R.id.viewFingerPrint);

        // A failed Lottie load is logged to analytics; the try also catches an exception from
        // setAnimation itself.
        try {
            imgNoInternet.setAnimation(R.raw.no_internet_banner);
            imgNoInternet.setFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    result.printStackTrace();
                    FirebaseAnalytics.getInstance(UnlockSystemSettingsActivity.this).logEvent("lottie_failure_splash_unlock", new Bundle());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Chooses between an ad and the offline animation before the digit buttons are wired.
        loadNativeAdLocal(UnlockSystemSettingsActivity.this);
        // All ten digit keys share onClick, which maps the view id to a digit.
        number0.setOnClickListener(UnlockSystemSettingsActivity.this);

        number1.setOnClickListener(UnlockSystemSettingsActivity.this);

        number2.setOnClickListener(UnlockSystemSettingsActivity.this);

        number3.setOnClickListener(UnlockSystemSettingsActivity.this);

        number4.setOnClickListener(UnlockSystemSettingsActivity.this);

        number5.setOnClickListener(UnlockSystemSettingsActivity.this);

        number6.setOnClickListener(UnlockSystemSettingsActivity.this);

        number7.setOnClickListener(UnlockSystemSettingsActivity.this);

        number8.setOnClickListener(UnlockSystemSettingsActivity.this);

        number9.setOnClickListener(UnlockSystemSettingsActivity.this);

        // Backspace steps back one field; a long press wipes all four and refocuses the first.
        numberB.setOnClickListener((v) -> onDeleteKey());//handle backspace
        numberB.setOnLongClickListener((v) -> {
            clearFields();//handle long click
            return true;
        });
    }

    /**
     * Connectivity status 0 is treated as offline: the ad container is hidden and the no-internet
     * animation shown. Online, a native ad is requested and, if it fails, loadBannerAdLocal tries
     * a banner and the failure is logged through ctx.
     */
    private void loadNativeAdLocal(UnlockSystemSettingsActivity ctx) {
        if (NetworkUtil.getConnectivityStatus(this) != 0) {
            adView.setVisibility(View.VISIBLE);
            imgNoInternet.setVisibility(View.GONE);
            AdUtilsKotlin.INSTANCE.loadNativeAd(this,getLifecycle(), "ad_native_lock_screens", adView, true, true, "UnlockSystemSettingsActivity", new AdUtilsKotlin.OnNativeAdLoadedCallback() {
                @Override
                public void onAdLoaded() {}
                @Override
                public void onAdFailed() {
                    loadBannerAdLocal();
                    FirebaseAnalytics.getInstance(ctx).logEvent("unlock_settings_native_ad_failed", new Bundle());
                }
            });
        } else {
            adView.setVisibility(View.GONE);
            imgNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fallback after a native ad failure; checks connectivity again, and on banner failure shows
     * the offline animation in place of the ad container.
     */
    private void loadBannerAdLocal() {
        if (NetworkUtil.getConnectivityStatus(this) != 0) {
            adView.setVisibility(View.VISIBLE);
            imgNoInternet.setVisibility(View.GONE);
            AdUtilsKotlin.INSTANCE.loadBannerAd(this,getLifecycle(),adView, imgNoInternet, "ad_lock_screen_banner", true, "UnlockSystemSettingsActivity", new AdUtilsKotlin.AdUtilCallBack() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailed() {
                    adView.setVisibility(View.GONE);
                    imgNoInternet.setVisibility(View.VISIBLE);
                }
            });
        } else {
            adView.setVisibility(View.GONE);
            imgNoInternet.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_system_settings;
    }

    @Override
    protected void initData() {

        try {
            actionFrom1 = getIntent().getStringExtra("lock_from");
            isTurningOff = getIntent().getBooleanExtra("settingsTurningOff", false);

            packageManager = getPackageManager();
            mLockInfoManager = new CommLockInfoManager(this, getLifecycle());
            // The pattern listener is attached before LockFormatType decides which input is
            // visible.
            initLockPatternView();
            LockFormatType();

            mGestureUnlockReceiver = new GestureUnlockReceiver();
            IntentFilter localIntentFilter1 = new IntentFilter();

            localIntentFilter1.addAction(FINISH_UNLOCK_THIS_APP);

            // Both receivers are registered as not exported, so outside apps cannot reach them;
            // onDestroy unregisters them.
            ContextCompat.registerReceiver(this, mGestureUnlockReceiver, localIntentFilter1, ContextCompat.RECEIVER_NOT_EXPORTED);

            /*Finger Print */
            mFingerprintReceiver = new FingerprintReceiver();
            IntentFilter localIntentFilter2 = new IntentFilter();

            localIntentFilter2.addAction(BROADCAST_FINGERPRINT_SUCCESS);

            ContextCompat.registerReceiver(this, mFingerprintReceiver, localIntentFilter2, ContextCompat.RECEIVER_NOT_EXPORTED);

            // The fingerprint view is shown only when the "touchId" setting (default true) is on,
            // the API is at least M, hardware exists, USE_FINGERPRINT is granted, the keyguard is
            // secure and at least one finger is enrolled; failing any check hides it.
            if (MainUtil.getInstance().getBoolean("touchId", true)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    viewFingerPrint.setVisibility(View.GONE);
                } else { // Check if we're running on Android 6.0 (M) or higher
                    fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                    keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

                    if (fingerprintManager != null) {
                        if (!fingerprintManager.isHardwareDetected()) {
                            viewFingerPrint.setVisibility(View.GONE);
                        } else {
                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.USE_FINGERPRINT) !=
                                    PackageManager.PERMISSION_GRANTED) {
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
                                            // Starts fingerprint listening, passing actionFrom1
                                            // and an empty string.
                                            new FingerPrintHandler1(this, getLifecycle()).startAuth(fingerprintManager, null, actionFrom1, "");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        viewFingerPrint.setVisibility(View.GONE);
                    }
                }
            } else viewFingerPrint.setVisibility(View.GONE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Switches the screen by the "LockSystem" preference: "Pattern" clears the digit fields and
     * shows only the pattern view; "Passcode" shows the fields and pad, hides the pattern and
     * focuses the first field. Any other value, including the empty default, changes no visibility
     * and leaves the layout as inflated.
     */
    public void LockFormatType() {
        String type = prefs.getString("LockSystem", "");
        if (type.equals("Pattern")) {
            editOne.setText("");
            editTwo.setText("");
            editThree.setText("");
            editFour.setText("");
            mUnlockFailTip.setText("Please enter your pattern");
            groupEditText.setVisibility(View.GONE);
            groupNumPad.setVisibility(View.GONE);
            mLockPatternView.setVisibility(View.VISIBLE);
        }

        if (type.equals("Passcode")) {
            groupEditText.setVisibility(View.VISIBLE);
            groupNumPad.setVisibility(View.VISIBLE);
            mLockPatternView.setVisibility(View.GONE);
            editOne.requestFocus();
            mUnlockFailTip.setText("Please enter your passcode");
        }

    }

    @Override
    protected void initAction() {

    }

    /**
     * The second setLineColorRight replaces the first color. The listener judges each drawn
     * pattern: a match stops fingerprint listening, sets authSuccess and finishes; a miss shows
     * the wrong-pattern tip and schedules clearing.
     */
    private void initLockPatternView() {
        mLockPatternView.setLineColorRight(-2130706433);
        mLockPatternUtils = new LockPatternUtils(this);
        mPatternViewPattern = new LockPatternViewPattern(mLockPatternView);
        mLockPatternView.setLineColorRight(ContextCompat.getColor(this, R.color.darkgrey));
        mPatternViewPattern.setPatternListener(new LockPatternViewPattern.onPatternListener() {
            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {

                if (mLockPatternUtils.checkPattern(pattern)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        new FingerPrintHandler1(getApplicationContext(), getLifecycle()).stopFingerAuth();
                    }
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                    mUnlockFailTip.setText(R.string.correctPatternInputTip);
                    mUnlockFailTip.setTextColor(ContextCompat.getColor(UnlockSystemSettingsActivity.this, R.color.white));

                    authSuccess = true;
                    // finish comes after authSuccess is set so onPause keeps the Wi-Fi change.
                    finish();
                } else {
                    mUnlockFailTip.setText(R.string.wrong_pattern_Tip);
                    mUnlockFailTip.setTextColor(ContextCompat.getColor(UnlockSystemSettingsActivity.this, R.color.color_wrong_passcode));
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);

                    // Patterns under four cells are not counted. Example: the first counted miss
                    // makes the count 1 and retry 3, so the error-count tip shows and, if
                    // "Intruder" is on, UNLOCK_WRONG goes to PhoneUnlockedReceiver; the fifth
                    // counted miss gives retry -1, which skips both.
                    if (pattern.size() >= 4) {
                        mFailedPatternAttemptsSinceLastTimeout++;
                        int retry = 4 - mFailedPatternAttemptsSinceLastTimeout;
                        if (retry >= 0) {
                            String text = getResources().getString(R.string.password_error_count);

                            mUnlockFailTip.setText(text);
                            boolean chkIntruderSelfie = prefs.getBoolean("Intruder", false);
                            if (chkIntruderSelfie) {
                                Intent intent = new Intent(UnlockSystemSettingsActivity.this, PhoneUnlockedReceiver.class);
                                intent.setAction(UNLOCK_WRONG);
                                sendBroadcast(intent);
                            }
                        }

                    } else {
                        mLockPatternView.postDelayed(mClearPatternRunnable, 500);
                    }

                    // Every miss reaches the final if/else, so at least one clear is posted; the
                    // earlier posts only add more runs of the same runnable 500 ms later, each
                    // just clearing the view.
                    if (mFailedPatternAttemptsSinceLastTimeout >= 3) {
                        mLockPatternView.postDelayed(mClearPatternRunnable, 500);
                    }

                    if (mFailedPatternAttemptsSinceLastTimeout >= 4) {
                        mLockPatternView.postDelayed(mClearPatternRunnable, 500);
                    } else {
                        mLockPatternView.postDelayed(mClearPatternRunnable, 500);
                    }
                }
            }
        });
        mLockPatternView.setOnPatternListener(mPatternViewPattern);
        mLockPatternView.setTactileFeedbackEnabled(true);
    }

    /**
     * Calls updateShouldIgnore(true) on the bound service first, if one is connected. With
     * isTurningOff, success turns Wi-Fi off and failure turns it back on; without it, success
     * turns it on and failure turns it back off. setWifiEnabled is called only when the current
     * state differs, and the method always ends with finish. Example: turning off, failed, Wi-Fi
     * already off: it is switched on.
     */
    private void updateWifiStatus(boolean authSuccess) {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (lockService != null) {
            lockService.updateShouldIgnore(true);
        }

        if (isTurningOff) {
            if (authSuccess && wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
                Log.e("wifiStatus", "Wifi turing off");
            } else if (!authSuccess && !wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
                Log.e("wifiStatus", "Wifi turing on");
            }
        } else {
            if (authSuccess && !wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
                Log.e("wifiStatus", "Wifi turing on");
            } else if (!authSuccess && wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
                Log.e("wifiStatus", "Wifi turing off");
            }
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding is attempted on each start; isBound records whether bindService accepted, while
        // lockService stays null until onServiceConnected runs.
        Intent intent = new Intent(this, LockService.class);
        isBound = bindService(intent, boundServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds only when bound, since unbindService on a connection that is not bound throws.
        if (isBound) {
            unbindService(boundServiceConnection);
            isBound = false;
        }
    }

    {
        // This instance initializer runs during construction, so both objects exist before onStart
        // binds or a wrong pattern posts the runnable.
        mClearPatternRunnable = new Runnable() {
            public void run() {
                mLockPatternView.clearPattern();
            }
        };

        boundServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // Casts to LockService.MyBinder; getService gives direct access to the running
                // service.
                LockService.MyBinder myBinder = (LockService.MyBinder) service;
                lockService = myBinder.getService();
                isBound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                lockService = null;
            }
        };
    }


    /**
     * Closes the screen on FINISH_UNLOCK_THIS_APP without setting authSuccess, so onPause still
     * rolls back a Wi-Fi change.
     */
    private class GestureUnlockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(FINISH_UNLOCK_THIS_APP)) {
                finish();
            }
        }
    }

    /**
     * Does not inspect the intent: any delivery counts as success. authSuccess is set before
     * finish so onPause leaves Wi-Fi as requested.
     */
    private class FingerprintReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            authSuccess = true;
            finish();
        }
    }


    /**
     * Tapping a field clears all four and refocuses the first after 200 ms; returning false lets
     * the EditText still handle the touch.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(@NonNull View v, MotionEvent event) {
            v.performClick();
            clearFields();
            return false;
        }
    };

    /**
     * method to setup any passcode edit text
     */
    protected void setupEditText(EditText editText) {
        // TYPE_NULL keeps the soft keyboard from editing, so digits arrive only through onClick.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFilters(this.filters);
        editText.setOnTouchListener(touchListener);

        //Hide the passcode
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Number Filter to prevent other chars counting as number
     */
    private InputFilter numberFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the input and null keeps it unchanged. Example: "7" parses and
            // returns "7"; "a" or "12" return ""; an empty source, as when text is deleted,
            // returns null.
            if (source.length() > 1) {
                return "";
            } else if (source.length() == 0) {
                return null;
            }

            try {
                int number = Integer.parseInt(source.toString());
                if (number < 0 || number > 9) {
                    return "";
                }

                return String.valueOf(number);
            } catch (NumberFormatException e) {
                return "";
            }
        }

    };

    /**
     * clear all the passcode fields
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
     * handle backspace event
     */
    private void onDeleteKey() {

        // Clears the field before the focused one, because the focused field is the empty next
        // slot. Example: after 1 and 2, editThree has focus; backspace focuses editTwo and removes
        // the 2. On editOne, or with no field focused, nothing happens.
        if (this.editOne.isFocused()) {
            //Do nothing
        } else if (this.editTwo.isFocused()) {
            this.editOne.requestFocus();
            this.editOne.setText("");
        } else if (this.editThree.isFocused()) {
            this.editTwo.requestFocus();
            this.editTwo.setText("");
        } else if (this.editFour.isFocused()) {
            this.editThree.requestFocus();
            this.editThree.setText("");
        }
    }
    @Override
    public void onClick(View view) {
        // Stays -1 for an unmatched id; written as "-1" it is two characters, so numberFilter
        // empties it.
        int number = -1;
        switch (view.getId()) {

            case app.lockapps.fingerprint.locker.applock.R.id.number0:
                number = 0;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number1:
                number = 1;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number2:
                number = 2;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number3:
                number = 3;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number4:
                number = 4;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number5:
                number = 5;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number6:
                number = 6;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number7:
                number = 7;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number8:
                number = 8;
                break;
            case app.lockapps.fingerprint.locker.applock.R.id.number9:
                number = 9;
                break;
        }

        // Writes into the focused field and moves focus on, emptying the next field so entry fills
        // left to right. editFour has no next field, so its digit is just replaced.
        if (this.editOne.isFocused()) {
            this.editOne.setText(String.valueOf(number));

            //Auto focus on edit text 2
            this.editTwo.requestFocus();
            this.editTwo.setText("");
        } else if (this.editTwo.isFocused()) {
            this.editTwo.setText(String.valueOf(number));
            this.editThree.requestFocus();
            this.editThree.setText("");
        } else if (this.editThree.isFocused()) {
            this.editThree.setText(String.valueOf(number));
            this.editFour.requestFocus();
            this.editFour.setText("");
        } else if (this.editFour.isFocused()) {
            this.editFour.setText(String.valueOf(number));
        }

        // Submits once all four fields hold a character. Example: 3, 1, 4, then 1 fills editFour
        // and calls next().
        if (editFour.getText().toString().length() > 0 && editThree.getText().toString().length() > 0 && editTwo.getText().toString().length() > 0 && editOne.getText().toString().length() > 0) {
            next();
        }
    }

    private void next() {
        LockPatternUtils lockPatternUtils = new LockPatternUtils(this);
        // Joins the four digits, then clears the fields and refocuses editOne before checking, so
        // the pad is ready again whatever the outcome.
        String passcode = this.editOne.getText().toString() +
                this.editTwo.getText().toString() +
                this.editThree.getText().toString() +
                this.editFour.getText();

        editOne.setText("");
        editTwo.setText("");
        editThree.setText("");
        editFour.setText("");

        editOne.requestFocus();

        // Only a four-character string goes on to be checked.
        if (passcode.length() != this.passcodeLength)
            return;

        // Success waits 500 ms on the main thread before stopping fingerprint listening, setting
        // authSuccess and finishing. A miss turns the fields red and shows the wrong-passcode tip;
        // it is not counted like a wrong pattern and sends no intruder broadcast.
        if (lockPatternUtils.checkPasscode(passcode)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        new FingerPrintHandler1(getApplicationContext(), getLifecycle()).stopFingerAuth();
                    }
                    mLockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                    authSuccess = true;
                    finish();
                }
            }, 500);

        } else {
            mUnlockFailTip.setText(R.string.wrong_passcode_Tip);
            mUnlockFailTip.setTextColor(ContextCompat.getColor(UnlockSystemSettingsActivity.this, R.color.color_wrong_passcode));
            editOne.setBackgroundResource(R.drawable.rect_bg_noradius_red);
            editTwo.setBackgroundResource(R.drawable.rect_bg_noradius_red);
            editThree.setBackgroundResource(R.drawable.rect_bg_noradius_red);
            editFour.setBackgroundResource(R.drawable.rect_bg_noradius_red);
        }


    }

    @Override
    protected void onPause() {
        // Runs on every departure, including after finish: without success and with lock_from
        // "LockWifi", Wi-Fi is set back and updateWifiStatus finishes the screen.
        Log.e("wifiStatus", "onPause called Auth status - " + authSuccess);
        if (!authSuccess) {
            if (actionFrom1.equals("LockWifi")) {
                updateWifiStatus(false);
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the two receivers registered in initData.
        super.onDestroy();
        unregisterReceiver(mGestureUnlockReceiver);
        unregisterReceiver(mFingerprintReceiver);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only leaves the screen through updateWifiStatus's finish
        // when launched from "LockWifi"; otherwise it does nothing here.
        if (actionFrom1.equals("LockWifi")) {
            updateWifiStatus(false);
        }
    }
}
