/*
 * Shows the detail of one market order, identified by the parentOrderSn passed in the intent, in
 * three sections plus a list of merchant orders. doHttp posts the order number as JSON. On reply
 * it fills the order, consignee and rider sections and hands the order list to the adapter, and a
 * BuyingRefreshEvent on the EventBus reloads everything the same way. Tapping the rider's mobile
 * number places a call, asking for CALL_PHONE first through EasyPermissions, which reruns the call
 * once the permission is granted.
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
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.entity.MarketDetail;
import com.qualaLia.entity.OrderMarketDetail;
import com.qualaLia.entity.RiderDelivery;
import com.qualaLia.event.BuyingRefreshEvent;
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
 * <p>类描述:订单详情</p>
 */
public class MarketOrderDetailActivity extends LActivity implements EasyPermissions.PermissionCallbacks {
    ImageView ivBack;
    TextView orderStatus;
    TextView cancelOrder;
    TextView coutinuePay;
    TextView deleteOrder;
    TextView applyRefund;
    TextView confirmService;
    TextView orderLocation;

    TextView orderUser;
    CardView item;
    RecyclerView recyclerView;
    TextView productTotal;
    TextView productFreight;
    TextView totalAmount;
    TextView orderDelivery;
    TextView orderDeliveryMobile;
    private BuyingOrderMerchantListAdapter adapter;
    TextView orderTime;
    TextView orderPaytime;
    TextView orderPayway;
    TextView orderNo;
    CardView orderDeliveryInfo;
    TextView marketName;
    TextView marketDistance;
    TextView orderDeliveryDatetime;
    private final static int TEL_PHONE = 1;

    /**
     * The last reply, stored when a response arrives.
     */
    OrderMarketDetail orderMarketDetail;
    private String parentOrderSn;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buying_order_detail);
        // ButterKnife.bind has to come after setContentView and before initData, which uses the
        // bound recyclerView. Registering lets refreshList receive refresh events.
        ButterKnife.bind(this);
        EBUtils.Companion.register(this);
        initData();
        doHttp();
        ActivityUtils.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refreshList from running after the activity is destroyed.
        EBUtils.Companion.ungister(this);
    }

    private void initData() {
        // Key must match the one used by start. When the extra is missing this is null, and
        // JSONObject.put with a null value leaves no parentOrderSn key in the body.
        parentOrderSn = getIntent().getStringExtra("parentOrderSn");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyingOrderMerchantListAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    private void doHttp() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parentOrderSn", parentOrderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes through ComposeRequestParmUtils.getRequestParm before posting. A reply
        // fills the screen in onResponse, and a failure prints the stack trace and shows a
        // load-failure toast.
        OkHttpHelper.postAsyn("https://api.shop.example/lanhan-interface//idler/order/orderMarketDetail", ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<OrderMarketDetail>() {
            @Override
            public void onResponse(OrderMarketDetail orderMarketDetail) {
                //showOrderDetail
                MarketOrderDetailActivity.this.orderMarketDetail = orderMarketDetail;
                // Each section reads from getData() of the same reply, and the adapter gets the
                // orders last.
                showParentOrderInfo(orderMarketDetail.getData().getParentOrder());
                showPayOrderInfo(orderMarketDetail.getData().getPayOrder());
                showRiderDelivery(orderMarketDetail.getData().getRiderDelivery());


                adapter.setOrderList(orderMarketDetail.getData().getOrders());
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(MarketOrderDetailActivity.this, "订单详情加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showRiderDelivery(RiderDelivery riderDelivery) {
        //骑手配送信息
        orderDeliveryInfo.setVisibility(riderDelivery == null ? View.GONE : View.VISIBLE);
        if (riderDelivery != null) {
            orderDelivery.setText(riderDelivery.getRiderName());//骑手名字
            orderDeliveryMobile.setText(riderDelivery.getRiderMobile());//骑手电话
            orderDeliveryDatetime.setText(DateUtil.getDateTimeByFormatAndMs(riderDelivery.getGrabTime(), "yyyy-MM-dd HH:mm"));//抢单时间
        }

    }

    private void showPayOrderInfo(MarketDetail.PayOrder payOrder) {
        //收货人信息
        orderLocation.setText(payOrder.getConsigneeAddress());
        // Name and mobile share one line, joined by two spaces.
        orderUser.setText(payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile());
    }

    private void showParentOrderInfo(MarketDetail.ParentOrder parentOrderBean) {
        //订单信息
        orderStatus.setText("订单" + parentOrderBean.getOrderStatusString());

        // All five action buttons are hidden for every status, and nothing in this class shows
        // them again.
        cancelOrder.setVisibility(View.GONE);
        coutinuePay.setVisibility(View.GONE);
        deleteOrder.setVisibility(View.GONE);
        applyRefund.setVisibility(View.GONE);
        confirmService.setVisibility(View.GONE);
        marketName.setText(parentOrderBean.getMarketName());//市场名称
        //明细
        productTotal.setText("￥ " + DecimalUtils.rmb(parentOrderBean.getOrderFee()));//订单金额 合计，商品共付的价格
        productFreight.setText("￥ " + DecimalUtils.rmb(parentOrderBean.getFreight()));//总运费 运费
        totalAmount.setText("￥ " + DecimalUtils.rmb(parentOrderBean.getPayFee()));//应付总额 合计付款金额

        // The order number shown comes from the intent, not from the reply.
        orderNo.setText(parentOrderSn);
        //订单编号
        orderTime.setText(DateUtil.getDateTimeByFormatAndMs(parentOrderBean.getOrderTime(), "yyyy-MM-dd HH:mm"));//下单时间

        // A pay time of 0 leaves the field blank instead of formatting 0 milliseconds; other times
        // use yyyy-MM-dd HH:mm.
        orderPaytime.setText(parentOrderBean.getPay3Time() == 0 ? "" : DateUtil.getDateTimeByFormatAndMs(parentOrderBean.getPay3Time(), "yyyy-MM-dd HH:mm"));
        orderPayway.setText(parentOrderBean.getPayModelString());//付款方式


    }

    /**
     * Tagged with TEL_PHONE so EasyPermissions calls this method again once CALL_PHONE is granted
     * for that request, and it then takes the first branch.
     */
    @AfterPermissionGranted(TEL_PHONE)
    private void telPhone() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经拥有了权限
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Dials whatever text the rider mobile view shows; ACTION_CALL places the call
            // directly rather than opening the dialer.
            Uri data = Uri.parse("tel:" + orderDeliveryMobile.getText().toString());
            intent.setData(data);
            startActivity(intent);
        } else {
            // 请求应用需要的权限
            EasyPermissions.requestPermissions(this, "打电话选择需要该权限", TEL_PHONE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what makes EasyPermissions run onPermissionsGranted,
        // onPermissionsDenied and the annotated telPhone.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denied call permission gets a toast.
        if (requestCode == TEL_PHONE) {
            Toast.makeText(this, "您拒绝了「打电话」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each tap goes through the permission check in telPhone before any call is made.
     */
    public void orderDeliveryMobileClick(View view) {
        telPhone();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Launch helper that stores the order number under the key initData reads.
     */
    public static void start(Activity activity, String parentOrderSn) {
        Intent intent = new Intent(activity, MarketOrderDetailActivity.class);
        intent.putExtra("parentOrderSn", parentOrderSn);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(BuyingRefreshEvent event) {
        // Any BuyingRefreshEvent reloads the whole detail with the same parentOrderSn.
        doHttp();
    }
}
