/*
 * Lists worker tasks of type 2 from the contract-task endpoint with pull-to-refresh, paging and a
 * keyword filter set through refresh. After binding in onCreateView, initData connects the refresh
 * layout and the list, and doHttp sends the first request; onRefresh, onLoadmore and refresh also
 * reach the server through doHttp. onResultHandler merges each page into workerTasksBeanList,
 * which the SeekEmploymentAdapter shares, and switches between the list and the no-data text.
 * lastSequence carries the paging position: zero requests a first page, otherwise it is the
 * sequence of the last loaded row.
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
import com.qualaLia.ui.activity.DragonSeekEmploymentDetailActivity;
import com.qualaLia.ui.adapter.SeekEmploymentAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class DragonSeekEmploymentFragment extends LFragment implements OnRefreshLoadmoreListener {

    private static final String TAG = "DragonSeekEmploymentFra";

    Unbinder unbinder;
    ListView listView;
    TextView tvNoData;
    SmartRefreshLayout smartRefreshLayout;

    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<>();
    private SeekEmploymentAdapter adapter;
    private AgricultureHandler agricultureHandler;


    /**
     * province, city and county are never reassigned in this class, so each request sends them
     * empty.
     */
    private String province = "";//省
    private String city = "";//市
    private String county = "";//县
    private int pageSize = 10;//每页条数
    private long lastSequence = 0;//排序号，首页默认为0，上拉加向后滚动传后一下item的排序号。
    /**
     * Sent as the request's type field: 2 here against 1 in the hire fragment, both posted to the
     * same contract-task endpoint.
     */
    private int type = 2;

    private String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dragon_seek_employment, container, false);
        unbinder = ButterKnife.bind(this, root);
        agricultureHandler = new AgricultureHandler(this);
        initData();
        // initData runs first because it creates the adapter that every response handler call
        // notifies.
        doHttp();

        return root;
    }

    @Override
    protected void lazyLoad() {

    }
    //供其他地方调用，进行刷新
    public void refresh(String keyWord) {
        // The keyword is kept for later load-more requests; lastSequence of zero turns this into a
        // first-page request.
        this.keyWord = keyWord;
        lastSequence = 0;
        doHttp();
    }
    /**
     * 初始化控件
     */
    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new SeekEmploymentAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);

        // The adapter wraps workerTasksBeanList itself, so a row position is also an index into
        // that list.
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));

    }

    private void doHttp() {
        if (lastSequence == 0) {
            // A first page replaces the list: results of requests still pending go to the old
            // handler, which no longer delivers them.
            agricultureHandler.setILHandlerCallback(null);
            agricultureHandler = new AgricultureHandler(this);
        }
        WorkerTasksReq workerTasksReq = new WorkerTasksReq(province, city, county, pageSize,lastSequence,type,keyWord);
        String json = JsonUtils.toJson(workerTasksReq);
        agricultureHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/home/contractTaskList", null, json), AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }


    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        dismissProgressDialog();
        // Both spinners are finished on every callback, since this method cannot tell whether a
        // refresh or a load-more started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Success is an arg1 of zero; other results show the message string as a toast, and a null
        // message only stops the spinners.
        if (message != null && message.getArg1() == 0) {
            WorkerTasksResp workerTasksResp = (WorkerTasksResp) message.getObj();
            if (workerTasksResp.data != null && workerTasksResp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // Requests sent before the latest first page deliver nothing (see doHttp), so zero
                // identifies a first-page response.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(workerTasksResp.data);
                adapter.notifyDataSetChanged();
            } else {
                // No rows on a first page shows the no-data text in place of the list; no rows on
                // a later page leaves the list as it is and shows a toast that no more records
                // exist.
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
        // The detail screen receives the tapped row's task id under the extra key "taskId".
        Intent intent = new Intent(getActivity(), DragonSeekEmploymentDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }


    @Override
    public void reloadData() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // Example: if the last of 20 loaded rows has sequence 130, the next page is requested
            // with lastSequence 130. With no rows, get(-1) throws and the catch just ends the
            // load-more animation.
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
