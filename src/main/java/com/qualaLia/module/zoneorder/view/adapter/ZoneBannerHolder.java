/*
 * Acts as the page factory for the banner view. createView makes one centre-cropped ImageView per
 * holder, and onBind loads the item's img into it.
 */
package com.qualaLia.module.zoneorder.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qualaLia.module.zoneorder.response.ZoneBannerItemResponse;
import com.qualaLia.utils.LanHanUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/** One scenic-zone banner page: the item's image. */
public class ZoneBannerHolder implements MZViewHolder<ZoneBannerItemResponse> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, ZoneBannerItemResponse item) {
        // A null item passes a null image on instead of failing. This relies on createView having
        // run first.
        LanHanUtils.loadImgCorner10px(item == null ? null : item.getImg(), imageView);
    }
}
