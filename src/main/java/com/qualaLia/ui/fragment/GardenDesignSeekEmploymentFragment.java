/*
 * Shows a paged list of worker tasks requested with type 2 and rendered through
 * SeekEmploymentAdapter. It uses the same endpoint that GardenDesignHireCoolieFragment calls with
 * type 1. Requests start in onCreateView and are sent again by pull-to-refresh, load-more and
 * refresh(key), each of which sets the lastSequence cursor before doHttp sends it. onResultHandler
 * uses that cursor to replace or extend workerTasksBeanList and switches between the list and
 * tvNoData. A tapped row opens GardenDesignSeekEmploymentDetailActivity with its task id.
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
import com.qualaLia.ui.activity.GardenDesignSeekEmploymentDetailActivity;
import com.qualaLia.ui.adapter.SeekEmploymentAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职
 */

public class GardenDesignSeekEmploymentFragment extends LFragment implements OnRefreshLoadmoreListener{
    private static final String TAG = "SeekEmploymentFragment";
    Unbinder unbinder;
    private SeekEmploymentAdapter adapter;
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Only a non-empty first page clears this list; click positions index straight into it.
     */
    List<WorkerTasksBean> workerTasksBeanList=new ArrayList<>();
    TextView tvNoData;
    /**
     * Never assigned here, so requests always carry empty location filters.
     */
    private String province="",city="",county="";
    private int pageSize=10;
    /**
     * Zero requests a first page; otherwise it holds the last row's sequence, e.g. rows ending at
     * sequence 40 make the next request send 40.
     */
    private long lastSequence=0;
    /**
     * Type 2 separates this list from the type-1 list served by the same endpoint.
     */
    private int type=2;
    private String keyWord="";
    private AgricultureHandler agricultureHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_garden_design_seek_employment,container,false);
        unbinder = ButterKnife.bind(this, view);
        // Must exist before doHttp, which calls setILHandlerCallback on it when the cursor is
        // zero.
        agricultureHandler=new AgricultureHandler(this);
        initData();
        doHttp();
        return view;
    }

    private   void initData(){
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter=new SeekEmploymentAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }

    /**
     * Stores a search keyword that stays in effect for later refreshes and load-more until
     * replaced, and resets the cursor so the results replace the list.
     */
    public void refresh(String key) {
        this.keyWord=key;
        lastSequence=0;
        doHttp();
    }
    private void doHttp() {
        // A zero cursor (first load, refresh or new search) is the only case that builds a new
        // handler.
        if (lastSequence == 0) {
            // Results of requests sent before a first page are no longer delivered.
            agricultureHandler.setILHandlerCallback(null);
            agricultureHandler = new AgricultureHandler(this);
        }
        // Each request asks for pageSize 10 rows after the cursor as it stands at send time.
        WorkerTasksReq tasksReq=new WorkerTasksReq(province,city ,county,pageSize,lastSequence,type,keyWord);
        String json= JsonUtils.toJson(tasksReq);
        agricultureHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/home/designerTaskList", null, json), AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }
    @Override
    public void onResultHandler(LMessage m, int code) {
        super.onResultHandler(m, code);
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Needs a non-null message with arg1 0 before getObj is cast to WorkerTasksResp.
        if (m != null && m.getArg1() == 0) {
            WorkerTasksResp resp = (WorkerTasksResp) m.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // The cursor decides between clearing and appending: a refresh result replaces the
                // rows, a load-more result adds to them.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(resp.data);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page swaps the list for tvNoData but leaves the old rows in
                // workerTasksBeanList.
                if (lastSequence == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }
        } else if (m != null) {
            // Non-zero arg1: the message's own string goes to T.ss, and the list and views are
            // left alone.
            T.ss(m.getStr());
        }
    }
    private void onMyItemClick(int position) {
        // The position from the ListView is used as an index into workerTasksBeanList.
        String taskId=workerTasksBeanList.get(position).getTaskId();
        Intent intent=new Intent(getActivity(),GardenDesignSeekEmploymentDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // On an empty list, size()-1 is -1; the exception is caught, the load-more indicator
            // is finished, and doHttp is skipped.
            lastSequence=workerTasksBeanList.get(workerTasksBeanList.size()-1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the cursor makes doHttp and onResultHandler treat this as a first page.
        lastSequence=0;
        doHttp();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the ButterKnife.bind call from onCreateView.
        unbinder.unbind();;
    }
}
