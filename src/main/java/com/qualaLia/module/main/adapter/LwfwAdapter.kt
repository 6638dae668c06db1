/*
 * Binds each WorkerTaskBean into the item_zb_task row, which ZBTaskAdapter also uses: the image
 * goes to iv_head through ImageUtils, the name to tv_title, and the price with a 元 suffix to
 * tv_price.
 */
package com.qualaLia.module.main.adapter

import android.widget.ImageView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.WorkerTaskBean
import com.qualaLia.utils.ImageUtils

class LwfwAdapter : BaseQuickAdapter<WorkerTaskBean, BaseViewHolder>(R.layout.item_zb_task)  {

    override fun convert(helper: BaseViewHolder?, item: WorkerTaskBean?) {
        ImageUtils.loadImage(item?.displayImg,helper?.getView<ImageView>(R.id.iv_head))
        helper?.setText(R.id.tv_title, item?.name)
        // A missing price shows as "null元".
        val price = "${item?.price}元"
        helper?.setText(R.id.tv_price, price)
    }
}
