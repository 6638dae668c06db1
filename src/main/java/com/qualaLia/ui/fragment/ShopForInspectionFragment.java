/*
 * Displays a paged list of tasks for the user id from the arguments, refreshed by pull-down and
 * extended by load-more. Tapping a row opens ForInspectionDetailActivity with that row's taskId.
 * onCreateView wires the views and fires the first request. onRefresh and onLoadmore set
 * lastSequence and call doHttp again, and onResultHandler applies each reply. Whether a reply
 * clears the list, appends to it, or switches to the no-data view depends on lastSequence being 0
 * and on whether rows came back.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.qualaLia.R;
import com.qualaLia.entity.WorkerTasksBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.ShopWorkerTasksReq;
import com.qualaLia.http.response.WorkerTasksResp;
import com.qualaLia.ui.activity.ForInspectionDetailActivity;
import com.qualaLia.ui.adapter.InspectionAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopForInspectionFragment extends LFragment implements OnRefreshLoadmoreListener {
    private static final String TAG = "SeekEmploymentFragment";
    Unbinder unbinder;
    /**
     * InspectionAdapter holds this same list, so it is only mutated in place and then announced
     * with notifyDataSetChanged.
     */
    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<WorkerTasksBean>();
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private InspectionAdapter adapter;
    private AgricultureHandler agricultureHandler;
    private int pageSize = 10;
    /**
     * Cursor into the server's rows: 0 for a fresh first page, otherwise the sequence of the last
     * row already loaded.
     */
    private long lastSequence = 0;
    /**
     * Constant 2 for this screen, sent with every request; keyWord stays empty.
     */
    private int type = 2;
    private String keyWord = "";
    private String userId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_for_inspection, container, false);
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler = new AgricultureHandler(this);
        // A "userId" argument is required; with no arguments bundle this call fails with a
        // NullPointerException.
        userId = getArguments().getString("userId");
        initData();
        // Sends the first page request; lastSequence is still 0, so the reply replaces the list.
        doHttp();
        return view;
    }

    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new InspectionAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onMyItemClick(position);
        });
    }

    private void doHttp() {
        // Constructed on each call so it picks up the current cursor.
        ShopWorkerTasksReq req = new ShopWorkerTasksReq(pageSize,lastSequence,type,keyWord,userId);
        String reqJson = JsonUtils.toJson(req);
        // This screen posts to a different endpoint path from the other task lists, while using
        // the same request type and handler case code.
        LReqEntity entity = new LReqEntity("https://app.shop-api.example/lanhan-interface//lanhan/hall/shopCheckTasks", null, reqJson);
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }

    @Override
    public void onResultHandler(LMessage message, int caseCode) {
        super.onResultHandler(message, caseCode);
        // Indicators are cleared on every reply, since any of the three triggers may have started
        // this request.
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A zero arg1 is treated as success. A non-null message with any other value has its
        // string toasted, and a null message leaves the list untouched.
        if (message != null && message.getArg1() == 0) {

            WorkerTasksResp taskResp = (WorkerTasksResp) message.getObj();
            if (taskResp.data != null && taskResp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // Example: after a refresh the cursor is 0 and the old rows are cleared; after a
                // load-more from a row with sequence 40, the new rows are added after it.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(taskResp.data);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page hides the refresh layout and shows the no-data text. An
                // empty later page only shows a fixed toast.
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
        // The row index is used directly on workerTasksBeanList, the list the adapter renders.
        String taskId = workerTasksBeanList.get(position).getTaskId();
        Intent intent = new Intent(getActivity(), ForInspectionDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // An empty list makes get(-1) throw. The catch just stops the load-more indicator,
            // with no request sent and the cursor unchanged.
            lastSequence = workerTasksBeanList.get(workerTasksBeanList.size() - 1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Zero cursor, so the coming reply replaces rather than appends.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void reloadData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bindings created in onCreateView.
        unbinder.unbind();
    }
}
