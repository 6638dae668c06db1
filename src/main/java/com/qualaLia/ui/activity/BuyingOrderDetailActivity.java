/*
 * Shows the details of one purchase order, identified by the parent order number passed in the
 * launching Intent, and lets the buyer act on it. On creation it binds the views, reads that
 * number, fetches the order detail asynchronously and fills the status, address, rider, price and
 * merchant-list sections from one response. The action buttons are shown or hidden from the
 * order's refund and order status. Each confirmed action sends a request and, on success, posts a
 * BuyingRefreshEvent, which refreshList handles by fetching the detail again. Calling the rider
 * first goes through a runtime CALL_PHONE permission check.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.entity.MarketDetail;
import com.qualaLia.entity.OrderMarketDetail;
import com.qualaLia.entity.RiderDelivery;
import com.qualaLia.event.BuyingRefreshEvent;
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

public class BuyingOrderDetailActivity extends LActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the continue-payment screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CONTINUE_PAY = 0x01;
    private static final int TEL_PHONE = 1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.couinue_pay)
    TextView coutinuePay;
    @BindView(R.id.confirm_service)
    TextView confirmService;
    @BindView(R.id.apply_refund)
    TextView applyRefund;
    @BindView(R.id.delete_order)
    TextView deleteOrder;
    @BindView(R.id.order_location)
    TextView orderLocation;
    @BindView(R.id.order_user)
    TextView orderUser;
    @BindView(R.id.market_name)
    TextView marketName;
    @BindView(R.id.market_distance)
    TextView marketDistance;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.item)
    CardView item;
    @BindView(R.id.product_total)
    TextView productTotal;
    @BindView(R.id.product_freight)
    TextView productFreight;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_paytime)
    TextView orderPaytime;
    @BindView(R.id.order_payway)
    TextView orderPayway;

    /**
     * Parent order number taken from the Intent extra "parentOrderSn". Every request on this
     * screen sends it, and it is also shown as the order number.
     */
    private String parentOrderSn;
    private BuyingOrderMerchantListAdapter adapter;
    @BindView(R.id.order_delivery_mobile)
    TextView orderDeliveryMobile;
    @BindView(R.id.order_delivery_datetime)
    TextView orderDeliveryDatetime;
    @BindView(R.id.order_delivery)
    TextView orderDelivery;
    @BindView(R.id.order_delivery_info)
    CardView orderDeliveryInfo;

    /**
     * Latest detail response, replaced on each successful fetch.
     */
    OrderMarketDetail orderMarketDetail;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before initData configures the RecyclerView. initData
        // must run before doHttp, because the request reads parentOrderSn and the response
        // callback writes into the adapter.
        setContentView(R.layout.activity_buying_order_detail);
        ButterKnife.bind(this);
        // This registration is paired with the unregister call in onDestroy, and it is the
        // subscription through which refreshList receives BuyingRefreshEvent.
        EBUtils.Companion.register(this);
        initData();
        doHttp();
        ActivityUtils.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EBUtils.Companion.ungister(this);
    }

    /**
     * Launch helper; the extra key must stay "parentOrderSn" to match what initData reads.
     */
    public static void start(Activity activity, String parentOrderNo) {
        Intent intent = new Intent(activity, BuyingOrderDetailActivity.class);
        intent.putExtra("parentOrderSn", parentOrderNo);
        activity.startActivity(intent);
    }

    private void initData() {
        // If the extra is missing this is null, and null is what gets put into every request body.
        this.parentOrderSn = getIntent().getStringExtra("parentOrderSn");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuyingOrderMerchantListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the full order detail by parent order number. It is called on create and again on
     * every BuyingRefreshEvent, so each call redraws all sections from scratch.
     */
    private void doHttp() {
        String url = "https://app.server.example/lanhan-interface//idler/order/orderMarketDetail";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parentOrderSn", parentOrderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpHelper.postAsyn(url, ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<OrderMarketDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure the previous contents stay on screen; only a "network
                // error, please retry" toast appears.
                Toast.makeText(BuyingOrderDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onResponse(OrderMarketDetail response) {
                // The sections are drawn in this order from the same response: parent order
                // (status, buttons, prices), pay order (consignee), rider card, then the merchant
                // list handed to the adapter.
                orderMarketDetail = response;
                showParentOrderInfo(response.getData().getParentOrder());
                showPayOrderInfo(response.getData().getPayOrder());
                showRiderDelivery(response.getData().getRiderDelivery());
                adapter.setOrderList(response.getData().getOrders());
            }
        });
    }

    /**
     * Hides the whole rider card when the response carries no rider, for example before anyone has
     * taken the order.
     */
    private void showRiderDelivery(RiderDelivery riderDelivery) {
        orderDeliveryInfo.setVisibility(riderDelivery == null ? View.GONE : View.VISIBLE);
        if (riderDelivery != null) {
            orderDelivery.setText(riderDelivery.getRiderName());
            orderDeliveryMobile.setText(riderDelivery.getRiderMobile());
            // The grab time is formatted as milliseconds into "yyyy-MM-dd HH:mm".
            orderDeliveryDatetime.setText(DateUtil.getDateTimeByFormatAndMs(riderDelivery.getGrabTime(), "yyyy-MM-dd HH:mm"));
        }
    }

    private void showPayOrderInfo(MarketDetail.PayOrder payOrder) {
        orderLocation.setText(payOrder.getConsigneeAddress());
        // Name and mobile are joined by two spaces on one line.
        orderUser.setText(payOrder.getConsigneeName() + "  " + payOrder.getConsigneeMobile());
    }

    private void showParentOrderInfo(MarketDetail.ParentOrder parentOrder) {
        //展示操作
        orderStatus.setText("订单" + parentOrder.getOrderStatusString());
        // All five action buttons are hidden first, so a refresh after a status change never
        // leaves a stale button visible; the switches below only turn buttons back on.
        cancelOrder.setVisibility(View.GONE);
        coutinuePay.setVisibility(View.GONE);
        deleteOrder.setVisibility(View.GONE);
        applyRefund.setVisibility(View.GONE);
        confirmService.setVisibility(View.GONE);
        //退款状态为 0、4、5 时才展示操作按钮
        switch (parentOrder.getRefundStatus()) {
            case 0:
            case 4:
            case 5:
                //订单状态 0待支付、1已付款待发货、-1已取消
                switch (parentOrder.getOrderStatus()) {
                    case 0:
                        cancelOrder.setVisibility(View.VISIBLE);
                        coutinuePay.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        applyRefund.setVisibility(View.VISIBLE);
                        break;
                    case -1:
                        deleteOrder.setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }


        marketName.setText(parentOrder.getMarketName());
        // The item total, freight and amount paid are each passed through DecimalUtils.rmb and
        // prefixed with the yuan sign. They come from separate fields and are not summed here.
        productTotal.setText("￥ " + DecimalUtils.rmb(parentOrder.getOrderFee()));
        productFreight.setText("￥ " + DecimalUtils.rmb(parentOrder.getFreight()));
        totalAmount.setText("￥ " + DecimalUtils.rmb(parentOrder.getPayFee()));

        orderNo.setText(parentOrderSn);
        orderTime.setText(DateUtil.getDateTimeByFormatAndMs(parentOrder.getOrderTime(), "yyyy-MM-dd HH:mm"));
        // A pay time of 0 is taken to mean not paid yet and shows as blank instead of a formatted
        // epoch date.
        orderPaytime.setText(parentOrder.getPay3Time() == 0 ? ""
                : DateUtil.getDateTimeByFormatAndMs(parentOrder.getPay3Time(), "yyyy-MM-dd HH:mm"));
        orderPayway.setText(parentOrder.getPayModelString());
    }

    // after granted
    @AfterPermissionGranted(TEL_PHONE)
    private void telPhone() {
        // The number dialled is whatever orderDeliveryMobile currently shows, so it is only
        // meaningful once showRiderDelivery has filled it.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + orderDeliveryMobile.getText().toString());
            intent.setData(data);
            startActivity(intent);
        } else {
            // When the permission is missing, the request is made with the TEL_PHONE code. If the
            // user grants it, EasyPermissions calls this annotated method again and the call goes
            // ahead.
            EasyPermissions.requestPermissions(this, "打电话选择需要该权限", TEL_PHONE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result on to EasyPermissions is what drives
        // onPermissionsGranted/onPermissionsDenied and the @AfterPermissionGranted re-invocation.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a refusal of the phone permission is reported, with a toast.
        if (requestCode == TEL_PHONE) {
            Toast.makeText(this, "您拒绝了「打电话」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.order_delivery_mobile)
    public void orderDeliveryMobileClick(View view) {
        telPhone();
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }
    @OnClick(R.id.cancel_order)
    public void cancelOrderClick(View view) {
        // The cancel request is sent only after the user confirms in the dialog; choosing the
        // negative button just dismisses it.
        new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("是否确认取消订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    JSONObject obj = new JSONObject();
                    try {
                        // The user id comes from the stored login state and is sent together with
                        // the parent order number.
                        obj.put("userId", SPState.Companion.getInstance().getUser().getUserId());
                        obj.put("parentOrderSn", parentOrderSn);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OkHttpHelper.postAsyn("https://app.server.example/lanhan-interface//idler/order/cancelOrder",
                            ComposeRequestParmUtils.getRequestParm(obj), new OkHttpHelper.ResultCallback<BaseResponse>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Toast.makeText(BuyingOrderDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(BaseResponse response) {
                                    // "000000" is treated as success. On success a refresh event
                                    // is posted and the screen stays open, so refreshList reloads
                                    // it with the new status. Code "300051" shows a failure toast;
                                    // any other code shows nothing.
                                    if (response.getBase().getCode().equals("000000")) {
                                        EBUtils.Companion.post(new BuyingRefreshEvent());
                                        Toast.makeText(BuyingOrderDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                                    } else if (response.getBase().getCode().equals("300051")) {
                                        Toast.makeText(BuyingOrderDetailActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }).show();

    }
    @OnClick(R.id.delete_order)
    public void deleteOrderClick(View view) {
        new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("是否确认删除订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("userId", SPState.Companion.getInstance().getUser().getUserId());
                        obj.put("parentOrderSn", parentOrderSn);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OkHttpHelper.postAsyn("https://app.server.example/lanhan-interface//idler/order/deleteOrder",
                            ComposeRequestParmUtils.getRequestParm(obj), new OkHttpHelper.ResultCallback<BaseResponse>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Toast.makeText(BuyingOrderDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(BaseResponse response) {
                                    // On success the order is gone, so the screen closes after
                                    // posting the refresh event for other subscribers; the toast
                                    // reuses the cancellation wording. Only code "300052" gives a
                                    // failure toast.
                                    if (response.getBase().getCode().equals("000000")) {
                                        EBUtils.Companion.post(new BuyingRefreshEvent());
                                        Toast.makeText(BuyingOrderDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else if (response.getBase().getCode().equals("300052")) {
                                        Toast.makeText(BuyingOrderDetailActivity.this, "取消失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }).show();
    }

    @OnClick(R.id.couinue_pay)
    public void coutinuePayClick(View view) {
        new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("是否确认继续支付？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    // Payment is resumed in EnsureOrderActivity, which receives the parent order
                    // number as "order_no" and type 2. It is started for a result so that a
                    // completed payment can trigger a refresh.
                    Intent intent = new Intent(BuyingOrderDetailActivity.this, EnsureOrderActivity.class);
                    intent.putExtra("order_no", parentOrderSn);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, REQUEST_CODE_CONTINUE_PAY);
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CONTINUE_PAY:
                // Only RESULT_OK refreshes; if the payment screen is backed out of, nothing
                // changes.
                if (resultCode == RESULT_OK) {
                    EBUtils.Companion.post(new BuyingRefreshEvent());
                }
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.confirm_service)
    public void confirmServiceClick(View view) {
        new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("是否确认完成订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    // Unlike the other actions, this one is a GET with the order number in the
                    // query string and sends no user id. Any code other than "000000" counts as
                    // failure.
                    String url = "https://app.server.example/lanhan-interface//lanhan/rider/riderUpdateOrderToDelivered?parentOrderSn=" + parentOrderSn;
                    OkHttpHelper.getAsyn(url, new OkHttpHelper.ResultCallback<BaseResponse>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(BuyingOrderDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            if (response.getBase().getCode().equals("000000")) {
                                EBUtils.Companion.post(new BuyingRefreshEvent());
                                Toast.makeText(BuyingOrderDetailActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BuyingOrderDetailActivity.this, "确认收货失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }).show();
    }

    @OnClick(R.id.apply_refund)
    public void applyRefundClick(View view) {

        // The refund form is inflated without a parent because the dialog hosts it. The EditText
        // is captured so the positive button can read it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_apply_refund, null);
        EditText editText = (EditText) inflate.findViewById(R.id.editText);

        new AlertDialog.Builder(this)
                .setTitle("提示").setView(inflate)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("userId", SPState.Companion.getInstance().getUser().getUserId());
                        obj.put("parentOrderSn", parentOrderSn);
                        // The reason is trimmed but not checked, so an empty reason is still
                        // submitted.
                        obj.put("refundReason", editText.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OkHttpHelper.postAsyn("https://app.server.example/lanhan-interface//idler/order/applyRefund",
                            ComposeRequestParmUtils.getRequestParm(obj), new OkHttpHelper.ResultCallback<BaseResponse>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Toast.makeText(BuyingOrderDetailActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(BaseResponse response) {
                                    // Any code other than "000000" shows "refund application
                                    // failed"; on success the posted event refreshes the screen,
                                    // and the refund status then hides the buttons.
                                    if (response.getBase().getCode().equals("000000")) {
                                        EBUtils.Companion.post(new BuyingRefreshEvent());
                                        Toast.makeText(BuyingOrderDetailActivity.this, "退款申请成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(BuyingOrderDetailActivity.this, "退款申请失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }).show();
    }

    /**
     * Runs on the main thread because doHttp's callback updates views. Each event, including those
     * this screen posts itself, triggers a fresh detail request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(BuyingRefreshEvent buyingRefreshEvent) {
        doHttp();
    }
}
