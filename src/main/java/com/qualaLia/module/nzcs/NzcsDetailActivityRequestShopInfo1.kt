/*
 * Handles the shop-detail response for NzcsDetailActivity by writing the shop's name and
 * description into the activity's binding. It also sets the rich-text button's click action and
 * fills the banner carousel, whose taps open an image browser at the tapped position. Empty and
 * failed responses leave the screen unchanged.
 */
package com.qualaLia.module.nzcs

import android.text.TextUtils
import com.cyrevan.base.widget.banner.RollPagerView
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler
import com.qualaLia.utils.ToastUtils

class NzcsDetailActivityRequestShopInfo1(private val activity: NzcsDetailActivity) :
    BaseResponseHandler<BaseResponse<ShopDetailBean>>() {
    override fun success(data: Any?) {
        (data as? ShopDetailBean)?.let { bean ->
            activity.binding.shopDesc.text = bean.content
            activity.binding.shopTitle.text = bean.name
            //图文信息跳转
            activity.binding.shop.setOnClickListener {
                // When there is no HTML content, the click only shows a toast and returns, so the
                // web page is never opened with empty text.
                if (TextUtils.isEmpty(bean.htmlContent)) {
                    ToastUtils.SingleToastUtil(activity, "暂无图文信息")
                    return@setOnClickListener
                }
                JumpUtils.startContentWeb(
                    activity, "图文信息", bean.htmlContent ?: "暂无内容"
                )
            }
            //轮播图
            var rollpager = activity.binding.rollpager

            // The adapter and the click listener are replaced only when images is non-empty.
            if (activity.isNotEmpty(bean.images)) {
                activity.imgAdapter = activity.ImageLoopAdapter(bean.images as ArrayList, rollpager)
                rollpager.setAdapter(activity.imgAdapter)
                var imageUrls = ArrayList<String>()
                // URLs are collected in carousel order, so the position passed to the click
                // listener points to the same image in the browser.
                activity.imgAdapter?.imgs?.forEachIndexed { index, imgsBean ->
                    imageUrls.add(imgsBean.image)
                }
                rollpager.findViewById<RollPagerView>(R.id.rollpager)?.setOnItemClickListener {
                    JumpUtils.browseImagesActivity(rollpager.context, imageUrls, it)
                }
            }
        }
    }

    override fun emptyData(msg: String?) {
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }
}
