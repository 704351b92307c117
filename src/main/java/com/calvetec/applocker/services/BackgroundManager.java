package com.calvetec.applocker.services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.calvetec.applocker.receiver.LockRestarterBroadcastReceiver;

import java.util.List;

/**
 * Starts the app's services and keeps an alarm that brings LockService back if it was stopped.
 */
public class BackgroundManager {

    private static final String TAG = "BackgroundManager";
    private static final int ALARM_REQUEST_CODE = 1496;
    private static final long ALARM_INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private static BackgroundManager instance;
    private Context context;

    public static synchronized BackgroundManager getInstance() {
        if (instance == null) {
            instance = new BackgroundManager();
        }
        return instance;
    }

    public BackgroundManager init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * From the background, Android O and later refuse startService; the service is then started
     * as a foreground service and must call startForeground (LockService does, in
     * onStartCommand).
     */
    public void startService(Class<?> serviceClass) {
        Intent intent = new Intent(context, serviceClass);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                throw e;
            }
        }
    }

    /**
     * Every fifteen minutes (inexact) the alarm wakes LockRestarterBroadcastReceiver, which starts
     * LockService again when it is not running. Setting it again replaces the earlier alarm.
     */
    public void startAlarmManager(String from) {
        Log.d(TAG, "startAlarmManager from " + from);
        Intent intent = new Intent(context, LockRestarterBroadcastReceiver.class);
        intent.putExtra("type", "alarm");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + ALARM_INTERVAL, ALARM_INTERVAL, pendingIntent);
    }
}
