/*
 * Shows a paged list of the people the current user has recommended, fetched from the
 * myRecommendPersons endpoint ten rows at a time. onCreateView binds the views, connects the
 * adapter to mList and the refresh layout to this fragment, then sends the first request.
 * onResume, pull-to-refresh and load-more all go through doHttp and differ only in the
 * lastSequence they leave set. Responses arrive in onResultHandler, which replaces mList when
 * lastSequence is 0 and appends to it otherwise, while work4Error only stops the refresh spinners.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.qualaLia.R;
import com.qualaLia.entity.MyRecommendPersonBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.MyRecommendPersonsReq;
import com.qualaLia.http.response.MyRecommendPersonsResp;
import com.qualaLia.ui.adapter.RecommendPersonAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendPersonFragment extends LFragment implements OnRefreshLoadmoreListener, MHandler.OnErroListener {

    //他推荐的人数
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    TextView nodataTextview;

    UserHandler userHandler;
    RecommendPersonAdapter recommendPersonAdapter;
    /**
     * mList is the adapter's backing list and is changed only in place through clear and addAll,
     * never reassigned, so the adapter keeps seeing the same instance.
     */
    private List<MyRecommendPersonBean> mList = new ArrayList<>();

    //一页所需的数据个数，默认是10个
    private int pageSize = 10;
    //下一页开始的序号
    private long lastSequence = 0;

    public RecommendPersonFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.activity_recommend_person,container,false);
        ButterKnife.bind(this,view);
        // initData must run before initView, because doHttp needs the userHandler that initData
        // creates.
        initData();
        initView();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }

    private void initData() {
        recommendPersonAdapter = new RecommendPersonAdapter(getContext(), mList);
        userHandler = new UserHandler(this);
        listView.setAdapter(recommendPersonAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
    }

    private void initView() {
        doHttp();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting this to 0 makes the next response replace the list instead of appending to it,
        // so returning to the screen reloads from the first page.
        lastSequence = 0;
        doHttp();
    }

    /**
     * 分页查询我推荐的人
     */
    private void doHttp() {
        String jsonStr = JsonUtils.toJson(new MyRecommendPersonsReq(pageSize, lastSequence));
        Log.i("---jsonStr",""+jsonStr);
        // onResultHandler matches on the request code MYRECOMMENDPERSONS to recognise this
        // response.
        userHandler.request(new LReqEntity("https://app.api.example/lanhan-interface/user/myRecommendPersons", null, jsonStr), UserHandler.MYRECOMMENDPERSONS);
    }


    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (what == UserHandler.MYRECOMMENDPERSONS) {
            if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                MyRecommendPersonsResp resp = (MyRecommendPersonsResp) msg.getObj();
                if (resp.data != null && resp.data.size() > 0) {
                    nodataTextview.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    // lastSequence still holds the value the request was sent with, so 0 here
                    // marks a first page, whose rows replace the old ones.
                    if (lastSequence == 0) {
                        mList.clear();
                        mList.addAll(resp.data);
                        recommendPersonAdapter.notifyDataSetInvalidated();
                    } else {
                        mList.addAll(resp.data);
                        recommendPersonAdapter.notifyDataSetInvalidated();
                    }
                } else if (lastSequence == 0) {
                    nodataTextview.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
            } else if (lastSequence == 0) {
                nodataTextview.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // The next page starts at the sequence of the last loaded row. For example, with ten
            // rows whose last has sequence 57, the request sends lastSequence 57. On an empty list
            // get(-1) throws, and the catch only stops the load-more spinner without sending a
            // request.
            lastSequence = mList.get(mList.size() - 1).getSequence();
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
    public void work4Error(int flag) {
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
