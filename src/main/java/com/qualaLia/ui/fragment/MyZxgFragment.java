/*
 * Shows a paged list of tasks fetched from listUrl, and on tap opens a detail screen chosen by
 * that same URL. Paging is driven by the shared field sequence: 0 asks for the first page and
 * makes the response replace tasks, while any other value asks for the items after that sequence
 * and appends them. getTasks posts the request, and its callbacks update tasks, the empty view,
 * the refresh animations and sequence. Refresh, the adapter's success callback and notifyData all
 * reset sequence to 0 before calling it. listUrl and updataUrl must be set, by arguments or by
 * setListUrlAndUpdataUrl, before onCreateView.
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

public class MyZxgFragment extends LFragment implements OnRefreshLoadmoreListener {
    ListView listView;
    Unbinder unbinder;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout ll_empty;
    /*每次刷新参考的 编号*/
    long sequence = 0;
    /**
     * Handed to MyZxgAdapter when it is built, and only changed in place here (clear and addAll),
     * with each change followed by notifyDataSetChanged.
     */
    List<MeZxgResp.DataBean> tasks = new ArrayList<>();
    private MyZxgAdapter zxgAdapter;
    /**
     * Endpoint for every getTasks post and the key that picks the detail screen on item click; it
     * comes from the "list" argument or from setListUrlAndUpdataUrl.
     */
    private String listUrl;
    /**
     * Only handed to the adapter in initView.
     */
    private String updataUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_zxg, container, false);
        // Bind first: initView and the listeners below dereference listView, smartRefreshLayout
        // and ll_empty, which are null until bind assigns them.
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments, when given, overwrite values passed to setListUrlAndUpdataUrl earlier.
        if (getArguments() != null) {
            // Read before initView, which gives both URLs to the adapter once at construction, and
            // before the first getTasks, which posts to listUrl.
            listUrl = getArguments().getString("list");
            updataUrl = getArguments().getString("update");
        }
        /*更新界面*/
        initView(rootView);
        /*从服务器获取所需*/
        getTasks();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //每次下拉刷新时重置编号
            sequence = 0;
            getTasks();
        });
        // Load-more leaves sequence as the last response set it, so the next request asks for the
        // items after the last row held.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> getTasks());
        // position indexes straight into tasks. The detail screen is chosen only by
        // exact match on listUrl, and any other URL makes a click do nothing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
                    String taskId = tasks.get(position).getTaskId();
                    if (listUrl.equals("https://app.example/lanhan-interface//lanhan/shop/myCheckTasks")) { //巡检点列表
                        Intent intentList = new Intent(getActivity(), InspectionDetailActivity.class);
                        intentList.putExtra("taskId", taskId);
                        startActivity(intentList);
                    } else if (listUrl.equals("https://app.server.example/lanhan-interface//lanhan/shop/myContractTasks")) {
                        Intent intent = new Intent(getActivity(), DragonHireCoolieDetailActivity.class);
                        intent.putExtra("taskId", taskId);
                        startActivity(intent);
                    } else if (listUrl.equals("https://app.server.example/lanhan-interface//lanhan/shop/myWorkerTasks")) {
                        Intent intent = new Intent(getActivity(), HireCoolieDetailActivity.class);
                        intent.putExtra("taskId", taskId);
                        startActivity(intent);
                    } else if (listUrl.equals("https://app.example/lanhan-interface//lanhan/shop/myDesignerTasks")) {
                        Intent intent = new Intent(getActivity(), GardenDesignHireCoolieDetailActivity.class);
                        intent.putExtra("taskId", taskId);
                        startActivity(intent);
                    }
                }
        );
        return rootView;
    }

    @Override
    protected void lazyLoad() {
    }

    private void initView(View rootView) {
        // This class's onRefresh and onLoadmore are empty; fetching on pull and on load-more comes
        // from the lambdas set in onCreateView after this call.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableLoadmore(true);//启用加载
        ll_empty.setVisibility(View.GONE);//没有数据的时候显示的空界面
        smartRefreshLayout.setEnableRefresh(true);//启用刷新
        zxgAdapter = new MyZxgAdapter(getActivity(), tasks, new MyZxgAdapter.OnFinshedNotify() {
            @Override
            public void onSuccess() {
                //重置编号sequence从0开始，重新请求数据
                sequence = 0;
                getTasks();//刷新
            }
        }, updataUrl, listUrl, 1);
        listView.setAdapter(zxgAdapter);
    }

    /**
     * 请求列表数据
     */
    private void getTasks() {
        // Page request: pageSize goes as the string "10" and lastSequence carries the paging
        // cursor. Trace: the first call sends lastSequence 0; if the last of the 10 items returned
        // has sequence 57, sequence becomes 57 and the next load-more sends 57.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 1);
            jsonObject.put("status", -1);
            jsonObject.put("pageSize", "10");
            jsonObject.put("lastSequence", sequence);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestParm = ComposeRequestParmUtils.getRequestParm(jsonObject);
        Log.e("gacmy", "zxgfragment refresh");

        // Callbacks may arrive after onDestroyView, when unbind has nulled ll_empty and
        // smartRefreshLayout, so each callback checks those fields before touching them.
        OkHttpHelper.postAsyn(listUrl, requestParm,
                new OkHttpHelper.ResultCallback<MeZxgResp>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Logger.e(e.toString());
                        Log.e("gacmy", "post error:" + e.getMessage());
                        if (ll_empty == null) {
                            return;
                        }
                        // On failure the list is left as it was; the empty view appears only when
                        // a first-page load fails with nothing already held.
                        if (sequence == 0 && (null == tasks || tasks.size() == 0)) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse(MeZxgResp response) {

                        if (sequence == 0) { // 0代表重新加载第一页，清空老数据
                            tasks.clear();
                        }
                        List<MeZxgResp.DataBean> dataBeans = response.getData();
                        // Appending after the optional clear gives replace-on-first-page and
                        // append-on-load-more from one code path.
                        tasks.addAll(dataBeans);
                        /*仅仅在重置 推荐数据的时候在屏幕上显示空界面*/
                        Log.e("gacmy", "isEmpty" + (sequence == 0 && (null == tasks || tasks.size() == 0)));
                        if (ll_empty != null) {
                            if (sequence == 0 && (null == tasks || tasks.size() == 0)) {
                                ll_empty.setVisibility(View.VISIBLE);
                            } else {
                                ll_empty.setVisibility(View.GONE);
                            }
                        }
                        // Moves the cursor to the last held item; if the first page came back
                        // empty, sequence stays 0 and the next load-more asks for the first page
                        // again.
                        if (tasks.size() > 0) {
                            sequence = tasks.get(tasks.size() - 1).getSequence();
                        }
                        zxgAdapter.notifyDataSetChanged();//通知数据修改了
                    }

                    @Override
                    public void onBefore(Request request) {
                        showProgressDialog("请等待");
                    }

                    @Override
                    public void onAfter() {
                        // The view is already unbound and its fields are nulled, so only the
                        // dialog is closed.
                        if (ll_empty == null || smartRefreshLayout == null) {
                            dismissProgressDialog();
                            return;
                        }
                        //仅仅在重置 推荐数据的时候在屏幕上显示空界面
                        if (sequence == 0 && (null == tasks || tasks.size() == 0)) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                        // Both finish calls run whichever gesture started the request, which stops
                        // the refresh or load-more animation.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void reloadData() {

    }

    /*重置编号，重新查询一遍服务器，第一页*/
    public void notifyData() {
        sequence = 0;
        getTasks();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the null checks in the getTasks callbacks guard
        // against; a second unbind would throw.
        unbinder.unbind();
    }

    /**
     * Must run before onCreateView for the adapter to receive these values, and non-null arguments
     * overwrite them there. A later call still changes where getTasks posts, but not the strings
     * the adapter was given.
     */
    public void setListUrlAndUpdataUrl(String listUrl, String updataUrl) {
        this.listUrl = listUrl;
        this.updataUrl = updataUrl;
    }
}
