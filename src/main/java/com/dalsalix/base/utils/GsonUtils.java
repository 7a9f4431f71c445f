/*
 * Thin wrappers over one shared Gson instance for JSON kept in local storage.
 */
package com.dalsalix.base.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 本地缓存JSON的转换
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Use this overload for generic targets such as a List of User, which a Class object cannot
     * express.
     */
    public static <T> T fromLocalJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
