/*
 * Opens the shop detail page for the product's category and shop user id. When the activity's
 * productInfoBean carries a foodMarketDto, that market's id, as a string, and its name are passed
 * along as well.
 */
package com.qualaLia.module.product

import android.view.View
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.utils.ServiceLogicUtils

internal class RequestDetailShopClick(private val callback:RequestDetailCallback,private val data:Any): View.OnClickListener {
    override fun onClick(v: View?) {
        data as ProductDetailModel
        if (callback.activity.productInfoBean != null && callback.activity.productInfoBean?.foodMarketDto != null) {
            val foodMarket = callback.activity.productInfoBean?.foodMarketDto
            ServiceLogicUtils.startShopDetail(
                data.categoryV1Id,data.shopInfo.shopUserId, foodMarket?.id.toString(), foodMarket?.name,callback.activity
            )
        } else {
            // Without market data, the shorter call takes only the category, the shop user id and
            // the activity.
            ServiceLogicUtils.startShopDetail(data.categoryV1Id,data.shopInfo.shopUserId,callback.activity)
        }
    }
}
