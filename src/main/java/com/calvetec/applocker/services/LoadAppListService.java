package com.calvetec.applocker.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.calvetec.applocker.db.CommLockInfoManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adds every installed app that has a launcher entry to the lock list, unlocked. Apps already in
 * the list keep their rows.
 */
public class LoadAppListService extends IntentService {

    /**
     * Messaging, social, photo and mail apps, locked for the user once the permissions are given
     * (HomeViewModel.autoLockApps).
     */
    private static final Set<String> PRESELECTED_PACKAGES = new HashSet<>(Arrays.asList(
            "com.whatsapp",
            "com.whatsapp.w4b",
            "com.facebook.katana",
            "com.facebook.orca",
            "com.instagram.android",
            "com.snapchat.android",
            "org.telegram.messenger",
            "com.google.android.apps.messaging",
            "com.android.mms",
            "com.google.android.apps.photos",
            "com.android.gallery3d",
            "com.google.android.gm"
    ));

    public LoadAppListService() {
        super("LoadAppListService");
    }

    public static Set<String> getPreselectedPackages() {
        return PRESELECTED_PACKAGES;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(launcherIntent, PackageManager.MATCH_ALL);
        new CommLockInfoManager(this).instanceCommLockInfoTable(resolveInfos);
    }
}
