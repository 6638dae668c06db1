/*
 * Lists worker tasks for the user id passed in the arguments, page by page, with pull-to-refresh
 * and load-more; tapping a row opens its detail screen with the row's taskId. onCreateView binds
 * views, sets up the list and sends the first request. The refresh and load-more callbacks only
 * move lastSequence and resend. onResultHandler stops the indicators and either replaces, extends
 * or empties the shown list, depending on whether lastSequence is 0 and whether rows came back.
 * workerTasksBeanList is shared by the adapter and the click handler.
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
import com.qualaLia.ui.activity.DragonSeekEmploymentDetailActivity;
import com.qualaLia.ui.adapter.SeekEmploymentAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopDragonSeekEmploymentFragment extends LFragment implements OnRefreshLoadmoreListener {
    private static final String TAG = "DragonSeekEmploymentFra";
    Unbinder unbinder;
    /**
     * Shared with SeekEmploymentAdapter by reference. Updates happen in place followed by
     * notifyDataSetChanged, so the field must not be pointed at a new list.
     */
    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<WorkerTasksBean>();
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SeekEmploymentAdapter adapter;
    private AgricultureHandler agricultureHandler;
    private int pageSize = 10;
    /**
     * 0 requests the first page; otherwise it holds the sequence value of the last row currently
     * in the list.
     */
    private long lastSequence = 0;
    /**
     * Fixed at 2 for this screen and sent in every request along with the empty keyWord.
     */
    private int type = 2;
    private String keyWord = "";
    private String userId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dragon_seek_employment, container, false);
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler = new AgricultureHandler(this);
        // Requires a "userId" argument; a fragment created with no arguments bundle throws a
        // NullPointerException here.
        userId = getArguments().getString("userId");
        initData();
        // Initial load. Because lastSequence starts at 0, the reply is treated like a refresh.
        doHttp();
        return view;
    }

    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new SeekEmploymentAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onMyItemClick(position);
        });
    }

    private void doHttp() {
        // Recreated per call so it always reflects the latest lastSequence.
        ShopWorkerTasksReq req = new ShopWorkerTasksReq(pageSize,lastSequence,type,keyWord,userId);
        String reqJson = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://app.shop-api.example/lanhan-interface//lanhan/hall/shopContractTasks", null, reqJson);
        // Asynchronous; the result is delivered to onResultHandler below.
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_WORKERTASKS);

    }

    @Override
    public void onResultHandler(LMessage message, int caseCode) {
        super.onResultHandler(message, caseCode);
        dismissProgressDialog();
        // Stopping both indicators unconditionally covers whichever of refresh, load-more or the
        // initial load sent the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Success is arg1 equal to 0. Any other non-null message surfaces its text in a toast, and
        // a null message is ignored after the indicators stop.
        if (message != null && message.getArg1() == 0) {

            WorkerTasksResp taskResp = (WorkerTasksResp) message.getObj();
            if (taskResp.data != null && taskResp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // A zero cursor means this reply is a whole new first page, so the old rows are
                // dropped. For a non-zero cursor, the rows are appended after the last loaded one.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(taskResp.data);
                adapter.notifyDataSetChanged();
            } else {
                // With no rows on the first page, the no-data text replaces the list. With no rows
                // on a later page, the existing rows stay and a fixed toast is shown.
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
        // Works because position maps one-to-one onto workerTasksBeanList, which the adapter
        // displays.
        String taskId = workerTasksBeanList.get(position).getTaskId();
        Intent intent = new Intent(getActivity(), DragonSeekEmploymentDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // If the list is empty, index -1 throws. The catch ends the load-more animation and
            // sends nothing, leaving lastSequence unchanged.
            lastSequence = workerTasksBeanList.get(workerTasksBeanList.size() - 1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the cursor makes the next reply clear the list first.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void reloadData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the ButterKnife binding done in onCreateView.
        unbinder.unbind();
    }
}
