/*
 * Shows delivery orders available to grab in a RecyclerView. The adapter keeps its own list, which
 * callers replace, append to or empty, with a full notifyDataSetChanged after each change. Each
 * bind writes the order number, address, a delivery-time label and the freight formatted by
 * DecimalUtils.rmb. Taps on the card, the address and the grab button are forwarded to the
 * listener's item-click, navigation and grab-order callbacks, each with that row's DeliveryOrder.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.DeliveryOrder;
import com.qualaLia.utils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryGrabOrderListAdapter extends RecyclerView.Adapter<DeliveryGrabOrderListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Created empty and owned by the adapter; callers change it only through the methods below.
     */
    private List<DeliveryOrder> list;
    private OnDeliveryGrabOrderItemClickListener listener;


    public DeliveryGrabOrderListAdapter(Context context, OnDeliveryGrabOrderItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.list = new ArrayList<>();
        this.listener = listener;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setProductList(List<DeliveryOrder> list) {
        // The elements are copied into the adapter's own list, so the caller's list can change
        // later without effect. Passing the list returned by getList clears it before copying,
        // which leaves the adapter empty.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends for paging, but still refreshes every row instead of only the new range.
     */
    public void addProductList(List<DeliveryOrder> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so direct edits need a notify call to reach the screen.
     */
    public List<DeliveryOrder> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_delivery_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeliveryOrder order = list.get(position);
        // Example: parent order number "A1" is shown as "订单编号:A1".
        holder.orderSn.setText("订单编号:" + order.getParentOrderSn());
        holder.deliveryAddress.setText(order.getAddress());
        // Only the label is written here; no time value is appended.
        holder.deliveryTime.setText("配送时间:");
        holder.deliveryFee.setText("配送费:￥" + DecimalUtils.rmb(order.getFreight()));
        // Listeners are reset on every bind so a recycled holder reports the order it currently
        // shows, captured in this lambda.
        holder.deliveryAddress.setOnClickListener(view -> {
            listener.onNavigation(order);
        });
        holder.grabOrder.setOnClickListener(view -> {
            listener.onGrabOrder(order);
        });
        holder.item.setOnClickListener(view -> {
            listener.onItemClick(order);
        });
    }

    /**
     * Counts the adapter's own list, so it is zero until setProductList or addProductList supplies
     * orders.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        CardView item;
        @BindView(R.id.order_sn)
        TextView orderSn;
        @BindView(R.id.order_distance)
        TextView orderDistance;
        @BindView(R.id.delivery_address)
        TextView deliveryAddress;
        @BindView(R.id.delivery_time)
        TextView deliveryTime;
        @BindView(R.id.delivery_fee)
        TextView deliveryFee;
        @BindView(R.id.grab_order)
        TextView grabOrder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnDeliveryGrabOrderItemClickListener {

        void onItemClick(DeliveryOrder order);

        void onGrabOrder(DeliveryOrder order);

        void onNavigation(DeliveryOrder order);

    }
}
