/*
 * Builds the same WebView-based product detail view as LayoutProductInfo. The layout is inflated
 * at construction, setContent configures the WebView and loads HTML, and page script reports its
 * height through Mobile, which posts a WebHeightEvent. Only setContent's HTML preparation differs,
 * using the news-content processor and a plain text/html MIME type.
 */
package com.qualaLia.module.product.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import com.cyrevan.base.utils.EBUtils
import com.cyrevan.base.widget.timeselector.Utils.TextUtil
import com.qualaLia.R
import com.qualaLia.event.WebHeightEvent
import com.qualaLia.module.other.X5WebClient
import com.qualaLia.utils.NewsHtmlProcessor
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class LayoutProductInfoBak(ctx: Context?) {

   var rootView: View? = null
    var mContext: Context? = ctx
    init {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_detail,null)
    }
    /**
     * This must stay after the init block, since initializers and init blocks run in declaration
     * order and rootView is null before inflation.
     */
    var webview: WebView? = rootView?.findViewById(R.id.webview)

     fun setContent(content: String?) {
        // Null or empty content falls back to the placeholder message; the explicit null test is
        // what makes content a non-null String in the else branch.
        val con = if (TextUtil.isEmpty(content) || content == null){
            "暂无图文信息"
        }else{
            content
        }

        val webSet: WebSettings? = webview?.settings

        webSet?.javaScriptEnabled = true
        webSet?.domStorageEnabled = true
        //  自适应屏幕大小
        webSet?.useWideViewPort = true
        webSet?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //  将图片调整到适合webview的大小
        webSet?.loadWithOverviewMode = true
        //  设置字体百分比
        webSet?.textZoom = 100
        //  运用javascript交互
        webview?.addJavascriptInterface(Mobile(),"mobile")
        webview?.setWebViewClient(X5WebClient(mContext, false,0))
        // The HTML comes from getProcessedNewsContentNewVersion; the charset is passed as the
        // encoding argument.
        webview?.loadDataWithBaseURL(null, NewsHtmlProcessor.getProcessedNewsContentNewVersion(mContext, con), "text/html", "UTF-8", null)
    }
    /**
     *
     * 定义JS 可以调用的方法
     */
     class Mobile{
        @JavascriptInterface
        fun postHeight(height: Int) {
            Log.e("devtag","webviewcontentHeight:"+height)
            val event:WebHeightEvent = WebHeightEvent()
            event.height = height
            EBUtils.post(event)
        }
    }


    fun getView(): View? {
        return rootView
    }
}
