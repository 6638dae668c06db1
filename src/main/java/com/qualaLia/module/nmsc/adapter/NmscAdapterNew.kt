/*
 * Binds each shop row in the newer layout with header image, name, score and sales count, and a
 * horizontal strip of its commodities shown by NmscProductAdapterNew. The inner adapter is created
 * and attached on every bind, before the list is checked. The click listener that opens product
 * detail is added only when the commodity list is non-null and non-empty.
 */
package com.qualaLia.module.nmsc.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.garrefen.router.JumpUtils
import com.qualaLia.R
import com.qualaLia.entity.ShopDetailBean
import com.qualaLia.utils.ImageUtils

class NmscAdapterNew : BaseQuickAdapter<ShopDetailBean, BaseViewHolder>(R.layout.item_nmsc_detail_new) {
    override fun convert(helper: BaseViewHolder?, item: ShopDetailBean?) {
        ImageUtils.loadImage(item?.displayImg, helper?.getView(R.id.iv_head))

        helper?.setText(R.id.tv_name, item?.name)
        helper?.setText(R.id.tv_score, "${item?.score}")
        helper?.setText(R.id.tv_sell, "成交${item?.turnover}笔")

        val rv: RecyclerView? = helper?.getView(R.id.rv)

        val mAdapter = NmscProductAdapterNew()

        if (rv != null) {
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = mAdapter
            mAdapter.setNewData(item?.commodityList)
        }

        if (item?.commodityList != null) {
            // A null list counts as size 0 here, so no listener is set.
            if ((item?.commodityList?.size ?: 0) > 0) {
                //点击商品进入商品详情
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    JumpUtils.startProductDetail(mContext, mAdapter.data[position].id)
                }
            }
        }

    }
}
