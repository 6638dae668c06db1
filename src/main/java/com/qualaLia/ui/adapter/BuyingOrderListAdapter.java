/*
 * Shows a list of OrderMarket orders in a RecyclerView, one card per order, with up to three
 * product previews and a set of action buttons. Callers fill the backing list through
 * setProductList, which replaces it, addProductList, which appends to it, or clear. Each of these
 * calls notifyDataSetChanged, so every row rebinds. onBindViewHolder turns one OrderMarket into
 * text, product slots and button visibility. It routes each click to the OnOrderItemClickListener
 * given at construction, passing the bound OrderMarket.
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
import com.qualaLia.entity.OrderMarket;
import com.qualaLia.entity.OrderProduct;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.DecimalUtils;
import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyingOrderListAdapter extends RecyclerView.Adapter<BuyingOrderListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The adapter owns this list: the caller's list object is never kept, only its elements are
     * added. getList hands out this same instance, so outside changes to it only show after a
     * notify call.
     */
    private List<OrderMarket> list;

    /**
     * This must not be null if rows can be clicked, because the click lambdas call it without a
     * check.
     */
    private OnOrderItemClickListener listener;

    public BuyingOrderListAdapter(Context context, OnOrderItemClickListener listener){
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        this.listener = listener;
    }
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    /**
     * Clearing before addAll makes this a replace. Passing the adapter's own list, as returned by
     * getList, would clear it first and leave it empty. A null argument throws from addAll.
     */
    public void setProductList(List<OrderMarket> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, for example a further page. A null argument throws from
     * addAll.
     */
    public void addProductList(List<OrderMarket> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<OrderMarket> getList(){
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so that the layout params of the row's root are resolved against it.
        return new ViewHolder(inflater.inflate(R.layout.layout_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderMarket orderMarket = list.get(position);
        holder.market_name.setText(orderMarket.getMarketName());
        holder.order_status.setText(orderMarket.getOrderStatusString());
        holder.order_amount.setText("合计：￥" + DecimalUtils.rmb(orderMarket.getPayFee()));
        holder.order_datetime.setText(DateUtil.getDateTimeByFormatAndMs(orderMarket.getOrderTime(), "yyyy-MM-dd HH:mm"));
        // A null or empty product list goes to the else branch, which shows a count of 0 and hides
        // all three slots.
        if (orderMarket.getList() != null && orderMarket.getList().size() > 0) {
            // The count is the full list size, even though at most three slots are filled. For
            // example, five products show 共5件商品, with only the first three previewed.
            holder.order_count.setText("共" + orderMarket.getList().size() + "件商品");
            // Slot i shows product i when the list has more than i entries, and is made INVISIBLE
            // otherwise. With two products, product1 and product2 are filled and product3 is
            // hidden. Every slot is set on every bind because rows are recycled and would
            // otherwise keep the previous order's visibility.
            for (int i = 0; i < 3; i++) {
                if (orderMarket.getList().size() > i) {
                    OrderProduct product = orderMarket.getList().get(i);
                    if (i == 0 ) {
                        holder.product1.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(), holder.product1_img);
                        holder.product1_name.setText(product.getProductName());
                    } else if (i == 1) {
                        holder.product2.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(), holder.product2_img);
                        holder.product2_name.setText(product.getProductName());
                    } else {
                        holder.product3.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(), holder.product3_img);
                        holder.product3_name.setText(product.getProductName());
                    }
                } else {
                    if (i == 0) {
                        // INVISIBLE, not GONE, so the hidden slot keeps the space it takes in the
                        // row.
                        holder.product1.setVisibility(View.INVISIBLE);
                    } else if (i == 1) {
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

        // All five action buttons are hidden first, so a recycled row never keeps the buttons of
        // the order it showed before. The block below then shows only those that match this order.
        holder.cancel_order.setVisibility(View.GONE);
        holder.coutinue_pay.setVisibility(View.GONE);
        holder.delete_order.setVisibility(View.GONE);
        holder.apply_refund.setVisibility(View.GONE);
        holder.confirm_service.setVisibility(View.GONE);

        // Buttons appear only when getRefundStatus is 0, 4 or 5; any other refund status leaves
        // all five hidden. Within that, order status -1 shows delete_order, 0 shows cancel_order
        // and coutinue_pay, 1 shows apply_refund, and any other status shows none.
        if (orderMarket.getRefundStatus() == 0 || orderMarket.getRefundStatus() == 4 || orderMarket.getRefundStatus() == 5) {
            switch (orderMarket.getOrderStatus()) {
                case -1:
                    holder.delete_order.setVisibility(View.VISIBLE);
                    break;

                case 0:
                    holder.cancel_order.setVisibility(View.VISIBLE);
                    holder.coutinue_pay.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    holder.apply_refund.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }

        // Listeners are set again on every bind so that each lambda captures the OrderMarket at
        // the current position. A listener left over from an earlier bind would report a different
        // order.
        holder.item.setOnClickListener(view -> listener.onItemClick(orderMarket));
        holder.cancel_order.setOnClickListener(view -> listener.onCancelOrder(orderMarket));
        holder.coutinue_pay.setOnClickListener(view -> listener.onCoutinuePay(orderMarket));
        holder.delete_order.setOnClickListener(view -> listener.onDeleteOrder(orderMarket));
        holder.apply_refund.setOnClickListener(view -> listener.onApplyRefund(orderMarket));
        holder.confirm_service.setOnClickListener(view -> listener.onConfirmService(orderMarket));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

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
        @BindView(R.id.cancel_order)
        TextView cancel_order;
        @BindView(R.id.coutinue_pay)
        TextView coutinue_pay;
        @BindView(R.id.apply_refund)
        TextView apply_refund;
        @BindView(R.id.confirm_service)
        TextView confirm_service;
        @BindView(R.id.delete_order)
        TextView delete_order;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 订单状态模块监听
     */
    public interface OnOrderItemClickListener {
        /**
         * 订单item的点击事件
         * @param orderMarket
         */
        void onItemClick(OrderMarket orderMarket);

        /**
         * 取消订单
         * @param orderMarket
         */
        void onCancelOrder(OrderMarket orderMarket);

        /**
         * 继续支付
         * @param orderMarket
         */
        void onCoutinuePay(OrderMarket orderMarket);

        /**
         * 删除订单
         *
         * @param orderMarket
         */
        @Deprecated
        void onDeleteOrder(OrderMarket orderMarket);

        /**
         * 申请退款
         * @param orderMarket
         */
        void onApplyRefund(OrderMarket orderMarket);

        /**
         * 确认收货
         *
         * @param orderMarket
         */
        void onConfirmService(OrderMarket orderMarket);
    }
}
