/*
 * Shows one accepted delivery order, loaded by the parent order number from the launching intent,
 * and lets the rider confirm pickup or delivery, dial the consignee or call the rider number.
 * onLCreate reads the number and sets up the merchant list before the first load, then doHttp
 * fills the rider, order and consignee sections and the list from one response. Confirmations post
 * a DeliveryRefreshEvent when the server returns "1". This activity listens for that event and for
 * BuyingRefreshEvent from onLCreate until onDestroy, and reloads through doHttp on either.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.base.widget.toast.ToastUtils;
import com.qualaLia.R;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.entity.DeliveryStatusOrderDetail;
import com.qualaLia.entity.RiderDelivery;
import com.qualaLia.event.BuyingRefreshEvent;
import com.qualaLia.event.DeliveryRefreshEvent;
import com.qualaLia.ui.adapter.BuyingOrderMerchantListAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.DecimalUtils;
import com.qualaLia.utils.OkHttpHelper;

import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 已接订单详情
 */
public class DeliveryStatusOrderDetailActivity extends LActivity implements EasyPermissions.PermissionCallbacks {

    ImageView ivBack;
    TextView orderStatus;
    TextView orderLocation;
    TextView orderUser;
    TextView marketName;
    TextView marketDistance;
    RecyclerView recyclerView;
    CardView item;
    TextView productTotal;
    TextView productFreight;
    TextView totalAmount;
    TextView orderDelivery;
    TextView orderDeliveryMobile;
    TextView orderDeliveryDatetime;
    CardView orderDeliveryInfo;
    TextView orderNo;
    TextView orderTime;
    TextView orderPaytime;
    TextView orderPayway;
    TextView pickupOrder;
    TextView servedOrder;

    /**
     * Parent order number taken from the intent. It keys the detail request, is embedded in the
     * pickup and delivery URLs, and is shown as the order number.
     */
    private String parentOrderSn;
    private BuyingOrderMerchantListAdapter adapter;
    private static final int TEL_PHONE = 1;

    /**
     * The extra key must match the one initData reads; a missing extra leaves parentOrderSn null
     * for every request.
     */
    public static void start(Activity context, String parentOrderSn) {
        Intent intent = new Intent(context, DeliveryStatusOrderDetailActivity.class);
        intent.putExtra("parentOrderSn", parentOrderSn);
        context.startActivity(intent);
    }

    @Override
    protected void onLCreate(Bundle inState) {
        setContentView(R.layout.activity_delivery_status_order_detail);
        ButterKnife.bind(this);
        EBUtils.Companion.register(this);
        // initData must run before doHttp, because the request reads parentOrderSn and the
        // response callback fills the adapter created there.
        initData();
        doHttp();
        ActivityUtils.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends the refresh events. Registration in onLCreate and this call must
        // stay paired, or the bus keeps a reference to a destroyed activity.
        EBUtils.Companion.ungister(this);
        super.onDestroy();
    }

    private void initData() {
        parentOrderSn = getIntent().getStringExtra("parentOrderSn");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyingOrderMerchantListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the parentOrderSn in a JSON object through ComposeRequestParmUtils and updates the
     * screen when the response arrives. A JSONException is only printed, and the request is sent
     * anyway. Each call, including those from the event subscribers, starts a new request.
     */
    private void doHttp() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parentOrderSn", parentOrderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpHelper.postAsyn("https://delivery.example/lanhan-interface//idler/order/getMarketOrderDetailWithDelivery", ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<DeliveryStatusOrderDetail>() {

            @Override
            public void onResponse(DeliveryStatusOrderDetail response) {
                // Each section reads its own part of the same data object. Only the rider section
                // handles an absent value; the order and consignee sections are always filled.
                showRiderDelivery(response.getData().getRiderDelivery());//配送员信息
                showParentOrderInfo(response.getData().getParentOrder());//订单基本信息
                showPayOrderInfo(response.getData().getPayOrder());//用户信息信息
                adapter.setOrderList(response.getData().getOrders());
            }

            @Override
            public void onError(Request request, Exception e) {
                // A failure only shows a retry toast, and whatever was shown before stays on
                // screen.
                com.qualaLia.utils.ToastUtils.SingleToastUtil(DeliveryStatusOrderDetailActivity.this, "网络异常，请重试");
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void showRiderDelivery(RiderDelivery riderDelivery) {
        // A null rider hides the whole rider card and leaves its text views untouched. Otherwise
        // the card is shown and filled in.
        orderDeliveryInfo.setVisibility(riderDelivery == null ? View.GONE : View.VISIBLE);
        if (riderDelivery != null) {
            orderDelivery.setText(riderDelivery.getRiderName());
            orderDeliveryMobile.setText(riderDelivery.getRiderMobile());
            // The grab time is passed to DateUtil as milliseconds, with the pattern yyyy-MM-dd
            // HH:mm.
            orderDeliveryDatetime.setText(DateUtil.getDateTimeByFormatAndMs(riderDelivery.getGrabTime(), "yyyy-MM-dd HH:mm"));
        }
    }

    private void showPayOrderInfo(DeliveryStatusOrderDetail.DataBean.PayOrderBean payOrder) {
        orderLocation.setText(payOrder.getConsigneeAddress());
        // With a two-character name and an 11-digit mobile, the text is 2 + 2 + 11 = 15
        // characters, so the blue span runs from 4 to 15 and covers only the number. A mobile
        // shorter than 11 digits pulls the end of the name into the span.
        SpannableStringBuilder indexText = new SpannableStringBuilder(payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile());
        // highlight the trailing 11 characters (the mobile number), clamped for short texts
        indexText.setSpan(new ForegroundColorSpan(Color.parseColor("#3F51B5")), Math.max(0, (payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile()).length() - 11), (payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderUser.setText(indexText);
        // Tapping the consignee opens the dialer with the number filled in. ACTION_DIAL does not
        // place the call, so unlike telPhone it needs no permission. An empty or null mobile only
        // shows a toast.
        orderUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(payOrder.getConsigneeMobile())) {
                    ToastUtils.showToast("没有获取电话");
                } else {
                    Intent intentphone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + payOrder.getConsigneeMobile()));
                    intentphone.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentphone);
                }
            }
        });
    }

    /**
     * Every amount goes through DecimalUtils.rmb and gets a ￥ prefix.
     */
    private void showParentOrderInfo(DeliveryStatusOrderDetail.DataBean.ParentOrderBean parentOrder) {
        marketName.setText(parentOrder.getMarketName());//市场名字
        orderStatus.setText("订单" + parentOrder.getOrderStatusString());//订单状态
        //市场总金额及总运费
        productTotal.setText("￥ " + DecimalUtils.rmb(parentOrder.getOrderFee()));
        productFreight.setText("￥ " + DecimalUtils.rmb(parentOrder.getFreight()));
        totalAmount.setText("￥ " + DecimalUtils.rmb(parentOrder.getPayFee()));
        //订单基本信息
        orderNo.setText(parentOrderSn);//订单编号
        orderTime.setText(DateUtil.getDateTimeByFormatAndMs(parentOrder.getOrderTime(), "yyyy-MM-dd HH:mm"));//下单时间
        // A pay time of 0 means not paid, so the unpaid label is shown instead of a formatted
        // date.
        orderPaytime.setText((parentOrder.getPay3Time() == 0 ) ? "未支付" : DateUtil.getDateTimeByFormatAndMs(parentOrder.getPay3Time(), "yyyy-MM-dd HH:mm"));//支付时间
        orderPayway.setText(parentOrder.getPayModelString());//支付方式
    }

    @AfterPermissionGranted(TEL_PHONE)
    private void telPhone() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + orderDeliveryMobile.getText().toString());
            intent.setData(data);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "打电话选择需要该权限", TEL_PHONE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions is what triggers the @AfterPermissionGranted retry
        // and the onPermissionsDenied callback.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the phone request has a denial message; other request codes are ignored.
        if (requestCode == TEL_PHONE) {
            Toast.makeText(this, "您拒绝了「打电话」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    public void orderDeliveryMobileClick(View view) {
        telPhone();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Asks for confirmation, then sends the pickup request with parentOrderSn as a query
     * parameter. Only a data value of "1" counts as success, and it posts a DeliveryRefreshEvent
     * that reloads this screen through refreshOnDelivery. Any other value shows the same retry
     * toast as a network error.
     */
    public void pickupOrderClick(View view) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确认已取货？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    OkHttpHelper.getAsyn("https://delivery.example/lanhan-interface//lanhan/rider/riderTakeGoodsByParentOrderSn?parentOrderSn=" + parentOrderSn, new OkHttpHelper.ResultCallback<BaseResponse>() {

                        @Override
                        public void onResponse(BaseResponse response) {
                            if ("1".equals(response.getData())) {
                                EBUtils.Companion.post(new DeliveryRefreshEvent());//取货成功发起刷新的通知
                            } else {
                                com.qualaLia.utils.ToastUtils.SingleToastUtil(DeliveryStatusOrderDetailActivity.this, "网络异常，请重试");
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            com.qualaLia.utils.ToastUtils.SingleToastUtil(DeliveryStatusOrderDetailActivity.this, "网络异常，请重试");
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
                }).show();
    }

    /**
     * Follows the same flow as pickupOrderClick to mark the order delivered: confirm, send, and
     * post DeliveryRefreshEvent when the data value is "1".
     */
    public void servedOrderClick(View view) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确认已送达？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    OkHttpHelper.getAsyn("https://delivery.example/lanhan-interface//lanhan/rider/riderUpdateOrderToDelivered?parentOrderSn=" + parentOrderSn, new OkHttpHelper.ResultCallback<BaseResponse>() {
                        @Override
                        public void onResponse(BaseResponse response) {
                            if ("1".equals(response.getData())) {
                                EBUtils.Companion.post(new DeliveryRefreshEvent());//标记完成成功发起刷新的通知
                            } else {
                                com.qualaLia.utils.ToastUtils.SingleToastUtil(DeliveryStatusOrderDetailActivity.this, "网络异常，请重试");
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            com.qualaLia.utils.ToastUtils.SingleToastUtil(DeliveryStatusOrderDetailActivity.this, "网络异常，请重试");
                        }
                    });
                }).show();
    }

    /**
     * Reloads the detail when a BuyingRefreshEvent is posted; MAIN mode delivers the event on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(BuyingRefreshEvent event) {
        doHttp();
    }

    /**
     * Also receives this activity's own pickup and delivery events, so a successful confirmation
     * fetches the order again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOnDelivery(DeliveryRefreshEvent event) {
        doHttp();
    }
}
