/*
 * Binds business beans into item_new_farm_market rows and picks the button text from a flag held
 * on the adapter, so one adapter can serve two list modes.
 */
package com.qualaLia.module.hall.adapter

import android.util.Log
import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.RecomdBusinessBean
import com.qualaLia.utils.ImageUtils

/**
 * Description:新农贸市场adapter
 */
class NewAgriculturalSupermarketAdapter : BaseQuickAdapter<RecomdBusinessBean, BaseViewHolder>(R.layout.item_new_farm_market) {
    /**
     * The owning screen sets this before binding. Only the value "1" gives the 去看看 label; the
     * default empty string and every other value give 去超市. It is read only in convert, so rows
     * already bound keep their label until they are bound again.
     */
    var cartegroyPid = ""
    override fun convert(helper: BaseViewHolder?, item: RecomdBusinessBean?) {
        helper?.setText(R.id.tv_name, item?.name)
        ImageUtils.loadImage(item?.displayImg, helper?.getView<ImageView>(R.id.iv_bg))
        helper?.setText(R.id.tv_address, "${item?.detailAddress}")
        helper?.setText(R.id.tv_admin, "联系人:${item?.nickName}")
        helper?.setText(R.id.tv_mobile, "电话:${item?.mobile}")
            Log.e("lSupermarketAdaptr"," productAdapter.cartegroyPid="+cartegroyPid)
             if (cartegroyPid.equals("1")){
                 helper?.setText(R.id.tv_goto_market, "去看看")
             }else{
                 helper?.setText(R.id.tv_goto_market, "去超市")
             }
        helper?.setText(R.id.tv_distance, "${item?.distance}")
    }
}
