/*
 * Shows a paged list of delivery orders for one delivery status and lets the user print a ticket
 * for an order. getInstance stores the status in the fragment arguments. onCreateView reads it
 * back, binds the views, builds the adapter and sends the first request. Pull-to-refresh and a
 * MarketRefreshEvent both restart from page one through notifyData. requestOrderList's callback
 * replaces the list on page one and appends on later pages, taking pageNum from the page the
 * server reports. After a ticket prints, a MarketRefreshEvent is posted so every subscribed list
 * reloads.
 */
package com.qualaLia.ui.fragment;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.base.widget.dialog.DialogUtils;
import com.qualaLia.R;
import com.qualaLia.boothprint.BluetoothPrinter;
import com.qualaLia.entity.DeliveryOrderList;
import com.qualaLia.entity.DeliveryStatusOrder;
import com.qualaLia.entity.TicketOrder;
import com.qualaLia.event.MarketRefreshEvent;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.MarketOrderDetailActivity;
import com.qualaLia.ui.adapter.MarketOrderListAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketOrderStatusFragment extends Fragment implements MarketOrderListAdapter.OnMarketOrderItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;

    private MarketOrderListAdapter adapter;

    /**
     * One-based page for the next request. Load-more advances it before the request, and
     * notifyData resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read by initData from the arguments before the adapter is built, because the adapter's
     * ticket flag depends on it.
     */
    private int deliveryStatus;

    /**
     * Keeping the status in the arguments bundle lets it survive the framework recreating the
     * fragment, where initData reads it back.
     */
    public static MarketOrderStatusFragment getInstance(int deliveryStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("deliveryStatus", deliveryStatus);
        MarketOrderStatusFragment fragment = new MarketOrderStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_order_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshList only runs while a view
        // exists.
        EBUtils.Companion.register(this);

        initData();

        adapter = new MarketOrderListAdapter(getActivity(), this);
        // Every status except 4 turns on the adapter's ticket mode.
        adapter.setTicket(deliveryStatus != 4);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> notifyData());
        // Asks for the next page. If that request fails, onError steps pageNum back.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageNum++;
            requestOrderList();
        });

        requestOrderList();
        return view;
    }

    private void initData() {
        if (getArguments() != null) {
            deliveryStatus = getArguments().getInt("deliveryStatus");
        } else {
            // Without arguments the list falls back to status 2.
            deliveryStatus = 2;
        }
    }

    private void requestOrderList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPState.Companion.getInstance().getUser().getUserId());
            jsonObject.put("deliveryStatus", deliveryStatus);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currPage", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = ComposeRequestParmUtils.getRequestParm(jsonObject);
        OkHttpHelper.postAsyn("https://app.service.example/lanhan-interface//lanhan/rider/adminQueryRiderOrderList", json, new OkHttpHelper.ResultCallback<DeliveryOrderList>() {
            @Override
            public void onError(Request request, Exception e) {
                // Undoes the load-more increment so a retry asks for the same page. For example, a
                // failed request for page 3 leaves pageNum at 2, and the next load-more asks for
                // page 3 again. Page 1 is never stepped below.
                if (pageNum > 1) {
                    pageNum--;
                }
                // ButterKnife unbinding nulls the bound views when the view is destroyed, so a
                // reply that arrives later must stop here.
                if (smartRefreshLayout == null) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAfter() {
                // Same null guard as in onError, since this callback can also run after the view
                // is gone.
                if (smartRefreshLayout == null) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(DeliveryOrderList deliveryOrderList) {
                if (smartRefreshLayout == null) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Uses the page the server reports, so a reply for page 1 replaces the rows
                // instead of appending them.
                pageNum = deliveryOrderList.getPage().getCurrPage();
                if (pageNum == 1) {
                    adapter.setProductList(deliveryOrderList.getData());
                } else {
                    adapter.addProductList(deliveryOrderList.getData());
                }
                // Load-more stays on only while pages remain. For example, totalPage 3 at
                // page 2 keeps it on, and page 3 turns it off.
                smartRefreshLayout.setEnableLoadmore(deliveryOrderList.getPage().getTotalPage() > pageNum);
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Restarting at page one makes onResponse replace the adapter contents instead of appending.
     */
    public void notifyData() {
        pageNum = 1;
        requestOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EBUtils.Companion.ungister(this);
    }

    @Override
    public void onNavigation(@NotNull DeliveryStatusOrder bean) {
        //导航
    }

    @Override
    public void onTicketOrder(@NotNull DeliveryStatusOrder bean) {
        // Asks for confirmation first. Only the positive button fetches the order detail and sends
        // it to the printer.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否确认打票？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (dialog, which) -> {
                    // The progress dialog is dismissed in the request's onAfter callback.
                    DialogUtils.showProgressDialog("正在打票...", getContext());
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("parentOrderSn", bean.getParentOrderSn());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    OkHttpHelper.postAsyn("https://app.service.example/lanhan-interface//idler/order/getOrderDetailByAdmin", ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<TicketOrder>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadmore();
                        }

                        @Override
                        public void onAfter() {
                            DialogUtils.dismissProgressDialog();
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadmore();
                        }

                        @Override
                        public void onResponse(TicketOrder ticketOrder) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadmore();
                            // Printing needs a context, so it is skipped when the fragment is
                            // detached. The refresh event is posted either way.
                            if (getContext() != null) {
                                BluetoothPrinter.getInstance(getContext()).print(getContext(), ticketOrder);
                            }
                            // Every subscribed list, this one included, reloads from page one
                            // through refreshList.
                            EBUtils.Companion.post(new MarketRefreshEvent());
                        }
                    });
                }).show();
    }

    @Override
    public void onClickItem(@NotNull DeliveryStatusOrder bean) {
        // Opens the detail screen keyed by the order's parent order number.
        MarketOrderDetailActivity.start(getActivity(), bean.getParentOrderSn());
    }

    /**
     * Delivered on the main thread because notifyData ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MarketRefreshEvent event) {
        notifyData();
    }
}
