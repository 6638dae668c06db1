/*
 * Shows one shop sub-order. It reads the sub-order number from the intent, posts it with the
 * stored merchant id to the order detail endpoint, and fills the rider, order, payment and product
 * sections from the reply. The product list uses an adapter created before the request goes out,
 * because the response callback writes into it. Tapping the rider's phone number places a call. It
 * first asks for the CALL_PHONE permission through EasyPermissions and retries after a grant.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.RiderDelivery;
import com.qualaLia.entity.ShopOrderDetail;
import com.qualaLia.ui.adapter.OrderDetailProductListAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.DecimalUtils;
import com.qualaLia.utils.OkHttpHelper;

import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SellingOrderDetailActivity extends LActivity implements EasyPermissions.PermissionCallbacks {

    private static final int TEL_PHONE = 1;
    TextView orderDelivery;
    TextView orderDeliveryMobile;
    TextView orderStatus;

    TextView merchantName;
    TextView productTotal;
    TextView productFreight;
    TextView orderDeliveryDatetime;
    TextView totalAmount;
    RecyclerView recyclerView;

    TextView orderLocation;
    TextView orderUser;

    TextView orderNo;
    TextView orderTime;
    TextView orderPaytime;
    TextView orderPayway;

    ImageView ivBack;
    CardView item;
    TextView marketName;
    CardView orderDeliveryInfo;
    TextView marketDistance;

    private OrderDetailProductListAdapter adapter;

    private String subOrderSn;

    /**
     * Launch helper. Besides the stored merchant id, the sub-order number passed here is the only
     * input the detail request uses.
     */
    public static void start(Activity activity, String subOrderSn) {
        Intent intent = new Intent(activity, SellingOrderDetailActivity.class);
        intent.putExtra("subOrderSn", subOrderSn);
        activity.startActivity(intent);
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selling_order_detail);
        // Binding must come first because initData configures recyclerView. initData must come
        // before doHttp so the adapter exists when the reply arrives.
        ButterKnife.bind(this);
        initData();
        doHttp();
        ActivityUtils.getInstance().pushActivity(this);
    }

    private void initData() {
        subOrderSn = getIntent().getStringExtra("subOrderSn");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailProductListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void doHttp() {
        JSONObject object = new JSONObject();
        try {
            // If building the JSON fails, the error is only printed and the request still goes out
            // with whatever fields were set.
            object.put("merchantId", LSharePreference.getInstance(this).getString("sp_shop_id"));
            object.put("subOrderSn", subOrderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonBody = ComposeRequestParmUtils.getRequestParm(object);
        OkHttpHelper.postAsyn("https://app.shop.example/lanhan-interface//idler/order/shopOrderDetail", jsonBody, new OkHttpHelper.ResultCallback<ShopOrderDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(SellingOrderDetailActivity.this, "获取订单详情失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ShopOrderDetail response) {
                // Rider delivery may be null and is handled in showRiderDelivery. The other
                // sections expect the data, the shop order and the pay order to be present.
                showRiderDelivery(response.getData().getRiderDelivery());
                showParentOrderInfo(response.getData().getShopOrder());
                showPayOrderInfo(response.getData().getPayOrder());
                adapter.setList(response.getData().getShopOrder().getDetails());
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showRiderDelivery(RiderDelivery riderDelivery) {
        // With no rider delivery the whole delivery card is hidden, and its text views keep their
        // previous contents.
        orderDeliveryInfo.setVisibility(riderDelivery == null ? View.GONE : View.VISIBLE);
        if (riderDelivery != null) {
            orderDelivery.setText(riderDelivery.getRiderName());
            orderDeliveryMobile.setText(riderDelivery.getRiderMobile());
            orderDeliveryDatetime.setText(DateUtil.getDateTimeByFormatAndMs(riderDelivery.getGrabTime(), "yyyy-MM-dd HH:mm"));
        }
    }

    private void showPayOrderInfo(ShopOrderDetail.DataBean.PayOrderBean payOrder) {
        orderLocation.setText(payOrder.getConsigneeAddress());
        orderUser.setText(payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile());
    }

    private void showParentOrderInfo(ShopOrderDetail.DataBean.ShopOrderBean shopOrder) {
        marketName.setText(shopOrder.getMarketName());
        orderStatus.setText("订单" + shopOrder.getOrderStatusString());

        merchantName.setText(shopOrder.getMerchantName());
        productTotal.setText("￥ " + DecimalUtils.rmb(shopOrder.getOrderFee()));
        productFreight.setText("￥ " + DecimalUtils.rmb(shopOrder.getFreight()));
        totalAmount.setText("￥ " + DecimalUtils.rmb(shopOrder.getPayFee()));

        orderNo.setText(shopOrder.getParentOrderSn());
        orderTime.setText(DateUtil.getDateTimeByFormatAndMs(shopOrder.getOrderTime(), "yyyy-MM-dd HH:mm"));
        // A pay time of 0 shows an empty field instead of being formatted as a date.
        orderPaytime.setText(shopOrder.getPay3Time() == 0l ? "" : DateUtil.getDateTimeByFormatAndMs(shopOrder.getPay3Time(), "yyyy-MM-dd HH:mm"));
        orderPayway.setText(shopOrder.getPayModelString());
    }

    /**
     * The annotation makes EasyPermissions call this method again once request TEL_PHONE is
     * granted, so a call placed after the permission prompt needs no extra code.
     */
    @AfterPermissionGranted(TEL_PHONE)
    private void telPhone() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is read from the displayed rider mobile text at call time, so it reflects
            // the last response shown.
            intent.setData(Uri.parse("tel:" + orderDeliveryMobile.getText().toString()));
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "打电话选择需要该权限", TEL_PHONE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to the granted and denied callbacks
        // and to the annotated telPhone.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == TEL_PHONE) {
            Toast.makeText(this, "您拒绝了「打电话」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Entry point for taps on the rider's mobile number; all permission handling happens in
     * telPhone.
     */
    public void orderDeliveryMobileClick(View view) {
        telPhone();
    }

    //  返回键事件
    public void back(View view) {
        finish();
    }
}
