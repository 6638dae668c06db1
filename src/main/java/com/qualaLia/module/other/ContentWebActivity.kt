/*
 * Shows the string from the intent's "content" extra under the "title" extra. Each has a default
 * text when it is absent.
 */
package com.qualaLia.module.other

import com.qualaLia.data.TitleModel

class ContentWebActivity: CommonWebActivity() {

    override fun initView() {
        super.initView()
        val titleModel = TitleModel()
        titleModel.title.set(intent.extras?.getString("title") ?: "网页")
        binding.titlebar.setTitleModel(titleModel)
        loadData(intent?.extras?.getString("content") ?: "暂无内容")
    }
}
