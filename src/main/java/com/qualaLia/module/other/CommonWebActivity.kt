package com.qualaLia.module.other

import android.webkit.WebViewClient
import com.cyrevan.base.base.BaseActivity
import com.cyrevan.base.base.BaseVM
import com.qualaLia.R
import com.qualaLia.databinding.ActivityCommonWebBinding

/**
 * Title bar over a WebView. Subclasses set the title in initView and show a page with loadUrl or
 * an HTML text with loadData.
 */
open class CommonWebActivity : BaseActivity<ActivityCommonWebBinding, BaseVM>() {

    override fun initView() {
        val settings = binding.web.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // Links open inside this view instead of an outside browser.
        binding.web.webViewClient = WebViewClient()
    }

    fun loadUrl(url: String) {
        binding.web.loadUrl(url)
    }

    fun loadData(html: String?) {
        binding.web.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    override fun onBackPressed() {
        if (binding.web.canGoBack()) binding.web.goBack() else super.onBackPressed()
    }

    override fun getLayoutId(): Int = R.layout.activity_common_web

    override fun getVModel(): Class<BaseVM> = BaseVM::class.java

    override fun bindViewMode(binding: ActivityCommonWebBinding?, model: BaseVM?) {
        binding?.vmodel = model
    }
}
