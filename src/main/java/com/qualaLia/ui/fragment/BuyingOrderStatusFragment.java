/*
 * Shows one tab of the buyer's orders, filtered by the status passed to getInstance, in a
 * RecyclerView inside a SmartRefreshLayout with pull-to-refresh and load-more. requestOrderList
 * posts the user id, status, page size and page number. Page 1 replaces the list and later pages
 * append to it. The server's current page and total pages then set pageNum and decide whether
 * load-more stays enabled. Row actions come from BuyingOrderListAdapter and each opens a confirm
 * dialog. Cancel, delete, refund and confirm-receipt call an endpoint and, on success, post
 * BuyingRefreshEvent. Continue payment opens EnsureOrderActivity. refreshList answers
 * BuyingRefreshEvent by reloading from page 1.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.entity.MarketDetailList;
import com.qualaLia.entity.OrderMarket;
import com.qualaLia.event.BuyingRefreshEvent;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.BuyingOrderDetailActivity;
import com.qualaLia.ui.activity.EnsureOrderActivity;
import com.qualaLia.ui.adapter.BuyingOrderListAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闲置订单我买到的订单列表
 */
public class BuyingOrderStatusFragment extends Fragment implements BuyingOrderListAdapter.OnOrderItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    Unbinder unbinder;

    private BuyingOrderListAdapter adapter;
    /**
     * Holds the 1-based page number. Load-more raises it before requesting, onError lowers it back
     * after a failed later page, and onResponse overwrites it with the server's currPage.
     */
    int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the arguments in initData, and set to -2 when there are none. It is sent as the
     * orderStatus filter.
     */
    private int orderStatus;

    /**
     * Passes the status through the arguments Bundle, so the fragment framework restores it when
     * it recreates the fragment.
     */
    public static BuyingOrderStatusFragment getInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        BuyingOrderStatusFragment buyingOrderStatusFragment = new BuyingOrderStatusFragment();
        buyingOrderStatusFragment.setArguments(bundle);
        return buyingOrderStatusFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buying_order_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and removed with ungister in onDestroyView, so refreshList only runs
        // while the views are bound.
        EBUtils.Companion.register(this);
        // Must run before the first requestOrderList so orderStatus is set. The adapter must also
        // exist before any response callback touches it.
        initData();
        adapter = new BuyingOrderListAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            notifyData();
        });
        // Increments before requesting. If the request fails, onError undoes the increment so the
        // same page is asked for next time.
        smartRefreshLayout.setOnLoadmoreListener((refreshlayout) -> {
            pageNum++;
            requestOrderList();
        });
        requestOrderList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        if (getArguments() != null) {
            orderStatus = getArguments().getInt("status");
        } else {
            orderStatus = -2;
        }
    }

    /**
     * If a put throws JSONException, the stack trace is printed and the request still goes out
     * with the keys already set.
     */
    private void requestOrderList() {
        JSONObject paramObj = new JSONObject();
        try {
            paramObj.put("userId", SPState.Companion.getInstance().getUser().getUserId());
            paramObj.put("orderStatus", orderStatus);
            paramObj.put("pageSize", pageSize);
            paramObj.put("currPage", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestParm = ComposeRequestParmUtils.getRequestParm(paramObj);

        OkHttpHelper.postAsyn("https://app.example/lanhan-interface//idler/order/marketDetailList", requestParm,
                new OkHttpHelper.ResultCallback<MarketDetailList>() {
                    @Override
                    public void onResponse(MarketDetailList marketDetailList) {
                        // Responses can arrive after onDestroyView, whose unbind nulls these
                        // fields. The guard skips updating views that no longer exist.
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        // Takes the page number from the server. A load-more request for page 3
                        // answered with currPage 3 leaves pageNum at 3, and only currPage 1
                        // replaces the list.
                        pageNum = marketDetailList.getPage().getCurrPage();
                        if (pageNum == 1) {
                            adapter.setProductList(marketDetailList.getData());
                        } else {
                            adapter.addProductList(marketDetailList.getData());
                        }
                        // Load-more stays on only while pages remain. With totalPage 3 and
                        // currPage 3, it is turned off.
                        smartRefreshLayout.setEnableLoadmore(
                                marketDetailList.getPage().getTotalPage() > pageNum);
                        // The "no data" text shows only when the adapter holds no items after the
                        // merge.
                        tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onAfter() {
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        // A failed first page empties the list so old rows don't linger. A failed
                        // later page rolls back the load-more increment: moving from 2 to 3 and
                        // failing leaves pageNum at 2.
                        if (pageNum == 1) {
                            adapter.setProductList(new ArrayList<>());
                        } else {
                            pageNum--;
                        }
                        tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Serves pull-to-refresh and refreshList alike. It resets to page 1 and clears the adapter
     * before requesting, so the page-1 response replaces the list.
     */
    public void notifyData() {
        pageNum = 1;
        adapter.clear();
        requestOrderList();
    }

    @Override
    public void onDestroyView() {
        EBUtils.Companion.ungister(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onItemClick(OrderMarket item) {
        // Opens the detail screen using the order's parentOrderSn.
        BuyingOrderDetailActivity.start(getActivity(), item.getParentOrderSn());
    }

    @Override
    public void onCancelOrder(OrderMarket orderMarket) {
        // Asks for confirmation, then posts the user id and parentOrderSn. Code "000000" shows the
        // success toast and posts BuyingRefreshEvent. Code "300051" shows the failure toast, any
        // other code shows nothing, and a network error shows the failure toast.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否确认取消订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    JSONObject paramObj = new JSONObject();
                    try {
                        paramObj.put("userId", SPState.Companion.getInstance().getUser().getUserId());
                        paramObj.put("parentOrderSn", orderMarket.getParentOrderSn());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String requestParm = ComposeRequestParmUtils.getRequestParm(paramObj);

                    OkHttpHelper.postAsyn("https://app.example/lanhan-interface//idler/order/cancelOrder", requestParm,
                            new OkHttpHelper.ResultCallback<BaseResponse>() {
                                @Override
                                public void onResponse(BaseResponse baseResponse) {
                                    if (baseResponse.getBase().getCode().equals("000000")) {
                                        ToastUtils.SingleToastUtil(getActivity(), "取消成功");
                                        // Every registered BuyingOrderStatusFragment receives this
                                        // event and reloads, so the order can move between tabs.
                                        EBUtils.Companion.post(new BuyingRefreshEvent());
                                    } else if (baseResponse.getBase().getCode().equals("300051")) {
                                        ToastUtils.SingleToastUtil(getActivity(), "取消失败");
                                    }
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    ToastUtils.SingleToastUtil(getActivity(), "取消失败");
                                }
                            });
                })
                .show();
    }

    @Override
    public void onCoutinuePay(OrderMarket orderMarket) {
        // Makes no request. After confirmation it starts EnsureOrderActivity with the order number
        // under "order_no" and type 2.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否确认继续支付？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    Intent intent = new Intent(getContext(), EnsureOrderActivity.class);
                    intent.putExtra("order_no", orderMarket.getParentOrderSn());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                })
                .show();
    }

    @Override
    public void onDeleteOrder(OrderMarket orderMarket) {
        // Same flow as cancelling, with code "300052" mapped to the failure toast and other codes
        // showing nothing. Success also sets pageNum to 1 before posting the refresh event.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否确认删除订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    JSONObject paramObj = new JSONObject();
                    try {
                        paramObj.put("userId", SPState.Companion.getInstance().getUser().getUserId());
                        paramObj.put("parentOrderSn", orderMarket.getParentOrderSn());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String requestParm = ComposeRequestParmUtils.getRequestParm(paramObj);

                    OkHttpHelper.postAsyn("https://app.example/lanhan-interface//idler/order/deleteOrder", requestParm,
                            new OkHttpHelper.ResultCallback<BaseResponse>() {
                                @Override
                                public void onResponse(BaseResponse baseResponse) {
                                    if (baseResponse.getBase().getCode().equals("000000")) {
                                        ToastUtils.SingleToastUtil(getActivity(), "删除成功");
                                        pageNum = 1;
                                        EBUtils.Companion.post(new BuyingRefreshEvent());
                                    } else if (baseResponse.getBase().getCode().equals("300052")) {
                                        ToastUtils.SingleToastUtil(getActivity(), "删除失败");
                                    }
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    ToastUtils.SingleToastUtil(getActivity(), "删除失败");
                                }
                            });
                })
                .show();
    }

    @Override
    public void onApplyRefund(OrderMarket orderMarket) {
        // Inflates a dialog view with a text field. The trimmed text is sent as refundReason, and
        // an empty field sends an empty string. Any code other than "000000" shows the failure
        // toast.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_apply_refund, null);
        EditText editText = view.findViewById(R.id.editText);
        new AlertDialog.Builder(getActivity())
                .setTitle("申请退款")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    JSONObject paramObj = new JSONObject();
                    try {
                        paramObj.put("userId", SPState.Companion.getInstance().getUser().getUserId());
                        paramObj.put("parentOrderSn", orderMarket.getParentOrderSn());
                        paramObj.put("refundReason", editText.getText().toString().trim());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String requestParm = ComposeRequestParmUtils.getRequestParm(paramObj);

                    OkHttpHelper.postAsyn("https://app.example/lanhan-interface//idler/order/applyRefund", requestParm,
                            new OkHttpHelper.ResultCallback<BaseResponse>() {
                                @Override
                                public void onResponse(BaseResponse baseResponse) {
                                    if (baseResponse.getBase().getCode().equals("000000")) {
                                        ToastUtils.SingleToastUtil(getActivity(), "退款申请成功");
                                        EBUtils.Companion.post(new BuyingRefreshEvent());
                                    } else {
                                        ToastUtils.SingleToastUtil(getActivity(), "退款申请失败");
                                    }
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    ToastUtils.SingleToastUtil(getActivity(), "退款申请失败");
                                }
                            });
                })
                .show();
    }

    @Override
    public void onConfirmService(OrderMarket orderMarket) {
        // After confirmation it sends a GET with parentOrderSn appended to the query string as is,
        // and no user id. Any code other than "000000" shows the failure toast.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否确认完成订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    OkHttpHelper.getAsyn("https://app.example/lanhan-interface//lanhan/rider/riderUpdateOrderToDelivered?parentOrderSn=" +
                                    orderMarket.getParentOrderSn(),
                            new OkHttpHelper.ResultCallback<BaseResponse>() {
                                @Override
                                public void onResponse(BaseResponse baseResponse) {
                                    if (baseResponse.getBase().getCode().equals("000000")) {
                                        ToastUtils.SingleToastUtil(getActivity(), "确认收货成功");
                                        EBUtils.Companion.post(new BuyingRefreshEvent());
                                    } else {
                                        ToastUtils.SingleToastUtil(getActivity(), "确认收货失败");
                                    }
                                }

                                @Override
                                public void onError(Request request, Exception e) {
                                    ToastUtils.SingleToastUtil(getActivity(), "确认收货失败");
                                }
                            });
                })
                .show();
    }

    /**
     * Runs on the main thread, whichever fragment posted the event, and always reloads from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(BuyingRefreshEvent refreshEvent) {
        notifyData();
    }
}
