/*
 * Calls JumpUtils.startKefu with the shop user id of the product's shop; the click does nothing
 * when shopUserId is null.
 */
package com.qualaLia.module.product

import android.view.View
import com.garrefen.router.JumpUtils
import com.qualaLia.entity.ProductDetailModel

internal class RequestDetailKefuClick(private val callback:RequestDetailCallback,private val data:Any): View.OnClickListener {
    override fun onClick(v: View?) {
        data as ProductDetailModel
        data.shopInfo.shopUserId?.let {
            JumpUtils.startKefu(callback.activity,it)
        }
    }
}
