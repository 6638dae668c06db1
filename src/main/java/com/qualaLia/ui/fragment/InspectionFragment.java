/*
 * Shows a paged list of inspection tasks fetched from the backend, with pull-to-refresh and
 * load-more. onCreateView binds the views, wires the refresh layout and adapter in initData, and
 * then sends the first request. Every response arrives in onResultHandler, which either replaces
 * or extends the shared workerTasksBeanList depending on whether lastSequence is zero. Load-more
 * uses the sequence of the last loaded task as a cursor, and refresh resets that cursor to zero.
 * Tapping a row opens the detail screen for that task's id.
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
import com.qualaLia.ui.activity.InspectionDetailActivity;
import com.qualaLia.ui.adapter.InspectionAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class InspectionFragment extends LFragment implements OnRefreshLoadmoreListener {
    private static final String TAG = "HireCoolieFragment";
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    TextView tvNoData;
    private AgricultureHandler agricultureHandler;
    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<>();
    private InspectionAdapter adapter;
    private String province="";
    private String city="";
    private String  county="";
    private int pageSize=10;
    /**
     * Paging cursor sent with each request: 0 asks for the first page; otherwise it holds the
     * sequence of the last task already shown.
     */
    private long lastSequence=0L;
    private int type=1;
    private  String keyWord="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection, container, false);
        // The binding assigns listView, smartRefreshLayout and tvNoData, so it must run before
        // initData, which uses them.
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler = new AgricultureHandler(this);
        initData();
        doHttp();
        return view;
    }

    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new InspectionAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));
    }


    private void doHttp() {
        // The filters are all empty by default; only pageSize (10) and the lastSequence cursor
        // change between requests.
        WorkerTasksReq workerTasksReq=new WorkerTasksReq(province,city,county,pageSize,lastSequence,type,keyWord);
        String json = JsonUtils.toJson(workerTasksReq);
        LReqEntity reqEntity = new LReqEntity("https://app.backend.example/lanhan-interface/lanhan/home/checkTaskList",null,json);
        agricultureHandler.request(reqEntity, AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        dismissProgressDialog();
        // Refresh and load-more share this one callback, so both animations are stopped whichever
        // one started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (message!=null&&message.getArg1()==0){
            WorkerTasksResp workerTasksResp = (WorkerTasksResp) message.getObj();
            if (workerTasksResp.data!=null&&workerTasksResp.data.size()>0){
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // A zero cursor means an initial load or a refresh, so old rows are dropped before
                // the new page is added; with a nonzero cursor the page is appended.
                if (lastSequence==0){
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(workerTasksResp.data);
                adapter.notifyDataSetChanged();
            }else {
                // An empty first page swaps the list for the no-data view; an empty later page
                // keeps the rows and only shows a toast.
                if (lastSequence==0){
                    tvNoData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }else {
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }
        }else if (message!=null){
            T.ss(message.getStr());
        }
    }
    private void onMyItemClick(int position) {
        String taskId = workerTasksBeanList.get(position).getTaskId();
        Intent intent = new Intent(getActivity(), InspectionDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // With 10 rows loaded, the cursor becomes the sequence of the row at index 9. On an
            // empty list, get(-1) throws, and the catch only stops the load-more animation without
            // sending a request.
            lastSequence = workerTasksBeanList.get(workerTasksBeanList.size() - 1).getSequence();
            doHttp();
        }catch (Exception e){
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the cursor makes onResultHandler clear the list when the response arrives.
        lastSequence=0;
        doHttp();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
