package com.qualaLia.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Reads a raw resource (e.g. the province JSON) into one string. */
public class JsonReadUtils {
    private static final JsonReadUtils INSTANCE = new JsonReadUtils();

    public static JsonReadUtils getInstance() {
        return INSTANCE;
    }

    public String getLines(Context context, int rawRes) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(rawRes), "UTF-8"))) {
            String line;
            while ((line = r.readLine()) != null) sb.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
