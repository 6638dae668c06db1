/*
 * Fragment for one order status, taken from the "status" argument set by getInstance and -2 when
 * there are no arguments. Pull-to-refresh resets to page 1, load-more advances the page, and a
 * SellingRefreshEvent delivered on the main thread repeats the current page. All three paths run
 * requestOrderList, which puts the merchant id from shared preferences, the status, the page size
 * and the page number into a JSON object. The EventBus subscription lasts from onCreateView to
 * onDestroyView.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.base.utils.EBUtils;
import com.qualaLia.R;
import com.qualaLia.event.SellingRefreshEvent;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.ui.adapter.SellingOrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售状态订单列表
 */
public class TjOrderStatusFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    UserHandler userHandler;
    private SellingOrderListAdapter adapter;
    /**
     * Page numbers start at 1; load-more increments this and notifyData sets it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int status;

    /**
     * The argument goes into the bundle under "status", which initData reads back when the view is
     * created.
     */
    public static TjOrderStatusFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", type);
        TjOrderStatusFragment fragment = new TjOrderStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_selling_order_status, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Subscribes refreshList to SellingRefreshEvent. It is unsubscribed in onDestroyView, so a
        // recreated view registers again.
        EBUtils.Companion.register(this);
        initData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> notifyData());
        // The page is advanced before the request, so the first load-more asks for page 2.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            pageNum++;
            requestOrderList();
        });
        requestOrderList();
        return v;
    }

    private void initData() {
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        } else {
            // -2 stands in whenever the fragment was created without arguments.
            status = -2;
        }
    }

    private void requestOrderList() {
        if (status != 0) {
        }
        JSONObject object = new JSONObject();
        try {
            // The merchant id is read from shared preferences under "sp_shop_id" on each call, so
            // a changed shop id applies to the next request.
            object.put("merchantId", LSharePreference.getInstance(getActivity()).getString("sp_shop_id"));
            object.put("orderStatus", status);
            object.put("pageSize", pageSize);
            object.put("currPage", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void notifyData() {
        // A refresh always restarts from page 1, whatever page load-more had reached.
        pageNum = 1;
        requestOrderList();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no SellingRefreshEvent reaches a fragment
        // whose bindings are released.
        EBUtils.Companion.ungister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on the main thread and keeps pageNum, so after two load-mores an event requests page 3
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(SellingRefreshEvent event) {
        // 刷新list 的内容
        requestOrderList();
    }
}
