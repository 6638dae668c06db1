/*
 * Builds the shop header shown on a product page. The layout is inflated at construction, and the
 * avatar, name and description views are looked up afterwards. setContent fills them from a
 * ShopDetailBean and makes the whole header open the shop's detail screen when tapped.
 */
package com.qualaLia.module.product.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualaLia.R
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.utils.ImageUtils
import com.qualaLia.utils.ServiceLogicUtils

class ProductShopHeader(ctx: Context?) {

   var rootView: View? = null
    var mContext: Context? = ctx
    init {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_shop,null)
    }
    var iv_head:ImageView ?= rootView?.findViewById(R.id.iv_head)
    var tv_name:TextView ?= rootView?.findViewById(R.id.tv_name)
    var tv_content:TextView ?= rootView?.findViewById(R.id.tv_content)

    fun setContent(model: ShopDetailBean?,cateogryVid:String) {
        // A null model leaves the header untouched, with no text and no click handler.
        model?.let {
            rootView?.setOnClickListener {
                //店铺详情
                ServiceLogicUtils.startShopDetail(cateogryVid,model.shopUserId,mContext)

            }
            tv_name?.text = it.name
            tv_content?.text = it.content

            ImageUtils.loadImage(it.displayImg,iv_head)
        }

    }

    fun getView(): View? {
        return rootView
    }
}
