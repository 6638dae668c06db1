package com.qualaLia.module.msg.activity

import com.garrefen.network.LanHanApi
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityCommonWebBinding
import com.qualaLia.entity.MsgActivityBean
import com.qualaLia.entity.MsgActivityDetailsBean
import com.qualaLia.module.other.CommonWebActivity
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

/**
 * Shows an activity message's detail page. The HTML body comes from a second request keyed by the
 * message id.
 */
class ActivityMsgDetailActivity : CommonWebActivity() {


    override fun initView() {
        super.initView()

        val model = TitleModel()
        var id = "0"
        val data = intent.getSerializableExtra("msg")
        if (data is MsgActivityBean) {
            model.title.set(data.shopName)
            // A null id falls back to "0", the same value used when the extra is missing.
            id = data.id ?: "0"
        } else {
            showToast("活动消息详情获取失败")
            finish()
        }
        binding.titlebar.setTitleModel(model)

        LanHanApi().queryWelfareDetail(id, object : BaseResponseHandler<BaseResponse<MsgActivityDetailsBean>>() {
            override fun success(data: Any?) {
                if (data is MsgActivityDetailsBean) {
                    loadData(data.content)
                }
            }
        })
    }

}
