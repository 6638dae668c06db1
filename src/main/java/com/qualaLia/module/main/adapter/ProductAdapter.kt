/*
 * Binds a RecommendCommoditysBean into a hot-product row with name, image, price, "元/unit" and a
 * location line. The location line is built from province, city and county names. The add-to-cart
 * icon checks the login state first. A logged-in user triggers a LanHanApi addCar call for one
 * unit behind a progress dialog. Otherwise the login screen opens.
 */
package com.qualaLia.module.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.cyrevan.base.widget.dialog.DialogUtils
import com.cyrevan.base.widget.toast.ToastUtils
import com.garrefen.network.LanHanApi
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.RecommendCommoditysBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.sp.SPState
import com.qualaLia.utils.ImageUtils

/**
 * 热门商品
 */
class ProductAdapter : BaseQuickAdapter<RecommendCommoditysBean, BaseViewHolder>(R.layout.item_product)  {

    override fun convert(helper: BaseViewHolder?, item: RecommendCommoditysBean?) {
        helper?.setText(R.id.tv_title, item?.name)
        ImageUtils.loadImage(item?.displayImg,helper?.getView<ImageView>(R.id.iv_head))
        helper?.setText(R.id.tv_price, "${item?.price}")
        helper?.setText(R.id.tv_unit, "元/${item?.unit}")

        // Parts are joined with no separator. A part is skipped when it is null, empty, or the
        // literal text "null". For example, province "A", city "null" and county "C" give "AC".
        val addr = StringBuffer()
        if(!TextUtils.isEmpty(item?.provinceName) && item?.provinceName != "null")
            addr.append("${item?.provinceName}")
        if(!TextUtils.isEmpty(item?.cityName) && item?.cityName != "null")
            addr.append("${item?.cityName}")
        if(!TextUtils.isEmpty(item?.countryName) && item?.countryName != "null")
            addr.append("${item?.countryName}")
        helper?.setText(R.id.text_product_addr, "${addr}")

        helper?.getView<View>(R.id.iv_add_car)?.setOnClickListener {
            // The login state is read when the icon is tapped, not when the row is bound.
            if (SPState.getInstance().isLogin()) {
                DialogUtils.showProgressDialog("正在添加购物车...", mContext)
                val api = LanHanApi()
                // An item without an id still sends the request, using an empty-string id.
                val id = item?.id?:""
                // Adds a quantity of 1. onFinish dismisses the progress dialog shown above, and
                // success only shows a toast.
                api.addCar(id, 1, object : BaseResponseHandler<BaseResponse<Any>>() {
                    override fun onFinish() {
                        DialogUtils.dismissProgressDialog()
                    }

                    override fun success(data: BaseResponse<Any>?) {
                        ToastUtils.showToast("添加购物车成功")
                    }
                })
            } else
                JumpUtils.startLogin(mContext)
        }
    }
}
