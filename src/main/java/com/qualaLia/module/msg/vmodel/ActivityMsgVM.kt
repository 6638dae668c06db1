/*
 * Holds one activity message's fields as observable values for data binding. The init block seeds
 * every field with an empty string or zero, and setData then copies a MsgActivityBean into them so
 * bound views update.
 */
package com.qualaLia.module.msg.vmodel

import android.databinding.ObservableField

import com.cyrevan.base.base.BaseVM
import com.qualaLia.entity.MsgActivityBean

class ActivityMsgVM : BaseVM() {
   var  author = ObservableField<String>()
   var createTime = ObservableField<String>()
   var  id = ObservableField<String>()
   var  sequence = ObservableField<Long>()
   var  shopLogoImage = ObservableField<String>()
   var  shopName = ObservableField<String>()



    /**
     * Seeding defaults lets bound views show blank text instead of null before setData runs.
     */
    init {

        author.set("")
        createTime.set("")
        id.set("")
        sequence.set(0)
        shopLogoImage.set("")
        shopName.set("")
    }

    fun setData(data: MsgActivityBean) {
        author.set(data.author)
        createTime.set(data.createTime)
        id.set(data.id)
        sequence.set(data.sequence)
        shopLogoImage.set(data.shopLogoImage)
        shopName.set(data.shopName)
    }

}
