/*
 * Inflates the product recommendation layout once at construction and hands it out through
 * getView; it holds no data of its own.
 */
package com.qualaLia.module.product.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.qualaLia.R

class LayoutProductRecommendBak(ctx: Context?) {

   var rootView: View? = null
    var mContext: Context? = ctx
    init {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_recommend,null)
    }

    fun getView(): View? {
        return rootView
    }
}
