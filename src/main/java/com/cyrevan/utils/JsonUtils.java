/*
 * Wraps one shared Gson instance. The Type overload handles generic targets, such as lists, that a
 * Class cannot express.
 */
package com.cyrevan.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson helpers for request bodies and parsed replies. */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
