/*
 * Runs a background lock loop that polls roughly every 250 ms for the package in the foreground.
 * It reads usage events to find that package, and when the package is marked locked it launches
 * the unlock screen over it. The loop also re-locks temporarily unlocked apps according to the
 * auto-lock preferences. Screen-off, unlock and package-install broadcasts feed state into the
 * loop through fields it shares with the receivers, such as the screen-off flag and the last
 * unlocked package. When the lock preference is still on, teardown either broadcasts a restart
 * request or schedules an alarm to start the service again.
 */
package com.calvetec.applocker.services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.calvetec.applocker.MyApp;
import com.calvetec.applocker.activities.newapp.NewAppActivity;
import com.calvetec.applocker.activities.protect.NewUnlockAppActivity;
import com.calvetec.applocker.activities.protect.UnlockSystemSettingsActivity;
import com.calvetec.applocker.base.AppConstants;
import com.calvetec.applocker.db.CommLockInfoManager;
import com.calvetec.applocker.model.LockScreenState;
import com.calvetec.applocker.model.LockState;
import com.calvetec.applocker.model.TempUnlockedInfo;
import com.calvetec.applocker.receiver.LockRestarterBroadcastReceiver;
import com.calvetec.applocker.ui.protect.ProtectFragment;
import com.calvetec.applocker.utils.LogUtil;
import com.calvetec.applocker.utils.MainUtil;
import com.calvetec.applocker.utils.NotificationUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaredrummler.android.device.DeviceName;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Being an IntentService, onHandleIntent runs on a worker thread. runForever then holds that
 * thread until threadIsTerminate turns false in onDestroy or onTaskRemoved.
 */
public class LockService extends IntentService {

    /**
     * Static and shared with the Timer thread in checkLockScreenState, which reads it five seconds
     * after a lock screen is requested to decide whether it ever appeared.
     */
    public static LockScreenState lockScreenState = new LockScreenState();
    UsageStatsManager sUsageStatsManager;
    private static final String TAG = "LockService";
    /**
     * Master switch for locking. onCreate and teardown load it from the "app_lock_state"
     * preference, while onStartCommand can only turn it on.
     */
    private boolean lockState;
    private ServiceReceiver mServiceReceiver;
    private NewAppReceiver mNewAppReceiver;
    private CommLockInfoManager mLockInfoManager;
    private ActivityManager activityManager;
    /**
     * Last foreground package the loop acted on. It keeps an app already recorded as unlocked from
     * being re-added on every poll, and the failure timer compares against it.
     */
    private String lastAppOpened;
    /**
     * Start time of the current lock attempt; openPasswordScreen subtracts it to get the inflate
     * duration it logs.
     */
    private Long initScreenTime = 0L;
    private FirebaseRemoteConfig remoteConfig;

    public static final String UNLOCK_ACTION = "UNLOCK_ACTION";
    public static final String LOCK_SERVICE_LASTAPP = "LOCK_SERVICE_LASTAPP";
    public static final String LOCK_SERVICE_LASTTIME = "LOCK_SERVICE_LASTTIME";

    public boolean threadIsTerminate = false;
    Timer timer = new Timer();
    /**
     * Filled only by UNLOCK_ACTION broadcasts. The next broadcast keeps this value when it omits
     * LOCK_SERVICE_LASTTIME.
     */
    private long lastUnlockTimeSeconds = 0L;
    private String lastUnlockPackageName = "";
    public Boolean shouldIgnore = true;
    /**
     * Set on screen-off and consumed once by the next qualifying poll, so a single screen-off
     * re-locks apps one time only.
     */
    public Boolean takeActionAfterScreenLock = false;

    /**
     * Lazy cache of home-screen packages. getHomes fills it only while it is empty, so a failed or
     * empty query is retried on the next call.
     */
    private List<String> launcherApps = new ArrayList<>();

    /**
     * Both timestamps throttle their failure events to at most one per second.
     */
    private Long lastLockScreenLogTime = System.currentTimeMillis();
    private Long lastOverlayLogTime = System.currentTimeMillis();
    private Boolean isAdvancedProtectionRequested = false;
    private Boolean isDialogTimerStarted = false;

    private FirebaseAnalytics firebaseAnalytics;
    private FirebasePerformance firebasePerf;
    private Trace trace;

    public LockService() {
        super("LockService");
        this.firebasePerf = FirebasePerformance.getInstance();
    }

    private final IBinder localBinder = new MyBinder();

    @Override
    public IBinder onBind(Intent arg0) {
        return localBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {
            // A stored negative value falls back to now. The stored value may be from before the
            // service died, so the first loop pass can log that whole gap.
            lastPingTime = MainUtil.getInstance().getLong("last_ping_time", 0) >= 0 ? MainUtil.getInstance().getLong("last_ping_time", 0) : System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            lastPingTime = System.currentTimeMillis();
        }

        Log.d("bootlogs", "Service start");
        lockState = MainUtil.getInstance().getBoolean("app_lock_state");
        mLockInfoManager = new CommLockInfoManager(LockService.this);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        mServiceReceiver = new ServiceReceiver();

        // SCREEN_ON is registered, but ServiceReceiver has no case for it, so screen-on broadcasts
        // change nothing.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(UNLOCK_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mServiceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, mServiceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        mNewAppReceiver = new NewAppReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Without the "package" scheme the filter would never match ACTION_PACKAGE_ADDED, whose
        // data is a package: URI.
        intentFilter.addDataScheme("package");
        registerReceiver(mNewAppReceiver, intentFilter);

        shouldIgnore = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            sUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        }
        // Must be true before onHandleIntent starts runForever, otherwise the loop body never
        // runs.
        threadIsTerminate = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "startForegroundServices: Create Notification");
            try {
                // A notification failure is only printed, and the command still continues.
                NotificationUtil.createNotification(LockService.this, "App Lock", "App Lock running in background");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (intent != null) {
            // A missing or false "state" extra leaves lockState as it was.
            boolean state = intent.getBooleanExtra("state", false);
            if (state) {
                lockState = true;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        runForever();
    }

    private void runForever()
    {
        while (threadIsTerminate) {

            // If more than 2000 ms passed since the previous pass, the gap is logged. For example,
            // a pass at 10 000 ms followed by one at 13 100 ms logs "3100_millis", which shows the
            // loop was stalled or the service was down.
            if(lastPingTime > 0){
                Long interval = System.currentTimeMillis() - lastPingTime;
                if(interval > 2000){
                    Bundle bundle = new Bundle();
                    bundle.putString("time", interval + "_millis");
                    firebaseAnalytics.logEvent("last_ping_time", bundle);
                }
            }
            lastPingTime = System.currentTimeMillis();

            String packageName = getLauncherTopApp(this, activityManager);
            Log.d("package_name", packageName);
            // Nothing is locked or re-locked when locking is off, no foreground app was found, the
            // app is whitelisted or is the package the protect screen currently avoids, or a
            // premium redirect is in progress. Only an explicit FALSE passes that last test, so a
            // null redirect value also skips the pass.
            if (lockState && !TextUtils.isEmpty(packageName)
                    && !inWhiteList(packageName)
                    && !packageName.equals(ProtectFragment.Companion.getAvoidedPackage().getValue())
                    && Boolean.FALSE.equals(ProtectFragment.Companion.isPremiumRedirect().getValue())) {
                // 先查询
                boolean isActionTime = MainUtil.getInstance().getBoolean("lock_auto_screen_time", false);
                boolean isActionLock = MainUtil.getInstance().getBoolean("lock_auto_screen", false);
                // The flag is copied and cleared before the callback, so a screen-off arriving
                // later is kept for the next pass.
                boolean screenOffSeen = takeActionAfterScreenLock;
                takeActionAfterScreenLock = false;


                // Each temporarily unlocked app is checked against the auto-lock modes. "Lock on
                // screen off" re-locks every one after a screen-off. "Lock after time" re-locks
                // apps that are not in front once their age exceeds "lock_apart_milliseconds".
                // With neither mode on, any app that is not the current foreground app is
                // re-locked at once.
                mLockInfoManager.getAllUnLockedApp((List<TempUnlockedInfo> tempUnlockedInfos) -> {
                    for (TempUnlockedInfo tempUnlockedInfo : tempUnlockedInfos) {
                        savePkgName = tempUnlockedInfo.getPackageName();

                        if (isActionLock && screenOffSeen) {
                            if (!TextUtils.isEmpty(savePkgName) && !TextUtils.isEmpty(packageName)) {
                                mLockInfoManager.lockCommApplication(savePkgName);
                            }
                        }

                        // Example: with lock_apart_milliseconds at 60 000, an app unlocked at t
                        // and checked at t+90 000 while another app is in front gives 90 000 > 60
                        // 000, so it is re-locked. The same app in front is never re-locked by
                        // this branch.
                        if (isActionTime) {
                            long unLockTimePkg = tempUnlockedInfo.getUnlockedTime();
                            long lockActionTime = MainUtil.getInstance().getLong("lock_apart_milliseconds", 0);

                            if (!TextUtils.isEmpty(savePkgName) && !TextUtils.isEmpty(packageName)) {
                                if (!savePkgName.equals(packageName) &&
                                        (System.currentTimeMillis() - unLockTimePkg) > lockActionTime) {
                                    mLockInfoManager.lockCommApplication(savePkgName);
                                }
                            }
                        }
                        if (!isActionTime && !isActionLock) {
                            if (!TextUtils.isEmpty(savePkgName) && !TextUtils.isEmpty(packageName) && !savePkgName.equals(packageName)) {
                                mLockInfoManager.lockCommApplication(savePkgName);
                            }
                        }
                    }

                    try {
                        // A locked foreground app opens the unlock screen on every pass in which
                        // it is still in front. Repeat openings are limited only by the one-second
                        // throttle in checkLockScreenState, which covers the failure check, not
                        // the launch itself.
                        if (mLockInfoManager.isLockedPackageName(packageName)) {
                            initScreenTime = System.currentTimeMillis();
                            //start metric
                            trace = firebasePerf.newTrace("lock_screen_inflate_duration");
                            trace.start();
                            trace.putAttribute("package", packageName);
                            passwordLock(packageName);
                            trace.stop();
                            // Set after passwordLock returns, so the five-second failure check in
                            // checkLockScreenState can match this package.
                            lastAppOpened = packageName;
                        }
                        else {
                            // An unlocked, non-launcher app seen for the first time is stored with
                            // the current time. This gives the time-based re-lock above a starting
                            // point. Home apps are left out so that returning to the launcher
                            // records nothing.
                            if (!packageName.equals(lastAppOpened)) {
                                if (mLockInfoManager.getUnLockedApp(packageName) == null) {
                                    if(!getHomes().contains(packageName)){
                                        lastAppOpened = packageName;

                                        mLockInfoManager.addUnlockedApp(new TempUnlockedInfo(packageName, System.currentTimeMillis()), false);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            try {
                // The 250 ms sleep sets the polling rate; a missed lock can therefore appear up to
                // about a quarter second late, plus the query time.
                Thread.sleep(250);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean inWhiteList(String packageName) {
        return packageName.equals("app.lockapps.fingerprint.locker.applock");
    }

    /**
     * Returns "" when the foreground package can't be found. runForever then skips the whole pass.
     */
    public String getLauncherTopApp(Context context, ActivityManager activityManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> appTasks = activityManager.getRunningTasks(1);
            if (appTasks != null && !appTasks.isEmpty()) {
                return appTasks.get(0).topActivity.getPackageName();
            }
        } else {
            long endTime = System.currentTimeMillis();
            // Only the last 4.5 s of usage events are read, so an app resumed earlier and still in
            // front with no newer events yields "".
            long beginTime = endTime - 4500; // 获取开始时间
            UsageEvents.Event event = new UsageEvents.Event();

            if(sUsageStatsManager == null){
                FirebaseAnalytics firebaseAnalytics = LockService.this.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("LockScreenUsageManagerNull", null);
                }
                return "";
            }else {
                UsageEvents usageEvents = sUsageStatsManager.queryEvents(beginTime, endTime);
                String result = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    UserManager um = (UserManager) getSystemService(USER_SERVICE);
                    // Usage events are not read while the user profile is locked, such as before
                    // the first unlock after boot, and the result stays "".
                    if (um.isUserUnlocked()) {
                        result = getPackageName(event, usageEvents);
                    }
                } else {
                    result = getPackageName(event, usageEvents);
                }

                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
        }
        return "";
    }


    /**
     * Replays events in order and keeps the package most recently brought to the front, clearing
     * it when that same package later goes to the back. For example, RESUMED A, RESUMED B, PAUSED
     * A gives B, while RESUMED A, PAUSED A gives "". The caller passes in the reusable event
     * object, which getNextEvent overwrites on each step.
     */
    private String getPackageName(UsageEvents.Event event, UsageEvents usageEvents) {
        String topActivity = "";
        // 循环监听事件
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if(event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED){
                    topActivity = event.getPackageName();
                }
                else if(event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED
                        && event.getPackageName().equals(topActivity)){
                    topActivity = "";
                }
            }
        else
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if(event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND){
                    topActivity = event.getPackageName();
                }
                else if(event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND
                        && event.getPackageName().equals(topActivity)){
                    topActivity = "";
                }
            }
        return topActivity;
    }

    /**
     * 获得属于桌面的应用的应用包名称
     * @return 返回包含所有包名的字符串列表
     */
    private List<String> getHomes() {
        // Each package from a home activity is added, so a package with several home activities
        // appears more than once; contains() is unaffected.
        if(launcherApps.isEmpty()){
            try {
                List<String> names = new ArrayList<>();
                PackageManager packageManager = this.getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo ri : resolveInfo) {
                    names.add(ri.activityInfo.packageName);
                }
                launcherApps.addAll(names);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return launcherApps;
    }

    /**
     * 柔性加锁
     * @param packageName 需要加锁包名
     */
    private void passwordLock(String packageName) {
        // From API 23 the unlock screen is started only with the overlay permission. Without it,
        // the attempt is logged through canDrawOverlaysFailed, and the app stays open.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Settings.canDrawOverlays(this)) {
                openPasswordScreen(packageName);
            } else {
                canDrawOverlaysFailed();
            }
        }else
            openPasswordScreen(packageName);
    }

    /**
     * Replaces the shared static state that the failure timer checks; any LockState other than
     * TO_BE_DISPLAYED stops the failure event.
     */
    public void updateLockscreenState(LockScreenState currentLockState){
        lockScreenState = currentLockState;
    }

    private void logLockScreenFailed(){
        try {
            DeviceName.init(this);
            // Device details arrive in a callback from the DeviceName library. The event carrying
            // them is sent from that callback, not before request returns.
            DeviceName.with(this).request((info, error) -> {
                String codename = info.codename;
                String name = info.getName();

                Bundle bundle = new Bundle();
                if (Build.MANUFACTURER != null) {
                    // Each parameter key is prefixed with MyApp.currentAppName.
                    bundle.putString(MyApp.currentAppName + "_manufacturer", Build.MANUFACTURER);
                }
                bundle.putString(MyApp.currentAppName + "_model", info.model);
                bundle.putString(MyApp.currentAppName + "_marketName", info.marketName);
                bundle.putString(MyApp.currentAppName + "_android_sdk", String.valueOf(Build.VERSION.SDK_INT));
                bundle.putString(MyApp.currentAppName + "_android_version", String.valueOf(Build.VERSION.RELEASE));
                bundle.putString(MyApp.currentAppName + "_codeName", codename);
                bundle.putString(MyApp.currentAppName + "_name", name);
                firebaseAnalytics.logEvent("lockscreenFailed", bundle);
            });
        }catch (Exception e){
            e.printStackTrace();
            Bundle bundle = new Bundle();
            // If the lookup throws, an event with no parameters is still logged, so the failure is
            // counted.
            firebaseAnalytics.logEvent("lockscreenFailed", bundle);
        }
    }

    private void openPasswordScreen(String packageName) {
        try {
            // Checked again here as well as in runForever, because the avoided package may change
            // between the poll and this call.
            if(packageName.equals(ProtectFragment.Companion.getAvoidedPackage().getValue()))
            {
                return;
            }
            if(MyApp.getInstance()!=null){
                // Open activities are cleared first, and NEW_TASK is needed because the start
                // comes from a service context.
                MyApp.getInstance().clearAllActivity();
            }
            Intent intent = new Intent(LockService.this, NewUnlockAppActivity.class);
            intent.putExtra("lock_package_name", packageName);
            intent.putExtra("lock_from", "lock_from_finish");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            checkLockScreenState(packageName);

            try {
                // Measures from initScreenTime to right after startActivity returns, which is the
                // launch request and not the moment the screen is drawn.
                long initUserTime = System.currentTimeMillis() - initScreenTime;
                Log.e("TAG", "onDestroy: User Loading time -> " + initUserTime);
                Bundle bundle = new Bundle();
                bundle.putLong("duration_millis", initUserTime);
                firebaseAnalytics.logEvent("lock_screen_inflate_duration", bundle);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkLockScreenState(String pkgName){

        try{
            // At most one failure check starts per second. A second lock request within that
            // second does not reset lockScreenState or start its own timer.
            if(System.currentTimeMillis() - lastLockScreenLogTime >= 1000L) {
                lastLockScreenLogTime = System.currentTimeMillis();
                lockScreenState = new LockScreenState(LockState.TO_BE_DISPLAYED, pkgName);
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // After 5 s, the attempt counts as failed only if the state is still
                        // TO_BE_DISPLAYED for the package last opened. The state is then reset so
                        // the same attempt is not reported twice.
                        if (lockScreenState != null && lockScreenState.getState() == LockState.TO_BE_DISPLAYED
                                && lastAppOpened.equals(lockScreenState.getPkgName())) {
                            logLockScreenFailed();
                            lockScreenState = new LockScreenState();
                        }
                    }
                }, 5 * 1000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the settings-unlock activity, passing whether it came from settings being turned off
     * and the caller's lock_from tag.
     */
    private void openSystemLock(boolean fromSettings, String lockFrom) {
        try {
            if(MyApp.getInstance()!=null) {
                MyApp.getInstance().clearAllActivity();
            }
            Intent intent = new Intent(LockService.this, UnlockSystemSettingsActivity.class);
            intent.putExtra("settingsTurningOff", fromSettings);
            intent.putExtra("lock_from", lockFrom);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the flag ends runForever after its current sleep. The stop time is saved as
        // last_ping_time, so the next start can report how long the service was down.
        threadIsTerminate = false;
        MainUtil.getInstance().putLong("last_ping_time", System.currentTimeMillis());
        timer.cancel();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.cancelNotification(LockService.this);
        }

        // The preference is read again because the in-memory flag may have been turned on by
        // onStartCommand without being saved.
        lockState = MainUtil.getInstance().getBoolean("app_lock_state");
        if(lockState) {
            Intent broadcastIntent = new Intent(this, LockRestarterBroadcastReceiver.class);
            broadcastIntent.putExtra("type", "lockservice");
            sendBroadcast(broadcastIntent);
        }

        // Both receivers registered in onCreate are removed here. Unregistering one that is not
        // registered would throw.
        unregisterReceiver(mServiceReceiver);
        unregisterReceiver(mNewAppReceiver);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        threadIsTerminate = false;
        timer.cancel();
        MainUtil.getInstance().putLong("last_ping_time", System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.cancelNotification(LockService.this);
        }

        // Removing the task stops the loop like onDestroy. When locking is on, a one-shot alarm
        // restarts this service instead of sending a broadcast.
        lockState = MainUtil.getInstance().getBoolean("app_lock_state", false);
        if(lockState) {
            Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
            restartServiceIntent.setPackage(getPackageName());
            int requestCode = 1495;
            PendingIntent restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), requestCode, restartServiceIntent, PendingIntent.FLAG_ONE_SHOT |
                    PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            int ALARM_DELAY_IN_SECOND = 1;
            // 1 × 1500 gives a 1500 ms delay. ELAPSED_REALTIME does not wake the device, so a
            // sleeping device runs the restart at its next wake.
            int ALARM_DELAY_IN_MILLSESECOND = ALARM_DELAY_IN_SECOND * 1500;
            int ALARM_TYPE = AlarmManager.ELAPSED_REALTIME;
            alarmService.set(ALARM_TYPE, SystemClock.elapsedRealtime() + ALARM_DELAY_IN_MILLSESECOND, restartServicePendingIntent);
        }
        super.onTaskRemoved(rootIntent);
    }


    /**
     * ServiceReceiver reads this static flag as LockService.isActionLock. Its local isActionLock,
     * loaded from "lock_auto_screen", has the same name but is a separate value.
     */
    public static boolean isActionLock = false;

    private void startNewAppActivity(Intent intent) {
        if(MyApp.getInstance()!=null){
            MyApp.getInstance().clearAllActivity();
        }
        // For data "package:com.example.app" the encoded scheme-specific part is
        // "com.example.app".
        String packageName = intent.getData().getEncodedSchemeSpecificPart();
        // The new-app popup shows only when its preference is on (it defaults to true) and the
        // package is not yet known to the lock database.
        if (mLockInfoManager != null && MainUtil.getInstance().getBoolean(AppConstants.IS_NEW_APP_POPUP_ENABLED, true) && !mLockInfoManager.isPackageAlreadyExist(packageName)) {
            try {
                Intent i = new Intent(LockService.this, NewAppActivity.class);
                i.putExtra("appName", packageName);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateShouldIgnore(boolean shouldIgnore){
        try {
            // The field starts as true and only this method assigns it, so the null check does not
            // block the update.
            if (this.shouldIgnore != null) {
                this.shouldIgnore = shouldIgnore;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Overwritten with each temporarily unlocked package as runForever's callback walks the list;
     * it ends up holding the last one checked.
     */
    public String savePkgName;

    public class ServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both preferences are read on every broadcast, so a changed auto-lock setting takes
            // effect from the next event.
            String action = intent.getAction();
            boolean isActionLock = MainUtil.getInstance().getBoolean("lock_auto_screen", false);
            boolean isActionTime = MainUtil.getInstance().getBoolean("lock_auto_screen_time", false);

            switch (action) {
                case Intent.ACTION_SCREEN_OFF:
                    //屏幕息屏状态，记录当前毫秒数
                    MainUtil.getInstance().putLong("lock_curr_milliseconds", System.currentTimeMillis());
                    // The screen-off time and flag are recorded for every mode. runForever uses
                    // the flag only when lock-on-screen-off is enabled.
                    takeActionAfterScreenLock = true;

                    // Beyond this point the receiver runs only in pure lock-on-screen-off mode,
                    // and only when the static flag is also set. It then re-locks the last
                    // unlocked package right away without waiting for the next poll.
                    if (isActionTime || !isActionLock) {
                        break;
                    }

                    if (!TextUtils.isEmpty(MainUtil.getInstance().getString("last_load_package_name", ""))
                            && LockService.isActionLock) {
                        mLockInfoManager.lockCommApplication(lastUnlockPackageName);
                    }

                    break;
                case UNLOCK_ACTION:
                    //记录解锁的包名
                    lastUnlockPackageName = intent.getStringExtra(LOCK_SERVICE_LASTAPP);
                    lastUnlockTimeSeconds = intent.getLongExtra(LOCK_SERVICE_LASTTIME, lastUnlockTimeSeconds);
                    mLockInfoManager.addUnlockedApp(new TempUnlockedInfo(lastUnlockPackageName, lastUnlockTimeSeconds), true);
                    break;
            }
        }

    }

    public class MyBinder extends Binder {
        /**
         * Lets a client bound in the same process call public methods such as
         * updateLockscreenState and updateShouldIgnore directly.
         */
        public LockService getService(){
            return LockService.this;
        }
    }

    public class NewAppReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.i("new app installed");
            // Uses the same overlay-permission rule as passwordLock, because the new-app popup is
            // also started from the background.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(Settings.canDrawOverlays(context)) {
                    startNewAppActivity(intent);
                } else {
                    canDrawOverlaysFailed();
                }
            }else
                startNewAppActivity(intent);
        }

    }

    /**
     * Time of the previous loop pass in milliseconds; zero turns off the gap check in runForever.
     */
    private Long lastPingTime = 0L;

    /**
     * Logs a missing overlay permission at most once per second, since runForever can reach here
     * every 250 ms while a locked app stays in front.
     */
    private void canDrawOverlaysFailed() {
        if(System.currentTimeMillis() - lastOverlayLogTime >= 1000L) {
            lastOverlayLogTime = System.currentTimeMillis();
            try {
                DeviceName.init(this);
                DeviceName.with(this).request((info, error) -> {
                    String codename = info.codename;
                    String name = info.getName();

                    Bundle bundle = new Bundle();
                    if (Build.MANUFACTURER != null) {
                        bundle.putString(MyApp.currentAppName + "_manufacturer", Build.MANUFACTURER);
                    }
                    bundle.putString(MyApp.currentAppName + "_model", info.model);
                    bundle.putString(MyApp.currentAppName + "_marketName", info.marketName);
                    bundle.putString(MyApp.currentAppName + "_android_sdk", String.valueOf(Build.VERSION.SDK_INT));
                    bundle.putString(MyApp.currentAppName + "_android_version", String.valueOf(Build.VERSION.RELEASE));
                    bundle.putString(MyApp.currentAppName + "_codeName", codename);
                    bundle.putString(MyApp.currentAppName + "_name", name);
                    firebaseAnalytics.logEvent("canDrawOverlaysFailed", bundle);
                });
            } catch (Exception e) {
                e.printStackTrace();
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("canDrawOverlaysFailed", bundle);
            }
        }
    }
}
