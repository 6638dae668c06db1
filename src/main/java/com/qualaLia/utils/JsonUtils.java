package com.qualaLia.utils;

import java.lang.reflect.Type;

/** The app-package name of {@link com.cyrevan.utils.JsonUtils}; every call goes there. */
public class JsonUtils {

    public static String toJson(Object obj) {
        return com.cyrevan.utils.JsonUtils.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return com.cyrevan.utils.JsonUtils.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return com.cyrevan.utils.JsonUtils.fromJson(json, type);
    }
}
