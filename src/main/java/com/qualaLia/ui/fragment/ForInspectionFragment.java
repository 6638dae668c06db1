/*
 * Lists tasks from the check-task endpoint with pull-to-refresh, paging and a no-data text, and
 * opens ForInspectionDetailActivity for a tapped row. onCreateView binds the views, creates one
 * AgricultureHandler that doHttp reuses for every request, wires the listeners in initData and
 * sends the first page. onResultHandler appends each page to workerTasksBeanList, which the
 * ForInspectionAdapter reads. lastSequence tracks paging: zero for a first page, otherwise the
 * sequence of the last row.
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
import com.qualaLia.ui.activity.ForInspectionDetailActivity;
import com.qualaLia.ui.adapter.ForInspectionAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待验收
 */

public class ForInspectionFragment extends LFragment implements OnRefreshLoadmoreListener {

    private static final String TAG = "SeekEmploymentFragment";

    Unbinder unbinder;
    ListView listView;
    TextView tvNoData;
    SmartRefreshLayout smartRefreshLayout;

    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<>();
    private ForInspectionAdapter adapter;
    private AgricultureHandler agricultureHandler;


    /**
     * province, city, county and keyWord below are never reassigned in this class, so each request
     * sends them as empty strings.
     */
    private String province = "";//省
    private String city = "";//市
    private String county = "";//县
    private int pageSize = 10;//每页条数
    private long lastSequence = 0;//排序号，首页默认为0，上拉加向后滚动传后一下item的排序号。
    /**
     * Sent as the request's type field, together with the paging values, to checkTaskList.
     */
    private int type = 2;

    private String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_for_inspection, container, false);
        unbinder = ButterKnife.bind(this, root);
        // This is the only handler this fragment creates; doHttp sends every page through it.
        agricultureHandler = new AgricultureHandler(this);
        initData();
        doHttp();

        return root;
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * 初始化控件
     */
    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new ForInspectionAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));

    }

    private void doHttp() {
        // The request fields follow constructor order: the region strings, page size 10,
        // lastSequence, type 2 and the keyword.
        WorkerTasksReq workerTasksReq = new WorkerTasksReq(province, city, county, pageSize,lastSequence,type,keyWord);
        String json = JsonUtils.toJson(workerTasksReq);
        agricultureHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/home/checkTaskList", null, json), AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }


    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        dismissProgressDialog();
        // Both spinners stop on every callback, whether a refresh or a load-more was pending.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (message != null && message.getArg1() == 0) {
            WorkerTasksResp workerTasksResp = (WorkerTasksResp) message.getObj();
            if (workerTasksResp.data != null && workerTasksResp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // Whether rows are cleared depends on lastSequence at the time the response is
                // handled: zero means a refresh, so the new page replaces the old rows.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(workerTasksResp.data);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page hides the list behind the no-data text; an empty later page
                // keeps the rows and shows a toast that no more records exist.
                if (lastSequence == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }
        } else if (message != null) {
            T.ss(message.getStr());
        }
    }

    private void onMyItemClick(int position) {
        String taskId = workerTasksBeanList.get(position).getTaskId();
        // Passes the tapped row's task id to the detail screen under the extra key "taskId".
        Intent intent = new Intent(getActivity(), ForInspectionDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }


    @Override
    public void reloadData() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // Example: if the last loaded row has sequence 42, the next page is requested from 42.
            // On an empty list get(-1) throws, and the catch only closes the load-more indicator.
            lastSequence = (workerTasksBeanList.get(workerTasksBeanList.size() - 1).getSequence());
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
