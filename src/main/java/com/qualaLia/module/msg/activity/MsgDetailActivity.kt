package com.qualaLia.module.msg.activity

import com.cyrevan.base.base.BaseActivity
import com.qualaLia.R
import com.qualaLia.data.TitleModel
import com.qualaLia.databinding.ActivityMsgDetailBinding
import com.qualaLia.entity.MsgBean
import com.qualaLia.module.msg.vmodel.MsgDetailVM

class MsgDetailActivity : BaseActivity<ActivityMsgDetailBinding, MsgDetailVM>() {


    override fun initView() {
        val model = TitleModel()
        model.title.set("系统通知")
        binding.titlebar.setTitleModel(model)
        // The title is set before the extras check, so it shows even when no message arrives.
        if (intent != null) {
            if (intent.extras != null) {
                val data = intent.extras!!.getSerializable("msg")
                // Only a MsgBean under "msg" is accepted. Any other value shows a toast and closes
                // the screen. With no extras at all, nothing is set and the screen stays open.
                if (data is MsgBean) {
                    vmodel.setData(data)
                } else {
                    showToast("消息获取失败")
                    finish()
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_msg_detail
    }

    override fun getVModel(): Class<MsgDetailVM>? {
        return MsgDetailVM::class.java
    }

    override fun bindViewMode(binding: ActivityMsgDetailBinding?, model: MsgDetailVM?) {
        binding?.vmodel = model
    }
}
