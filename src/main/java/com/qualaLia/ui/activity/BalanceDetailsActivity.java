/*
 * Lists the user's balance records with pull-to-refresh and load-more. lastRecordDate works as a
 * paging cursor: 0 asks for the newest records, and load-more sets it to the last shown record's
 * sequence before sending the same request again. onResultHandler replaces the list when the
 * cursor is 0 and appends to it otherwise. An empty reply shows the no-data view on the first page
 * and a toast on later pages. Each request shows a progress dialog that the reply dismisses, and a
 * failed request stops the refresh and load-more animations.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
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

/**
 * @Describe:余额明细记录
 */
public class BalanceDetailsActivity extends LActivity implements OnRefreshLoadmoreListener, AdapterView.OnItemClickListener, MHandler.OnErroListener {

    ImageView btnBack;
    TextView tvEdit;
    RelativeLayout commonTitleRelativrlayout;
    View oneDpLine;

    ListView listView;
    SmartRefreshLayout smartRefreshLayout;
    TextView nodataTextview;

    UserHandler userHandler;
    List<String> classifyList;
    BalanceDetailsAdapter balanceDetailsAdapter;

    private String str_classify = "";
    private int pageNo = 1;
    private List<BalanceRecordBean> mList = new ArrayList<>();
    /**
     * Paging cursor sent with each request. For example, after 20 records whose last has sequence
     * 57, load-more sends 57 and the reply is appended; a refresh sets it back to 0, so the next
     * reply replaces the whole list.
     */
    long lastRecordDate = 0;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(com.qualaLia.R.layout.activity_balance_details);
        // Must run before initView, which uses the list, refresh layout and title fields that this
        // call fills.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        userHandler = new UserHandler(this);
        doHttp(UserHandler.QUERYUSERBALANRECOLIST);
    }

    private void initView() {
        tvEdit.setVisibility(View.GONE);

        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        // The adapter is given mList itself, so the later clear and addAll on mList, followed by
        // notifyDataSetChanged, update the list without a new adapter.
        balanceDetailsAdapter = new BalanceDetailsAdapter(this, mList);
        listView.setAdapter(balanceDetailsAdapter);
        listView.setOnItemClickListener(this);


    }

    private void initClassifySpinner(final MySpinner mySpinner, final List<String> list) {
        final SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, list);
        mySpinner.setAdapter(spinnerAdapter);
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mySpinner.setHint(classifyList.get(position));
                mySpinner.dismissPop();
                str_classify = classifyList.get(position);
                spinnerAdapter.setSelectedPosition(position);
                spinnerAdapter.notifyDataSetInvalidated();
                doHttp(UserHandler.QUERYUSERBALANRECOLIST);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
        }
    }

    private void doHttp(int tag) {
        showProgressDialog("加载中");
        switch (tag) {
            case UserHandler.QUERYUSERBALANRECOLIST:
                // The only thing the request sends is the cursor.
                String str=JsonUtils.toJson(new UserBalanRecoListReq(lastRecordDate));
                LReqEntity reqEntity = new LReqEntity("https://app.backend.example/lanhan-interface/user/queryUserBalanRecoList",
                        null, str);
                userHandler.request(reqEntity, tag);
                break;
        }
    }

    @Override
    public void onResultHandler(LMessage msg, int tag) {
        super.onResultHandler(msg, tag);
        dismissProgressDialog();
        switch (tag) {
            case UserHandler.QUERYUSERBALANRECOLIST:
                // Both animations are stopped, since the reply does not say whether a refresh or a
                // load-more sent the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // A message with an object and arg1 0 carries data. With arg1 not 0, or with no
                // object, the message text is shown as a toast, and a null message shows nothing.
                if (msg != null && msg.getObj() != null) {
                    if (msg.getArg1() == 0) {
                        UserBalanRecoListResp resp = (UserBalanRecoListResp) msg.getObj();
                        if (resp.data != null && resp.data.size() > 0) {
                            // A cursor of 0 marks a first page or a refresh, so the old rows are
                            // dropped before the new ones go in.
                            if(lastRecordDate==0){
                                mList.clear();
                            }
                            mList.addAll(resp.data);
                            balanceDetailsAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page swaps the refresh layout for the no-data text,
                            // while an empty later page only tells the user there are no more
                            // records.
                            if (lastRecordDate == 0) {
                                nodataTextview.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            } else {
                                T.ss("亲，已经没有更多的记录了，待会儿再来看看吧");
                            }
                        }
                    } else {
                        T.ss(msg.getStr());
                    }
                } else if (msg != null) {
                    T.ss(msg.getStr());
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        try {
            // 以最后一条记录的序号继续加载
            lastRecordDate = mList.get(mList.size() - 1).getSequence();
            doHttp(UserHandler.QUERYUSERBALANRECOLIST);
        } catch (Exception e) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to 0 makes the next reply replace the list instead of adding to it.
        lastRecordDate = 0;
        doHttp(UserHandler.QUERYUSERBALANRECOLIST);

    }

    @Override
    public void work4Error(int reqTag) {
        // A failed request only stops the animations and leaves the list as it was.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
