/*
 * Supplies the view for each banner page: createView builds a centre-cropped ImageView and onBind
 * loads the page's url into it, so createView must run before onBind.
 */
package com.qualaLia.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.qualaLia.utils.LanHanUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One banner page: an image loaded from the page's url.
 */
public class BannerHolder implements MZViewHolder<String> {

    /**
     * Set by createView and null until then.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String url) {
        LanHanUtils.loadImg(url, imageView);
    }
}
