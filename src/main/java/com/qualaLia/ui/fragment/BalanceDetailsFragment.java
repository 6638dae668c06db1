/*
 * Shows the user's balance records in a pull-to-refresh list that pages by a cursor instead of a
 * page number. Each request sends lastRecordDate. A value of 0 asks for the first page and
 * replaces the list, while load-more sets it to the sequence of the last shown record and appends
 * the reply. onResultHandler merges replies into mList, which the adapter reads, and stops both
 * refresh indicators; work4Error also stops them.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.qualaLia.R;
import com.qualaLia.entity.BalanceRecordBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.UserBalanRecoListReq;
import com.qualaLia.http.response.UserBalanRecoListResp;
import com.qualaLia.ui.adapter.BalanceDetailsAdapter;
import com.qualaLia.ui.adapter.SpinnerAdapter;
import com.qualaLia.ui.views.MySpinner;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailsFragment extends LFragment implements OnRefreshLoadmoreListener, ListView.OnItemClickListener, MHandler.OnErroListener {

    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    TextView nodataTextview;
    private String str_classify = "";
    //当前页
    private int pageNo = 1;
    private List<BalanceRecordBean> mList = new ArrayList<>();
    UserHandler userHandler;
    BalanceDetailsAdapter balanceDetailsAdapter;
    List<String> classifyList;
    /**
     * Cursor sent with each request. A value of 0 marks a first-page load: a successful reply then
     * clears the list, and an empty reply chooses the empty-state view instead of the
     * no-more-records toast.
     */
    long lastRecordDate = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_recommend_person, container, false);
        // Binding must come before initView, which uses listView and smartRefreshLayout.
        ButterKnife.bind(this, rootView);
        initData();
        initView();
        return rootView;
    }

    private void initData() {
        userHandler = new UserHandler(this);
        // Sends the first-page request, with lastRecordDate still 0, as soon as the handler
        // exists.
        doHttp(UserHandler.QUERYUSERBALANRECOLIST);
    }

    private void initView() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        // The adapter is built on mList itself, so a reply only has to change mList and call
        // notifyDataSetChanged.
        balanceDetailsAdapter = new BalanceDetailsAdapter(getContext(), mList);
        listView.setAdapter(balanceDetailsAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Picking an entry sets it as the spinner hint, closes the popup, stores it in str_classify,
     * marks it in the adapter and re-sends the request with the current cursor. The text is read
     * from the classifyList field, so that field must hold the same items as list.
     */
    private void initClassifySpinner(final MySpinner mySpinner, final List<String> list) {
        final SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getContext(), list);
        mySpinner.setAdapter(spinnerAdapter);
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String classify = classifyList.get(position);
                mySpinner.setHint(classify);
                mySpinner.dismissPop();
                str_classify = classifyList.get(position);
                spinnerAdapter.setSelectedPosition(position);
                spinnerAdapter.notifyDataSetInvalidated();
                doHttp(UserHandler.QUERYUSERBALANRECOLIST);
            }
        });
    }

    private void doHttp(int what) {
        if (what == UserHandler.QUERYUSERBALANRECOLIST) {
            // Only the cursor is serialized into the request body.
            String req = JsonUtils.toJson(new UserBalanRecoListReq(lastRecordDate));
            Log.i("---余额明细json", "" + req);
            userHandler.request(new LReqEntity("https://app.example/lanhan-interface/user/queryUserBalanRecoList", null, req), UserHandler.QUERYUSERBALANRECOLIST);
        }
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        // Both indicators are stopped on every result, whichever of refresh or load-more started
        // the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        if (what == UserHandler.QUERYUSERBALANRECOLIST) {
            if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                UserBalanRecoListResp resp = (UserBalanRecoListResp) msg.getObj();
                if (resp.data != null && resp.data.size() > 0) {
                    // A first-page reply replaces the old records; a reply for a later page is
                    // appended after them.
                    if (lastRecordDate==0){
                        mList.clear();
                    }
                    mList.addAll(resp.data);
                    balanceDetailsAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page hides the list and shows the no-data text. An empty
                    // later page only shows a toast saying there are no more records.
                    if (lastRecordDate==0){
                        nodataTextview.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    } else {
                        T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                    }
                }
            } else if (msg != null) {
                // A failed reply shows the message it carries.
                T.ss(msg.getStr());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting the cursor to 0 makes the next reply replace the list instead of extending it.
        lastRecordDate=0;
        doHttp(UserHandler.QUERYUSERBALANRECOLIST);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //因为返回的是list所以只能拿最后一个时间值传到下一页
        //这个类型必须是long类型
        try {
            // If the last record's sequence is 42, the next request sends 42 and its reply is
            // appended. With an empty list, get(-1) throws; the catch then only stops the
            // load-more indicator and sends no request.
            lastRecordDate=mList.get(mList.size() - 1).getSequence();
            doHttp(UserHandler.QUERYUSERBALANRECOLIST);
        }catch (Exception e){
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void work4Error(int what) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
