/*
 * Sets up a Tencent X5 web view when it is constructed. JavaScript and DOM storage work, pages fit
 * the screen width, and links the user follows load in this same view.
 */
package com.qualaLia.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** X5 WebView with JavaScript and DOM storage on; links open in the same view. */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this view
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings s = getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays pages out by their viewport settings and zooms out
        // so the whole page width fits.
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
    }
}
