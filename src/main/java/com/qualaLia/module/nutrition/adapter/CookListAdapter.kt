/*
 * Shows a list of NutritionCook entries in item_nutrition rows. Each row puts the dish name and
 * expert name into text views and loads the dish image and the expert's avatar through ImageUtils.
 */
package com.qualaLia.module.nutrition.adapter

import android.widget.ImageView
import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.NutritionCook
import com.qualaLia.utils.ImageUtils

class CookListAdapter :
    BaseQuickAdapter<NutritionCook, BaseViewHolder>(R.layout.item_nutrition) {
    override fun convert(helper: BaseViewHolder?, item: NutritionCook?) {
        helper?.setText(R.id.name, item?.name)
        helper?.setText(R.id.user_name, item?.expertName)
        ImageUtils.loadImage(item?.imgUrl, helper?.getView(R.id.img) as ImageView?)
        ImageUtils.loadImage(item?.expertAvatar, helper?.getView(R.id.user_icon) as ImageView?)
    }
}
