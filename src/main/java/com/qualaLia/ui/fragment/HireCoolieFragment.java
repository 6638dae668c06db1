/*
 * Shows a paged list of type-1 worker tasks from an endpoint other than the one the two
 * garden-design fragments share, with pull-to-refresh, load-more and keyword search. onCreateView
 * wires the list and sends the first request. Every later request goes through doHttp, with the
 * lastSequence cursor set by onRefresh, refresh or onLoadmore. onResultHandler uses that cursor to
 * replace or extend workerTasksBeanList and switches between the list and tvNoData, checking those
 * views for null first. Tapping a row opens HireCoolieDetailActivity for that row's task id.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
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
import com.qualaLia.entity.WorkerTasksBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.WorkerTasksReq;
import com.qualaLia.http.response.WorkerTasksResp;
import com.qualaLia.ui.activity.HireCoolieDetailActivity;
import com.qualaLia.ui.adapter.HireCoolieAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 雇佣民工
 */

public class HireCoolieFragment extends LFragment implements OnRefreshLoadmoreListener{
    private static final String TAG = "HireCoolieFragment";
    Unbinder unbinder;
    private HireCoolieAdapter adapter;
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shared by the adapter and the click handler; an empty response never clears it, even on a
     * first page.
     */
    List<WorkerTasksBean> workerTasksBeanList=new ArrayList<>();
    TextView tvNoData;
    /**
     * Not assigned anywhere in this class, so the location filters are always sent empty.
     */
    private String province="",city="",county="";
    private int pageSize=10;
    /**
     * 0 means first page; after load-more it holds the last row's sequence, e.g. rows ending at
     * sequence 120 send 120 with pageSize 10.
     */
    private long lastSequence=0;
    /**
     * Same type value that GardenDesignHireCoolieFragment sends, but to a different endpoint.
     */
    private int type=1;
    private String keyWord="";
    private AgricultureHandler agricultureHandler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the view, then runs initData before doHttp so the adapter exists
        // before any response is handled.
        View view =inflater.inflate(R.layout.fragment_hire_coolie,container,false);
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler=new AgricultureHandler(this);
        initData();
        doHttp();
        return view;
    }

    /**
     * Routes both gestures to onRefresh and onLoadmore and attaches the adapter built on
     * workerTasksBeanList.
     */
    private   void initData(){
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter=new HireCoolieAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));
    }

    private void doHttp() {
        // Load-more keeps the current handler; only a zero cursor replaces it.
        if (lastSequence == 0) {
            // Results of requests sent before a first page are no longer delivered.
            agricultureHandler.setILHandlerCallback(null);
            agricultureHandler = new AgricultureHandler(this);
        }
        WorkerTasksReq tasksReq=new WorkerTasksReq(province,city ,county,pageSize,lastSequence,type,keyWord);
        String json=JsonUtils.toJson(tasksReq);
        // The body layout matches the garden-design fragments; only the endpoint path differs.
        agricultureHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/home/workerTasks", null, json), AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }
    @Override
    public void onResultHandler(LMessage m, int code) {
        super.onResultHandler(m, code);
        dismissProgressDialog();
        // These null checks let a response be handled while the views are null without throwing.
        if(smartRefreshLayout!=null){
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
        if (m != null && m.getArg1() == 0) {
            WorkerTasksResp resp = (WorkerTasksResp) m.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                if(tvNoData!=null){
                    tvNoData.setVisibility(View.GONE);
                }
                if(smartRefreshLayout!=null){
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                }
                // With a non-empty page and cursor 0, the list is cleared first: 30 loaded rows
                // plus a refresh returning 10 leaves 10, while a load-more returning 10 makes 40.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(resp.data);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page shows only tvNoData and keeps the old rows in the list; an
                // empty later page changes nothing on screen.
                if (lastSequence == 0) {
                    if(tvNoData!=null){
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    if(smartRefreshLayout!=null){
                        smartRefreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }
        } else if (m != null) {
            // A failed result passes the message's string to T.ss and leaves the cursor and rows
            // unchanged.
            T.ss(m.getStr());
        }
    }
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void reloadData() {

    }

    /**
     * Public search hook: the keyword is kept for later requests, and the zero cursor makes the
     * answer replace the list.
     */
    public void refresh(String key) {
        this.keyWord=key;
        lastSequence=0;
        doHttp();
    }

    private void onMyItemClick(int position) {
        // The row position indexes workerTasksBeanList directly; the task id travels as the taskId
        // extra.
        String taskId=workerTasksBeanList.get(position).getTaskId();
        Intent intent=new Intent(getActivity(),HireCoolieDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // An empty list makes get(-1) throw; the catch finishes the load-more indicator
            // without sending a request.
            lastSequence=workerTasksBeanList.get(workerTasksBeanList.size()-1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A zero cursor makes this a first-page request, so doHttp swaps handlers and the result
        // clears the list.
        lastSequence=0;
        doHttp();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();;
    }
}
