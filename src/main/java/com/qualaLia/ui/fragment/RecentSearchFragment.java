/*
 * Shows the user's recent search keywords, fetched in one request, with pull-to-refresh but no
 * load-more. onCreateView binds views, wires up the list and refresh layout, and sends the request
 * through a UserHandler built on this fragment. Results come back in onResultHandler, which sorts
 * them, keeps at most ten, and switches between the list and the empty-state text. Tapping a row
 * starts the main search with that keyword.
 */
package com.qualaLia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.google.gson.Gson;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.component.LHLog;
import com.qualaLia.entity.SearchInfoBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.response.SearchInfoResp;
import com.qualaLia.ui.adapter.RecentSearchAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecentSearchFragment extends LFragment implements OnRefreshLoadmoreListener, AdapterView.OnItemClickListener {
   private static final String TAG ="RecentSearchFragment";
    ListView listView;
    SmartRefreshLayout smartRefreshLayout;

    Unbinder unbinder;
    TextView tvNoData;
    private RecentSearchAdapter searchAdapter;
    /**
     * Built with this fragment as its target; the request is tagged with UserHandler.SEARCHINFO.
     */
    private UserHandler userHandler;

    List<SearchInfoBean> searchInfoBeanList = new ArrayList<>();
    /**
     * Nothing here moves it past 0, so every successful response replaces the list.
     */
    long lastSequence = 0;

    public RecentSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recent_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        doHttp();
        return view;
    }

    private void initData() {

        userHandler = new UserHandler(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        searchAdapter = new RecentSearchAdapter(getActivity(), searchInfoBeanList);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(this);

    }

    private void doHttp() {

        CommonRequest req = new CommonRequest();
        // The request body is a CommonRequest serialized to JSON.
        String request = JsonUtils.toJson(req);
        LHLog.Companion.e("---Search", "" + new Gson().toJson(request));
        userHandler.request(new LReqEntity("https://api.shop.example/lanhan-interface/lanhan/user/searchInfo", null, request), UserHandler.SEARCHINFO);

    }


    @Override
    public void onResultHandler(LMessage msg, int requestType) {
        super.onResultHandler(msg, requestType);
        // The progress dialog and both refresh indicators are stopped first, whatever the result.
        dismissProgressDialog();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();

        // An arg1 of 0 marks success; a null msg goes to the error branch.
        if (null != msg && msg.getArg1() == 0) {
            SearchInfoResp response = (SearchInfoResp) msg.getObj();
            if (response.data != null && response.data.size() > 0) {

                smartRefreshLayout.setVisibility(View.VISIBLE);

                tvNoData.setVisibility(View.GONE);
                if (lastSequence == 0) {
                    searchInfoBeanList.clear();
                }
                // Sorting uses SearchInfoBean's natural order, and that order decides which ten
                // entries are kept.
                Collections.sort(response.data);
                // keep only the first ten entries
                if (response.data.size() > 10) {
                   // Clearing the subList view removes entries 10 onward from response.data
                   // itself; for example, 15 sorted results leave the first 10.
                   response.data.subList(10, response.data.size()).clear();
                }
                searchInfoBeanList.addAll(response.data);
                searchAdapter.notifyDataSetChanged();

            }else{

                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }


        }else{

            // With lastSequence at 0, an error shows the empty-state text; otherwise the message
            // is shown as a toast.
            if (lastSequence == 0) {
                smartRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else if (msg != null) {
                T.ss(msg.getStr());
            }
        }
    }

    @Override
    protected void lazyLoad() {
    }



    /**
     * Pull-to-refresh resets the cursor and repeats the request, so the response replaces the
     * list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lastSequence = 0;
        doHttp();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void reloadData() {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes searchInfoBeanList, the list the adapter shows.
        JumpUtils.Companion.startMainSearch(getActivity(), searchInfoBeanList.get(position).getKeyWord());
    }



}
