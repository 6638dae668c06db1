/*
 * Shows the products of one order as RecyclerView rows, one OrderDetail per row. Butter Knife
 * fills each holder's views when the holder is built. onBindViewHolder then writes the image,
 * name, remark, unit price with quantity, and amount. The list is kept by reference: setList swaps
 * it and redraws every row, and the item count is read straight from it.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.OrderDetail;
import com.qualaLia.utils.DecimalUtils;
import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailProductListAdapter extends RecyclerView.Adapter<OrderDetailProductListAdapter.Holder> {
    private LayoutInflater inflater;
    private List<OrderDetail> list;

    /**
     * Keeps the caller's list itself. Because the parameter is a raw List, its elements are first
     * treated as OrderDetail when a row is bound.
     */
    public OrderDetailProductListAdapter(Context context, List list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Starts with an empty list, so getItemCount is zero until setList supplies data.
     */
    public OrderDetailProductListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    /**
     * Replaces the reference without copying, then asks for a full rebind because no per-item
     * change is computed.
     */
    public void setList(List<OrderDetail> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OrderDetailProductListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.layout_merchant_product_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(OrderDetailProductListAdapter.Holder holder, int position) {
        OrderDetail orderDetail = list.get(position);
        LanHanUtils.loadImg(orderDetail.getProductMainImg(), holder.productPic);
        holder.productName.setText(orderDetail.getProductName());
        // TextUtils.isEmpty covers both null and empty, so a missing remark shows the label with
        // nothing after it instead of the word null.
        holder.productRemarks.setText("备注："+(TextUtils.isEmpty(orderDetail.getRemark())?"":orderDetail.getRemark()));
        // The unit is printed twice, once after the price and once after the count. For example,
        // unit kg and count 3 give /kg after the formatted price and 3kg after the quantity label.
        holder.productUnit.setText("单价：￥" + DecimalUtils.rmb(orderDetail.getCurrentPrice()) + "/" + orderDetail.getProductUnit() + "   数量：" + orderDetail.getProductCount() + orderDetail.getProductUnit());
        holder.productAmount.setText("￥" + DecimalUtils.rmb(orderDetail.getAmount()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner, non-static holder whose fields Butter Knife assigns from the item view in the
     * constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_pic)
        ImageView productPic;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_remarks)
        TextView productRemarks;
        @BindView(R.id.product_unit)
        TextView productUnit;
        @BindView(R.id.product_amount)
        TextView productAmount;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
