/*
 * A paged news list whose category comes from an integer intent extra. That value picks the title
 * (1 or 2) and is sent with each request. Each request carries action, maxDate and minDate. A
 * pull-to-refresh sends action 1 with minDate 0. Load more sends action 0 with minDate set to the
 * last item's sourceSequence. onResultHandler replaces the list when minDate is 0 and appends to
 * it otherwise, and work4Error only ends the refresh and load-more animations.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.NewsBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.request.QueryNewsListReq;
import com.qualaLia.http.response.QueryNewsListResp;
import com.qualaLia.ui.adapter.InformationAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends LActivity implements OnRefreshLoadmoreListener, MHandler.OnErroListener {

    ImageView btnBack;
    TextView tvTitle;
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tvNoData;
    /**
     * Set to 1 by onRefresh and to 0 by onLoadmore. It starts at 1 for the first load.
     */
    int action = 1;
    /**
     * Nothing here changes maxDate, so every request sends 0.
     */
    long maxDate = 0;
    /**
     * Zero marks the first or a refreshed page. A nonzero value is the cursor taken from the last
     * item shown.
     */
    long minDate = 0;
    public static final String EXTRA_TAG = "InformationActivity_extra_tag";
    public int mExtra = 0;
    private HomePageHandler homePageHandler;
    private InformationAdapter adapter;
    private List<NewsBean> list = new ArrayList<>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information);
        homePageHandler = new HomePageHandler(this);
        ButterKnife.bind(this);
        initData();
        doHttp();
    }

    private void initData() {

        // Defaults to 0 when the extra is missing. initTitle then leaves the title unchanged for
        // any value other than 1 or 2.
        mExtra = getIntent().getIntExtra(EXTRA_TAG, 0);

        btnBack.setOnClickListener(v -> finish());
        initTitle(mExtra);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new InformationAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));
    }

    private void doHttp() {
        showProgressDialog("加载中");
        // The category is sent as a string, for example extra 2 becomes "2".
        String json = JsonUtils.toJson(new QueryNewsListReq(action, maxDate, minDate, String.valueOf(mExtra)));
        homePageHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/news/queryNewsList",
                null, json), HomePageHandler.HOMEPAGE_QUERYNEWSLIST);
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        dismissProgressDialog();
        // Both are ended because either a refresh or a load more may have started this request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (msg != null && msg.getArg1() == 0) {
            QueryNewsListResp resp = (QueryNewsListResp) msg.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                // minDate 0 means a first load or a refresh, so old items are dropped. Otherwise
                // the new page is added after the existing items.
                if (minDate == 0) {
                    list.clear();
                }
                list.addAll(resp.data);
                adapter.notifyDataSetChanged();
            } else {
                T.ss(msg.getStr());
                // An empty page after load more keeps the current list on screen. Only an empty
                // first page swaps in the no-data text.
                if (minDate == 0) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        } else {
            T.ss(msg.getStr());
        }
    }

    private void onMyItemClick(int position) {
        NewsBean info = list.get(position);
        JumpUtils.Companion.startNewsDetail(this, info.getId());
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            action = 0;
            // Uses the last item's sourceSequence as the cursor. For example, if the last item has
            // 1500, the request is sent with minDate 1500 and action 0. With an empty list,
            // get(-1) throws, and the catch only ends the load-more animation without sending a
            // request.
            minDate = list.get(list.size() - 1).getSourceSequence();
            doHttp();
        } catch (Exception e) {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        action = 1;
        // Resetting minDate makes the reply replace the list instead of appending to it.
        minDate = 0;
        doHttp();
    }

    private void initTitle(int type) {
        switch (type) {
            case 1:
                tvTitle.setText("惠农政策");
                break;
            case 2:
                tvTitle.setText("致富经");
                break;
        }
    }


    /**
     * On a request failure, the animations end and the list stays as it was.
     */
    @Override
    public void work4Error(int what) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
