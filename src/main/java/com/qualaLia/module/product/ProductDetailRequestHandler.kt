/*
 * Fills the product detail screen from the detail response. On success it hands the model's parts
 * to the activity's header, comment, shop and info sections, copies location and category into the
 * activity's list parameters, and then requests the recommended product list. It also wires the
 * contact, shop, buy, share, cart and collect buttons with click objects that hold this handler
 * and the loaded model. Any other payload, an empty result or a failure switches the refresh
 * layout to its empty or error view instead.
 */
package com.qualaLia.module.product

import android.util.Log

import com.google.gson.Gson
import com.qualaLia.R
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.network.base.BaseResponse
import com.qualaLia.network.base.BaseResponseHandler

/** The click listeners reach the screen through this handler's activity. */
typealias RequestDetailCallback = ProductDetailRequestHandler

class ProductDetailRequestHandler(val activity: ProductDetailActivity) : BaseResponseHandler<BaseResponse<ProductDetailModel>>() {

    override fun success(data: Any?) {
        // Inside apply, the is-check smart-casts this to ProductDetailModel, so the unqualified
        // fields below are read from the model; a null or differently typed payload goes to the
        // empty view.
        data.apply {
            if (this is ProductDetailModel){
                Log.i("---ProductDetailModel",""+Gson().toJson(data))
                activity.binding.refreshlayout.showContentView()
                activity.productHeader?.setContent(this)

                // The comment section gets only the first comment, and only when the list has at
                // least one; otherwise it keeps whatever it showed before.
                if (this.commentList.size > 0)
                    activity.productComment?.setContent(this.commentList[0], commentCnt, id)

                activity.productShopInfo?.setContent(shopInfo,categoryV1Id)
                activity.productInfo?.setContent(content)

                //设置请求商品的列表参数
                activity.mParam.lastSequence = 0
                // lastSequence is reset before the location and category fields are copied, so the
                // list request made next reads mParam with a sequence of 0 rather than a value
                // left over from earlier paging.
                activity.mParam.city = city
                activity.mParam.province = province
                activity.mParam.county = county
                activity.mParam.categoryId = categoryId

                Log.i("---ReqProductParams--","" + Gson().toJson(activity.mParam))
                activity.requestProductList()
                //联系客服
                activity.binding.llKefu.setOnClickListener(RequestDetailKefuClick(this@ProductDetailRequestHandler,data!!))

                //进入店铺
                shopInfo?.run {
                    // This runs only when shopInfo is non-null, so a detail without shop info
                    // leaves the shop row without this listener.
                    activity.binding.llShopDetail.setOnClickListener(RequestDetailShopClick(this@ProductDetailRequestHandler,data!!))
                }
                //立即购买
                activity.binding.tvBuyNow.setOnClickListener(RequestDetailBuyClick(this@ProductDetailRequestHandler,data!!))

                activity.collectStatus=isConcern
                activity.binding.imgCollection.setImageResource(if (isConcern==0) R.mipmap.icon_collection else R.mipmap.ic_collection_do)

                // collectStatus ends up as the opposite of isConcern: 0 gives 1, and any other
                // value, such as 1, gives 0. The icon above is chosen from isConcern itself.
                if(isConcern==0)
                    activity.collectStatus=1 else activity.collectStatus=0
                //分享
                activity.binding.ivShare1.setOnClickListener(RequestDetailShareClick(this@ProductDetailRequestHandler,data!!))
                //购物车
                activity.binding.tvShopCar.setOnClickListener(RequestDetailCartClick(this@ProductDetailRequestHandler,data!!))

                activity.binding.llCollection.setOnClickListener(RequestDetailCollectClick(this@ProductDetailRequestHandler,data!!))

            }else{
                activity.binding.refreshlayout.showEmptyView()
            }
        }
    }

    /**
     * An empty result and a non-model success payload both lead to the same empty view.
     */
    override fun emptyData(msg: String?) {
           activity.binding.refreshlayout.showEmptyView()
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
          activity.binding.refreshlayout.showErrorView()
    }




}
