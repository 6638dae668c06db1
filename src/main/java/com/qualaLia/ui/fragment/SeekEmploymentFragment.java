/*
 * Lists worker tasks from the workerTasks endpoint in pages of ten, filtered by region fields, a
 * type value and an optional keyword, and opens a detail screen when a task is tapped.
 * onCreateView binds the views, sets up the list and refresh layout, and sends the first page. A
 * caller can use refresh(keyWord) to restart the list with a new search term. Pull-to-refresh,
 * load-more and refresh all go through doHttp, where lastSequence decides between a new first page
 * and the next page after the last row. onResultHandler replaces or appends rows to match, and
 * onDestroyView releases the view bindings.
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
import com.qualaLia.ui.activity.SeekEmploymentDetailActivity;
import com.qualaLia.ui.adapter.SeekEmploymentAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SeekEmploymentFragment extends LFragment implements OnRefreshLoadmoreListener {

    private static final String TAG = "SeekEmploymentFragment";
    ListView listView;
    TextView tvNoData;
    SmartRefreshLayout smartRefreshLayout;

    Unbinder unbinder;
    private SeekEmploymentAdapter adapter;


    private AgricultureHandler agricultureHandler;
    List<WorkerTasksBean> workerTasksBeanList=new ArrayList<>();
    //省份
    private String province = "";
    //城市
    private String city = "";
    //区县
    private String county = "";
    //一页所需的数据个数，默认是10个
    private int pageSize = 10;
    //下一页开始的序号
    private long lastSequence = 0;


//        零工服务类型
    private int type=2;
//        搜索的关键内容，如果有搜索，则需要传该字段内容，否则填写空
    private String keyWord = "";



    public SeekEmploymentFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seek_employment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        agricultureHandler=new AgricultureHandler(this);
        initData();
        doHttp();
        return rootView;
    }
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }
    /**
     * This is the entry point for a new search. It stores the keyword, which every later request
     * uses until it changes, and restarts at the first page so the results replace the current
     * list.
     */
    public void refresh(String keyWord) {
        this.keyWord = keyWord ;
        lastSequence = 0;
        doHttp();
    }
    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        adapter = new SeekEmploymentAdapter(workerTasksBeanList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(((parent, view, position, id) -> {
            onMyItemClick(position);
        }));
    }

    private void doHttp() {
        if (lastSequence == 0) {
            // Results of requests sent before a first page are no longer delivered.
            agricultureHandler.setILHandlerCallback(null);
            agricultureHandler = new AgricultureHandler(this);
        }
        // The region fields are empty strings and type is 2 as initialised, since only keyWord
        // changes, through refresh.
        String jsonStr = JsonUtils.toJson(new WorkerTasksReq(province, city, county, pageSize, lastSequence,type,keyWord));
        agricultureHandler.request(new LReqEntity("https://app.api.example/lanhan-interface/lanhan/home/workerTasks", null, jsonStr),AgricultureHandler.HOMEPAGE_WORKERTASKS);
    }
    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // Any result that reaches this fragment is read as a worker-task page, with no check of
        // the request code, and arg1 equal to 0 marks success.
        if(msg!=null&&msg.getArg1()==0){
            WorkerTasksResp resp = (WorkerTasksResp) msg.getObj();
            if(resp.data!=null&&resp.data.size()>0){
                tvNoData.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                // A first page drops the old rows before adding the new ones, so results for a new
                // keyword never mix with earlier ones.
                if(lastSequence==0){
                    workerTasksBeanList.clear();
                }
                workerTasksBeanList.addAll(resp.data);
                adapter.notifyDataSetChanged();
            }else{
                if(lastSequence==0){
                    //显示没有数据
                    tvNoData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }else{
                    T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                }
            }

        }else if(msg!=null){
            T.ss(msg.getStr());
        }
    }


    //点击跳转到具体详情
    private void onMyItemClick(int position) {
        // position indexes directly into workerTasksBeanList, the same list the adapter was built
        // on.
        String taskId = workerTasksBeanList.get(position).getTaskId();
        Intent intent = new Intent(getActivity(), SeekEmploymentDetailActivity.class);
        intent.putExtra("taskId", taskId);
        startActivity(intent);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // The next page starts after the last row's sequence, for example 35 if that row has
            // sequence 35. On an empty list get(-1) throws, and the catch only ends the load-more
            // spinner.
            lastSequence = workerTasksBeanList.get(workerTasksBeanList.size() - 1).getSequence();
            doHttp();
        } catch (Exception e) {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView, where unbinder was set. A second unbind
        // call would throw.
        unbinder.unbind();
    }

}
