/*
 * Lists the current user's orders page by page from the backend, in a RecyclerView with a
 * SmartRefreshLayout. A pull-to-refresh, or a MarketRefreshEvent from the EventBus, resets pageNum
 * to 1 and reloads. Load-more raises pageNum before sending its request. The callbacks roll
 * pageNum back on error, or take the page number the server reports. After each outcome, the
 * no-data view is shown or hidden based on the adapter's list. Tapping an order opens its detail
 * screen by parent order number.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.qualaLia.entity.MarketDetailList;
import com.qualaLia.entity.OrderMarket;
import com.qualaLia.event.MarketRefreshEvent;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.activity.MarketOrderDetailActivity;
import com.qualaLia.ui.adapter.MarketAllOrderListAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的销售订单
 */
public class MarketOrderAllFragment extends Fragment implements MarketAllOrderListAdapter.OnSellingOrderItemClickListener {


    RecyclerView recyclerView;
    Unbinder unbinder;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvNoData;
    private MarketAllOrderListAdapter adapter;
    /**
     * 1-based page index, sent as currPage.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    public static MarketOrderAllFragment getInstance() {
        MarketOrderAllFragment fragment = new MarketOrderAllFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selling_order_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lets refreshList receive MarketRefreshEvent; onDestroyView unregisters it,
        // so the two calls must stay paired.
        EBUtils.Companion.register(this);
        adapter = new MarketAllOrderListAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> notifyData());
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // The page is raised before the request, so a failed load-more has to undo it in
            // onError.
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

    //请求所有订单
    private void requestOrderList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("marketAdminId", SPState.Companion.getInstance().getUser().getUserId());
            jsonObject.put("orderStatus", "-2");
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currPage", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpHelper.postAsyn("https://app.backend.example/lanhan-interface//idler/order/marketDetailList", ComposeRequestParmUtils.getRequestParm(jsonObject), new OkHttpHelper.ResultCallback<MarketDetailList>() {
            @Override
            public void onError(Request request, Exception e) {
                // The reply can arrive after unbind has nulled the views, so a null
                // smartRefreshLayout ends the callback early.
                if (smartRefreshLayout == null) return;
                // For example, a failed load of page 3 sets pageNum back to 2, so the next
                // load-more asks for page 3 again.
                if (pageNum > 1) pageNum--;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAfter() {
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(MarketDetailList response) {
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // The server's currPage replaces the local counter, so later requests follow the
                // page the server actually returned.
                pageNum = response.getPage().getCurrPage();
                // Page 1 replaces the adapter's rows, and later pages are appended to them.
                if (pageNum == 1) {
                    adapter.setProductList(response.getData());
                } else {
                    adapter.addProductList(response.getData());
                }

                // With totalPage 3 and currPage 3, load-more is turned off; with currPage 2 it
                // stays on.
                smartRefreshLayout.setEnableLoadmore(response.getPage().getTotalPage() > pageNum);
                tvNoData.setVisibility(adapter.getList().size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void notifyData() {
        pageNum = 1;
        requestOrderList();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound prevents a later event from starting a
        // request whose callbacks would find the views cleared.
        EBUtils.Companion.ungister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(OrderMarket order) {
        MarketOrderDetailActivity.start(getActivity(), order.getParentOrderSn());
    }

    /**
     * MAIN thread mode runs the reload on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MarketRefreshEvent event) {
        notifyData();
    }
}
