/*
 * Shows the task list for the shop in the "userId" argument, ten rows per page, paged by the
 * sequence of the last loaded row, with keyword search through startOnRefresh. The initial load,
 * pull-to-refresh, load-more and search all go through doHttp, and onResultHandler takes each
 * reply, replacing the list when lastSequence is 0 and appending otherwise. The loadingMore and
 * refreshPending flags order a search behind an outstanding load-more: the search is queued, and
 * when the load-more reply arrives it is dropped and the search is sent instead. Tapping a row
 * opens the detail screen for its task id.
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
import com.qualaLia.ui.activity.HireCoolieDetailActivity;
import com.qualaLia.ui.adapter.HireCoolieAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

//商家 查看悬赏信息fragment
public class ShopHireCoolieFragment extends LFragment implements OnRefreshLoadmoreListener {
    private static final String TAG = "HireCoolieFragment";
    Unbinder unbinder;
    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<>();
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private HireCoolieAdapter adapter;
    private int pageSize = 10;
    private long lastSequence = 0;
    private String userId;
    private int type = 1;
    private String keyWord = "";
    private AgricultureHandler agricultureHandler;
    /**
     * Set by onLoadmore and cleared when the next reply reaches onResultHandler; while it is true,
     * startOnRefresh queues its request instead of sending it.
     */
    private boolean loadingMore = false;
    /**
     * Marks a search that arrived during a load-more; the next reply is then discarded and the
     * first page for the new keyword is requested.
     */
    private boolean refreshPending = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hire_coolie, container, false);
        unbinder = ButterKnife.bind(this, view);
        userId = getArguments().getString("userId");
        agricultureHandler = new AgricultureHandler(this);
        initData();
        doHttp();
        return view;
    }

    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new HireCoolieAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));
    }


    /**
     * Keyword and cursor are stored before loadingMore is checked, so a queued request already
     * carries both. Example: a load-more after sequence 57 is outstanding when keyword "x"
     * arrives; refreshPending is set, and that load-more reply is later dropped. Kept, it would
     * replace the list, since lastSequence is already 0.
     */
    public void startOnRefresh(String keyWord) {
        this.keyWord = keyWord;//搜索
        lastSequence = 0;
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        doHttp();
    }

    private void doHttp() {
        // Type 1, the current keyword, the cursor, page size and shop id go into one request
        // object, serialised to JSON and sent under HOMEPAGE_WORKERTASKS.
        ShopWorkerTasksReq req = new ShopWorkerTasksReq(pageSize, lastSequence, type, keyWord, userId);
        String json = JsonUtils.toJson(req);

        final LReqEntity entity = new LReqEntity("https://service.example/lanhan-interface//lanhan/hall/shopWorkeTasks", null, json);
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }


    @Override
    public void onResultHandler(LMessage msg, int actionCode) {
        super.onResultHandler(msg, actionCode);

        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A reply arriving while loadingMore is set is taken as the load-more's own reply, so the
        // flag is cleared before the pending check.
        if (loadingMore) {
            loadingMore = false;
            if (refreshPending) {
                // This result belongs to the earlier load-more; the queued first page is sent now.
                refreshPending = false;
                doHttp();
                return;
            }
        }
        // On the first page the old rows are dropped before the outcome is checked, so a failed or
        // empty first-page reply leaves an empty list.
        if (lastSequence == 0 && msg != null) {
            workerTasksBeanList.clear();
        }
        if (msg != null && msg.getArg1() == 0) {
            WorkerTasksResp resp = (WorkerTasksResp) msg.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(resp.data);
            } else {
                // An empty page, first or later, shows the server's message text; this screen
                // never switches to the no-data label.
                T.ss(msg.getStr());
            }
        } else if (msg != null) {
            T.ss(msg.getStr());
        }
        // Runs for every reply that is not diverted above, including a null msg, so rows cleared
        // by a failed first page are redrawn.
        adapter.notifyDataSetChanged();
    }


    private void onMyItemClick(int position) {
        WorkerTasksBean workerTasksBean = workerTasksBeanList.get(position);
        String taskId = workerTasksBean.getTaskId();
        Intent intent = new Intent(getActivity(), HireCoolieDetailActivity.class);
        intent.putExtra("taskId", taskId);
        startActivity(intent);


    }

    @Override
    public void onLoadmore(final RefreshLayout refreshLayout) {
        // 刷新list 的内容
        try {
            // With an empty list, get(-1) throws before loadingMore is set; the catch resets the
            // flag and stops the animation without a request.
            lastSequence = workerTasksBeanList.get((workerTasksBeanList.size() - 1)).getSequence();
            loadingMore = true;
            doHttp();
        } catch (Exception e) {
            loadingMore = false;
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Keeps the current keyword; only the cursor returns to the first page.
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
