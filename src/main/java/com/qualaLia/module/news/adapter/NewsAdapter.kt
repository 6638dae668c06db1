/*
 * Binds news entries to item_news_layout rows and chooses the image layout by image count. With
 * one or two images, only the first is shown in right_image beside a taller title. Three or more
 * images fill the three-image row, and with none both image areas are hidden. All four image views
 * are resized on each bind, using a size computed once from the screen width.
 */
package com.qualaLia.module.news.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cyrevan.base.widget.adapter.BaseQuickAdapter
import com.cyrevan.base.widget.adapter.BaseViewHolder
import com.qualaLia.R
import com.qualaLia.entity.NewsEntity
import com.qualaLia.utils.CommonUtil
import com.qualaLia.utils.LanHanUtils

class NewsAdapter:BaseQuickAdapter<NewsEntity, BaseViewHolder>(R.layout.item_news_layout) {
    val imgScale = 135f/100f
    /**
     * Three images share the screen width minus 40dp. For example, a 1080px screen where
     * dip2px(40f) is 120 gives (1080-120)/3 = 320px.
     */
    var imageWidth =  (CommonUtil.getDisWidth()-CommonUtil.dip2px(40f))/3
    /**
     * Keeps a 135:100 width-to-height ratio, so 320 / 1.35 = 237.03 truncates to 237.
     */
    var imageHeight =  (imageWidth/imgScale).toInt()



    /**
     * Rows are recycled, so every branch resets both image areas' visibility and the title's
     * minHeight; otherwise nothing from a previous item would be cleared.
     */
    override fun convert(helper: BaseViewHolder, item: NewsEntity) {
        //重新定义图片的layout参数
        initImgSizeLayout(helper.getView(R.id.right_image))
        initImgSizeLayout(helper.getView(R.id.item_image_0))
        initImgSizeLayout(helper.getView(R.id.item_image_1))
        initImgSizeLayout(helper.getView(R.id.item_image_2))
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_time, "时间:"+item.date)
        helper.setText(R.id.tv_views, item.lookCnt.toString())
        var images = item.images
        if(images!=null&&images.size!=0){
            if(images.size in 1..2){
                helper.getView<View>(R.id.images_layout).visibility = View.GONE
                helper.getView<View>(R.id.right_image).visibility = View.VISIBLE
                //图片只有一张，取第一个
                helper.getView<TextView>(R.id.tv_title).minHeight = CommonUtil.dip2px(50f)
                LanHanUtils.loadImg(images?.get(0),helper.getView(R.id.right_image))
            }else if(images.size>=3){
                helper.getView<View>(R.id.images_layout).visibility = View.VISIBLE
                helper.getView<View>(R.id.right_image).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_title).minHeight = CommonUtil.dip2px(10f)
                LanHanUtils.loadImg(images?.get(0),helper.getView(R.id.item_image_0))
                LanHanUtils.loadImg(images?.get(1),helper.getView(R.id.item_image_1))
                LanHanUtils.loadImg(images?.get(2),helper.getView(R.id.item_image_2))
            }else{
                helper.getView<View>(R.id.images_layout).visibility = View.GONE
                helper.getView<View>(R.id.right_image).visibility = View.GONE
                helper.getView<TextView>(R.id.tv_title).minHeight = CommonUtil.dip2px(10f)
            }
        }else{
            helper.getView<View>(R.id.images_layout).visibility = View.GONE
            helper.getView<View>(R.id.right_image).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_title).minHeight = CommonUtil.dip2px(10f)
        }

    }

    private fun initImgSizeLayout(oldImageView: ImageView) {
        val lp = oldImageView.layoutParams
        lp.width = imageWidth
        // The height is trimmed by a further 10dp below the ratio height, while the width stays at
        // imageWidth.
        lp.height = imageHeight - CommonUtil.dip2px(10f)
        oldImageView.layoutParams = lp
    }

}
