/*
 * Exposes a message's title, time and content to data binding, and setData also sends the
 * message's noticeId to LanHanApi.readMsg.
 */
package com.qualaLia.module.msg.vmodel

import android.databinding.ObservableField

import com.cyrevan.base.base.BaseVM
import com.garrefen.network.LanHanApi
import com.qualaLia.entity.MsgBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

class MsgDetailVM : BaseVM() {
   var title= ObservableField<String>("")
   var time= ObservableField<String>("")
    var content= ObservableField<String>("")
    fun setData(data: MsgBean) {
        title.set(data.title)
        time.set(data.createTime)
        content.set(data.content)
        // The anonymous handler overrides nothing, so this class does not use the call's response.
        LanHanApi().readMsg(data.noticeId,object :BaseResponseHandler<BaseResponse<Any>>(){})
    }
}
