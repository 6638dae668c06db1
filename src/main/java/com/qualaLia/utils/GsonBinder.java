/*
 * Wraps one shared Gson instance to write objects as JSON and read JSON back into objects or
 * lists.
 */
package com.qualaLia.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonBinder {
    private static final Gson GSON = new Gson();

    public static String toJsonStr(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T toObj(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> toList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null) return list;
        // Input that is not a JSON array returns an empty list; each element is converted to cls
        // on its own.
        JsonElement el = new JsonParser().parse(json);
        if (el.isJsonArray()) {
            for (JsonElement e : el.getAsJsonArray()) list.add(GSON.fromJson(e, cls));
        }
        return list;
    }
}
