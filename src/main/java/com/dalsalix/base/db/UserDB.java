/*
 * Singleton that keeps the logged-in User as one JSON string under the key user in the user_db
 * preferences file, converting it with GsonUtils on every read and write.
 */
package com.dalsalix.base.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsalix.base.bean.User;
import com.dalsalix.base.utils.GsonUtils;
import com.dalsalix.base.utils.Utils;

/**
 * 保存登录用户：以JSON存入SharedPreferences，重启后仍在
 */
public class UserDB {

    private static final String KEY_USER = "user";

    private static volatile UserDB instance;

    private UserDB() {
    }

    public static UserDB getInstance() {
        if (instance == null) {
            synchronized (UserDB.class) {
                if (instance == null) {
                    instance = new UserDB();
                }
            }
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return Utils.getApp().getSharedPreferences("user_db", Context.MODE_PRIVATE);
    }

    /**
     * 未登录时返回null
     */
    public User getUser() {
        String json = preferences().getString(KEY_USER, null);
        // Every call parses the stored JSON again, so callers get a new User object and changes to
        // it last only after saveUser.
        return json == null ? null : GsonUtils.fromLocalJson(json, User.class);
    }

    public boolean saveUser(User user) {
        // commit writes synchronously and returns whether the write succeeded.
        return preferences().edit().putString(KEY_USER, GsonUtils.toJson(user)).commit();
    }

    public void clearUser() {
        preferences().edit().remove(KEY_USER).commit();
    }
}
