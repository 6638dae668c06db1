/*
 * Shows the inspection task list for the shop in the "userId" argument, ten rows per page, paged
 * by the sequence of the last loaded row. doHttp builds each request from that cursor, type 1, an
 * empty keyword and the shop id. A request is sent when the view is created, on pull-to-refresh
 * with the cursor at 0, and on load-more with the cursor at the last row's sequence.
 * onResultHandler replaces the list for a first-page reply, appends otherwise, and swaps in the
 * no-data label when the first page is empty. A row tap opens InspectionDetailActivity for that
 * task.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.qualaLia.ui.activity.InspectionDetailActivity;
import com.qualaLia.ui.adapter.InspectionAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopInspectionFragment extends LFragment implements OnRefreshLoadmoreListener {

    private static final String TAG = "HireCoolieFragment";
    Unbinder unbinder;
    private InspectionAdapter adapter;

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Passed to InspectionAdapter in initData and indexed by row position in onMyItemClick; each
     * change is followed by notifyDataSetChanged.
     */
    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<>();
    private AgricultureHandler agricultureHandler;
    private int pageSize = 10;
    /**
     * Holds 0 for the first page, and that value also tells onResultHandler to replace rather than
     * append.
     */
    private long lastSequence = 0;
    private String userId;
    private int type = 1;
    private String keyWord = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection, container, false);
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler = new AgricultureHandler(this);
        // Throws when the fragment was created without arguments, because getArguments() then
        // returns null.
        userId = getArguments().getString("userId");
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
        ShopWorkerTasksReq req = new ShopWorkerTasksReq(pageSize, lastSequence, type, keyWord, userId);
        String json = JsonUtils.toJson(req);
        // The serialised request is written to the log at error level under tag "hu" before it is
        // sent.
        Log.e("hu", json);
        final LReqEntity entity = new LReqEntity("https://service.example/lanhan-interface//lanhan/hall/shopCheckTasks", null, json);
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }


    @Override
    public void onResultHandler(LMessage msg, int actionCode) {
        super.onResultHandler(msg, actionCode);
        dismissProgressDialog();
        // Refresh and load-more indicators both stop here, whichever gesture started the request
        // and whatever the outcome.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // arg1 of 0 is success; another value shows msg's text, and a null msg changes nothing
        // else.
        if (msg != null && msg.getArg1() == 0) {
            WorkerTasksResp resp = (WorkerTasksResp) msg.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // Example: a refresh reply of ten rows replaces the list; a load-more after the
                // row with sequence 57 appends the reply's rows to the ten already shown.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(resp.data);
                adapter.notifyDataSetChanged();
            } else {
                // With no rows on the first page the list area is hidden behind the no-data label;
                // with no rows on a later page the list stays and a no-more-records toast appears.
                if (lastSequence == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }
        } else if (msg != null) {
            T.ss(msg.getStr());
        }
    }


    private void onMyItemClick(int position) {
        WorkerTasksBean workerTasksBean = workerTasksBeanList.get(position);
        String taskId = workerTasksBean.getTaskId();
        Intent intent = new Intent(getActivity(), InspectionDetailActivity.class);
        intent.putExtra("taskId", taskId);
        startActivity(intent);


    }

    @Override
    public void onLoadmore(final RefreshLayout refreshLayout) {
        // 刷新list 的内容
        try {
            // The last row's sequence becomes the cursor; an empty list throws here, and the catch
            // only stops the load-more animation.
            lastSequence = workerTasksBeanList.get((workerTasksBeanList.size() - 1)).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Resetting the cursor makes the next reply replace the list instead of extending it.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }
}
