/*
 * Singleton over the preference_user SharedPreferences file, using the same per-call lookup and
 * apply-based writes as PreferenceBasicUtil.
 */
package com.dalsalix.base.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsalix.base.utils.Utils;

/**
 * 用户数据(搜索历史、热词)：退出登录时清空
 */
public class PreferencesUserUtil {

    private static volatile PreferencesUserUtil instance;

    private PreferencesUserUtil() {
    }

    public static PreferencesUserUtil getInstance() {
        if (instance == null) {
            synchronized (PreferencesUserUtil.class) {
                if (instance == null) {
                    instance = new PreferencesUserUtil();
                }
            }
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("preference_user", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Absent keys read as an empty string, not null.
        return preferences().getString(key, "");
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    public void clearAll() {
        // Clears every key in preference_user only; settings in preference_basic and the stored
        // user in user_db stay.
        preferences().edit().clear().apply();
    }
}
