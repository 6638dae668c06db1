/*
 * Shows an agreement fetched from the server using the intent's "type" extra, which defaults to
 * "0". The bar first shows the "title" extra or a default. On success, the response's title and
 * content replace it.
 */
package com.qualaLia.module.other

import com.garrefen.network.LanHanApi
import com.qualaLia.data.TitleModel
import com.qualaLia.entity.WebBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class AgreementActivity : CommonWebActivity() {

    override fun initView() {
        super.initView()
        val titleModel = TitleModel()
        titleModel.title.set(intent.extras?.getString("title") ?: "协议内容")
        binding.titlebar.setTitleModel(titleModel)
        // The intent must carry extras, because !! throws when they are absent. A success payload
        // that is not a WebBean is ignored.
        LanHanApi().requestArgument(intent.extras!!.getString("type") ?: "0", object : BaseResponseHandler<BaseResponse<WebBean>>() {
            override fun success(t: Any?) {
                if (t is WebBean) {
                    titleModel.title.set(t.title)
                    loadData(t.content)
                }
            }
        })
    }
}
