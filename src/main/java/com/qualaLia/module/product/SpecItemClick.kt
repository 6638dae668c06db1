/*
 * Reacts to a spec being picked in the spec list. It looks for a matching cart entry, shows that
 * entry's quantity or 1, wires the plus and minus buttons to change the shown count, and shows the
 * picked spec's price.
 */
package com.qualaLia.module.product

import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.qualaLia.entity.BuyShopCarBean
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.ui.adapter.SpecAdapter

/**
 * Spec list click handler. A null view is skipped.
 */
internal class SpecItemClick(private val activity: ProductDetailActivity, private val data:ProductDetailModel?, private val tvCount:TextView?, private val ivAddcar:RelativeLayout?, private val ivCutcar:RelativeLayout?, private val tvPrice:TextView?): SpecAdapter.OnRecyclerViewItemClick {
    /**
     * The search walks every cart, each item in it, each spec of this product and each spec of the
     * item, so its cost grows with the product of those sizes.
     */
    override fun onItemClick(position: Int) {
        // Both button listeners below share the matched cart entry and change it in place.
        var categoryCommodityBean: BuyShopCarBean? = null

        //判断是否是重复的商品
        if (activity.mShopCarBeanList != null) {
            //遍历所有购物车
            for (goodShopCarBean in activity.mShopCarBeanList!!) {
                //遍历所有商品
                if (goodShopCarBean?.goods != null && goodShopCarBean.goods.isNotEmpty()) {
                    for (store in goodShopCarBean.goods) {
                        //遍历所有规格
                        if (data?.subsInfo != null && data.subsInfo!!
                                        .isNotEmpty()) {
                            for (goodSpec in data.subsInfo!!) {
                                //遍历商品中的规格
                                if (store.goodSpecList != null && store.goodSpecList.size > 0) {
                                    for (specStore in store.goodSpecList) {
                                        // An item matches when its id equals the product id and
                                        // one of its specs has the id of a spec marked selected in
                                        // data.subsInfo; if several match, the last one found is
                                        // kept.
                                        if (store.id == data?.id && specStore.id == goodSpec.id && goodSpec.isSelected) {
                                            categoryCommodityBean = store
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no matching entry the count starts at 1; otherwise it shows the entry's stored
        // number.
        if(categoryCommodityBean == null){
            tvCount?.setText(Editable.Factory.getInstance().newEditable("1"))
        }else{
            tvCount?.setText(
                    Editable.Factory.getInstance().newEditable(categoryCommodityBean?.number.toString()))
        }

        // Each pick sets these listeners again, replacing the ones from the previous pick, so the
        // buttons act on the latest match.
        ivAddcar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if(!activity.isFinishing){
                    // is_add records that the last tap was plus; the minus button sets it to
                    // false.
                    activity.is_add = true
                    if(categoryCommodityBean == null){
                        // Without a cart entry, the shown number is activity.count plus one, e.g.
                        // a count of 3 shows 4.
                        val count = activity.count + 1
                        tvCount?.setText(
                                Editable.Factory.getInstance().newEditable(count.toString()))
                    }else{
                        categoryCommodityBean?.let {
                            // With a cart entry, that entry's own number is raised in place, so
                            // the change lives on the shared BuyShopCarBean.
                            it.number++
                        }
                        tvCount?.setText(Editable.Factory.getInstance()
                                .newEditable(categoryCommodityBean!!.number.toString()))
                    }
                }
            }
        })
        ivCutcar?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if(!activity.isFinishing){
                    activity.is_add = false
                    if(categoryCommodityBean == null){
                        var count = activity.count
                        // The shown count stays at or above 1: a value under 2 shows the toast and
                        // stays at 1, while a higher value drops by one, e.g. 5 becomes 4.
                        if (count < 2) {
                            Toast.makeText(activity, "宝贝不能减少", Toast.LENGTH_LONG).show()
                            count = 1
                        } else {
                            count--
                        }
                        tvCount?.setText(Editable.Factory.getInstance().newEditable(count.toString()))
                    }else{
                        categoryCommodityBean?.let {
                            it.number--
                        }
                        if (categoryCommodityBean?.number?:1 < 1) {
                            categoryCommodityBean!!.number = 1
                            Toast.makeText(activity, "宝贝不能减少", Toast.LENGTH_LONG).show()
                        }
                        tvCount?.setText(Editable.Factory.getInstance()
                                .newEditable(categoryCommodityBean!!.number.toString()))
                    }
                }
            }
        })
        // The price comes from the spec at the clicked position in data.subsInfo and is shown
        // after a ￥ sign.
        tvPrice?.setText("￥" + data?.subsInfo?.get(position)?.price!!)
        Log.i("---categoryCommodityBean1---", "" + Gson().toJson(data))
    }
}
