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
import kotlin.jvm.internal.Ref

/**
 * Spec list click handler. Each holder's view is read when the click runs, and a holder with a
 * null element skips that view.
 */
internal class SpecItemClick(private val activity: ProductDetailActivity, private val data:ProductDetailModel?, private val tvCount:Ref.ObjectRef<*>, private val ivAddcar:Ref.ObjectRef<*>, private val ivCutcar:Ref.ObjectRef<*>, private val tvPrice:Ref.ObjectRef<*>): SpecAdapter.OnRecyclerViewItemClick {
    override fun onItemClick(position: Int) {
        // Held in a Ref so both button listeners below share the matched cart entry and change it
        // in place.
        var categoryCommodityBean = Ref.ObjectRef<BuyShopCarBean>()
        categoryCommodityBean.element = null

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
                                        // A match needs the same product id, the same spec id and
                                        // a selected spec. A later match overwrites an earlier
                                        // one, so the last one wins.
                                        if (store.id == data?.id && specStore.id == goodSpec.id && goodSpec.isSelected) {
                                            categoryCommodityBean.element = store
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no matching cart entry the count resets to 1. Otherwise it shows the quantity
        // already in the cart.
        if(categoryCommodityBean.element == null){
            (tvCount.element as TextView?)?.setText(Editable.Factory.getInstance().newEditable("1"))
        }else{
            (tvCount.element as TextView?)?.setText(
                    Editable.Factory.getInstance().newEditable(categoryCommodityBean.element?.number.toString()))
        }

        (ivAddcar.element as RelativeLayout?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if(!activity.isFinishing){
                    // Records the direction of the last press before the displayed count changes.
                    activity.is_add = true
                    if(categoryCommodityBean.element == null){
                        // Only the display changes here; activity.count is not written. For
                        // example, a count of 3 shows 4.
                        val i = activity.count + 1
                        (tvCount.element as TextView?)?.setText(
                                Editable.Factory.getInstance().newEditable(i.toString()))
                    }else{
                        categoryCommodityBean.element?.let {
                            // Raises the cart entry's quantity in place, with no upper limit.
                            it.number++
                        }
                        (tvCount.element as TextView?)?.setText(Editable.Factory.getInstance()
                                .newEditable(categoryCommodityBean.element!!.number.toString()))
                    }
                }
            }
        })
        (ivCutcar.element as RelativeLayout?)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if(!activity.isFinishing){
                    activity.is_add = false
                    if(categoryCommodityBean.element == null){
                        var i = activity.count
                        // Floor of 1. A count of 1 or less shows 1 with a toast, and 5 shows 4.
                        if (i < 2) {
                            Toast.makeText(activity, "宝贝不能减少", Toast.LENGTH_LONG).show()
                            i = 1
                        } else {
                            i--
                        }
                        (tvCount.element as TextView?)?.setText(Editable.Factory.getInstance().newEditable(i.toString()))
                    }else{
                        categoryCommodityBean.element?.let {
                            it.number--
                        }
                        // If the entry were null, the fallback of 1 is not below 1, so no reset
                        // happens.
                        if (categoryCommodityBean.element?.number?:1 < 1) {
                            categoryCommodityBean.element!!.number = 1
                            Toast.makeText(activity, "宝贝不能减少", Toast.LENGTH_LONG).show()
                        }
                        (tvCount.element as TextView?)?.setText(Editable.Factory.getInstance()
                                .newEditable(categoryCommodityBean.element!!.number.toString()))
                    }
                }
            }
        })
        (tvPrice.element as TextView?)?.setText("￥" + data?.subsInfo?.get(position)?.price!!)
        Log.i("---categoryCommodityBean1---", "" + Gson().toJson(data))
    }
}
