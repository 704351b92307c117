package com.calvetec.applocker.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calvetec.applocker.services.BackgroundManager;
import com.calvetec.applocker.services.LockService;
import com.calvetec.applocker.utils.MainUtil;

/**
 * Starts LockService again after it was destroyed ("type" lockservice), on BackgroundManager's
 * alarm ("type" alarm) and after boot, as long as the app lock is on.
 */
public class LockRestarterBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("bootlogs", "restart request: " + intent.getAction() + " " + intent.getStringExtra("type"));
        if (!MainUtil.getInstance().getBoolean("app_lock_state", false)) {
            return;
        }
        BackgroundManager backgroundManager = BackgroundManager.getInstance().init(context);
        if (!backgroundManager.isServiceRunning(LockService.class)) {
            backgroundManager.startService(LockService.class);
        }
    }
}
