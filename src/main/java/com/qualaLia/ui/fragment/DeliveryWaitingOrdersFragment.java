/*
 * Lists orders that are still open to grab, reloading the whole list each time with no paging, and
 * lets the rider view, navigate to or grab an order. requestOrderList fetches the full list and
 * replaces the adapter contents. Pull-to-refresh and DeliveryRefreshEvent both go through
 * notifyData. Grabbing asks for confirmation, then posts the user id and parent order serial; any
 * server reply posts a DeliveryRefreshEvent, so every registered list, the rider's status lists
 * included, reloads.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.entity.DeliveryOrder;
import com.qualaLia.entity.DeliveryWaitingOrderList;
import com.qualaLia.event.DeliveryRefreshEvent;
import com.qualaLia.module.mapnavigation.DestinationActivity;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.DeliveryWaitingOrderDetailActivity;
import com.qualaLia.ui.adapter.DeliveryGrabOrderListAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待抢单列表
 */
public class DeliveryWaitingOrdersFragment extends Fragment implements DeliveryGrabOrderListAdapter.OnDeliveryGrabOrderItemClickListener {
    private DeliveryGrabOrderListAdapter adapter;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvNoData;
    Unbinder unbinder;

    /**
     * No arguments are needed; the empty bundle only gives the fragment an arguments object.
     */
    public static DeliveryWaitingOrdersFragment getInstance() {
        Bundle args = new Bundle();
        DeliveryWaitingOrdersFragment deliveryOrderListFragment = new DeliveryWaitingOrdersFragment();
        deliveryOrderListFragment.setArguments(args);
        return deliveryOrderListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Uses the status list's layout, so the binding finds the same view ids.
        View root = inflater.inflate(R.layout.fragment_delivery_order_status, container, false);
        unbinder = ButterKnife.bind(this, root);
        EBUtils.Companion.register(this);
        initData();
        adapter = new DeliveryGrabOrderListAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> notifyData());
        // Auto load-more is off and no load-more listener is set, because the list always arrives
        // whole.
        smartRefreshLayout.setEnableAutoLoadmore(false);
        requestOrderList();
        return root;
    }

    private void initData() {

    }

    /**
     * 发起订单请求
     */
    final void requestOrderList() {
        OkHttpHelper.getAsyn("https://app.example/lanhan-interface//lanhan/rider/queryParentOrderListOnly", new OkHttpHelper.ResultCallback<DeliveryWaitingOrderList>() {

            @Override
            public void onError(Request request, Exception e) {
                // Stops here if the view was destroyed and unbinding has already set the views to
                // null.
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onAfter() {
                // Finishes the spinners whichever callback ran, and updates the empty-state label.
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(DeliveryWaitingOrderList response) {
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Replaces every row, because each reply holds the complete list.
                adapter.setProductList(response.getData());
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void notifyData() {
        // Clearing first means the empty-state label shows if the request then fails.
        adapter.clear();
        requestOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EBUtils.Companion.ungister(this);
    }


    @Override
    public void onNavigation(DeliveryOrder item) {
        DestinationActivity.start(getActivity(), item.getAddress(), item.getLatitude(), item.getLongitude());
    }

    @Override
    public void onItemClick(DeliveryOrder item) {
        DeliveryWaitingOrderDetailActivity.start(getActivity(), item.getParentOrderSn());
    }

    @Override
    public void onGrabOrder(DeliveryOrder item) {
        // Only the positive button sends the grab request.
        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否确认抢单？")
                .setNegativeButton("取消", null).setPositiveButton("确认", (dialog, which) -> {
            JSONObject json = new JSONObject();
            try {
                json.put("userId", SPState.Companion.getInstance().getUser().getUserId());
                json.put("parentOrderSn", item.getParentOrderSn());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttpHelper.postAsyn("https://app.example/lanhan-interface//lanhan/rider/riderGetOrderByParentOrderSn", ComposeRequestParmUtils.getRequestParm(json)
                    , new OkHttpHelper.ResultCallback<BaseResponse>() {
                        // On a transport error only this list reloads; no refresh event is posted.
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtils.SingleToastUtil(getActivity(), "抢单失败");
                            requestOrderList();
                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            // A data value of "1" means the grab succeeded; anything else is
                            // reported as a failure.
                            if ("1".equals(response.getData())) {
                                ToastUtils.SingleToastUtil(getActivity(), "抢单成功");
                            } else {
                                ToastUtils.SingleToastUtil(getActivity(), "抢单失败");
                            }
                            // The refresh is posted whether or not the grab succeeded, so this
                            // list and the status lists reload in both cases.
                            EBUtils.Companion.post(new DeliveryRefreshEvent());
                        }
                    });
        }).show();
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(DeliveryRefreshEvent event) {
        // Skips the reload once the views have been unbound.
        if (smartRefreshLayout == null) return;
        notifyData();
    }
}
