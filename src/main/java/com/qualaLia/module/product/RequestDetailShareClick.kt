/*
 * Shares the product's shareUrl through UmengShareUtil with its name and first image. When
 * shareUrl is empty, it shows a toast and stops.
 */
package com.qualaLia.module.product

import android.view.View
import com.qualaLia.entity.ProductDetailModel
import com.qualaLia.utils.UmengShareUtil

internal class RequestDetailShareClick(private val callback:RequestDetailCallback,private val data:Any): View.OnClickListener {
    override fun onClick(v: View?) {
        data as ProductDetailModel
        if(callback.activity.isEmpty(data.shareUrl)){
            callback.activity.showToast("暂无分享数据")
            return
        }
        var img = ""
        if (data.images!!.size > 0) {
            img =data.images!!.get(0).image
            // An image field may hold several URLs joined by '|', and only the first part is kept,
            // e.g. "a.jpg|b.jpg" becomes "a.jpg".
            if (img.contains("|")) {
                val s = img.split("\\|".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                if (s.isNotEmpty()) {
                    img = s[0]
                }
            }
        }
        UmengShareUtil.shareUrl(callback.activity, data.shareUrl, data.name, img, "")
    }
}
