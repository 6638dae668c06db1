/*
 * Returns a raw resource's text as a list of lines using a single shared instance.
 */
package com.qualaLia.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Reads a raw resource (e.g. the province list) line by line. */
public class JsonReadUtils {
    private static final JsonReadUtils INSTANCE = new JsonReadUtils();

    public static JsonReadUtils getInstance() {
        return INSTANCE;
    }

    public List<String> getLines(Context context, int rawRes) {
        List<String> lines = new ArrayList<>();
        // try-with-resources closes the stream, and the text is decoded as UTF-8. An I/O error is
        // printed and the lines read before it are returned.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(rawRes), "UTF-8"))) {
            String line;
            while ((line = r.readLine()) != null) lines.add(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }
}
