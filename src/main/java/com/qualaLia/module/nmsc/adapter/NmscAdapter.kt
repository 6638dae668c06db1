/*
 * Binds each shop row with its header image, name, score, sales count, distance and delivery
 * amounts, then a nested four-column grid of the shop's commodities shown by NmscProductAdapter.
 * Every bind builds a fresh inner adapter and layout manager for the row's RecyclerView, whatever
 * the list holds. Only a non-empty commodity list gets a click handler, which opens product detail
 * for the tapped item's id.
 */
package com.qualaLia.module.nmsc.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.utils.ImageUtils

class NmscAdapter : BaseQuickAdapter<ShopDetailBean, BaseViewHolder>(R.layout.item_nmsc_detail) {
    override fun convert(helper: BaseViewHolder?, item: ShopDetailBean?) {
        ImageUtils.loadImage(item?.displayImg, helper?.getView(R.id.iv_head))

        helper?.setText(R.id.tv_name, item?.name)
        helper?.setText(R.id.tv_score, "${item?.score}")
        helper?.setText(R.id.tv_sell, "成交 ${item?.turnover}笔")
        helper?.setText(R.id.tv_distance, "${item?.distance}")
        helper?.setText(R.id.tv_amount, "起送 ￥${item?.minAmount}  配送 ￥${item?.transAmount}")


        val rv: RecyclerView? = helper?.getView(R.id.rv)

        // All three branches install a new NmscProductAdapter on rv, so a recycled row never keeps
        // the grid of a previously bound shop. They differ only in whether the click handler is
        // attached.
        if (item?.commodityList != null && item != null) {
            val mSize = if (item != null && item?.commodityList != null) item!!.commodityList.size else 0
            if (mSize > 0) {
                val mAdapter = NmscProductAdapter()
                if (rv != null) {
                    // Four columns per row, so six commodities fill two rows: four, then two.
                    rv.layoutManager = GridLayoutManager(rv.context, 4)
                    rv.adapter = mAdapter
                    mAdapter.setNewData(item.commodityList)
                }

                //点击商品进入商品详情
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    JumpUtils.startProductDetail(mContext, mAdapter.data[position].id)
                }
            } else {
                val mAdapter2 = NmscProductAdapter()
                if (rv != null) {
                    rv.layoutManager = GridLayoutManager(rv.context, 4)
                    rv.adapter = mAdapter2
                    mAdapter2.setNewData(item?.commodityList)
                }
            }
        } else {
            val mAdapter2 = NmscProductAdapter()
            if (rv != null) {
                rv.layoutManager = GridLayoutManager(rv.context, 4)
                rv.adapter = mAdapter2
                mAdapter2.setNewData(item?.commodityList)
            }
        }

    }
}
