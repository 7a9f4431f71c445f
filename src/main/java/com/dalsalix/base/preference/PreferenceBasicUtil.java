/*
 * Singleton over the preference_basic SharedPreferences file. It is separate from user_db and
 * preference_user, so UserDB.clearUser and PreferencesUserUtil.clearAll leave its values
 * untouched.
 */
package com.dalsalix.base.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsalix.base.utils.Utils;

/**
 * App设置：退出登录后仍保留
 */
public class PreferenceBasicUtil {

    private static volatile PreferenceBasicUtil instance;

    private PreferenceBasicUtil() {
    }

    public static PreferenceBasicUtil getInstance() {
        // Double-checked locking: volatile makes the instance created inside the lock visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (PreferenceBasicUtil.class) {
                if (instance == null) {
                    instance = new PreferenceBasicUtil();
                }
            }
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // The file is looked up through Utils.getApp() on every call, so the singleton holds no
        // Context and works once that app reference is available.
        return Utils.getApp().getSharedPreferences("preference_basic", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right afterwards already sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // A missing key returns an empty string, so an absent key and a stored empty string read
        // the same.
        return preferences().getString(key, "");
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
