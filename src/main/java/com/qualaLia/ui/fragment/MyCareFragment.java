/*
 * Lists the user's followed items with pull-to-refresh and load-more, paging by a sequence cursor
 * instead of a page number. doHttp sends the page size and lastSequence through UserHandler. The
 * reply arrives in onResultHandler, or in work4Error on failure. A lastSequence of 0 means the
 * first page, whose result replaces the list, while later pages are appended. Load-more uses the
 * sequence of the last loaded row as the next cursor.
 */
package com.qualaLia.ui.fragment;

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
import com.qualaLia.entity.MyConcernBean;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.MyConcernReq;
import com.qualaLia.http.response.MyConcernResp;
import com.qualaLia.ui.adapter.CommodityAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyCareFragment extends LFragment implements OnRefreshLoadmoreListener, MHandler.OnErroListener {

    private static final String TAG = "MyCareFragment";

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    Unbinder unbinder;

    /**
     * Shared with commodityAdapter, which shows changes after notifyDataSetChanged.
     */
    List<MyConcernBean> myConcernBeanList = new ArrayList<>();

    private UserHandler userHandler;

    private CommodityAdapter commodityAdapter;

    int pageSize = 10;
    /**
     * Cursor for the next request. 0 asks for the first page; otherwise it holds the last loaded
     * row's sequence.
     */
    long lastSequence = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_care, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        doHttp();
        return view;

    }

    private void initData() {
        userHandler = new UserHandler(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more starts off and is turned on only after a full page arrives.
        smartRefreshLayout.setEnableLoadmore(false);
        commodityAdapter = new CommodityAdapter(getActivity(), myConcernBeanList);
        listView.setAdapter(commodityAdapter);
    }

    private void doHttp() {
        MyConcernReq req = new MyConcernReq(pageSize, lastSequence, 1);
        String json = JsonUtils.toJson(req);
        userHandler.request(new LReqEntity("https://app.service.example/lanhan-interface/lanhan/user/myConcern", null, json), UserHandler.MYCONCERN);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // On a null message or a non-zero status, the first page shows the no-data text. A later
        // page keeps its rows and shows the message in a toast.
        if (msg == null || msg.getArg1() != 0) {
            if (lastSequence == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else if (msg != null) {
                T.ss(msg.getStr());
            }
            return;
        }
        MyConcernResp resp = (MyConcernResp) msg.getObj();
        // An empty first-page response hides the list. An empty later page keeps the loaded rows.
        if (resp.data == null || resp.data.size() <= 0) {
            if (lastSequence != 0) {
                smartRefreshLayout.setEnableLoadmore(false);
                return;
            }
            smartRefreshLayout.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        smartRefreshLayout.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);
        if (lastSequence == 0) {
            myConcernBeanList.clear();
        }
        myConcernBeanList.addAll(resp.data);
        // A full page suggests more rows remain. With pageSize 10, a reply of 10 rows keeps
        // load-more on and a reply of 7 turns it off.
        smartRefreshLayout.setEnableLoadmore(resp.data.size() >= pageSize);
        commodityAdapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        try {
            // On an empty list get(-1) throws. The catch then ends the load-more animation and
            // sends no request.
            lastSequence = myConcernBeanList.get(myConcernBeanList.size() - 1).getSequence();
            doHttp();
        } catch (Exception ex) {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting the cursor makes the reply clear the list before adding rows.
        lastSequence = 0;
        doHttp();
    }

    @Override
    public void work4Error(int requestCode) {
        // Stops both spinners so the layout does not stay in a loading state after a failed
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
