/*
 * Shows recommended goods in a pull-to-refresh ListView, fetched page by page with the search box
 * text as the filter. The sequence field is the paging cursor for every request: refresh and
 * search reset it to 0, load-more sends it unchanged, and onResultHandler moves it to the last
 * loaded item. Replies arrive in onResultHandler, which clears recommendFoodBeans only for a first
 * page and otherwise appends to it. Tapping a row opens GoodsDetailsActivity with that item's
 * commodityId.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.custom.ClearEditText;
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

public class GoodsListMoreActivity extends LActivity {
    ListView lv_recommend_food;
    SmartRefreshLayout smartRefreshLayout;
    ClearEditText search_info;
    List<RecommendFoodBean> recommendFoodBeans = new ArrayList<>();
    private HallCommodityAdapter hallCommodityAdapter;
    private ProductDetailsHandler productDetailsHandler;


    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_details);
        // Fills the view fields through GoodsListMoreActivity_ViewBinding, so it must come after
        // setContentView and before any use of those fields, which stay null until then.
        ButterKnife.bind(this);

        search_info.setHint("请输入查询信息");

        hallCommodityAdapter = new HallCommodityAdapter(recommendFoodBeans);
        lv_recommend_food.setAdapter(hallCommodityAdapter);

        productDetailsHandler = new ProductDetailsHandler(this);

        // Refresh resets the cursor so that the reply replaces the list instead of being appended
        // to it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            sequence = 0;
            getRecommendBusiness();
        });

        // Load-more keeps the cursor, so the next page starts after the last item shown.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> getRecommendBusiness());

        getRecommendBusiness();

        lv_recommend_food.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes recommendFoodBeans directly, because it is the list the adapter
                // was created with.
                RecommendFoodBean recommendFoodBean = recommendFoodBeans.get(position);

                Intent intent = new Intent(GoodsListMoreActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("commodityId", recommendFoodBean.getCommodityId());
                startActivity(intent);
            }
        });

    }


    /**
     * Paging cursor: sequence of the last loaded item, 0 for the first page.
     */
    public long sequence = 0;

    private void getRecommendBusiness() {
        RecommendBusinessReq businessReq = new RecommendBusinessReq("0", sequence, search_info.getText().toString());
        String json = JsonUtils.toJson(businessReq);
        productDetailsHandler.request(new LReqEntity("https://api.lanhan.example/lanhan-interface/lanhan/mshome/recommendCommodities", null, json), ProductDetailsHandler.RECOMMEND_FOOD);
    }


    /**
     * Bound to both the back button and the search icon. Any view other than btn_back counts as a
     * search and restarts paging from 0 with the current text.
     */
    public void onClick(View v) {
        if (v.getId() == me.nereo.multi_image_selector.R.id.btn_back) {
            finish();
        } else {
            sequence = 0;
            getRecommendBusiness();
        }
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);

        // Both spinners are stopped on every reply, whichever gesture started the request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();

        if (requestCode == ProductDetailsHandler.RECOMMEND_FOOD) {
            // On failure or a missing body, the list is cleared only for a first page, so a failed
            // load-more keeps what is already shown. The server message is toasted whenever msg
            // exists.
            if (msg == null || msg.getObj() == null || msg.getArg1() != 0) {
                if (sequence == 0) {
                    recommendFoodBeans.clear();
                }
                if (msg != null) {
                    ToastUtils.SingleToastUtil(this, msg.getStr());
                }
                hallCommodityAdapter.notifyDataSetChanged();
                return;
            }
            if (sequence == 0) {
                recommendFoodBeans.clear();
            }
            RecommendFoodResp recommendFoodResp = (RecommendFoodResp) msg.getObj();
            List<RecommendFoodBean> data = recommendFoodResp.data;
            recommendFoodBeans.addAll(data);
            // Moves the cursor to the last item. For example, if the list now ends with an item of
            // sequence 57, the next load-more sends 57. An empty list leaves the cursor unchanged.
            if (recommendFoodBeans.size() > 0)
                sequence = recommendFoodBeans.get(recommendFoodBeans.size() - 1).getSequence();

            hallCommodityAdapter.notifyDataSetChanged();

        }
    }
}
