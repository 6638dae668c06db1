/*
 * Shows a paged, pull-to-refresh list of worker tasks fetched for the user id in the fragment
 * arguments, and opens a detail screen for a tapped row. onCreateView binds the views, wires the
 * list and issues the first request. onRefresh and onLoadmore reissue the request with a different
 * lastSequence, and onResultHandler receives every reply. lastSequence is the shared state: it
 * decides what the server is asked for and whether a reply replaces workerTasksBeanList or extends
 * it. The adapter reads that same list directly.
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
import com.qualaLia.ui.activity.DragonHireCoolieDetailActivity;
import com.qualaLia.ui.adapter.HireCoolieAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopDragonHireCoolieFragment  extends LFragment implements OnRefreshLoadmoreListener {
    private static final String TAG = "HireCoolieFragment";
    Unbinder unbinder;
    /**
     * The adapter is built on this exact list instance, so rows change only by mutating it and
     * then calling notifyDataSetChanged. Reassigning the field would leave the adapter showing the
     * old list.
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
    private int pageSize = 10;
    /**
     * Paging cursor. A value of 0 means a first load or a refresh; any other value is the sequence
     * of the last row already shown.
     */
    private long lastSequence = 0;
    /**
     * Sent unchanged with every request from this screen, together with an always-empty keyWord.
     */
    private int type = 1;
    private String keyWord = "";
    private String userId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dragon_hire_coolie, container, false);
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler = new AgricultureHandler(this);
        // The fragment must be created with arguments holding "userId"; without any arguments,
        // getArguments returns null and this line throws.
        userId = getArguments().getString("userId");
        initData();
        // The first request goes out with lastSequence at 0, so its reply replaces the list rather
        // than appending.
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
        // Built fresh on each call so it carries the current lastSequence set by onRefresh or
        // onLoadmore.
        ShopWorkerTasksReq req = new ShopWorkerTasksReq(pageSize,lastSequence,type,keyWord,userId);
        String reqJson = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://app.shop-api.example/lanhan-interface//lanhan/hall/shopContractTasks", null, reqJson);
        // The reply arrives later through onResultHandler, which does not check the case code.
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_WORKERTASKS);

    }

    @Override
    public void onResultHandler(LMessage message, int caseCode) {
        super.onResultHandler(message, caseCode);
        dismissProgressDialog();
        // Both indicators are stopped on every reply, success or failure, because the fragment
        // does not record which gesture started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // An arg1 of 0 marks success. A non-null message with any other arg1 shows its string as a
        // toast. A null message only stops the indicators.
        if (message != null && message.getArg1() == 0) {

            WorkerTasksResp taskResp = (WorkerTasksResp) message.getObj();
            if (taskResp.data != null && taskResp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // Example: a refresh sets lastSequence to 0, so the new rows replace the old ones;
                // a load-more with lastSequence 57 appends after the existing rows.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(taskResp.data);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page swaps the list for the no-data text. An empty later page
                // keeps the list and shows a fixed toast instead.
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
        // The click position indexes straight into the list the adapter renders, so both must stay
        // the same list.
        String taskId = workerTasksBeanList.get(position).getTaskId();
        Intent intent = new Intent(getActivity(), DragonHireCoolieDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // On an empty list, get(-1) throws. The catch then stops the load-more indicator
            // without sending a request, and lastSequence keeps its old value.
            lastSequence = workerTasksBeanList.get(workerTasksBeanList.size() - 1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to 0 so that the reply clears the list before adding rows.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void reloadData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
