/*
 * Each time a page finishes loading, the platform cookie store is read for that URL and split on
 * ";". Any pair containing the application's session key has its value copied into the
 * application's session value.
 */
package com.ZalvoLix.widget.webview;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ZalvoLix.application.LApplication;
import com.ZalvoLix.util.LFormat;

/**
 * webView渲染框架
 * 处理cookie值
 * 增加网页是否存在特定cookie判断等逻辑
 */
public class LWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String cookie = CookieManager.getInstance().getCookie(url);
        if (!LFormat.isEmpty(cookie)) {
            String[] pairs = cookie.split(";");
            if (pairs != null && pairs.length > 0) {
                for (String pair : pairs) {
                    // The key is matched anywhere in the pair, not as an exact name. If several
                    // pairs match, the last one wins. For "a=1; sid=x=y" with key "sid", the
                    // stored value is "x=y", the text after the first "=".
                    if (pair.indexOf(LApplication.getInstance().getSessionKey()) != -1) {
                        LApplication.getInstance().setSessionValue(pair.substring(pair.indexOf("=")+1, pair.length()));
                    }
                }
            }
        }
    }
}
