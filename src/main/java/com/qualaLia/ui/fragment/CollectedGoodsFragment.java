/*
 * Lists the user's collected goods as a paged list inside a pull-to-refresh layout, and opens the
 * product detail page when a row is tapped. onCreateView binds the views, wires the adapter and
 * listeners in initData, then sends the first request. doHttp serializes a MyConcernReq with
 * pageSize, lastSequence and type 1 and hands it to UserHandler, and the reply arrives in
 * onResultHandler. lastSequence is the shared paging cursor: onRefresh resets it to 0 and
 * onLoadmore sets it to the last loaded item's sequence. onResultHandler replaces the list when
 * the cursor is 0 and appends otherwise.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.qualaLia.entity.MyConcernBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.MyConcernReq;
import com.qualaLia.http.response.MyConcernResp;
import com.qualaLia.ui.adapter.CollectedGoodsAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 商品
 */
public class CollectedGoodsFragment extends LFragment implements OnRefreshLoadmoreListener, MHandler.OnErroListener {


    private static final String TAG = "CollectedGoodsFragment";

    Unbinder unbinder;
    ListView lv;
    SmartRefreshLayout smartRefreshLayout;
    TextView nodataTextview;

    /**
     * Backing list handed to the adapter by reference, so onResultHandler changes it in place and
     * calls notifyDataSetChanged instead of building a new adapter.
     */
    List<MyConcernBean> myConcernBeanList = new ArrayList<>();
    CollectedGoodsAdapter collectedGoodsAdapter;

    int pageSize = 10;
    /**
     * Paging cursor sent with each request; 0 means the first page, and any other value is the
     * sequence of the last item already shown.
     */
    long lastSequence = 0;
    /**
     * Type code sent in the request; the stores fragment sends 2 to the same endpoint.
     */
    int type = 1;
    UserHandler userHandler;

    @Override
    public void reloadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collected_goods, container, false);
        // Binding must come first, because initData dereferences lv and smartRefreshLayout, which
        // stay null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        // The initial load runs with lastSequence still 0, so its result replaces the list.
        doHttp();
        return view;
    }

    private void initData() {
        userHandler = new UserHandler(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);

        collectedGoodsAdapter = new CollectedGoodsAdapter(getActivity(), myConcernBeanList);
        lv.setAdapter(collectedGoodsAdapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into the same list the adapter was
                // built on, which keeps each row and its item aligned.
                MyConcernBean myConcernBean = myConcernBeanList.get(position);
                JumpUtils.Companion.startProductDetail(getActivity(), myConcernBean.getObjectId());
            }
        });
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
        // Both finish calls run on every result, whichever gesture started the request, so neither
        // spinner is left running.
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // An arg1 of 0 takes the success path and the object is cast to MyConcernResp; any other
        // non-null message has its text passed to T.ss, and a null message only stops the
        // spinners.
        if (null != msg && 0 == msg.getArg1()) {
            MyConcernResp myConcernResp = (MyConcernResp) msg.getObj();
            if (null != myConcernResp.data && 0 < myConcernResp.data.size()) {
                Log.e(TAG, "onResultHandler: aaaaaa");
                smartRefreshLayout.setVisibility(View.VISIBLE);
                nodataTextview.setVisibility(View.GONE);
                // The first page replaces the list and later pages append; for example, after a
                // refresh sets lastSequence to 0, ten new items overwrite the old rows instead of
                // being added after them.
                if (lastSequence == 0) {
                    myConcernBeanList.clear();
                }
                myConcernBeanList.addAll(myConcernResp.data);
                collectedGoodsAdapter.notifyDataSetChanged();
            } else {
                // An empty first page swaps the list for the no-data text, while an empty later
                // page keeps the list and reports that there are no more records.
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
            // With an empty list, get(-1) throws, and the catch only stops the load-more spinner
            // without sending a request.
            lastSequence = myConcernBeanList.get(myConcernBeanList.size() - 1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        lastSequence = 0;
        doHttp();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void work4Error(int errorCode) {
        // Error path: only the spinners are stopped, and the list and cursor are left unchanged.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑定
        unbinder.unbind();
    }
}
