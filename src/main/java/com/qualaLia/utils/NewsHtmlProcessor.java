/*
 * Builds a complete HTML page around a content fragment: HEAD opens the page with styles, the
 * fragment follows unchanged, and TAIL closes it with an onload script.
 */
package com.qualaLia.utils;

import android.content.Context;

/** Wraps an HTML fragment into a page that fits the screen and reports its height to "mobile.postHeight". */
public class NewsHtmlProcessor {
    /**
     * The two %s take the body padding and extra body CSS; %% keeps a literal percent sign, so
     * images are capped at 100% width.
     */
    private static final String HEAD = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
            + "<style>body{margin:0;padding:%s;word-wrap:break-word;%s}img{max-width:100%%;height:auto;display:block;}</style>"
            + "</head><body>";
    /**
     * The height is posted only when the page has a window.mobile object; otherwise onload does
     * nothing.
     */
    private static final String TAIL = "<script>window.onload=function(){if(window.mobile)"
            + "window.mobile.postHeight(document.body.scrollHeight);};</script></body></html>";

    public static String getProcessedNewsContentNewVersion(Context context, String content) {
        return String.format(HEAD, "8px", "font-size:16px;line-height:1.6;color:#333;") + (content == null ? "" : content) + TAIL;
    }

    public static String getProcessedImagesContentNewVersion(Context context, String content) {
        return String.format(HEAD, "0", "font-size:14px;") + (content == null ? "" : content) + TAIL;
    }
}
