/*
 * Wraps the default shared preferences in typed getters and putters. Every write uses
 * edit().apply(), so readers of the same preferences see it at once while the disk write runs in
 * the background. The shared instance is created lazily under a lock.
 */
package com.calvetec.applocker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.calvetec.applocker.MyApp;

/**
 * The app's settings store: the default shared preferences, which the screens that read settings
 * directly use too.
 */
public class MainUtil {
    /**
     * setPremium writes this key and getIsUserPro reads it, with a missing key meaning not pro.
     */
    private static final String IS_USER_PRO = "isUserPro";
    private static MainUtil instance;
    /**
     * Kept only so getInstance can compare it with the current application.
     */
    private final Context app;
    private final SharedPreferences prefs;

    private MainUtil(Context context) {
        app = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Reads and writes the same preferences as getInstance(). */
    public MainUtil() {
        this(MyApp.getInstance());
    }

    public static synchronized MainUtil getInstance() {
        // Bound to the running application, so a new application gets its own store.
        if (instance == null || instance.app != MyApp.getInstance()) {
            instance = new MainUtil(MyApp.getInstance());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Same as putBoolean: both write the same key.
     */
    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * A missing key reads as an empty string, while the two-argument form returns whatever default
     * it is given.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void setPremium(boolean isPro) {
        putBoolean(IS_USER_PRO, isPro);
    }

    public boolean getIsUserPro() {
        return getBoolean(IS_USER_PRO, false);
    }
}
