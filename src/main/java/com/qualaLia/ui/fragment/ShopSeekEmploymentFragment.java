/*
 * Shows the task list of type 2 for the shop in the "userId" argument, ten rows per page, paged by
 * the sequence of the last loaded row, with keyword search through startOnRefresh. The view
 * creation, pull-to-refresh, load-more and search paths all call doHttp, and onResultHandler
 * handles each reply. A reply replaces the list when lastSequence is 0, appends otherwise, and the
 * no-data label shows for an empty first page. The loadingMore and refreshPending flags hold a
 * search back while a load-more is outstanding, drop that load-more's reply, and then send the
 * search.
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
import com.qualaLia.ui.activity.SeekEmploymentDetailActivity;
import com.qualaLia.ui.adapter.SeekEmploymentAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopSeekEmploymentFragment extends LFragment implements OnRefreshLoadmoreListener {

    private static final String TAG = "SeekEmploymentFragment";
    Unbinder unbinder;
    private AgricultureHandler agricultureHandler;
    private SeekEmploymentAdapter adapter;
    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<>();
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private int pageSize = 10;
    private long lastSequence = 0;  //上一页最后一个数据的序号 第一次传0
    private String userId;
    private int type = 2;
    private String keyWord = ""; //搜索
    /**
     * True from onLoadmore until the next reply is handled; startOnRefresh checks it to decide
     * whether to send now or queue.
     */
    private boolean loadingMore = false;
    /**
     * Set when a search is queued behind a load-more; onResultHandler clears it and sends the
     * first page for the new keyword.
     */
    private boolean refreshPending = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seek_employment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() returns null when the fragment has no arguments, so a missing bundle
        // makes this line throw.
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
        adapter = new SeekEmploymentAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));
    }


    private void doHttp() {
        // The request carries the cursor, page size 10, type 2, the current keyword and the shop
        // id, and is sent as JSON under HOMEPAGE_WORKERTASKS.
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
        // Both indicators stop on every reply, including a load-more reply that is about to be
        // dropped.
        smartRefreshLayout.finishLoadmore();
        // Example: the load-more from sequence 57 is outstanding and a search arrives; this reply
        // is from that load-more, and with lastSequence now 0 it would replace the rows with the
        // wrong page, so it is skipped.
        if (loadingMore) {
            loadingMore = false;
            if (refreshPending) {
                // This result belongs to the earlier load-more; the queued first page is sent now.
                refreshPending = false;
                doHttp();
                return;
            }
        }
        // arg1 of 0 means success; another value shows msg's text, and a null msg changes nothing
        // else.
        if (msg != null && msg.getArg1() == 0) {
            WorkerTasksResp resp = (WorkerTasksResp) msg.getObj();
            if (resp.data != null && resp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // Example: a refresh or search reply of ten rows replaces the list, while a
                // load-more reply is appended behind the existing rows.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(resp.data);
                adapter.notifyDataSetChanged();
            } else {
                // For an empty first page the list area is hidden and the no-data label shown; for
                // an empty later page only a no-more-records toast appears.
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
        // The row position indexes this list directly; the task's id is passed to
        // SeekEmploymentDetailActivity as the "taskId" extra.
        WorkerTasksBean workerTasksBean = workerTasksBeanList.get(position);
        String taskId = workerTasksBean.getTaskId();
        Intent intent = new Intent(getActivity(), SeekEmploymentDetailActivity.class);
        intent.putExtra("taskId", taskId);
        startActivity(intent);


    }

    /**
     * Keyword and cursor are set before the loadingMore check, so a queued request already carries
     * both once onResultHandler sends it.
     */
    public void startOnRefresh(String keyWord) {
        this.keyWord = keyWord;
        lastSequence = 0;
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        doHttp();
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshLayout) {
        // 刷新list 的内容
        try {
            // An empty list makes get(-1) throw before loadingMore is set; the catch resets the
            // flag and stops the animation.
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
        // Keeps the current keyword and only rewinds the cursor, so the reply replaces the list.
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
