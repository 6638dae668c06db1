/*
 * Shows one status tab of a shop's sales orders as a paged list. The status comes from the
 * "status" argument, and each request posts the merchant id from shared preferences with that
 * status, the page size and the page number. pageNum is state shared by pull-to-refresh,
 * load-more, error rollback and the server's reply: page 1 replaces the adapter's list and later
 * pages append to it. The fragment subscribes to SellingRefreshEvent to reload from page one, and
 * it unsubscribes and unbinds its views in onDestroyView.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopOrder;
import com.qualaLia.entity.ShopOrderList;
import com.qualaLia.event.SellingRefreshEvent;
import com.qualaLia.ui.activity.SellingOrderDetailActivity;
import com.qualaLia.ui.adapter.SellingOrderListAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SellingOrderStatusFragment extends Fragment implements SellingOrderListAdapter.OnSellingOrderItemClickListener {

    /**
     * Sent as orderStatus on every request; it is -2 when the fragment was created without
     * arguments.
     */
    private int orderStatus;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvNoData;

    private SellingOrderListAdapter adapter;
    /**
     * One-based page to fetch next. The server's reply can overwrite it, and onError can step it
     * back.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Use this factory rather than the constructor, so the status survives fragment recreation
     * through the arguments bundle.
     */
    public static SellingOrderStatusFragment getInstance(int type) {
        SellingOrderStatusFragment fragment = new SellingOrderStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_selling_order_status, container, false);
        // The binding must come before the adapter and listener setup below, because recyclerView
        // and smartRefreshLayout are only non-null after it.
        unbinder = ButterKnife.bind(this, root);
        EBUtils.Companion.register(this);
        initData();
        adapter = new SellingOrderListAdapter(getActivity(),this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> notifyData());
        // Load-more increments first and then requests, so a failed request must undo the
        // increment in onError.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageNum++;
            requestOrderList();
        });
        requestOrderList();
        return root;
    }

    private void initData() {
        if(getArguments()!=null){
            orderStatus = getArguments().getInt("status");
        }else{
            orderStatus = -2;
        }
    }

    private void requestOrderList() {
        JSONObject json = new JSONObject();
        try {
            // A JSONException only gets printed, and the request is still sent with whatever keys
            // were added before the failure.
            json.put("merchantId", LSharePreference.getInstance(getActivity()).getString("sp_shop_id"));
            json.put("orderStatus",orderStatus);
            json.put("pageSize",pageSize);
            json.put("currPage",pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String parm = ComposeRequestParmUtils.getRequestParm(json);
        Log.d("shopOrderList-请求参数", parm);
        OkHttpHelper.postAsyn("https://app.shop.example/app-interface//idler/order/shopOrderList", parm, new OkHttpHelper.ResultCallback<ShopOrderList>() {


            @Override
            public void onError(Request request, Exception e) {
                // Rolls back the load-more increment so the next pull retries the same page: a
                // failure while fetching page 3 leaves pageNum at 2, and the next load-more asks
                // for 3 again. A failed page-1 refresh is left at 1.
                if(pageNum>1){
                    pageNum--;
                }
                // The callback can arrive after onDestroyView, when unbind has already nulled the
                // layout; returning here avoids touching dead views.
                if(smartRefreshLayout==null){
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onAfter() {
                if(smartRefreshLayout==null){
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(ShopOrderList response) {
                // The null check also skips the list update, so no adapter change happens after
                // the view is gone.
                if(smartRefreshLayout==null){
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                if(response.getPage()!=null){
                    // The server's current page wins over the local count, and it decides below
                    // whether the data replaces or extends the list.
                    pageNum = response.getPage().getCurrPage();
                    // Load-more stays on only while pages remain: totalPage 3 with currPage 3
                    // turns it off.
                    smartRefreshLayout.setEnableLoadmore(response.getPage().getTotalPage()>pageNum);
                }
                // Page 1 comes from the initial load, a refresh or an event, so it replaces the
                // list; any later page is appended.
                if(pageNum==1){
                    adapter.setProductList(response.getData());
                }else {
                    adapter.addProductList(response.getData());
                }
            }
        });
    }

    /**
     * 用于Fragment中notify刷新数据
     */
    public void notifyData(){
        // Resetting to 1 makes the reply replace the adapter contents rather than append to them.
        pageNum = 1;
        requestOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the null checks in the network callbacks rely on.
        // Unregistering stops refresh events from reaching a fragment with no view.
        unbinder.unbind();
        EBUtils.Companion.ungister(this);
    }

    @Override
    public void onItemClick(ShopOrder shopOrder) {
        // The detail screen is opened by sub-order number, not by the order object.
        SellingOrderDetailActivity.start(getActivity(),shopOrder.getSubOrderSn());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(SellingRefreshEvent event){
        // Reloads from page one through notifyData.
        notifyData();
    }

}
