package com.qualaLia.ui.adapter;

import android.content.Context;

import com.qualaLia.entity.GoodsDetailsBean;

import java.util.List;

/**
 * Goods of the order being confirmed: picture, name, price times count, and for a new order
 * (one not yet placed) the freight.
 */
public class EnsureOrderAdapter extends TextRowAdapter<GoodsDetailsBean> {

    private final boolean newOrder;

    public EnsureOrderAdapter(Context context, List<GoodsDetailsBean> data, boolean newOrder) {
        super(data);
        this.newOrder = newOrder;
    }

    public void setData(List<GoodsDetailsBean> data) {
        this.data = data;
    }

    @Override
    void bind(Row row, GoodsDetailsBean item, int position) {
        String image = item.getImages() == null || item.getImages().isEmpty() ? null : item.getImages().get(0).getImage();
        String freight = newOrder && item.getFreight() > 0 ? "运费：¥" + item.getFreight() : null;
        row.image(image).text(item.getName(), "¥" + item.getPrice() + " x" + item.getGoodsNumber(), freight);
    }
}
