/*
 * Converts objects to JSON text and back through one shared Gson instance, created once when the
 * class loads.
 */
package com.cyrevan.base.http.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String gson2Str(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
