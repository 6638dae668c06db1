/*
 * Shows hot search keywords in a list and opens the main search for a tapped keyword. onCreateView
 * binds the views, sets up the adapter and listeners in initData and then sends a request.
 * onResultHandler fills the list or switches to the no-data text. Pull-to-refresh resets
 * lastSequence to 0 and sends the request again.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.SearchInfoBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.response.SearchInfoResp;
import com.qualaLia.ui.adapter.RecentSearchAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 热搜界面
 */
public class HotSearchFragment extends LFragment implements OnRefreshLoadmoreListener, AdapterView.OnItemClickListener {
    private static final String TAG = "RecentSearchFragment";
    ListView listView;
    TextView tvNoData;
    SmartRefreshLayout smartRefreshLayout;
    private RecentSearchAdapter searchAdapter;
    private UserHandler userHandler;

    List<SearchInfoBean> searchInfoBeanList = new ArrayList<>();
    /**
     * Page marker where 0 means the first page; onResultHandler uses it to choose between
     * replacing and appending, and between an empty screen and a toast on failure. This class only
     * ever assigns 0.
     */
    long lastSequence = 0;

    Unbinder unbinder;

    @Override
    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_search, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // initData has to run first because it creates userHandler, which doHttp uses.
        initData();
        doHttp();
        return view;
    }

    @Override
    public void reloadData() {
    }


    /**
     * 界面初始化数据工作
     */
    private void initData() {
        userHandler = new UserHandler(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more is off, so only pull-to-refresh triggers a new request.
        smartRefreshLayout.setEnableLoadmore(false);
        searchAdapter = new RecentSearchAdapter(getActivity(), searchInfoBeanList);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 执行网络请求
     */
    private void doHttp() {
        String json = JsonUtils.toJson(new CommonRequest());
        // Sends an empty CommonRequest body tagged HOTSEARCHINFO, so the reply arrives in
        // onResultHandler.
        userHandler.request(new LReqEntity("https://app.example/lanhan-interface//lanhan/user/hotSearchInfo", null, json), UserHandler.HOTSEARCHINFO);
    }

    /**
     * 网络请求结果处理
     */
    @Override
    public void onResultHandler(LMessage msg, int from) {
        super.onResultHandler(msg, from);
        dismissProgressDialog();
        // Both indicators are stopped on every reply, whether it succeeded or failed, so a pull
        // never stays spinning.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A non-null reply with arg1 == 0 counts as success.
        if (msg != null && msg.getArg1() == 0) {
            SearchInfoResp resp = (SearchInfoResp) msg.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                // On the first page the old rows are dropped so that a refresh replaces the list
                // instead of growing it; on a later page the rows would be appended.
                if (lastSequence == 0) {
                    searchInfoBeanList.clear();
                }
                searchInfoBeanList.addAll(resp.data);
                searchAdapter.notifyDataSetChanged();
            } else {
                // A successful reply with no rows hides the list and shows the no-data text.
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // A failure on the first page shows the empty state. On a later page the list stays
            // and the message text appears as a toast.
            if (lastSequence == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else if (msg != null) {
                T.ss(msg.getStr());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the reply replace the current rows.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    /**
     * 生命周期onDestroyView
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's keyword is passed to the main search screen, and position indexes the
        // same list the adapter displays.
        JumpUtils.Companion.startMainSearch(getActivity(), searchInfoBeanList.get(position).getKeyWord());
    }
}
