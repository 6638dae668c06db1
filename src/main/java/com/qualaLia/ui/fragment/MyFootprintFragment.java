/*
 * Shows the user's browsing history of commodities as a paged list, grouped under a date header
 * for each day. Both the first load and pull-to-refresh send a request with lastSequence 0.
 * Load-more sends the sequence of the last item received as a cursor. HomePageHandler returns the
 * reply to onResultHandler, which adds the page to commodityLists. It then rebuilds
 * processedCommodityLists from that list, adding header rows (item type 1) between commodity rows
 * (item type 2), and the adapter shows the result. Both lists are shared state across requests.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.CommodityEntity;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.request.HomePageRecommendCommoditysReq;
import com.qualaLia.http.response.ViewHistoryResp;
import com.qualaLia.ui.adapter.MyFootprintAdapter;
import com.qualaLia.utils.DateUtil;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The refresh and load-more callbacks arrive here because initData registers this fragment as the
 * listener.
 */
public class MyFootprintFragment extends LFragment implements OnRefreshLoadmoreListener {
    private static final String TAG = "MyFootprintFragment";

    // 绑定ButterKnife
    Unbinder unbinder;

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    TextView tvNoData;

    private HomePageHandler homePageHandler;
    /**
     * All pages received since the last refresh, in server order, without headers; its last item
     * supplies the load-more cursor.
     */
    private List<CommodityEntity> commodityLists = new ArrayList<>();
    /**
     * The list the adapter draws: the items of commodityLists plus inserted date headers. It is
     * cleared and refilled in place, so the adapter keeps the same list object.
     */
    private List<CommodityEntity> processedCommodityLists = new ArrayList<>();

    CommodityEntity entity;

    /**
     * These values are sent unchanged in every request; only lastSequence changes. It is 0 for a
     * first page and otherwise the sequence of the last item loaded.
     */
    int categoryId = 0;
    int pageSize = 10;
    long lastSequence = 0;
    String province = "";
    String city = "";
    String county = "";
    String keyWord = "";

    private MyFootprintAdapter footprintAdapter;

    /**
     * Temporary indices, filled while rebuilding the list: each is the position of an item whose
     * day differs from the next item's.
     */
    List<Integer> posList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handler must exist before initData runs, because initData sends the first request
        // through it.
        View v = inflater.inflate(R.layout.fragment_my_footprint, container, false);
        unbinder = ButterKnife.bind(this, v);
        // 初始化Handler
        homePageHandler = new HomePageHandler(this);
        initData();
        return v;
    }

    /**
     * Enables both gestures and starts the first page request, then sets up the divider and the
     * adapter over processedCommodityLists.
     */
    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        doHttp(HomePageHandler.VIEWHISTORY);

        // 设置RecyclerView的分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_divider_bg));
        recyclerView.addItemDecoration(dividerItemDecoration);

        footprintAdapter = new MyFootprintAdapter(processedCommodityLists);
        recyclerView.setAdapter(footprintAdapter);

        // Positions count header rows as well, so the row is looked up in processedCommodityLists.
        // A row whose id is null or empty opens nothing.
        footprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到商品详情页面
                String commodityId = processedCommodityLists.get(position).getCommodityId();
                if (!TextUtils.isEmpty(commodityId)) {
                    JumpUtils.Companion.startProductDetail(getActivity(), commodityId);
                }
            }
        });
    }

    /**
     * Builds the paging request from the current fields, turns it into JSON and passes the code to
     * the handler. The same code comes back as the flag that onResultHandler switches on.
     */
    private void doHttp(int code) {
        switch (code) {
            case HomePageHandler.VIEWHISTORY:
                HomePageRecommendCommoditysReq req = new HomePageRecommendCommoditysReq(categoryId, pageSize, lastSequence, province, city,
                        county, keyWord);
                String json = JsonUtils.toJson(req);
                LReqEntity reqEntity = new LReqEntity("https://app.example/lanhan-interface/lanhan/user/viewHistory", null, json);
                homePageHandler.request(reqEntity, code);
                break;
        }
    }

    /**
     * Both the refresh and load-more indicators are stopped first, whatever the outcome. A reply
     * counts as a success only if msg and its object are non-null and arg1 is 0.
     */
    @Override
    public void onResultHandler(LMessage msg, int flag) {
        super.onResultHandler(msg, flag);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        switch (flag) {
            case HomePageHandler.VIEWHISTORY:
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    ViewHistoryResp resp = (ViewHistoryResp) msg.getObj();
                    if (resp.data != null && resp.data.size() > 0) {
                        // A lastSequence of 0 means a refresh or first load, so the new page
                        // replaces the list instead of being added to it.
                        if (lastSequence == 0) {
                            commodityLists.clear();
                        }
                        commodityLists.addAll(resp.data);

                        // The display list is rebuilt from scratch each time, so headers from
                        // earlier pages never pile up. addAll copies references, so setItemType
                        // below also changes the entries held in commodityLists.
                        processedCommodityLists.clear();
                        posList.clear();
                        processedCommodityLists.addAll(commodityLists);

                        // 从网络请求获取到的数据，都设置为普通商品条目类型
                        for (int i = 0; i < processedCommodityLists.size(); i++) {
                            processedCommodityLists.get(i).setItemType(2);
                        }

                        // With one item, one header takes its sequence and goes in front of it.
                        if (processedCommodityLists.size() == 1) {
                            CommodityEntity entity = new CommodityEntity(1);
                            entity.setSequence(processedCommodityLists.get(0).getSequence());
                            processedCommodityLists.add(0, entity);
                        } else if (processedCommodityLists.size() == 2) {
                            String date0 = DateUtil.getDateStr(processedCommodityLists.get(0).getSequence());
                            String date1 = DateUtil.getDateStr(processedCommodityLists.get(1).getSequence());
                            if (!DateUtil.isSameDay(date0, date1)) {
                                CommodityEntity entity = new CommodityEntity(1);
                                entity.setSequence(processedCommodityLists.get(1).getSequence());
                                processedCommodityLists.add(1, entity);
                            }
                            CommodityEntity entity = new CommodityEntity(1);
                            entity.setSequence(processedCommodityLists.get(0).getSequence());
                            processedCommodityLists.add(0, entity);

                        } else {
                            // With three or more items, this only records where the day changes;
                            // the headers are inserted below. For example, days A,A,B,C give the
                            // positions [1,2].
                            for (int i = 0; i < processedCommodityLists.size() - 1; i++) {
                                String date0 = DateUtil.getDateStr(processedCommodityLists.get(i).getSequence());
                                String date1 = DateUtil.getDateStr(processedCommodityLists.get(i + 1).getSequence());
                                if (!DateUtil.isSameDay(date0, date1)) {
                                    posList.add(new Integer(i));
                                }
                            }
                        }

                        for (int i = 0; i < processedCommodityLists.size(); i++) {
                        }

                        // 超过2条时，在日期变化处和列表开头插入日期条目
                        if (commodityLists.size() > 2) {
                            // Inserting from the highest position down keeps the lower positions
                            // valid. For [1,2] reversed to [2,1]: a header for C goes in at 3,
                            // then one for B at 2, and then A's header goes in at 0. The result is
                            // hA,A,A,hB,B,hC,C.
                            Collections.reverse(posList);
                            for (int i = 0; i < posList.size(); i++) {
                                CommodityEntity entity = new CommodityEntity(1);
                                // Each header takes the sequence of the item after the change,
                                // which is the first item of the new day.
                                entity.setSequence(processedCommodityLists.get(posList.get(i) + 1).getSequence());
                                processedCommodityLists.add(posList.get(i) + 1, entity);
                            }

                            CommodityEntity entity = new CommodityEntity(1);
                            entity.setSequence(processedCommodityLists.get(0).getSequence());
                            processedCommodityLists.add(0, entity);
                        }
                        footprintAdapter.notifyDataSetChanged();
                    } else {
                        // When a first page comes back empty, the list is hidden and the no-data
                        // text is shown. On a later page only the server's message is toasted.
                        if (lastSequence == 0) {
                            Log.e(TAG, "onResultHandler: " + "4444444");
                            // 没更多数据了,显示无数据
                            smartRefreshLayout.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            T.ss(msg.getStr());
                            Log.e(TAG, "onResultHandler: " + "111111111");
                        }
                    }
                } else {
                    // msg may be null here, so the toast for a later page is guarded.
                    if (lastSequence == 0) {
                        Log.e(TAG, "onResultHandler: " + "333333333");
                        // 没更多数据了,显示无数据
                        smartRefreshLayout.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    } else if (msg != null) {
                        T.ss(msg.getStr());
                        Log.e(TAG, "onResultHandler: " + "222222222");
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that ButterKnife bound in onCreateView.
        unbinder.unbind();
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // Uses the last accumulated item's sequence as the cursor. If the list is empty,
            // get(-1) throws, and the catch only stops the load-more indicator.
            lastSequence = commodityLists.get(commodityLists.size() - 1).getSequence();
            doHttp(HomePageHandler.VIEWHISTORY);
        } catch (Exception e) {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting the cursor makes onResultHandler replace the list instead of adding to it.
        lastSequence = 0;
        doHttp(HomePageHandler.VIEWHISTORY);
    }

    @Override
    public void reloadData() {

    }
}
