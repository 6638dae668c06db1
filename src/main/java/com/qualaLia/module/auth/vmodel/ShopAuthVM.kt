/*
 * Holds the shop verification form's bound fields: shop name, main goods, main and detailed
 * addresses, and an edit flag that starts true.
 */
package com.qualaLia.module.auth.vmodel

import android.databinding.ObservableField

import com.cyrevan.base.base.BaseVM

class ShopAuthVM : BaseVM() {

    //店铺名称
    var name = ObservableField<String>("")
    //主营商品
    var content = ObservableField<String>("")
    //主营地址
    var addr = ObservableField<String>("")
    //详细地址
    var detailAddr = ObservableField<String>("")
    //是否是编辑状态，默认是编辑模式
    var isEdit = ObservableField<Boolean>(true)

}
