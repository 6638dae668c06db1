/*
 * Handles the buy button on the product detail screen: a product with a non-empty subsInfo list
 * opens the bottom spec dialog, and any other product goes straight to addShopCart with false.
 */
package com.qualaLia.module.product

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.qualaLia.entity.ProductDetailModel

internal class RequestDetailBuyClick(private val callback:RequestDetailCallback,private val data:Any): View.OnClickListener {
    override fun onClick(v: View?) {
        Log.i("---商品详情页data---", "" + Gson().toJson(data))
        data as ProductDetailModel
        if (data.subsInfo!!.size > 0) {
            callback.activity.initBottomDialog(data!!)
        } else {
            callback.activity.addShopCart(data!!,false)
        }
    }
}
