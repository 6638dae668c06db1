/*
 * Shows the user's worker tasks in a list that loads ten rows at a time, with pull-to-refresh and
 * load-more, and opens GardenDesignHireCoolieDetailActivity for a tapped row. onCreateView binds
 * views, attaches the adapter and listeners, then requests the first page. The gesture callbacks
 * change lastSequence and call doHttp, and onResultHandler takes each reply. The shared state is
 * lastSequence and workerTasksBeanList: the cursor picks the page asked for and whether the reply
 * replaces or extends the list, which the adapter and the click handler both read.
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
import com.qualaLia.ui.activity.GardenDesignHireCoolieDetailActivity;
import com.qualaLia.ui.adapter.HireCoolieAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description ：景观设计-雇零工
 */
public class ShopGardenDesignHireCoolieFragment  extends LFragment implements OnRefreshLoadmoreListener {
    private static final String TAG = "DesignHireCoolieFrag";
    Unbinder unbinder;
    /**
     * The adapter keeps a reference to this list, so rows are changed in place and followed by
     * notifyDataSetChanged rather than by replacing the list.
     */
    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<WorkerTasksBean>();
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private HireCoolieAdapter adapter;
    private AgricultureHandler agricultureHandler;
    /**
     * Passed as the page size; HireCoolieAdapter rows grow by up to this many per load only if the
     * server honours it.
     */
    private int pageSize = 10;
    /**
     * 0 asks for the first page; any other value is the sequence of the last row currently shown.
     */
    private long lastSequence = 0;
    /**
     * Sent as 1 on every request from this screen, together with the empty keyWord.
     */
    private int type = 1;
    private String keyWord = "";
    private String userId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garden_design_hire_coolie, container, false);
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler = new AgricultureHandler(this);
        // The fragment needs a "userId" argument; with no arguments bundle getArguments returns
        // null and this throws.
        userId = getArguments().getString("userId");
        initData();
        // First request with the cursor at 0, so its reply fills the list from scratch.
        doHttp();
        return view;
    }

    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new HireCoolieAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            onMyItemClick(position);
        });
    }

    private void doHttp() {
        // A new request per call, carrying whatever lastSequence the caller just set.
        ShopWorkerTasksReq req = new ShopWorkerTasksReq(pageSize,lastSequence,type,keyWord,userId);
        String reqJson = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://app.shop-api.example/lanhan-interface/lanhan/hall/shopDesignerTasks", null, reqJson);
        // Results return asynchronously via onResultHandler; the case code passed here is not
        // inspected there.
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }

    @Override
    public void onResultHandler(LMessage message, int caseCode) {
        super.onResultHandler(message, caseCode);
        dismissProgressDialog();
        // Ends both animations on every reply so that neither spinner is left running after a
        // failure.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // arg1 of 0 means success. A non-null message with another arg1 shows its text as a toast,
        // and a null message is silently skipped.
        if (message != null && message.getArg1() == 0) {

            WorkerTasksResp taskResp = (WorkerTasksResp) message.getObj();
            if (taskResp.data != null && taskResp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // A zero cursor marks a first page or refresh, so the existing rows are cleared. A
                // non-zero cursor means a load-more, and the rows are appended.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(taskResp.data);
                adapter.notifyDataSetChanged();
            } else {
                // No rows on the first page switch to the no-data view. No rows on a later page
                // keep the current list and show a fixed toast.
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
        // Relies on the click position matching the index in workerTasksBeanList, which the
        // adapter displays.
        String taskId = workerTasksBeanList.get(position).getTaskId();
        Intent intent = new Intent(getActivity(), GardenDesignHireCoolieDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // When the list is empty, get(-1) throws. The catch finishes the load-more animation
            // and sends no request, leaving the cursor as it was.
            lastSequence = workerTasksBeanList.get(workerTasksBeanList.size() - 1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the cursor so that the reply clears the list before adding rows.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void reloadData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
