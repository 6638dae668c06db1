/*
 * Gives MZBannerView a new BannerHolder each time it asks for a page holder.
 */
package com.qualaLia.module.hall.widget

import com.qualaLia.ui.holder.BannerHolder
import com.zhouwei.mzbanner.holder.MZHolderCreator

/**
 * Banner广告自定义Holder
 */
class BannerHolderCreator : MZHolderCreator<BannerHolder> {

    override fun createViewHolder(): BannerHolder {
        return BannerHolder()
    }
}
