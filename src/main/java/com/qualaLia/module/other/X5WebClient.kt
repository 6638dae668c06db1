package com.qualaLia.module.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Page client for the X5 web views. A tapped link opens in the phone's browser when openOutside is
 * true, otherwise in the same view; type is kept for the caller.
 */
class X5WebClient(private val context: Context?, private val openOutside: Boolean, val type: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (openOutside && context != null) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            view?.loadUrl(url)
        }
        return true
    }
}
