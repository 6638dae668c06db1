/*
 * Builds the hall screen: an auto-scrolling image banner above a grid of categories, both filled
 * by two requests sent from initData. onResultHandler tells the replies apart by requestCode. A
 * banner reply is kept in data and turned into a list of image URLs for the banner view. A
 * category reply is appended to mList, which backs the grid adapter. Tapping a category opens the
 * product details screen with that category's id and name, plus the stored banner list.
 */
package com.qualaLia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.qualaLia.R;
import com.qualaLia.entity.HallBannerBean;
import com.qualaLia.entity.HallCatetoryBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.HallHandler;
import com.qualaLia.http.response.HallBannerResp;
import com.qualaLia.http.response.HallCatetoryResp;
import com.qualaLia.ui.activity.ProductDetailsActivity;
import com.qualaLia.ui.adapter.HallCatetoryAdapter;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.ui.views.MyGridView;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhouwei.mzbanner.MZBannerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LobbyFragment extends LFragment implements OnRefreshLoadmoreListener {
    Unbinder unbinder;
    MZBannerView bannerView;
    MyGridView gridView;
    SmartRefreshLayout smartRefreshLayout;
    List<HallCatetoryBean> mList = new ArrayList<>();
    private HallCatetoryAdapter hallCatetoryAdapter;
    private HallHandler hallHandler;
    /**
     * Banner list from the latest banner reply; it stays null until that reply arrives and is
     * passed on with every grid click.
     */
    private List<HallBannerBean> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lobby, container, false);
        unbinder = ButterKnife.bind(this, view);
        hallHandler = new HallHandler(this);
        initData();
        initGridListener();
        return view;
    }

    public void initGridListener() {
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
            // The numeric category id is passed as a String extra, and the name under "title".
            intent.putExtra("categoryId", String.valueOf(mList.get(position).getCategoryId()));
            intent.putExtra("title",mList.get(position).getName());
            Bundle bundle = new Bundle();
            // If no banner reply has arrived yet, the bundle carries null. The cast succeeds only
            // when the runtime list type is Serializable.
            bundle.putSerializable("data", (Serializable) data);
            intent.putExtra("data", bundle);
            startActivity(intent);
        });
    }

    private void initData() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; the categories come from a single unpaged request.
        smartRefreshLayout.setEnableLoadmore(false);
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        // Pages change every 3000 ms, and each transition takes 2000 ms.
        bannerView.setDelayedTime(3000);
        bannerView.setDuration(2000);
        hallCatetoryAdapter = new HallCatetoryAdapter(mList);
        gridView.setAdapter(hallCatetoryAdapter);
        getBannerData();
        getCategory();
    }

    private void getBannerData() {
        String json = JsonUtils.toJson(new CommonRequest());
        LReqEntity reqEntity = new LReqEntity("https://app.backend.example/lanhan-interface/lanhan/hall/banner", null, json);
        hallHandler.request(reqEntity, HallHandler.HALL_BANNER);
    }

    private void getCategory() {
        String json = JsonUtils.toJson(new CommonRequest());
        LReqEntity reqEntity = new LReqEntity("https://app.backend.example/lanhan-interface/lanhan/hall/categorys", null, json);
        hallHandler.request(reqEntity, HallHandler.HALL_CATETORY);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        switch (requestCode) {
            case HallHandler.HALL_BANNER:
                // A reply counts as success only with a non-null message and object and an arg1 of
                // 0; any other reply is silently ignored.
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    HallBannerResp hallBannerResp = (HallBannerResp) message.getObj();
                    data = hallBannerResp.data;
                    fullBannerData(data);
                }
                break;
            case HallHandler.HALL_CATETORY:
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    HallCatetoryResp hallCatetoryResp = (HallCatetoryResp) message.getObj();
                    List<HallCatetoryBean> data = hallCatetoryResp.data;
                    // Categories are appended rather than replaced, so a second category reply
                    // would add the same categories again after the existing ones.
                    mList.addAll(data);
                    hallCatetoryAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Maps each banner, in order, to its image URL; the supplier gives every page its own
     * BannerHolder, and start() begins the auto-scrolling.
     */
    public void fullBannerData(List<HallBannerBean> list) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            urls.add(list.get(i).getImgUrl());
        }
        // 设置数据
        bannerView.setPages(urls, () -> new BannerHolder());
        bannerView.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
