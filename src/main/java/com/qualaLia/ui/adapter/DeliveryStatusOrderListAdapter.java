/*
 * Shows the courier's accepted delivery orders in a RecyclerView, with an action button that
 * depends on each order's delivery status. The adapter owns its list, which callers replace,
 * extend or clear, with a full refresh after each change. Each bind writes order number, delivery
 * address, grab time formatted as yyyy-MM-dd HH:mm and freight, then chooses which of the pick-up
 * and served buttons to show. Taps on the card, address, pick-up and served views go to the
 * listener with that row's DeliveryStatusOrder.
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
import com.qualaLia.entity.DeliveryStatusOrder;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryStatusOrderListAdapter extends RecyclerView.Adapter<DeliveryStatusOrderListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<DeliveryStatusOrder> list;
    /**
     * This nested interface is separate from the grab-order adapter's interface of the same name
     * and adds pick-up and served callbacks.
     */
    private OnDeliveryGrabOrderItemClickListener listener;


    public DeliveryStatusOrderListAdapter(Context context, OnDeliveryGrabOrderItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.list = new ArrayList<>();
        this.listener = listener;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies into the owned list; passing the list from getList empties it before copying, leaving
     * no rows.
     */
    public void setProductList(List<DeliveryStatusOrder> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Adds the next page after the existing rows, then refreshes the whole list.
     */
    public void addProductList(List<DeliveryStatusOrder> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Live list: edits made through it need a notify call before they appear.
     */
    public List<DeliveryStatusOrder> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.layout_delivery_status_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeliveryStatusOrder order = list.get(position);
        holder.orderSn.setText("订单编号:" + order.getParentOrderSn());
        holder.deliveryAddress.setText(order.getDeliveryAddress());
        // The grab time is formatted with pattern yyyy-MM-dd HH:mm, so seconds are not shown.
        holder.deliveryTime.setText("配送时间:" + DateUtil.getDateTimeByFormatAndMs(order.getGrabTime(), "yyyy-MM-dd HH:mm"));
        holder.deliveryFee.setText("配送费:￥" + DecimalUtils.rmb(order.getFreight()));
        // Status 2 shows only the pick-up button and status 3 only the served button; any other
        // status hides both. Both visibilities are set on every bind, so a recycled holder cannot
        // keep a button from its previous order.
        holder.pickupGood.setVisibility(order.getDeliveryStatus() == 2 ? View.VISIBLE : View.GONE);
        holder.served.setVisibility(order.getDeliveryStatus() == 3 ? View.VISIBLE : View.GONE);

        // Listeners are replaced on every bind so each one captures this row's current order.
        holder.item.setOnClickListener(view -> {
            listener.onItemClick(order);
        });
        holder.deliveryAddress.setOnClickListener(view -> {
            listener.onNavigation(order);
        });
        // Set even when the button is GONE; a GONE view gets no taps, so the callback fires only
        // for status 2 rows.
        holder.pickupGood.setOnClickListener(view -> {
            listener.onPickupOrder(order);
        });
        // Likewise reached only on status 3 rows, where the served button is visible.
        holder.served.setOnClickListener(view -> {
            listener.onServedOrder(order);
        });
    }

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
        @BindView(R.id.pickup_good)
        TextView pickupGood;
        @BindView(R.id.served)
        TextView served;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public interface OnDeliveryGrabOrderItemClickListener {

        void onItemClick(DeliveryStatusOrder order);

        void onPickupOrder(DeliveryStatusOrder order);

        void onServedOrder(DeliveryStatusOrder order);

        void onNavigation(DeliveryStatusOrder order);

    }
}
