/*
 * Shows the details of one purchase order identified by parentOrderSn: status, amounts, consignee,
 * payment, delivery-card visibility and a per-merchant list. Callers open it through start, which
 * puts the order number into the intent. onLCreate binds the views, reads the number and sets up
 * the list in initData, then posts the number in doHttp. The response fills the header fields and
 * hands the order list to BuyingOrderMerchantListAdapter.
 */
package com.qualaLia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.MarketDetail;
import com.qualaLia.entity.OrderMarketDetail;
import com.qualaLia.ui.adapter.BuyingOrderMerchantListAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.DecimalUtils;
import com.qualaLia.utils.OkHttpHelper;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveOrderDetailActivity extends LActivity {
    TextView orderLocation;
    TextView orderUser;
    CardView item;
    RecyclerView recyclerView;
    TextView productTotal;
    TextView productFreight;
    TextView totalAmount;
    TextView orderStatus;
    TextView orderNo;
    TextView orderTime;
    TextView orderPaytime;
    TextView orderPayway;
    TextView marketDistance;
    TextView marketName;
    TextView orderDelivery;
    TextView orderDeliveryMobile;
    TextView orderDeliveryDatetime;
    ImageView ivBack;
    CardView orderDeliveryInfo;

    private BuyingOrderMerchantListAdapter adapter;


    /**
     * Callers use this to open the screen; the order number is passed under the "parentOrderSn"
     * extra that initData reads.
     */
    public static void start(Activity context, String parentOrderSn) {
        Intent starter = new Intent(context, DeliveOrderDetailActivity.class);
        starter.putExtra("parentOrderSn", parentOrderSn);
        context.startActivity(starter);
    }


    private String parentOrderSn;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buying_order_detail);
        ButterKnife.bind(this);
        // initData has to run first, because doHttp sends parentOrderSn and its response writes
        // into the adapter created there.
        initData();
        doHttp();

        // Puts this screen on ActivityUtils' shared activity stack.
        ActivityUtils.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initData() {
        parentOrderSn = getIntent().getStringExtra("parentOrderSn");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyingOrderMerchantListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void doHttp() {
        // The body holds one field, parentOrderSn, and ComposeRequestParmUtils turns it into the
        // request parameters.
        JSONObject object = new JSONObject();
        try {
            object.put("parentOrderSn", parentOrderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A failed request leaves every field at its layout default and shows a message.
        OkHttpHelper
                .postAsyn("https://app.service.example/lanhan-interface//idler/order/orderMarketDetail", ComposeRequestParmUtils.getRequestParm(object),
                        new OkHttpHelper.ResultCallback<OrderMarketDetail>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(DeliveOrderDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(OrderMarketDetail response) {

                                // The response carries the parent order, the payment record and
                                // the per-merchant orders, and each goes to its own part of the
                                // screen.
                                showParentOrderInfo(response.getData().getParentOrder());
                                showPayOrderInfo(response.getData().getPayOrder());
                                adapter.setOrderList(response.getData().getOrders());


                            }

                            @Override
                            public void onAfter() {
                            }
                        });
    }

    private void showPayOrderInfo(MarketDetail.PayOrder payOrder) {
        orderLocation.setText(payOrder.getConsigneeAddress());
        // Name and mobile are joined by two spaces, so name "A" and mobile "123" show as "A  123".
        orderUser.setText(payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile());
    }

    private void showParentOrderInfo(MarketDetail.ParentOrder parentOrder) {
        orderStatus.setText("订单" + parentOrder.getOrderStatusString());
        // Order fee, freight and amount paid are each formatted by DecimalUtils.rmb and shown
        // after a "￥ " prefix.
        productTotal.setText("￥ " + DecimalUtils.rmb(parentOrder.getOrderFee()));
        productFreight.setText("￥ " + DecimalUtils.rmb(parentOrder.getFreight()));
        totalAmount.setText("￥ " + DecimalUtils.rmb(parentOrder.getPayFee()));
        // Shows the number passed in the intent, not a value taken from the response.
        orderNo.setText(parentOrderSn);
        orderTime.setText(DateUtil.getDateTimeByFormatAndMs(parentOrder.getOrderTime(), "yyyy-MM-dd HH:mm"));
        // A pay time of 0 shows as an empty string; any other millisecond value is formatted as,
        // for example, "2020-01-31 14:05".
        orderPaytime
                .setText(
                        parentOrder.getPay3Time() == 0 ? "" : DateUtil
                                .getDateTimeByFormatAndMs(parentOrder.getPay3Time(), "yyyy-MM-dd HH:mm"));
        orderPayway.setText(parentOrder.getPayModelString());

        // Any grab status other than 0 shows the delivery card.
        if (parentOrder.getGrabStatus() == 0) {//无配送骑手，不展示
            orderDeliveryInfo.setVisibility(View.GONE);
        } else {

            orderDeliveryInfo.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Takes the clicked View, as a click handler set from a layout would, and only closes this
     * screen.
     */
    public void back(View view) {
        finish();


    }

}
