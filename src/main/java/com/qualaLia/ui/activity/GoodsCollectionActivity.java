/*
 * Lists the user's collected goods, with pull-to-refresh and load-more paging.
 * getRecommendBusiness sends the current sequence as a cursor. onResultHandler either replaces the
 * list (when sequence is 0) or appends to it, then moves the cursor to the last item's sequence.
 * Refresh resets the cursor to 0 while load-more keeps it, and tapping an item opens
 * GoodsDetailsActivity for that commodity.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.qualaLia.R;
import com.qualaLia.entity.RecommendFoodBean;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.RecommendBusinessReq;
import com.qualaLia.http.response.RecommendFoodResp;
import com.qualaLia.ui.adapter.HallCommodityAdapter;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectionActivity extends LActivity {

    ListView lv_recommend_food;
    SmartRefreshLayout smartRefreshLayout;

    TextView tv_title;

    /**
     * Backing list given to the adapter; onResultHandler changes it in place and then notifies the
     * adapter.
     */
    List<RecommendFoodBean> recommendFoodBeans = new ArrayList<>();
    private HallCommodityAdapter hallCommodityAdapter;
    private ProductDetailsHandler productDetailsHandler;
    /**
     * Paging cursor: 0 asks for the first page, and any other value is the sequence of the last
     * item shown.
     */
    public long sequence = 0;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collection_list);
        ButterKnife.bind(this);
        tv_title.setText("收藏");
        hallCommodityAdapter = new HallCommodityAdapter(recommendFoodBeans);
        lv_recommend_food.setAdapter(hallCommodityAdapter);
        productDetailsHandler = new ProductDetailsHandler(this);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 0 makes the next reply clear the list instead of appending to it.
            sequence = 0;
            getRecommendBusiness();
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {

            getRecommendBusiness();
        });
        // The first load runs with sequence 0.
        getRecommendBusiness();
        lv_recommend_food.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the backing list by position, so it relies on the adapter showing that
                // list in the same order.
                RecommendFoodBean commodity = recommendFoodBeans.get(position);
                Intent intent = new Intent(GoodsCollectionActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("commodityId", commodity.getCommodityId());
                startActivity(intent);
            }
        });
    }

    /**
     * 请求收藏的商品列表
     */
    private void getRecommendBusiness() {
        // Sends the cursor in the request body; a list whose last item has sequence 42 sends 42 on
        // load-more.
        String json = JsonUtils.toJson(new RecommendBusinessReq("0",sequence,""));
        productDetailsHandler.request(new LReqEntity("https://api.example/lanhan-interface/lanhan/user/myConcern",null,json), ProductDetailsHandler.USER_COLLECTION_GOODS);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        // Both spinners stop on every reply, whichever action started the request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        if (what == ProductDetailsHandler.USER_COLLECTION_GOODS){
            if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                //访问成功
                if (sequence == 0) {
                    recommendFoodBeans.clear();
                }
                RecommendFoodResp resp = (RecommendFoodResp) msg.getObj();
                List<RecommendFoodBean> data = resp.data;
                recommendFoodBeans.addAll(data);
                if (recommendFoodBeans.size() > 0) {
                    // An empty list leaves sequence unchanged.
                    sequence = recommendFoodBeans.get(recommendFoodBeans.size() - 1).getSequence();
                }
                hallCommodityAdapter.notifyDataSetChanged();
            } else {
                // A failed first-page load empties the list, so entries from before the refresh
                // are not shown.
                if (sequence == 0) {
                    recommendFoodBeans.clear();
                }
                //访问失败 提示用户
                if (msg != null) {
                    ToastUtils.SingleToastUtil(this,msg.getStr());
                }
                hallCommodityAdapter.notifyDataSetChanged();
            }
        }
    }
}
