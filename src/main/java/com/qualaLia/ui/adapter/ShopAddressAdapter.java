/*
 * Binds a list of RecomdBusinessBean entries to item_shop_address rows through BaseQuickAdapter,
 * showing each business's name and its display image with rounded corners.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualaLia.R;
import com.qualaLia.entity.RecomdBusinessBean;
import com.qualaLia.utils.LanHanUtils;

import java.util.List;

public class ShopAddressAdapter extends BaseQuickAdapter<RecomdBusinessBean, BaseViewHolder> {

    public ShopAddressAdapter(@Nullable List<RecomdBusinessBean> data) {
        super(R.layout.item_shop_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecomdBusinessBean item) {
        String businessName = item.getName();
        String displayImg = item.getDisplayImg();
        helper.setText(R.id.tv_shop_name,businessName);

        // The view is cast from getView because loadImgCorner10px takes an ImageView.
        LanHanUtils.loadImgCorner10px(displayImg, (ImageView) helper.getView(R.id.img_shop_url));
    }
}
