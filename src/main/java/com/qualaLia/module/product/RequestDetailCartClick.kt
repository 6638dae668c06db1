/*
 * Handles the add-to-cart button. A logged-in user gets addShopCart with true; anyone else sees a
 * long toast with the to_log string and is sent to the login screen.
 */
package com.qualaLia.module.product

import android.view.View
import android.widget.Toast
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.sp.SPState

internal class RequestDetailCartClick(private val callback:RequestDetailCallback,private val data:Any): View.OnClickListener {
    override fun onClick(v: View?) {
        if (SPState.getInstance().isLogin()) {
            callback.activity.addShopCart(data as ProductDetailModel,true)
        } else {
            Toast.makeText(callback.activity, callback.activity.getString(R.string.to_log), Toast.LENGTH_LONG).show()
            JumpUtils.startLogin(callback.activity)
        }
    }
}
