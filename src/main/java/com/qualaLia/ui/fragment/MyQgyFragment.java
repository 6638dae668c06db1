/*
 * Shows a paged list of tasks taken from a server endpoint chosen by the host, and opens a detail
 * screen for the task tapped. The list URL and update URL come either from arguments or from
 * setListUrlAndUpdataUrl before the view is created. getTasks posts the paging cursor sequence and
 * adds the reply to tasks, which MyZxgAdapter shares. It then moves the cursor to the last task's
 * sequence. Refresh, notifyData and the adapter's success callback reset the cursor to 0 so the
 * next reply replaces the list.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.qualaLia.R;
import com.qualaLia.http.request.MeZxgResp;
import com.qualaLia.ui.activity.DragonHireCoolieDetailActivity;
import com.qualaLia.ui.activity.GardenDesignHireCoolieDetailActivity;
import com.qualaLia.ui.activity.HireCoolieDetailActivity;
import com.qualaLia.ui.activity.InspectionDetailActivity;
import com.qualaLia.ui.adapter.MyZxgAdapter;
import com.qualaLia.utils.ComposeRequestParmUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQgyFragment extends LFragment implements OnRefreshLoadmoreListener {
    // 绑定ButterKnife
    Unbinder unbinder;

    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_empty;

    /**
     * The paging cursor: 0 asks for the first page, and after each reply it holds the sequence of
     * the last task received.
     */
    long sequence = 0;
    /**
     * The same list object is handed to the adapter, so clearing or adding here changes what the
     * list view shows.
     */
    List<MeZxgResp.DataBean> tasks = new ArrayList<>();

    private MyZxgAdapter zxgAdapter;

    private String listUrl;
    private String updataUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_zxg, container, false);
        unbinder = ButterKnife.bind(this, v);
        Bundle args = getArguments();
        // The URLs come as arguments or, from hosts that build no Bundle, through
        // setListUrlAndUpdataUrl. Both URLs are also handed to the adapter.
        if (args != null) {
            listUrl = args.getString("list");
            updataUrl = args.getString("update");
        }

        // initView must run before getTasks, because the response callback uses the adapter and
        // the empty view it sets up.
        initView(v);
        getTasks();

        // These lambdas are registered after initView's setOnRefreshLoadmoreListener(this), so
        // they handle pull-to-refresh and load-more.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            sequence = 0;
            getTasks();
        });
        // There is no reset here, because each response has already moved sequence to the last
        // task's sequence.
        smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            getTasks();
        });

        // The adapter's rows map one-to-one onto tasks, so position indexes tasks directly. The
        // detail activity is chosen by which of four fixed endpoints listUrl equals; any other URL
        // opens nothing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String taskId = tasks.get(position).getTaskId();
            if (listUrl.equals("https://app.example/lanhan-interface//lanhan/shop/myCheckTasks")) {
                Intent intent = new Intent(getActivity(), InspectionDetailActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
            } else if (listUrl.equals("https://app.example/lanhan-interface//lanhan/shop/myContractTasks")) {
                Intent intent = new Intent(getActivity(), DragonHireCoolieDetailActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
            }else if (listUrl.equals("https://app.example/lanhan-interface//lanhan/shop/myWorkerTasks")){
                Intent intent = new Intent(getActivity(), HireCoolieDetailActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
            }else if (listUrl.equals("https://app.example/lanhan-interface//lanhan/shop/myDesignerTasks")){
                Intent intent = new Intent(getActivity(), GardenDesignHireCoolieDetailActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
            }
        });
        return v;
    }

    /**
     * Hides the empty view until a result arrives and builds the adapter. The adapter receives the
     * URL values held at this moment, and on its success callback the list reloads from the first
     * page.
     */
    private void initView(View v) {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setEnableRefresh(true);
        ll_empty.setVisibility(View.GONE);

        zxgAdapter = new MyZxgAdapter(getActivity(), tasks, new MyZxgAdapter.OnFinshedNotify() {
            @Override
            public void onSuccess() {
                sequence = 0;
                getTasks();
            }
        }, updataUrl, listUrl,2);
        listView.setAdapter(zxgAdapter);
    }

    /**
     * 分页获取任务列表
     */
    private void getTasks() {
        // Each request asks for 10 tasks after lastSequence. pageSize is sent as a string, while
        // the other values are sent as numbers.
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("type", 2);
            paramsJson.put("status", -1);
            paramsJson.put("pageSize", "10");
            paramsJson.put("lastSequence", sequence);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestParm = ComposeRequestParmUtils.getRequestParm(paramsJson);

        // The callback order is onBefore, which shows the progress dialog, then onResponse or
        // onError, then onAfter. onAfter closes the dialog, stops both indicators and sets the
        // empty view again.
        OkHttpHelper.postAsyn(listUrl, requestParm, new OkHttpHelper.ResultCallback<MeZxgResp>() {
            @Override
            public void onError(Request request, Exception e) {
                Logger.e(e.toString());
                // The empty view appears only when a first-page request fails and nothing is
                // loaded; a failed later page keeps the current rows.
                if (sequence == 0 && (tasks == null || tasks.size() == 0)) {
                    Log.e("devtag", "empty visible");
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    Log.e("devtag", "empty gone");
                    ll_empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(MeZxgResp response) {
                // A sequence of 0 means this is a first page, so the old tasks are dropped before
                // the new ones are added.
                if (sequence == 0) {
                    tasks.clear();
                }
                List<MeZxgResp.DataBean> data = response.getData();
                tasks.addAll(data);
                if (sequence == 0 && (tasks == null || tasks.size() == 0)) {
                    Log.e("devtag", "empty visible");
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    Log.e("devtag", "empty gone");
                    ll_empty.setVisibility(View.GONE);
                }
                // For example, if the first page returns 10 tasks and the last has sequence S, the
                // next load-more sends S. A later page that comes back empty leaves the cursor
                // unchanged.
                if (tasks.size() > 0)
                    sequence = tasks.get(tasks.size() - 1).getSequence();

                zxgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onBefore(Request request) {
                showProgressDialog("请等待");
            }

            @Override
            public void onAfter() {
                if (sequence == 0 && (tasks == null || tasks.size() == 0)) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Lets the host force a reload from the first page.
     */
    public void notifyData() {
        sequence = 0;
        getTasks();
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
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void reloadData() {

    }

    /**
     * This only reaches the adapter if it is called before onCreateView, because initView passes
     * the current values to the adapter's constructor.
     */
    public void setListUrlAndUpdataUrl(String listUrl, String updataUrl) {
        this.listUrl = listUrl;
        this.updataUrl = updataUrl;
    }
}
