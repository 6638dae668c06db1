/*
 * Shows the task list for the shop whose id arrives in the "userId" argument. Rows are paged ten
 * at a time by the sequence number of the last loaded item, not by a page index. onCreateView
 * binds the views, wires refresh, load-more and row taps in initData, then requests the first
 * page. Pull-to-refresh resets lastSequence to 0 and load-more moves it to the last row's sequence
 * before doHttp runs again. onResultHandler replaces the list when lastSequence is 0, appends
 * otherwise, and switches between the list and the no-data label.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.qualaLia.ui.activity.GardenDesignSeekEmploymentDetailActivity;
import com.qualaLia.ui.adapter.SeekEmploymentAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopGardenDesignSeekEmploymentFragment extends LFragment implements OnRefreshLoadmoreListener {

    private static final String TAG = "SeekEmploymentFragment";
    Unbinder unbinder;
    private AgricultureHandler agricultureHandler;
    private SeekEmploymentAdapter adapter;
    /**
     * Handed to the adapter in initData and indexed by row position in onMyItemClick; every change
     * to it is followed by notifyDataSetChanged.
     */
    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<>();
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private int pageSize = 10;
    /**
     * Also the first-page marker: while it is 0, onResultHandler clears the list before adding and
     * shows the no-data label for an empty reply.
     */
    private long lastSequence = 0;
    private String userId;
    private int type = 2;
    private String keyWord = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_garden_design_seek_employment, container, false);
        unbinder = ButterKnife.bind(this, view);
        agricultureHandler = new AgricultureHandler(this);
        // getArguments() is null when no arguments were set, and this line then throws, so the
        // fragment must be created with a "userId" entry.
        userId = getArguments().getString("userId");
        initData();
        doHttp();
        return view;
    }

    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new SeekEmploymentAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));
    }

    // lastSequence: sequence of the last item of the previous page, 0 for the first page
    private void doHttp() {
        // Type 2 and the empty keyword go out unchanged in every request; only the cursor differs
        // between calls.
        ShopWorkerTasksReq req = new ShopWorkerTasksReq(pageSize, lastSequence, type, keyWord, userId);
        String json = JsonUtils.toJson(req);
        final LReqEntity entity = new LReqEntity("https://service.example/lanhan-interface/lanhan/hall/shopDesignerTasks", null, json);
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }

    @Override
    public void onResultHandler(LMessage msg, int actionCode) {
        super.onResultHandler(msg, actionCode);
        // Both indicators are stopped on every reply, success or failure, because this one handler
        // serves refresh and load-more alike.
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // An arg1 of 0 means success; any other value shows the message text carried by msg, and a
        // null msg leaves the list untouched.
        if (msg != null && msg.getArg1() == 0) {
            WorkerTasksResp resp = (WorkerTasksResp) msg.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // Example: after a pull-to-refresh the cursor is 0, so ten returned rows replace
                // the list; after a load-more from a row with sequence 57 they are appended.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(resp.data);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page hides the refresh layout and shows the no-data label; an
                // empty later page keeps the rows and only shows a no-more-records toast.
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
        Intent intent = new Intent(getActivity(), GardenDesignSeekEmploymentDetailActivity.class);
        intent.putExtra("taskId", taskId);
        startActivity(intent);


    }

    @Override
    public void onLoadmore(final RefreshLayout refreshLayout) {
        // 刷新list 的内容
        try {
            // An empty list makes get(-1) throw; the catch stops the load-more animation and no
            // request is sent.
            lastSequence = workerTasksBeanList.get((workerTasksBeanList.size() - 1)).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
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
