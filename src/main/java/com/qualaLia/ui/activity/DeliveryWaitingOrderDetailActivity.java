/*
 * Shows the details of one order and lets the rider grab it. The order key arrives as an intent
 * extra. onLCreate binds the views, reads that key, sets up the list adapter and requests the
 * order detail; the response then fills the rider card, the parent and pay order sections and the
 * per-merchant order list. Confirming the grab dialog sends a second request, and on success a
 * DeliveryRefreshEvent is published and the screen closes. A BuyingRefreshEvent received over
 * EventBus reloads the detail, and calling the rider goes through a CALL_PHONE permission flow
 * handled by EasyPermissions.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.qualaLia.sp.SPState;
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

public class DeliveryWaitingOrderDetailActivity extends LActivity implements EasyPermissions.PermissionCallbacks {


    ImageView ivBack;
    //订单状态
    TextView orderStatus;
    //订单位置

    TextView orderLocation;
    //下单人
    TextView orderUser;
    TextView marketName;
    TextView marketDistance;
    RecyclerView recyclerView;
    CardView item;
    //商品总额
    TextView productTotal;
    //配送费
    TextView productFreight;
    //订单总额
    TextView totalAmount;
    //配送员姓名
    TextView orderDelivery;
    //配送员电话
    TextView orderDeliveryMobile;
    //配送员时间
    TextView orderDeliveryDatetime;
    //配送信息
    CardView orderDeliveryInfo;
    //订单编号
    TextView orderNo;
    //下单时间
    TextView orderTime;
    //支付时间
    TextView orderPaytime;
    //支付方式
    TextView orderPayway;
    /**
     * Bound to grabOrderClick, which asks for confirmation before sending the grab request.
     */
    TextView grabOrder;

    /**
     * Holds the merchant orders from the detail response. initData creates it, so it exists before
     * the first response arrives.
     */
    private BuyingOrderMerchantListAdapter adapter;
    /**
     * Order key taken from the launch intent. Both the detail request and the grab request send
     * it, and it is shown as the order number.
     */
    private String parentOrderSn;
    /**
     * Request code shared by the permission request, the AfterPermissionGranted annotation and the
     * denial check; all three must use this same value.
     */
    private static final int TEL_PHONE = 1;
    /**
     * Launches this screen. The extra key must match the one initData reads, or parentOrderSn ends
     * up null.
     */
    public static void start(Activity activity, String parentOrderSn) {
        Intent intent = new Intent(activity, DeliveryWaitingOrderDetailActivity.class);
        intent.putExtra("parentOrderSn", parentOrderSn);
        activity.startActivity(intent);
    }
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // Order matters here. The layout must be set before ButterKnife.bind looks views up.
        // initData must run before doHttp, because the request sends parentOrderSn and its
        // response fills the adapter.
        setContentView(R.layout.activity_delivery_waiting_order_detail);
        ButterKnife.bind(this);
        // Registering lets refreshList receive BuyingRefreshEvent until onDestroy unregisters.
        EBUtils.Companion.register(this);
        initData();
        doHttp();
        ActivityUtils.getInstance().pushActivity(this);
    }
    @Override
    protected void onDestroy() {
        EBUtils.Companion.ungister(this);
        super.onDestroy();
    }
    private void initData() {
        parentOrderSn = getIntent().getStringExtra("parentOrderSn");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyingOrderMerchantListAdapter(this);
        recyclerView.setAdapter(adapter);
    }
    private void doHttp() {
        // If parentOrderSn is null, JSONObject.put removes the key, so the request goes out
        // without it rather than failing here.
        JSONObject jsonObject  = new JSONObject();
        try {
            jsonObject.put("parentOrderSn",parentOrderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpHelper.postAsyn("https://api.example/lanhan-interface//idler/order/getMarketOrderDetailWithDelivery", ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<DeliveryStatusOrderDetail>() {
            @Override
            public void onResponse(DeliveryStatusOrderDetail response) {
                // getData() and its parent and pay orders are read without checks, so they must be
                // present. Only the rider part may be null, and showRiderDelivery handles that
                // case.
                showRiderDelivery(response.getData().getRiderDelivery());
                showParentOrderInfo(response.getData().getParentOrder());
                showPayOrderInfo(response.getData().getPayOrder());
                adapter.setOrderList(response.getData().getOrders());
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onError(Request request, Exception e) {
                // A failed request leaves the views as they were and only shows a toast; nothing
                // is retried.
                ToastUtils.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
            }
        });
    }
    private void showRiderDelivery(RiderDelivery riderDelivery) {
        // GONE rather than INVISIBLE, so the card takes no space when no rider is attached.
        orderDeliveryInfo.setVisibility(riderDelivery == null ? View.GONE : View.VISIBLE);
        if (riderDelivery != null) {
            orderDelivery.setText(riderDelivery.getRiderName());
            orderDeliveryMobile.setText(riderDelivery.getRiderMobile());
            // getGrabTime is read as milliseconds and formatted to minute precision.
            orderDeliveryDatetime.setText(DateUtil.getDateTimeByFormatAndMs(riderDelivery.getGrabTime(), "yyyy-MM-dd HH:mm"));
        }
    }
    private void showPayOrderInfo(final DeliveryStatusOrderDetail.DataBean.PayOrderBean payOrder) {
        orderLocation.setText(payOrder.getConsigneeAddress());
        // For a two-letter name and an 11-digit mobile the text is 15 characters long, so the span
        // covers 4 to 15. Math.max keeps the start at 0 when the text is shorter than 11, which
        // colours all of it.
        SpannableStringBuilder style = new SpannableStringBuilder(payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile());
        // colour the trailing 11 characters (the mobile number)
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#3F51B5")), Math.max(0, (payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile()).length() - 11),
                (payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderUser.setText(style);
        orderUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so unlike telPhone
                // it needs no CALL_PHONE permission. An empty or null mobile shows a toast
                // instead.
                if (TextUtils.isEmpty(payOrder.getConsigneeMobile())) {
                    ToastUtils.showToast("\u6ca1\u6709\u83b7\u53d6\u7535\u8bdd");
                } else {
                    Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + payOrder.getConsigneeMobile()));
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }
            }
        });
    }
    private void showParentOrderInfo(final DeliveryStatusOrderDetail.DataBean.ParentOrderBean parentOrder) {
        marketName.setText(parentOrder.getMarketName());
        orderStatus.setText("\u8ba2\u5355" + parentOrder.getOrderStatusString());
        // Each money field gets a fixed text prefix before the value formatted by
        // DecimalUtils.rmb.
        productTotal.setText("\uffe5 " + DecimalUtils.rmb(parentOrder.getOrderFee()));
        productFreight.setText("\uffe5 " + DecimalUtils.rmb(parentOrder.getFreight()));
        totalAmount.setText("\uffe5 " + DecimalUtils.rmb(parentOrder.getPayFee()));
        // The order number shown is the key from the launch intent, not a value from the response.
        orderNo.setText(parentOrderSn);
        orderTime.setText(DateUtil.getDateTimeByFormatAndMs(parentOrder.getOrderTime(), "yyyy-MM-dd HH:mm"));
        // A pay time of 0 counts as not paid and shows fixed text instead of a formatted time.
        orderPaytime.setText(parentOrder.getPay3Time() == 0 ? "\u672a\u652f\u4ed8" : DateUtil.getDateTimeByFormatAndMs(parentOrder.getPay3Time(), "yyyy-MM-dd HH:mm"));
        orderPayway.setText(parentOrder.getPayModelString());

    }

    /**
     * Once the user grants CALL_PHONE, EasyPermissions calls this method again through the
     * annotation, so the call is placed without a second tap.
     */
    @AfterPermissionGranted(TEL_PHONE)
    private void telPhone() {
        String[] params = {Manifest.permission.CALL_PHONE};
        if(EasyPermissions.hasPermissions(this,params)){
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is the text shown in orderDeliveryMobile, which showRiderDelivery sets
            // from the response.
            Uri data = Uri.parse("tel:" + orderDeliveryMobile.getText().toString());
            intent.setData(data);
            startActivity(intent);
        }else{
            // Without the permission, this asks for it with a rationale text and request code
            // TEL_PHONE; the outcome comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this,"\u6253\u7535\u8bdd\u9009\u62e9\u9700\u8981\u8be5\u6743\u9650",TEL_PHONE,params);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the annotated telPhone.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial of the phone permission shows a toast; other request codes are ignored.
        if(requestCode == TEL_PHONE){
            Toast.makeText(this,"\u60a8\u62d2\u7edd\u4e86\u300c\u6253\u7535\u8bdd\u300d\u6240\u9700\u8981\u7684\u76f8\u5173\u6743\u9650!",Toast.LENGTH_SHORT).show();
        }
    }
    public void orderDeliveryMobileClick(View view) {
        telPhone();
    }
    public void back(View view) {
        finish();
    }

    public void grabOrderClick(View view) {
        // The negative button has no listener, so it only closes the dialog. Only the positive
        // button sends the grab request.
        new AlertDialog.Builder(this).setTitle("\u63d0\u793a").setMessage("\u662f\u5426\u786e\u8ba4\u62a2\u5355\uff1f")
                .setNegativeButton("\u53d6\u6d88", null).setPositiveButton("\u786e\u8ba4", (dialogInterface, i) -> {
            JSONObject jsonObject = new JSONObject();
            try {
                // The rider is identified by the user stored in SPState, together with this
                // screen's order key.
                jsonObject.put("userId", SPState.Companion.getInstance().getUser().getUserId());
                jsonObject.put("parentOrderSn", parentOrderSn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpHelper.postAsyn("https://api.example/lanhan-interface//lanhan/rider/riderGetOrderByParentOrderSn", ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<BaseResponse>() {
                 @Override
                 public void onError(Request request, Exception e) {
                     // On a failed request the screen stays open. A toast is shown and a
                     // DeliveryRefreshEvent is still posted, so listeners reload.
                     com.qualaLia.utils.ToastUtils.SingleToastUtil(DeliveryWaitingOrderDetailActivity.this, "\u62a2\u5355\u5931\u8d25");
                     EBUtils.Companion.post(new DeliveryRefreshEvent());
                 }

                 @Override
                 public void onResponse(BaseResponse response) {
                     // Data "1" means the grab succeeded: listeners refresh and the screen closes.
                     // Any other value, or none (a refusal), keeps the screen open.
                     if ("1".equals(response.getData())) {
                         EBUtils.Companion.post(new DeliveryRefreshEvent());
                         com.qualaLia.utils.ToastUtils.SingleToastUtil(DeliveryWaitingOrderDetailActivity.this, "\u62a2\u5355\u6210\u529f");
                         finish();
                     } else {
                         com.qualaLia.utils.ToastUtils.SingleToastUtil(DeliveryWaitingOrderDetailActivity.this, "\u62a2\u5355\u5931\u8d25");
                     }
                 }
             });
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(BuyingRefreshEvent refreshEvent) {
        doHttp();
    }

}
