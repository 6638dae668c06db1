/*
 * Shows a paged list of worker tasks of type 1 from the contract-task endpoint, with
 * pull-to-refresh, load-more, a no-data text and a keyword filter set through refresh.
 * onCreateView binds the views, wires the listeners in initData and sends the first page.
 * onRefresh, onLoadmore and refresh also reach the server through doHttp, which serializes a
 * WorkerTasksReq to JSON. onResultHandler merges each page into workerTasksBeanList, the same list
 * the adapter reads. lastSequence carries the paging position between these methods: zero asks for
 * a first page, otherwise it holds the sequence of the last loaded row.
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
import com.qualaLia.ui.adapter.HireCoolieAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class DragonHireCoolieFragment extends LFragment implements OnRefreshLoadmoreListener {

    private static final String TAG = "HireCoolieFragment";

    Unbinder unbinder;
    ListView listView;
    TextView tvNoData;
    SmartRefreshLayout smartRefreshLayout;

    List<WorkerTasksBean> workerTasksBeanList = new ArrayList<>();
    private HireCoolieAdapter adapter;
    private AgricultureHandler agricultureHandler;


    /**
     * province, city and county are only set here, so every request sends empty strings for them.
     */
    private String province = "";//省
    private String city = "";//市
    private String county = "";//县
    private int pageSize = 10;//每页条数
    private long lastSequence = 0;//排序号，首页默认为0，上拉加向后滚动传后一下item的排序号。
    /**
     * Sent as the request's type field; the seek-employment fragment sends 2 to the same endpoint.
     */
    private int type = 1;

    private String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dragon_hire_coolie, container, false);
        unbinder = ButterKnife.bind(this, root);
        agricultureHandler = new AgricultureHandler(this);
        // initData creates the adapter that onResultHandler notifies, so it runs before the first
        // request is sent.
        initData();
        doHttp();

        return root;
    }

    /**
     * 初始化控件
     */
    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new HireCoolieAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);

        // The position indexes workerTasksBeanList directly, because the adapter is built over
        // that same list.
        listView.setOnItemClickListener((parent, view, position, id) -> onMyItemClick(position));

    }

    //供其他地方调用，进行刷新
    public void refresh(String keyWord) {
        // The keyword stays stored, so later load-more pages keep filtering by it; resetting
        // lastSequence makes this a first-page request.
        this.keyWord = keyWord;
        lastSequence = 0;
        doHttp();
    }

    private void doHttp() {
        if (lastSequence == 0) {
            // Results of requests sent before a first page are no longer delivered.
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
        // Both spinners are stopped whichever gesture started the request, and also on failure or
        // a null message.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // An arg1 of zero counts as success; any other value shows the message text as a toast.
        if (message != null && message.getArg1() == 0) {
            WorkerTasksResp workerTasksResp = (WorkerTasksResp) message.getObj();
            if (workerTasksResp.data != null && workerTasksResp.data.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // Requests sent before the latest first page deliver nothing (see doHttp), so zero
                // means a first page whose rows replace the old ones.
                if (lastSequence == 0) {
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(workerTasksResp.data);
                adapter.notifyDataSetChanged();
            } else {
                // An empty first page swaps the list for the no-data text; an empty later page
                // keeps the rows and only shows a toast that no more records exist.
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
        // The qualified name is needed: with no import, the simple name would resolve to the empty
        // same-named class in this package.
        Intent intent = new Intent(getActivity(), com.qualaLia.ui.activity.DragonHireCoolieDetailActivity.class);
        intent.putExtra("taskId",taskId);
        startActivity(intent);
    }


    @Override
    public void reloadData() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // Example: with 10 rows whose last has sequence 57, the next request sends
            // lastSequence 57. On an empty list get(-1) throws, and the catch only stops the
            // load-more spinner.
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
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
