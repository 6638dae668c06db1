/*
 * Lists the current user's goods with pull-to-refresh and load-more paging. sequence acts as a
 * cursor, where 0 asks for the first page. getRecommendBusiness posts the cursor. On response it
 * replaces the list when sequence is 0 and appends otherwise, then moves the cursor to the last
 * item's sequence. The add button opens the publish screen only when isMember is true.
 * reuqestVIPInfo sets that flag asynchronously. Returning from that screen with RESULT_OK reloads
 * from the first page.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.garrefen.network.LanHanApi;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.entity.RecommendFoodBean;
import com.qualaLia.entity.UserStateBean;
import com.qualaLia.http.request.MyGoodsListReq;
import com.qualaLia.http.response.RecommendFoodResp;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;
import com.qualaLia.ui.adapter.MyGoodAdapter;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.OkHttpHelper;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 我的商品
 */
public class MyGoodsActivity extends LActivity implements OnRefreshLoadmoreListener {

  ImageView btnBack;
  TextView tvTitle;
  ListView listView;
  private MyGoodAdapter myGoodAdapter;
  SmartRefreshLayout smartRefreshLayout;
  LinearLayout llEmpty;

  /**
   * 0 requests the first page; after a response it holds the last loaded item's sequence.
   */
  public long sequence = 0;
  List<RecommendFoodBean> recommendFoodBeans = new ArrayList<>();

  @Override
  protected void onLCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_my_goods);
    ButterKnife.bind(this);

    initView();
    // These listeners are set after initView, so they, and not the empty onRefresh/onLoadmore,
    // handle the gestures.
    smartRefreshLayout.setOnRefreshListener(e -> {
      notifyData();
    });
    // Load-more keeps sequence, so the request continues after the last loaded item.
    smartRefreshLayout.setOnLoadmoreListener(e -> {
      //接口查询商品列表
      getRecommendBusiness();
    });

    getRecommendBusiness();

    listView.setOnItemClickListener((parent, view, position,id) -> {
      // position indexes recommendFoodBeans directly because the adapter wraps this same list.
      RecommendFoodBean item = recommendFoodBeans.get(position);
      JumpUtils.Companion.startProductDetail(this, item.getCommodityId());
    });

    ActivityUtils.getInstance().pushActivity(this);

    reuqestVIPInfo();
  }

  /**
   * Stays false until the member response arrives, so tapping add earlier shows the toast.
   */
  private boolean isMember;
  public void reuqestVIPInfo() {
    new LanHanApi()
        .requestUserByUid(new BaseResponseHandler<BaseResponse<UserStateBean>>() {
          @Override
          public void success(Object obj) {
            if (obj instanceof UserStateBean) {
              UserStateBean userInfoBean = (UserStateBean) obj;
              isMember = (userInfoBean.getIsMember() == 0 ? false : true);
            }
          }
        });
  }

  public void notifyData() {
    // Resetting to 0 makes the response clear the list instead of appending.
    sequence = 0;
    getRecommendBusiness();
  }

  private void getRecommendBusiness() {
    String url = "https://api.example/app-interface//app/shop/myCommodditys";
    String json = JsonUtils
        .toJson(new MyGoodsListReq(
            sequence,
            "",
            ""
            ));
    OkHttpHelper.postAsyn(url, json,
        new OkHttpHelper.ResultCallback<RecommendFoodResp>() {
          @Override
          public void onError(Request request, Exception e) {
            // On failure the empty view appears only if the first page fails with nothing loaded;
            // items already shown stay.
            if (sequence == 0) {
              if ((recommendFoodBeans == null) || (recommendFoodBeans.size() == 0)) {
                llEmpty.setVisibility(View.VISIBLE);
              } else {
                llEmpty.setVisibility(View.GONE);
              }
            } else {
              llEmpty.setVisibility(View.GONE);
            }
          }

          @Override
          public void onResponse(RecommendFoodResp response) {
            // Clearing only on the first page makes refresh replace the list and load-more extend
            // it.
            if (sequence == 0) {
              recommendFoodBeans.clear();
            }
            List<RecommendFoodBean> data = response.data;
            recommendFoodBeans.addAll(data);
            // Example: if the last loaded item has sequence 57, the next load-more sends 57; an
            // empty page on an empty list leaves the cursor unchanged.
            if (recommendFoodBeans.size() > 0) {
              sequence = recommendFoodBeans.get(recommendFoodBeans.size() - 1).getSequence();
            }
            // sequence is nonzero here only when the list holds items, so the net effect is that
            // the empty view shows exactly when the list is empty.
            if (sequence == 0) {
              if ((recommendFoodBeans == null) || (recommendFoodBeans.size() == 0)) {
                llEmpty.setVisibility(View.VISIBLE);
              } else {
                llEmpty.setVisibility(View.GONE);
              }
            } else {
              llEmpty.setVisibility(View.GONE);
            }
            myGoodAdapter.notifyDataSetChanged();
          }

          @Override
          public void onBefore(Request request) {
            // Shown for every request, whether it comes from a refresh, a load-more or the initial
            // load.
            showProgressDialog("请等待");
          }

          @Override
          public void onAfter() {
            // Both animations are finished because the callback does not know which gesture
            // started the request.
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();

            dismissProgressDialog();
          }
        });
  }

  private void initView() {
    tvTitle.setText("我的商品");
    smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    smartRefreshLayout.setEnableLoadmore(true);
    smartRefreshLayout.setEnableRefresh(true);
    myGoodAdapter = new MyGoodAdapter(this
        , recommendFoodBeans);
    listView.setAdapter(myGoodAdapter);
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 matches the request code in onViewAdd; only RESULT_OK reloads from the first page.
    if (101 == requestCode) {
      if (resultCode == RESULT_OK) {
        notifyData();
      }
    }
  }

  public void onViewClicked() {
    finish();
  }

  /**
   * Bound to the release button by the view binding class.
   */
  public void onViewAdd() {
    if (isMember) {
      Intent intent = new Intent(this, PulishGoodsActivity.class);
      startActivityForResult(intent, 101);
    } else {
      ToastUtils.SingleToastUtil(this, "请充值成为会员,才能发布商品");
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityUtils.getInstance().popActivity(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
