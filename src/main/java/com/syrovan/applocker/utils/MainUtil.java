/*
 * Wraps one private SharedPreferences file behind a process-wide instance that init sets. Every
 * getter and setter goes through that file, and writes use apply, so a new value can be read back
 * at once while the disk write happens later.
 */
package com.syrovan.applocker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings: is_lock, app_lock_state, the password, the locked packages and the package
 * that was last unlocked.
 */
public class MainUtil {
    /**
     * Stored data is keyed by this string value, so changing it would leave an already saved set
     * unread.
     */
    public static final String LOCKED_APPS = "lock_apps";
    public static final String PASSWORD = "password";
    private static MainUtil instance;
    private final SharedPreferences preferences;

    private MainUtil(Context context) {
        preferences = context.getSharedPreferences("applocker", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context, so the static instance holds no activity.
        instance = new MainUtil(context.getApplicationContext());
    }

    public static MainUtil getInstance() {
        // Null until init has run; LockApplication.onCreate calls init before any activity or
        // service of the app is created.
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public Set<String> getStringSet(String key) {
        // Returns a new HashSet, so callers may change it freely; a change counts only once it is
        // written back with putStringSet.
        return new HashSet<>(preferences.getStringSet(key, new HashSet<>()));
    }

    public void putStringSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }
}
