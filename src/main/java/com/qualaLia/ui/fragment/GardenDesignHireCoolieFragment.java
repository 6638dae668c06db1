/*
 * Shows a paged, searchable list of worker tasks requested with type 1, with pull-to-refresh and
 * load-more. onCreateView sets up the list and sends the first request. After that, onRefresh,
 * refresh and onLoadmore each set the lastSequence cursor and call doHttp. onResultHandler reads
 * the same cursor to decide whether the returned page replaces workerTasksBeanList (cursor 0) or
 * is appended to it. Tapping a row opens GardenDesignHireCoolieDetailActivity with that row's task
 * id.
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
import com.qualaLia.ui.activity.GardenDesignHireCoolieDetailActivity;
import com.qualaLia.ui.adapter.HireCoolieAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class GardenDesignHireCoolieFragment  extends LFragment implements OnRefreshLoadmoreListener {
    private static final String TAG = "DesignHireCoolieFrag";
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    private HireCoolieAdapter adapter;
    /**
     * Rows shown by the adapter and indexed by position on click; cleared only when a non-empty
     * first page arrives.
     */
    List<WorkerTasksBean> workerTasksBeanList=new ArrayList<>();
    TextView tvNoData;
    /**
     * Nothing in this class assigns these, so every request sends empty location filters.
     */
    private String province="",city="",county="";
    private int pageSize=10;
    /**
     * Zero asks for a first page; otherwise it holds the last row's sequence, e.g. ten rows ending
     * at sequence 57 make the next request send 57 with pageSize 10.
     */
    private long lastSequence=0;
    /**
     * Type 2 is sent by the seek-employment fragment to the same endpoint, so this value keeps the
     * two lists apart.
     */
    private int type=1;
    /**
     * Set by refresh and kept for every later refresh and load-more request.
     */
    private String keyWord="";
    private AgricultureHandler agricultureHandler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_garden_design_hire_coolie,container,false);
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler=new AgricultureHandler(this);
        // initData runs before doHttp so the adapter exists before any result reaches
        // notifyDataSetChanged.
        initData();
        doHttp();
        return view;
    }

    private   void initData(){
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter=new HireCoolieAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));
    }
    private void doHttp() {
        // Only first-page requests swap the handler; load-more requests reuse the current one.
        if (lastSequence == 0) {
            // Results of requests sent before a first page are no longer delivered.
            agricultureHandler.setILHandlerCallback(null);
            agricultureHandler = new AgricultureHandler(this);
        }
        // The cursor packed here is the field onResultHandler later tests to choose between
        // clearing and appending.
        WorkerTasksReq tasksReq=new WorkerTasksReq(province,city ,county,pageSize,lastSequence,type,keyWord);
        String json=JsonUtils.toJson(tasksReq);
        agricultureHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/home/designerTaskList", null, json), AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }
    @Override
    public void onResultHandler(LMessage m, int code) {
        super.onResultHandler(m, code);
        dismissProgressDialog();
        // Both indicators are finished on every result, whichever gesture started the request and
        // even on failure.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // arg1 of 0 counts as success; a null message only finishes the indicators.
        if (m != null && m.getArg1() == 0) {
            WorkerTasksResp resp = (WorkerTasksResp) m.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // A first page replaces the rows, e.g. 25 loaded rows plus a refresh returning 10
                // leaves 10; a load-more returning 10 would make 35.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(resp.data);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page hides the refresh layout and shows tvNoData; an empty later
                // page leaves the rows untouched.
                if (lastSequence == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }
        } else if (m != null) {
            // On failure the message's string is handed to T.ss, and the list and cursor stay as
            // they were.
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
     * Starts a new search: stores the keyword and resets the cursor, so the results replace the
     * list instead of extending it.
     */
    public void refresh(String key) {
        this.keyWord=key;
        lastSequence=0;
        doHttp();
    }

    private void onMyItemClick(int position) {
        // The row position is used directly as an index into workerTasksBeanList, the list the
        // adapter was built with.
        String taskId=workerTasksBeanList.get(position).getTaskId();
        Intent intent=new Intent(getActivity(),GardenDesignHireCoolieDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // With an empty list, get(-1) throws; the catch then only finishes the load-more
            // indicator and sends no request.
            lastSequence=workerTasksBeanList.get(workerTasksBeanList.size()-1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The zero cursor makes doHttp swap handlers and makes onResultHandler clear the list.
        lastSequence=0;
        doHttp();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView.
        unbinder.unbind();;
    }
}
