/*
 * Opens the page named in the intent's "url" extra under the "title" extra. A default title is
 * used if "title" is missing, and an empty URL if "url" is missing.
 */
package com.qualaLia.module.other

import com.qualaLia.data.TitleModel

class AdActivity: CommonWebActivity() {

    override fun initView() {
        super.initView()
        val titleModel = TitleModel()
        titleModel.title.set(intent.extras?.getString("title") ?: "协议内容")
        binding.titlebar.setTitleModel(titleModel)
        loadUrl(intent.extras?.getString("url") ?: "")
    }
}
