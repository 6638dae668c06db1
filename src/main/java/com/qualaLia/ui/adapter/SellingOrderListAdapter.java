/*
 * Shows shop orders in a RecyclerView, one card per ShopOrder with market name, status, total,
 * time and up to three product previews. Callers fill the adapter's own list through
 * setProductList, which replaces the contents, or addProductList, which appends. Both redraw every
 * row with notifyDataSetChanged. Each bind reads the order at its position, writes it into the
 * views found by ViewHolder, and hooks a card click that passes that order to the listener given
 * at construction.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.OrderProduct;
import com.qualaLia.entity.ShopOrder;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.DecimalUtils;
import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

public class SellingOrderListAdapter extends RecyclerView.Adapter<SellingOrderListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The backing list. The two setters copy elements into it with addAll, so later changes to a
     * caller's list object are not seen here.
     */
    private List<ShopOrder> list;
    /**
     * Must be non-null before any card is tapped, because the click handler calls it directly.
     */
    private OnSellingOrderItemClickListener listener;

    public SellingOrderListAdapter(Context context, OnSellingOrderItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Replaces all orders. orders must be non-null, since addAll is called on it.
     */
    public void setProductList(List<ShopOrder> orders) {
        list.clear();
        list.addAll(orders);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current orders. Like setProductList, it redraws all rows rather than only
     * the new range.
     */
    public void addProductList(List<ShopOrder> orders) {
        list.addAll(orders);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.layout_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopOrder shopOrder = list.get(position);
        // The listener is set again on every bind, so a recycled card reports the order it now
        // shows, which the lambda captures as shopOrder.
        holder.item.setOnClickListener(view -> {
            listener.onItemClick(shopOrder);
        });

        holder.market_name.setText(shopOrder.getMarketName());
        holder.order_status.setText(shopOrder.getOrderStatusString());
        // The fee is formatted by DecimalUtils.rmb and placed after a fixed label prefix.
        holder.order_amount.setText("合计：￥" + DecimalUtils.rmb(shopOrder.getOrderFee()));
        // getOrderTime is formatted with the pattern yyyy-MM-dd HH:mm.
        holder.order_datetime.setText(DateUtil.getDateTimeByFormatAndMs(shopOrder.getOrderTime(), "yyyy-MM-dd HH:mm"));

        // Null or empty details take the else branch, which shows a zero count and hides all three
        // product slots.
        if(shopOrder.getDetails() != null && shopOrder.getDetails().size() > 0) {
            // The count is the full number of details, even beyond the three slots shown. For
            // example, 5 details show 5 here but only the first three previews.
            holder.order_count.setText("共" + shopOrder.getDetails().size() + "件商品");

            // Each of the three slots is set on every bind: visible when it has data, INVISIBLE
            // when the details run out. A recycled row therefore never keeps a product from the
            // previous order. For example, 2 details fill slots 1 and 2 and hide slot 3.
            for (int i = 0; i < 3; i++) {
                if(shopOrder.getDetails().size() > i) {
                    OrderProduct product = shopOrder.getDetails().get(i);
                    if(i == 0) {
                        holder.product1.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(), holder.product1_img);
                        holder.product1_name.setText(product.getProductName());
                    } else if(i == 1) {
                        holder.product2.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(), holder.product2_img);
                        holder.product2_name.setText(product.getProductName());
                    } else {
                        holder.product3.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(), holder.product3_img);
                        holder.product3_name.setText(product.getProductName());
                    }
                } else {
                    if(i == 0) {
                        // INVISIBLE rather than GONE keeps the slot's space in the row layout.
                        holder.product1.setVisibility(View.INVISIBLE);
                    } else if(i == 1) {
                        holder.product2.setVisibility(View.INVISIBLE);
                    } else {
                        holder.product3.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            holder.order_count.setText("共0件商品");
            holder.product1.setVisibility(View.INVISIBLE);
            holder.product2.setVisibility(View.INVISIBLE);
            holder.product3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner class. ButterKnife fills the annotated fields from the row view inside
     * the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        CardView item;
        @BindView(R.id.market_name)
        TextView market_name;
        @BindView(R.id.order_status)
        TextView order_status;
        @BindView(R.id.product1)
        FrameLayout product1;
        @BindView(R.id.product1_img)
        ImageView product1_img;
        @BindView(R.id.product1_name)
        TextView product1_name;
        @BindView(R.id.product2)
        FrameLayout product2;
        @BindView(R.id.product2_img)
        ImageView product2_img;
        @BindView(R.id.product2_name)
        TextView product2_name;
        @BindView(R.id.product3)
        FrameLayout product3;
        @BindView(R.id.product3_img)
        ImageView product3_img;
        @BindView(R.id.product3_name)
        TextView product3_name;
        @BindView(R.id.order_count)
        TextView order_count;
        @BindView(R.id.order_amount)
        TextView order_amount;
        @BindView(R.id.order_datetime)
        TextView order_datetime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the ShopOrder of the tapped card.
     */
    public interface OnSellingOrderItemClickListener {
        void onItemClick(ShopOrder shopOrder);
    }
}
