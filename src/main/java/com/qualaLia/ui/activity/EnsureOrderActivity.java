/*
 * Confirm-order screen that either takes a list of goods from the intent "data" extra for a new
 * order, or rebuilds an existing parent order from the server when an "order_no" extra is present.
 * The header shows the delivery address, the footer shows WeChat Pay and Alipay choices, and the
 * totals are computed locally or read from the server. Submitting creates the order (or continues
 * an existing one) through LanHanApi, removes the bought items from the stored shop cart, and
 * launches WeChat Pay or an Alipay task on a background thread. Alipay results come back through
 * mHandler. A WeChat result left in the static payWXResult is handled on the next onResume. Both
 * paths end in handlerPaySuccessDo or navToOrderList.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.component.LHLog;
import com.qualaLia.entity.AddressMailBean;
import com.qualaLia.entity.BuyShopCarBean;
import com.qualaLia.entity.GoodSpec;
import com.qualaLia.entity.GoodsDetailsBean;
import com.qualaLia.entity.MarketDetail;
import com.qualaLia.entity.MessageEvent;
import com.qualaLia.entity.OrderCreateBean;
import com.qualaLia.entity.OrderDetail;
import com.qualaLia.entity.OrderMarketDetail;
import com.qualaLia.entity.ShopCartBean;
import com.qualaLia.event.ChangeOrderTabEvent;
import com.qualaLia.event.ChangeTabEvent;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.response.AdressMailResp;
import com.qualaLia.http.response.GenOrderResp;
import com.qualaLia.module.main.activity.MainActivity;
import com.qualaLia.module.shopcart.ShopCartStore;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.network.request.OrderContinueParam;
import com.qualaLia.network.request.OrderCreateParam;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.adapter.EnsureOrderAdapter;
import com.qualaLia.utils.AuthResult;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.PayResult;
import com.qualaLia.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */
public class EnsureOrderActivity extends LActivity  {

    /**
     * Message codes that mHandler switches on; payV2 tags the Alipay result map with SDK_PAY_FLAG.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    private static final String TAG = "EnsureOrderActivity";

    /**
     * Header and footer views are looked up by hand in initView and initFooterView from the
     * inflated header and footer layouts, not from the activity layout.
     */
    LinearLayout
        ll_select_address,
        ll_address,
        layWxPay,
        layAliPay;

    ImageView
        ivWxCheck,
        ivAliCheck;

    ListView lv_ensure_order;
    TextView tv_title;
    /**
     * Rows shown by the adapter. For a new order it is the intent list. For an existing order,
     * queryOrderDetail rebuilds it as one market row (isMarket true) followed by that market's
     * goods rows, for each market.
     */
    private List<GoodsDetailsBean> data;
    EnsureOrderAdapter mAdapter;

    private TextView
        link_man,
        tv_detail_address,
        tv_link_photo;

    private ImageView
        iv_address_arrow;

    /**
     * True when any item needs an address or when an existing order is shown; doHttp demands an
     * addressId only when this is true and no orderNo is set.
     */
    boolean isShowAddress = false;

    /**
     * Caller's "type" extra, -1 when absent; handlerPaySuccessDo returns RESULT_OK to the caller
     * only for 7 or 2.
     */
    private int type;
    /**
     * A non-empty value switches the screen into existing-order mode: address and pay mode become
     * read-only and submitting calls continuePayOrder instead of creating an order.
     */
    String orderNo;
    TextView tv_total_goods_price;
    TextView tvTotalMoney;
    TextView tvDeliveryMoney;

    /**
     * Goods total computed by computeTotalPrice as the sum of per-line amounts, each rounded to
     * two decimals; totalNumber is the matching sum of quantities.
     */
    private float
        totalPrice;
    private int totalNumber;
    /**
     * Set from the first entry of the address list reply, or from an address picked in
     * MyLinkAddressActivity; sent as the order's addressId.
     */
    String addressId;
    /**
     * State of the reply-collecting chain in handler: i counts replies, money sums their real
     * amounts and ids joins their order ids. The tv_total_pay click resets all three before
     * starting.
     */
    int i = 0;
    float money;
    String ids;
    /**
     * Only onResultHandler changes this, setting it false when a GEN_ORDER reply fails. handler
     * checks it once every row has replied.
     */
    boolean isReachPurchaseAmount = true;

    //最终选择的支付方式，0：微信，1：支付宝
    int selectedPayMode = -1;

    /**
     * Sends the address-list request and routes replies to onResultHandler by tag; on any error it
     * only closes the progress dialog.
     */
    private ProductDetailsHandler productDetailsHandler;

    /**
     * Runs the pending WeChat result 200 ms after onResume, with the result value as the message
     * code.
     */
    DelayHandler delayHandler = new DelayHandler();

    /**
     * Handles one reply per entry of data. A non-null obj is a GenOrderResp whose realAmount is
     * added to money and whose id is appended to ids. Once i equals data.size() the dialog closes
     * and the result is acted on; otherwise doHttp(i) continues the chain. Example: three rows
     * with replies of 10.5, 4 and one failure end with money 14.5, two ids and
     * isReachPurchaseAmount false, so only the toast is shown.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            i++;
            GenOrderResp orderPatr = null;
            if (msg.obj != null) {
                orderPatr = (GenOrderResp) msg.obj;
                String id = orderPatr.data.getId();
                float realAmount = orderPatr.data.getRealAmount();
                money += realAmount;

                // Builds a comma-separated id list; e.g. replies "a" then "b" give "a,b".
                if (TextUtils.isEmpty(ids)) {
                    ids = id;
                } else {
                    ids = ids + "," + id;
                }
            }
            // When money is 0 or less and every row met the minimum, nothing beyond closing the
            // dialog happens.
            if (i == data.size()) {
                dismissProgressDialog();
                Log.e(TAG, "handleMessage: money=" + money );
                // 判断是否有商品未达到起购金额
                if(!isReachPurchaseAmount) {
                    ToastUtils.SingleToastUtil(EnsureOrderActivity.this, "有商品未达到起买金额！");
                } else if(money > 0) {
                    Log.e(TAG, "handleMessage: money>0" );
                    // 选择支付方式
                    Intent intent = new Intent(EnsureOrderActivity.this, SelectPayWayActivity.class);
                    intent.putExtra("id",ids);
                    intent.putExtra("money", money);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                }
            } else {
                doHttp(i);
            }
        }
    };



    /**
     * Integer.MIN_VALUE means no pending WeChat result. Any other value is replayed in onResume: 1
     * leads to handlerPaySuccessDo and anything else to navToOrderList. Both reset it to the
     * sentinel, so a later resume does not repeat the action.
     */
    public static int payWXResult = Integer.MIN_VALUE;
    private class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1) {
                handlerPaySuccessDo();
            } else {
                navToOrderList();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (payWXResult != Integer.MIN_VALUE) {
            // The value itself becomes msg.what, which DelayHandler compares with 1.
            delayHandler.sendEmptyMessageDelayed(payWXResult, 200);
        }
    }

    @Override
    protected void onLCreate(Bundle savedInstanceState) {

        // The header and footer are inflated and wired before being added to the list. All views
        // are in place before setAdapter, which older ListView versions require for header and
        // footer views.
        setContentView(R.layout.activity_ensure_order);


        View view = LayoutInflater.from(this).inflate(R.layout.ensure_order_layout_header, null);
        initView(view);
        View footerView = LayoutInflater.from(this).inflate(R.layout.ensure_order_layout_footer, null);
        initFooterView(footerView);
        ButterKnife.bind(view);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);


        lv_ensure_order.addHeaderView(view);
        lv_ensure_order.addFooterView(footerView);
        tv_title.setText("确认订单");
        // orderNo decides the mode below. data may be null here; computeTotalPrice and the adapter
        // then start empty.
        orderNo = getIntent().getStringExtra("order_no");
        type = getIntent().getIntExtra("type", -1);
        data = (List<GoodsDetailsBean>) getIntent().getSerializableExtra("data");

        // Existing order: the address box is shown without its arrow and both pay rows are made
        // unclickable, so the pay mode loaded from the server cannot be changed.
        if(!TextUtils.isEmpty(orderNo)) {
            showProgressDialog("查询订单中");
            queryOrderDetail();
            isShowAddress = true;
            ll_select_address.setVisibility(View.VISIBLE);
            ll_address.setVisibility(View.GONE);
            iv_address_arrow.setVisibility(View.GONE);

            layWxPay.setClickable(false);
            layAliPay.setClickable(false);

        } else {
            // Stops at the first item whose isNeedAddress is 1; one such item is enough to require
            // an address.
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsNeedAddress() == 1) {
                        isShowAddress = true;
                        Log.e("gacmy", "isShowAddress:" + data.get(i).getIsNeedAddress());
                        break;
                    } else {
                        Log.e("gacmy", "0000isShowAddress:" + data.get(i).getIsNeedAddress());
                    }
                }
            }
            computeTotalPrice();
        }
        // The third argument is true only for a new order.
        mAdapter = new EnsureOrderAdapter(this,data, TextUtils.isEmpty(orderNo));
        lv_ensure_order.setAdapter(mAdapter);

        // For an existing order this shows totals from whatever data holds now; queryOrderDetail
        // later overwrites the same three text views with server amounts.
        computeTotalPrice();

        productDetailsHandler = new ProductDetailsHandler(this);
        productDetailsHandler.setOnErroListener(code -> dismissProgressDialog());

        // A new order that needs an address loads the address list and uses its first entry. If
        // none is needed, both address boxes are hidden.
        if(TextUtils.isEmpty(orderNo)) {
            if (isShowAddress) {
                getEmilAddress();
            } else {
                ll_select_address.setVisibility(isShowAddress ? View.VISIBLE : View.GONE);
                ll_address.setVisibility(View.GONE);
            }
        }

        // Both click handlers do nothing in existing-order mode. Request code 1002 picks an
        // address from a list and 1001 adds a new one; onActivityResult handles each.
        ll_select_address.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(orderNo)) {
                return;
            }
            Intent intent = new Intent(EnsureOrderActivity.this, MyLinkAddressActivity.class);
            startActivityForResult(intent, 1002);
        });

        ll_address.setOnClickListener(v -> {
            if(!TextUtils.isEmpty(orderNo)) {
                return;
            }
            Intent intent = new Intent(EnsureOrderActivity.this, AddLinkGoodsActivity.class);
            startActivityForResult(intent, 1001);
        });



    }

    /**
     * Posts parentOrderSn and, on response, rebuilds the address, the row list, the pay mode and
     * the three amounts from the server order. onAfter closes the progress dialog shown by
     * onLCreate.
     */
    private void queryOrderDetail() {
        JSONObject param = new JSONObject();
        try {
            param.put("parentOrderSn",orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String request = ComposeRequestParmUtils.getRequestParm(param);
        Log.i("moonlight","request"+ request);
        OkHttpHelper.postAsyn( "https://app.example/shop-interface//idler/order/orderMarketDetail", request, new OkHttpHelper.ResultCallback<OrderMarketDetail>() {
            @Override
            public void onAfter() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.SingleToastUtil(EnsureOrderActivity.this, "查询订单失败");
            }

            @Override
            public void onResponse(OrderMarketDetail orderMarketDetail) {
                // The consignee fields are copied into an AddressMailBean so fullAddressData can
                // render them. addressId is left unset, which doHttp allows in this mode.
                MarketDetail.PayOrder payOrder = orderMarketDetail.getData().getPayOrder();
                AddressMailBean addressMailBean = new AddressMailBean();
                addressMailBean.setProvinceName(payOrder.getConsigneeProvince());
                addressMailBean.setCityName(payOrder.getConsigneeCity());
                addressMailBean.setAreaName(payOrder.getConsigneeArea());
                addressMailBean.setDetail(payOrder.getConsigneeAddress());
                addressMailBean.setName(payOrder.getConsigneeName());
                addressMailBean.setPhone(payOrder.getConsigneeMobile());

                fullAddressData(addressMailBean);

                // Replaces data entirely: each order adds a market row, then one goods row per
                // detail. Example: two markets with 2 and 1 details give 5 rows.
                data = new ArrayList<>();
                List<MarketDetail.Order> orders =  orderMarketDetail.getData().getOrders();
                for (MarketDetail.Order order : orders) {
                    GoodsDetailsBean marketBean =  new GoodsDetailsBean();
                    marketBean.setMarket(true);
                    marketBean.setMarketId(order.getMarketId()+"");
                    marketBean.setMarketName(order.getMarketName());
                    data.add(marketBean);
                    for(OrderDetail detail : order.getDetails()) {
                        GoodsDetailsBean bean = new GoodsDetailsBean();
                        bean.setMarketId(order.getMarketId()+"");
                        bean.setMarketName(order.getMarketName());
                        bean.setUnit(detail.getProductUnit());
                        // Server prices are in cents; 1250 becomes 12.5.
                        bean.setPrice(1.0f * detail.getCurrentPrice() / 100);
                        bean.setGoodsNumber(detail.getProductCount() + "");
                        bean.setName(detail.getProductName());
                        bean.setId(detail.getProductId());
                        bean.setRemark(detail.getRemark());

                        List<GoodsDetailsBean.ImagesBean> imagesBeanList = new ArrayList<>();
                        GoodsDetailsBean.ImagesBean imagesBean = new GoodsDetailsBean.ImagesBean();
                        imagesBean.setImage(detail.getProductMainImg());
                        imagesBeanList.add(imagesBean);
                        bean.setImages(imagesBeanList);
                        data.add(bean);
                    }
                }
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
                // payModel 1 is WeChat and any other value shows Alipay as checked.
                if(payOrder.getPayModel() == 1) {
                    ivWxCheck.setImageResource(R.drawable.shop_cart_icon_checked);
                    ivAliCheck.setImageResource(R.drawable.shop_cart_icon_unchecked);
                } else {
                    ivWxCheck.setImageResource(R.drawable.shop_cart_icon_unchecked);
                    ivAliCheck.setImageResource(R.drawable.shop_cart_icon_checked);
                }

                // Maps the server's 1-based payModel to this screen's 0/1 index; e.g. 2 becomes 1,
                // Alipay.
                selectedPayMode = payOrder.getPayModel() - 1;

                // Freight, order fee and pay fee arrive in cents and are shown with two decimals;
                // e.g. 800 shows as 8.00.
                tvDeliveryMoney.setText("￥"+LanHanUtils.sava2Decimal(payOrder.getFreight() / 100.0));
                tvTotalMoney.setText("￥"+LanHanUtils.sava2Decimal(payOrder.getOrderFee() / 100.0));
                tv_total_goods_price.setText("¥" + LanHanUtils.sava2Decimal(payOrder.getPayFee() / 100.0));
            }
        });

    }

    /**
     * Binds the footer. Tapping a pay row sets selectedPayMode (0 WeChat, 1 Alipay) and swaps the
     * check icons; doHttp later sends this value plus one.
     */
    private void initFooterView(View view) {
        layWxPay = view.findViewById(R.id.lay_wx_pay);
        ivWxCheck = view.findViewById(R.id.iv_wx_check);
        layAliPay = view.findViewById(R.id.lay_ali_pay);
        ivAliCheck = view.findViewById(R.id.iv_ali_check);

        tvTotalMoney = view.findViewById(R.id.tv_total_money);
        tvDeliveryMoney = view.findViewById(R.id.tv_delivery_money);

        layWxPay.setOnClickListener(v -> {
            selectedPayMode = 0;
            ivWxCheck.setImageResource(R.drawable.shop_cart_icon_checked);
            ivAliCheck.setImageResource(R.drawable.shop_cart_icon_unchecked);
        });


        layAliPay.setOnClickListener(v -> {
            selectedPayMode = 1;
            ivWxCheck.setImageResource(R.drawable.shop_cart_icon_unchecked);
            ivAliCheck.setImageResource(R.drawable.shop_cart_icon_checked);
        });

    }

    /**
     * 加载Header
     *
     * @param view
     */
    private void initView(View view) {
        // ll_select_address shows a filled-in address and ll_address prompts to add one;
        // fullAddressData and the failed address reply switch between them.
        ll_address = view.findViewById(R.id.ll_address);
        ll_select_address = view.findViewById(R.id.tv_select_address);
        link_man = view.findViewById(R.id.tv_linkman);
        tv_link_photo = view.findViewById(R.id.tv_link_photo);
        tv_detail_address = view.findViewById(R.id.tv_detail_address);
        iv_address_arrow = view.findViewById(R.id.iv_address_arrow);
    }

    /**
     * Back finishes the screen. The total-pay button clears ids, money and i before starting
     * doHttp at index 0.
     */
    public void onClick(View v) {
        //顶部  返回按钮
        if (v.getId() == me.nereo.multi_image_selector.R.id.btn_back) {
            finish();
            // 总金额
        } else if (v.getId() == R.id.tv_total_pay) {
            ids = "";
            money = 0;
            i = 0;
            doHttp(i);
        }
    }

    /**
     * Stops with a toast when a required address or a pay mode is missing. After that the progress
     * dialog is shown, and every later path must close it in its callbacks. An existing order goes
     * to continuePayOrder; otherwise an order is built from data and created.
     */
    public void doHttp(int i) {

        if (isShowAddress && TextUtils.isEmpty(orderNo) && TextUtil.isEmpty(addressId)) {
            ToastUtils.SingleToastUtil(EnsureOrderActivity.this, "请选择收货地址");
            return;
        }
        if(selectedPayMode == -1) {
            ToastUtils.SingleToastUtil(EnsureOrderActivity.this, "请选择支付方式");
            return;
        }

        showProgressDialog("提交订单中");

        if(!TextUtils.isEmpty(orderNo)) {
            continuePayOrder();
            return;
        }


        OrderCreateParam orderCreateParam = new OrderCreateParam();

        List<OrderCreateParam.CommodityBean> commodities;
        orderCreateParam.setUserId(SPState.Companion.getInstance().getUid());
        orderCreateParam.setAddressId(addressId);
        // Converts the 0/1 screen index back to the server's 1/2 pay model.
        orderCreateParam.setPayModel(selectedPayMode + 1);
        orderCreateParam.setPickMode(1);
        orderCreateParam.setOrderFrom("XCX_ENTER");

        commodities = new ArrayList<>();
        // Market rows are header rows and are skipped, so only goods rows become commodities.
        for(GoodsDetailsBean bean: data) {
            Log.i("---GoodsDetailsBean",new Gson().toJson(bean)+"");

            if(bean.isMarket()) {
                continue;
            }
            OrderCreateParam.CommodityBean commodityBean = new OrderCreateParam.CommodityBean();

            commodityBean.setCommodityId(bean.getId());
            commodityBean.setProductCount(bean.getGoodsNumber());
            commodityBean.setRemark(bean.getRemark());

            List<GoodSpec> goodSpecs =  new ArrayList<>();
            // Only specs with a non-empty id are sent, each copied as id, name and price; a goods
            // row without specs gets an empty list.
            if(bean.getGoodSpecList() != null && bean.getGoodSpecList().size() > 0) {

                for(GoodSpec spec : bean.getGoodSpecList()) {
                    if(spec.getId() == null || "".equals(spec.getId()) || TextUtils.isEmpty(spec.getId())) {
                        continue;
                    }

                    GoodSpec goodSpec = new GoodSpec();

                    goodSpec.setId( spec.getId());
                    goodSpec.setName(spec.getName());
                    goodSpec.setPrice(spec.getPrice());

                    goodSpec.setId( spec.getId());

                    goodSpecs.add( goodSpec );
                }
            }
            commodityBean.setCommoditySubs(goodSpecs);
            commodities.add(commodityBean);
        }
        orderCreateParam.setCommodities(commodities);

        Log.i("---param---",new Gson().toJson(orderCreateParam));

        LanHanApi lanHanApi = new LanHanApi();
        // On success the cart is cleaned first, then payModel 1 starts WeChat Pay with the
        // server's pay fields and any other value starts Alipay with the returned order string. A
        // result that is not an OrderCreateBean only closes the dialog.
        lanHanApi.createOrder(orderCreateParam, new BaseResponseHandler<BaseResponse<OrderCreateBean>>(){
            @Override
            public void success(Object o) {
                super.success(o);
                dismissProgressDialog();
                if(o instanceof OrderCreateBean) {
                    removeShopCartGoods();
                    OrderCreateBean wxResultBean = (OrderCreateBean) o;
                    if (wxResultBean.getPayModel() == 1) {
                        toWXPayNotSign(EnsureOrderActivity.this, wxResultBean.getWxResult());
                    } else {
                        String orderInfo = wxResultBean.getAliResult().getOrderString();
                        payV2(orderInfo);
                    }

                }
            }

            // Closes the dialog and shows a generic failure toast; the response body is not shown.
            @Override
            public void onFailure(int code, String response) {
                super.onFailure(code, response);
                dismissProgressDialog();

                ToastUtils.SingleToastUtil(EnsureOrderActivity.this, "创建订单失败");
            }
        });
    }

    // 继续支付已有订单，不重新创建订单
    private void continuePayOrder() {
        // Sends the user id and parent order number and handles the reply exactly as order
        // creation does, including the shop cart cleanup.
        OrderContinueParam orderContinueParam = new OrderContinueParam();
        orderContinueParam.setUserId(SPState.Companion.getInstance().getUid());
        orderContinueParam.setParentOrderSn(orderNo);
        LanHanApi lanHanApi = new LanHanApi();
        lanHanApi.continuePayOrder(orderContinueParam, new BaseResponseHandler<BaseResponse<OrderCreateBean>>(){
            @Override
            public void success(Object o) {
                super.success(o);
                dismissProgressDialog();
                if(o instanceof OrderCreateBean) {
                    removeShopCartGoods();
                    OrderCreateBean wxResultBean = (OrderCreateBean) o;
                    if (wxResultBean.getPayModel() == 1) {
                        toWXPayNotSign(EnsureOrderActivity.this, wxResultBean.getWxResult());
                    } else {
                        String orderInfo = wxResultBean.getAliResult().getOrderString();
                        payV2(orderInfo);
                    }
                }
            }

            @Override
            public void onFailure(int code, String response) {
                super.onFailure(code, response);
                dismissProgressDialog();
                ToastUtils.SingleToastUtil(EnsureOrderActivity.this, "继续支付失败");
            }
        });
    }



    /**
     * 下单后从购物车中移除本单的商品
     */
    private void removeShopCartGoods() {

        // Collects the ids of every row in data, market rows included, and removes matching goods
        // from each shop in the stored cart. Shops left with no goods are then dropped and the
        // cart is saved. Iterator.remove is used because the lists are changed while being walked.
        // Example: shop A holds x and y and the order has x and y, so A is removed. Nothing is
        // saved when the stored cart is empty.
        List<String> goodIds = new ArrayList<>();

        if(data != null && data.size() > 0) {

            for(int i =  0; i < data.size(); i++) {
                goodIds.add(data.get(i).getId());
            }
        }

        List<ShopCartBean> goodList = ShopCartStore.getShopCart(EnsureOrderActivity.this);
        if (goodList != null && goodList.size() > 0) {
            for(ShopCartBean shopCartBean : goodList) {
                List<BuyShopCarBean> goods = shopCartBean.getGoods();
                if(goods != null && goods.size() > 0) {
                    Iterator<BuyShopCarBean> iterator = goods.iterator();
                    while (iterator.hasNext()) {
                        BuyShopCarBean buyShopCarBean = iterator.next();
                        if (goodIds.indexOf(buyShopCarBean.getId()) >= 0) {
                            iterator.remove();
                        }
                    }
                }
            }

            Iterator<ShopCartBean> iterator = goodList.iterator();
            while (iterator.hasNext()) {
                ShopCartBean shopCartBean = iterator.next();
                List<BuyShopCarBean> goods = shopCartBean.getGoods();
                if (goods == null || goods.size() == 0) {
                    iterator.remove();
                }

            }
            ShopCartStore.saveShopCart(EnsureOrderActivity.this, goodList);
        }
    }


    /**
     * Registers the app id from the server reply, then builds a PayReq from the server-supplied
     * fields, including its sign, and sends it from a new thread. The payment result does not come
     * back through this method; only a value placed in payWXResult reaches this screen, on its
     * next resume.
     */
    public void toWXPayNotSign(Context context, OrderCreateBean.WxResultBean wxResultBean) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(wxResultBean.getAppId());
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {// 发起支付.
                PayReq req = new PayReq();
                req.appId = wxResultBean.getAppId();
                req.partnerId = wxResultBean.getPartnerId();
                req.prepayId = wxResultBean.getPrepayId();
                req.packageValue = wxResultBean.getPackageValue();
                req.nonceStr = wxResultBean.getNonceStr();
                req.timeStamp = wxResultBean.getTimeStamp();
                req.sign = wxResultBean.getSign();

                LHLog.Companion.d("gacmy", "发起微信请求过程.....");
                api.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Clears the pending WeChat result and returns to MainActivity with CLEAR_TOP. It then posts
     * tab events with indices 2 and 0 for MainActivity's tabs to react to.
     */
    private void navToOrderList() {
        payWXResult = Integer.MIN_VALUE;
        Intent intent = new Intent(EnsureOrderActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        EventBus.getDefault().post(new ChangeTabEvent(2));
        EventBus.getDefault().post(new ChangeOrderTabEvent(0));
    }

    /**
     * Clears the pending WeChat result. Callers with type 7 or 2 get RESULT_OK; any other caller
     * gets a "notify" MessageEvent and a success toast instead. The screen closes in every case.
     */
    private void handlerPaySuccessDo() {
        payWXResult = Integer.MIN_VALUE;
        if (type == 7) {
            setResult(RESULT_OK);
            finish();
        } else if (type == 2){
            Log.e(TAG, "handlerPaySuccessDo: type   =  2" );
            setResult(RESULT_OK);
            finish();
        } else {
            EventBus.getDefault().post(new MessageEvent("notify"));
            ToastUtils.SingleToastUtil(this, "支付成功");
            finish();
        }

    }



    /**
     * Runs on the main thread, the thread that created it, so payV2's background thread can hand
     * over the Alipay result map. For payments, only the success status calls handlerPaySuccessDo;
     * any other status leaves the screen as it is.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        handlerPaySuccessDo();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，其他状态值则为授权失败
                    if (!TextUtils.equals(resultStatus, "9000") || !TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.SingleToastUtil(EnsureOrderActivity.this, "授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     * @param payInfo
     */
    public void payV2(final String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread, and the
        // result map is posted to mHandler to return to the UI thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(EnsureOrderActivity.this);
            Map<String, String> result = alipay.payV2(payInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 获取收货地址列表
     */
    public void getEmilAddress() {
        // Sends an empty CommonRequest body for the address list with tag GET_MAIL_ADDRESS; the
        // reply arrives in onResultHandler.
        CommonRequest commonRequest = new CommonRequest();

        String request = JsonUtils.toJson(commonRequest);
        productDetailsHandler.request(new LReqEntity("https://app.example/shop-interface/userAddress/list", null, request), ProductDetailsHandler.GET_MAIL_ADDRESS);
    }

    @Override
    public void onResultHandler(LMessage msg, int tag) {
        //查看是否购买满足商铺最低购买金额
        if (tag == ProductDetailsHandler.GEN_ORDER) {
            // A successful reply forwards its GenOrderResp to handler. A failed one sends a null
            // obj, which still counts toward i, and marks the batch as below the minimum purchase
            // amount.
            if (msg != null && msg.getArg1() == 0) {
                Object msgObject = msg.getObj();
                Message msgMesaage = Message.obtain();
                msgMesaage.obj   =  msgObject;
                handler.sendMessage(msgMesaage);
                Log.e(TAG, " msg != null && msg.getArg1() == 0 onResultHandler: msg.getStr()." + msg.getStr() );
            } else {
                Message msgMesaage = Message.obtain();
                msgMesaage.obj   =  null;
                handler.sendMessage(msgMesaage);
                Log.e(TAG, "msg == null || msg.getArg1() != 0 onResultHandler: msg.getStr()." + (msg != null ? msg.getStr() : null) );
                isReachPurchaseAmount = false;
            }
        }

        // On success the first address in the list becomes the default and its id is stored.
        // Otherwise the add-address prompt is shown and made clickable while the filled box is
        // disabled.
        if (tag == ProductDetailsHandler.GET_MAIL_ADDRESS) {
            dismissProgressDialog();
            if (msg != null && msg.getArg1() == 0) {
                AdressMailResp adressMailResp = (AdressMailResp) msg.getObj();

                AddressMailBean addressMailBean = adressMailResp.data.get(0);
                addressId = addressMailBean.getId();
                fullAddressData(addressMailBean);
            } else {
                ll_select_address.setVisibility(View.INVISIBLE);
                ll_address.setVisibility(View.VISIBLE);
                ll_select_address.setClickable(false);
                ll_address.setClickable(true);
            }
        }
    }

    /**
     * Province, city, area and detail are joined with no separators; e.g. "A", "B", "C", "D" show
     * as "ABCD". It also swaps visibility and clickability to show the filled address box.
     */
    private void fullAddressData(AddressMailBean addressMailBean) {
        ll_select_address.setClickable(true);
        ll_address.setClickable(false);
        link_man.setText(addressMailBean.getName());
        tv_link_photo.setText(addressMailBean.getPhone());
        tv_detail_address.setText(addressMailBean.getProvinceName() + addressMailBean.getCityName() + addressMailBean.getAreaName() + addressMailBean.getDetail());

        ll_select_address.setVisibility(View.VISIBLE);
        ll_address.setVisibility(View.INVISIBLE);
    }

    /**
     * Market rows add their freight (in cents) to the delivery amount. Each row's price times
     * quantity is rounded to two decimals and summed. For a row with specs, the price of the last
     * spec with a non-empty id is used, not a sum of spec prices. Example: price 2.5 and quantity
     * 3 give 7.50; with freight 800 the screen shows 8.00 delivery, 7.50 goods and 15.50 in
     * tv_total_goods_price.
     */
    public void computeTotalPrice() {
        totalPrice = 0.0f;
        totalNumber = 0;
        float deliveryMoney = 0;
        float price;
        if (data != null) {
            for(int index = 0; index < data.size(); index++) {
                GoodsDetailsBean bean = data.get(index);

                if(bean.isMarket()) {
                    deliveryMoney += bean.getFreight();
                }

                // Every row's goods number must parse as an int, market rows included, or parseInt
                // throws.
                int goodsNumber = Integer.parseInt(bean.getGoodsNumber());

                double priceTemp = 0f;
                if(bean.getGoodSpecList() != null && bean.getGoodSpecList().size() > 0) {

                    for(GoodSpec spec : bean.getGoodSpecList()) {
                        if(spec.getId() == null || "".equals(spec.getId()) || TextUtils.isEmpty(spec.getId())) {
                            continue;
                        }

                        priceTemp = spec.getPrice();
                    }

                } else {
                    priceTemp = bean.getPrice();
                }

                price = Float.parseFloat(LanHanUtils.sava2Decimal(priceTemp * goodsNumber));
                totalPrice += price;
                totalNumber += goodsNumber;
            }
        }
        tvDeliveryMoney.setText("￥"+LanHanUtils.sava2Decimal(deliveryMoney / 100.0));
        tvTotalMoney.setText("￥"+LanHanUtils.sava2Decimal(totalPrice));
        tv_total_goods_price.setText("¥" + LanHanUtils.sava2Decimal(totalPrice + (deliveryMoney / 100.0)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 means a new address was added, so the list is reloaded and its first entry becomes
        // the default. 1002 returns the chosen address under the "data" extra.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            getEmilAddress();

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            AddressMailBean addressMailBean = (AddressMailBean) bundle.getSerializable("data");
            fullAddressData(addressMailBean);
            addressId = addressMailBean.getId();
        }
    }
    @Override
    protected void onDestroy() {
        // Balances the EventBus registration made in onLCreate so no events reach a destroyed
        // screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * An address posted on the bus with opType -1 triggers a reload of the list; any other address
     * is displayed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressMailBean address) {

        if (address.getOpType() == -1) {
            getEmilAddress();
        } else {
            fullAddressData(address);
        }
    }


}
