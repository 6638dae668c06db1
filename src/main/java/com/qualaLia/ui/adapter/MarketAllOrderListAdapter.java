/*
 * Feeds a RecyclerView with one card per market order showing shop name, status, up to three
 * product previews, item count, total and order time. Callers replace or append orders through
 * setProductList and addProductList, which copy the elements into the adapter's own list and
 * redraw every row. onBindViewHolder then reads that list by position. Tapping a card passes its
 * order to the listener given at construction, if one was given.
 */
package com.qualaLia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qualaLia.R;
import com.qualaLia.entity.OrderMarket;
import com.qualaLia.entity.OrderProduct;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketAllOrderListAdapter  extends RecyclerView.Adapter<MarketAllOrderListAdapter.ViewHolder> {

    private List<OrderMarket> list;
    private LayoutInflater inflater;
    private OnSellingOrderItemClickListener listener;

    public MarketAllOrderListAdapter(Context context,OnSellingOrderItemClickListener listener ) {
        inflater = LayoutInflater.from(context);
        this.list=new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Copies the elements, so later changes to the caller's list are not shown; the argument must
     * not be null, since ArrayList.addAll throws on null.
     */
    public void setProductList(List<OrderMarket> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addProductList(List<OrderMarket> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy; changes made through it show only after the
     * adapter is notified.
     */
    public List<OrderMarket> getList(){
        return list;
    }

    @Override
    public MarketAllOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new MarketAllOrderListAdapter.ViewHolder(inflater.inflate(R.layout.layout_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MarketAllOrderListAdapter.ViewHolder holder, int position) {
        OrderMarket bean = list.get(position);
        holder.market_name.setText(bean.getMarketName());
        holder.order_status.setText(bean.getOrderStatusString());
        // getOrderFee is read as an amount in cents, and dividing by 100.0 forces floating-point
        // division: 12345 shows as ￥123.45 and 5 as ￥0.05.
        holder.order_amount.setText("合计："+"￥"+String.format("%.2f",bean.getOrderFee()/100.0));
        holder.order_datetime.setText(DateUtil.getDateTimeByFormatAndMs(bean.getOrderTime(),"yyyy-MM-dd HH:mm"));
        // A null or empty product list takes the else branch, which reports zero items and hides
        // all three slots.
        if (bean.getList()!=null && bean.getList().size()>0){
            holder.order_count.setText("共"+bean.getList().size()+"件商品");

            // Exactly three slots are walked whatever the product count, and every slot is set one
            // way or the other because a recycled holder would otherwise keep the previous row's
            // visibility. With 2 products, slots 0 and 1 are filled and slot 2 is hidden; with 5
            // products only the first three show while the count still reads 5.
            for (int i = 0; i <3 ; i++) {
                if (bean.getList().size()>i){
                    OrderProduct product = bean.getList().get(i);
                    if (i == 0){
                        holder.product1.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(),holder.product1_img);
                        holder.product1_name.setText(product.getProductName());
                    }else if (i == 1){
                        holder.product2.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(),holder.product2_img);
                        holder.product2_name.setText(product.getProductName());
                    }else {
                        holder.product3.setVisibility(View.VISIBLE);
                        LanHanUtils.loadImg(product.getProductMainImg(),holder.product3_img);
                        holder.product3_name.setText(product.getProductName());
                    }

                }else {
                    if (i == 0){
                        // INVISIBLE rather than GONE keeps the empty slot's space, so the visible
                        // previews keep their positions.
                        holder.product1.setVisibility(View.INVISIBLE);
                    }else if (i == 1){
                        holder.product2.setVisibility(View.INVISIBLE);
                    }else {
                        holder.product3.setVisibility(View.INVISIBLE);
                    }

                }
            }

        }else {
            holder.order_count.setText("共0件商品");
            holder.product1.setVisibility(View.INVISIBLE);
            holder.product2.setVisibility(View.INVISIBLE);
            holder.product3.setVisibility(View.INVISIBLE);
        }

        // The listener is fixed at construction, so if it was null, no row ever gets a click
        // handler.
        if (listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is the order captured at bind time; a new handler is attached on each
                    // bind, so a recycled holder reports its current order.
                    listener.onItemClick(bean);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Fields are package-visible so the binding class can assign them; ButterKnife.bind fills them
     * once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView item;         //ItemView
        TextView market_name;
        TextView order_status;
        FrameLayout product1;
        ImageView product1_img;
        TextView product1_name;
        FrameLayout product2;
        ImageView product2_img;
        TextView product2_name;
        FrameLayout product3;
        ImageView product3_img;
        TextView product3_name;
        TextView order_count;//共xx件商品
        TextView order_amount;//合计：￥xx.xx
        TextView order_datetime;//下单日期


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSellingOrderItemClickListener {
        void onItemClick(OrderMarket order);

    }
}
