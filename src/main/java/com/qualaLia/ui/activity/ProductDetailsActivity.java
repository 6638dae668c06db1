/*
 * Shows a category page: a header holding a banner and a horizontal list of recommended shops,
 * above a ListView of recommended goods. onLCreate reads categoryId, title and a serialized banner
 * list from the intent, then wires the adapters and click handlers. It next sends two requests
 * through ProductDetailsHandler. onResultHandler appends each successful reply to the list shared
 * with the matching adapter and refreshes that adapter. Clicks open goods details, store details,
 * or the more-goods and more-shops lists.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.entity.HallBannerBean;
import com.qualaLia.entity.RecomdBusinessBean;
import com.qualaLia.entity.RecommendFoodBean;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.RecommendBusinessReq;
import com.qualaLia.http.response.RecommendFoodResp;
import com.qualaLia.http.response.RecommendedBusinessesResp;
import com.qualaLia.ui.adapter.HallCommodityAdapter;
import com.qualaLia.ui.adapter.ShopAddressAdapter;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 *
 **/

public class  ProductDetailsActivity extends LActivity {

    /**
     * These fields have no access modifier so the binding class in the same package can assign
     * them.
     */
    SmartRefreshLayout smartRefreshLayout;
    ListView lv_recommend_food;
    TextView tv_title;
    private ShopAddressAdapter shopAddressAdapter;
    /**
     * This list is shared by reference with shopAddressAdapter, so adding to it and then calling
     * notifyDataSetChanged updates the shop row.
     */
    List<RecomdBusinessBean> recomdBusinessBeanList = new ArrayList<>();
    List<RecommendFoodBean> recommendFoodBeans = new ArrayList<>();
    private HallCommodityAdapter hallCommodityAdapter;
    private String categoryId;
    private List<HallBannerBean> hallBanerBean;
    private ProductDetailsHandler productDetailsHandler;
    private MZBannerView mzBannerView;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_product_details_goods);
        // bind must come first because it assigns smartRefreshLayout, lv_recommend_food and
        // tv_title, which are used right after.
        ButterKnife.bind(this);
        // Both pull-to-refresh and load-more are turned off, so the layout only hosts the content.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(false);
        Intent intent = getIntent();
        categoryId = intent.getStringExtra("categoryId");
        String title = intent.getStringExtra("title");
        // The intent must carry a bundle under "data" holding a serializable list of
        // HallBannerBean under the same key. The cast is unchecked, and a missing bundle throws
        // here.
        Bundle bundle = intent.getBundleExtra("data");
        hallBanerBean = (List<HallBannerBean>) bundle.getSerializable("data");
        productDetailsHandler = new ProductDetailsHandler(this);
        shopAddressAdapter = new ShopAddressAdapter(recomdBusinessBeanList);
        View headerView = LayoutInflater.from(this).inflate(R.layout.head_recommend_businesses, null);
        RecyclerView recommend_business = headerView.findViewById(R.id.rl_recommend_business);
        mzBannerView = headerView.findViewById(R.id.banner_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommend_business.setAdapter(shopAddressAdapter);
        // The header is added before lv_recommend_food gets its adapter, which puts it at list
        // position 0.
        lv_recommend_food.addHeaderView(headerView);
        //设置Item位置的管理器
        recommend_business.setLayoutManager(linearLayoutManager);
        recommend_business.setAdapter(shopAddressAdapter);
        hallCommodityAdapter = new HallCommodityAdapter(recommendFoodBeans);
        lv_recommend_food.setAdapter(hallCommodityAdapter);
        lv_recommend_food.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                    // 头部视图不对应商品
                    if (position < 1) {
                        return;
                    }
                    // Position 0 is the header, so each row maps one back: the row at position 3
                    // reads recommendFoodBeans index 2.
                    String commodityId = recommendFoodBeans.get((position - 1)).getCommodityId();
                    Intent intent1 = new Intent(ProductDetailsActivity.this, GoodsDetailsActivity.class);
                    intent1.putExtra("commodityId", commodityId);
                    startActivity(intent1);
                }
        );
        ActivityUtils.getInstance().pushActivity(this);
        tv_title.setText(title);
        // Both requests run at the same time; their results come back through onResultHandler,
        // told apart by request id.
        getRecommendFood();
        getRecommendBusiness();
        fullBannerData(hallBanerBean);
        headerView.findViewById(R.id.tv_look_more_goods).setOnClickListener(v -> {
            Intent intent1 = new Intent(ProductDetailsActivity.this, GoodsListMoreActivity.class);
            startActivity(intent1);
        });
        //查看更多商铺
        headerView.findViewById(R.id.tv_look_more_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailsActivity.this, BusinessListMoreActivity.class);
                startActivity(intent);
            }
        });
        //这个是商铺的recycleview的监听
        shopAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks index straight into recomdBusinessBeanList, the same list the adapter shows,
            // so positions match.
            RecomdBusinessBean recomdBusinessBean = recomdBusinessBeanList.get(position);
            String shopId = recomdBusinessBean.getShopId();
            String userId = recomdBusinessBean.getUserId();
            Intent intent1 = new Intent(ProductDetailsActivity.this, StoreDetailsActivity.class);
            intent1.putExtra("shopid", shopId);
            intent1.putExtra("userid", userId);
            startActivity(intent1);
        });

    }

    /**
     * Collects the image URLs in list order and gives each banner page a new BannerHolder. An
     * empty list gives an empty banner, and banerBean must not be null.
     */
    public void fullBannerData(List<HallBannerBean> banerBean) {
        List<String> stringList = new ArrayList<>();

        for (int i = 0; i < banerBean.size(); i++) {
            stringList.add(banerBean.get(i).getImgUrl());
        }
        mzBannerView.setPages(stringList, () -> new BannerHolder());
        mzBannerView.start();
    }

    /***
     * 推荐商铺
     */
    private void getRecommendBusiness() {
        // Both requests send the same JSON body built from categoryId; they differ only in URL and
        // request id.
        String s = JsonUtils.toJson(new RecommendBusinessReq(categoryId, 0L, ""));
        productDetailsHandler.request(new LReqEntity("https://app.shop.example/lanhan-interface/lanhan/hall/recommendShops", null, s), ProductDetailsHandler.RECOMMEND_BUSINESSES);
    }

    /**
     * Bound to btn_back by the binding class; any view passed in just closes the screen.
     */
    public void onClick(View view) {
        finish();
    }

    private void getRecommendFood() {
        String s = JsonUtils.toJson(new RecommendBusinessReq(categoryId, 0L, ""));
        productDetailsHandler.request(new LReqEntity("https://app.shop.example/lanhan-interface/lanhan/mshome/recommendCommodities", null, s), ProductDetailsHandler.RECOMMEND_FOOD);
    }

    @Override
    public void onResultHandler(LMessage msg, int requestId) {
        super.onResultHandler(msg, requestId);
        switch (requestId) {
            case ProductDetailsHandler.RECOMMEND_BUSINESSES:
                //推荐商铺
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {
                    RecommendedBusinessesResp recommendedBusinessesResp = (RecommendedBusinessesResp) msg.getObj();
                    List<RecomdBusinessBean> data = recommendedBusinessesResp.data;
                    // Results are appended to the existing list, not swapped in for it.
                    recomdBusinessBeanList.addAll(data);
                    shopAddressAdapter.notifyDataSetChanged();
                }
                break;
            case ProductDetailsHandler.RECOMMEND_FOOD:
                //推荐食品
                if (msg != null && msg.getObj() != null && msg.getArg1() == 0) {

                    RecommendFoodResp recommendFoodResp = (RecommendFoodResp) msg.getObj();
                    List<RecommendFoodBean> data = recommendFoodResp.data;
                    recommendFoodBeans.addAll(data);
                    hallCommodityAdapter.notifyDataSetChanged();
                }
                break;

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }
}
