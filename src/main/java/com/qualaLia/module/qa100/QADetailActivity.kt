/*
 * Shows one question-answer page in the inherited web screen, taking the title and the page body
 * from the "title" and "content" intent extras; a missing extra becomes an empty string.
 */
package com.qualaLia.module.qa100

import com.qualaLia.data.TitleModel
import com.qualaLia.entity.QAHeadItem
import com.qualaLia.module.other.CommonWebActivity

class QADetailActivity : CommonWebActivity() {


    var mList:ArrayList<QAHeadItem> = ArrayList()
    var mAdapter:QALevelAdapter = QALevelAdapter(ArrayList())
    override fun initView() {
        val model = TitleModel()
        model.title.set(intent?.extras?.getString("title")?:"")
        binding.titlebar.setTitleModel(model)

        loadData(intent?.extras?.getString("content")?:"")


    }

}
