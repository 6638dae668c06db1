/*
 * Shows the user agreement in the shared web screen. The title comes from the "title" extra, with
 * a default when it is absent. The agreement text is fetched through LanHanApi and loaded into the
 * page.
 */
package com.qualaLia.module.other

import com.garrefen.network.LanHanApi
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityCommonWebBinding
import com.qualaLia.entity.WebBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class UserAgreementActivity : CommonWebActivity() {
    override fun initView() {
        super.initView()

        val titleModel = TitleModel()
        titleModel.title.set(intent.extras?.getString("title") ?: "用户协议")
        binding.titlebar.titleModel = titleModel

        LanHanApi().getUserArgement(object : BaseResponseHandler<BaseResponse<WebBean>>() {
            override fun success(data: Any?) {
                // Only a WebBean result is loaded, and other data types are ignored.
                if (data is WebBean) {
                    loadData(data.protocolText)
                }
            }
        })
    }
}
