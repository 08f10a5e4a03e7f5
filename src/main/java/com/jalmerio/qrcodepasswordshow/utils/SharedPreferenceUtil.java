package com.jalmerio.qrcodepasswordshow.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings: the ad unit ids from the config API and the first-launch flag.
 * Every instance reads and writes the same preferences file.
 */
public class SharedPreferenceUtil {
    private static final String PREFERENCES_NAME = "app_preferences";

    private final SharedPreferences preferences;

    public SharedPreferenceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getStringPreference(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setStringPreference(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanPreference(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBooleanPreference(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
