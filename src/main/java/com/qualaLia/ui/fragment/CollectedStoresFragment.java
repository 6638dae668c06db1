/*
 * Lists the user's collected stores in a pull-to-refresh list, using the same request, paging and
 * result handling as the goods fragment but with type 2 and no row click handler. onCreateView
 * binds the views, sets up the adapter and listeners in initData and sends the first request.
 * doHttp posts a MyConcernReq through UserHandler, and onResultHandler receives the reply.
 * lastSequence is the cursor shared by onRefresh, onLoadmore and onResultHandler: 0 means replace
 * the list, and any other value means append.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.qualaLia.R;
import com.qualaLia.entity.MyConcernBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.MyConcernReq;
import com.qualaLia.http.response.MyConcernResp;
import com.qualaLia.ui.adapter.CollectedStoresAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 店铺
 */
public class CollectedStoresFragment extends LFragment implements OnRefreshLoadmoreListener, MHandler.OnErroListener {


    private static final String TAG = "CollectedStoresFragment";
    Unbinder unbinder;
    ListView lv;
    SmartRefreshLayout smartRefreshLayout;
    TextView nodataTextview;

    /**
     * Shared by reference with the adapter; changes here appear once notifyDataSetChanged is
     * called.
     */
    List<MyConcernBean> myConcernBeanList = new ArrayList<>();
    CollectedStoresAdapter collectedStoresAdapter;

    int pageSize = 10;
    /**
     * Zero marks the first page; otherwise it holds the sequence of the last loaded item.
     */
    long lastSequence = 0;
    /**
     * Selects stores at the shared endpoint; the goods fragment sends 1.
     */
    int type = 2;
    UserHandler userHandler;

    @Override
    public void reloadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collected_stores, container, false);
        // Must run before initData, which uses the bound smartRefreshLayout and lv.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        doHttp();
        return view;
    }

    private void initData() {
        userHandler = new UserHandler(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);

        userHandler = new UserHandler(this);

        collectedStoresAdapter = new CollectedStoresAdapter(getActivity(), myConcernBeanList);
        lv.setAdapter(collectedStoresAdapter);
    }

    private void initView(View view) {

    }

    private void doHttp() {

        String json = JsonUtils.toJson(new MyConcernReq(pageSize, lastSequence, type));
        LReqEntity lReqEntity = new LReqEntity("https://app.example/lanhan-interface/lanhan/user/myConcern", null, json);
        userHandler.request(lReqEntity, UserHandler.MYCONCERN);

    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        dismissProgressDialog();
        // Both spinners are stopped on every result, because the same handler serves both refresh
        // and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // An arg1 of 0 is the success path; a non-null failure message has its text passed to
        // T.ss, and a null message does nothing further.
        if (null != msg && 0 == msg.getArg1()) {
            MyConcernResp myConcernResp = (MyConcernResp) msg.getObj();
            if (null != myConcernResp.data && 0 < myConcernResp.data.size()) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                nodataTextview.setVisibility(View.GONE);
                // For example, a refresh sets lastSequence to 0, so the old rows are cleared
                // before the new page is added; a load-more keeps them and appends.
                if (lastSequence == 0) {
                    myConcernBeanList.clear();
                }
                myConcernBeanList.addAll(myConcernResp.data);
                collectedStoresAdapter.notifyDataSetChanged();
            } else {
                // If the first page is empty, the no-data text replaces the list; if a later page
                // is empty, the list stays and a no-more-records notice is shown.
                if (lastSequence == 0) {
                    nodataTextview.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }
        } else if (null != msg) {
            T.ss(msg.getStr());
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // The cursor comes from the last item; if the list is empty, get(-1) throws and the
            // catch ends the load-more gesture without a request.
            lastSequence = myConcernBeanList.get(myConcernBeanList.size() - 1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting the cursor makes the next result replace the whole list.
        lastSequence = 0;
        doHttp();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void work4Error(int errorCode) {
        // Error path: only the spinners are stopped, so the cursor keeps the value used by the
        // failed request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑定
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
