package com.qualaLia.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qualaLia.entity.GoodsDetailsBean;
import com.qualaLia.utils.LanHanUtils;

import java.util.List;

/**
 * Goods of the order being confirmed, under their market's name: picture, name, price times count, and for a new order
 * (one not yet placed) the freight; under them the buyer's remark, kept in the goods' bean.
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
        if (item.isMarket()) row.image(null).text(item.getMarketName());
        else row.image(image).text(item.getName(), "¥" + LanHanUtils.sava2Decimal(item.getPrice()) + " x" + item.getGoodsNumber(), freight);
        EditText remark = remark(row);
        remark.setTag(null); // a reused row: the text set here is this item's, not typed into the last one
        remark.setText(item.getRemark());
        remark.setVisibility(item.isMarket() ? View.GONE : View.VISIBLE);
        remark.setTag(item);
    }

    /** The row's remark field under its text lines, added once; what the buyer types goes into the bean the row shows. */
    private static EditText remark(Row row) {
        LinearLayout texts = (LinearLayout) row.lines[0].getParent();
        View last = texts.getChildAt(texts.getChildCount() - 1);
        if (last instanceof EditText) {
            return (EditText) last;
        }
        final EditText remark = new EditText(row.getContext());
        remark.setHint("备注");
        remark.setTextSize(13);
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (remark.getTag() instanceof GoodsDetailsBean) {
                    ((GoodsDetailsBean) remark.getTag()).setRemark(s.toString());
                }
            }
        });
        texts.addView(remark);
        return remark;
    }
}
