/*
 * Searches a shop's goods by typed or spoken text, with paging. Each request carries the sequence
 * cursor, the search box text and the userId from the intent. ProductDetailsHandler sends it
 * tagged SHOP_FOOD, and the answer reaches onResultHandler. A first page replaces the list and
 * later pages append. The mic icon or a wake-up event starts speech recognition, and the text
 * arrives as an AudioEvent on the main thread. The event fills the box and restarts from the first
 * page. EventBus, ActivityUtils and wake-up are set up in onLCreate and undone in onDestroy.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDSpeakUtils;
import com.qualaLia.component.bdspeak.BDWakeUpUtil;
import com.qualaLia.entity.RecommendFoodBean;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.MyGoodsListReq;
import com.qualaLia.http.response.RecommendFoodResp;
import com.qualaLia.ui.adapter.HallCommodityAdapter;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGoodsListActivity extends LActivity implements BDWakeUpUtil.OnWakeUpListener {


  EditText search_info;
  ListView lv_recommend_food;
  SmartRefreshLayout smartRefreshLayout;
  ImageView iv_audio;
  private HallCommodityAdapter hallCommodityAdapter;
  private ProductDetailsHandler productDetailsHandler;

  public long sequence = 0;
  List<RecommendFoodBean> recommendFoodBeans = new ArrayList<>();
  private String userId;

  @Override
  protected void onLCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_product_details);
    ButterKnife.bind(this);
    search_info.setHint("请输入查询信息");
    EBUtils.Companion.register(this);

    // If the extra is absent this is null, and it is sent as it is.
    userId = getIntent().getStringExtra("userId");
    // The adapter wraps the same list, so changing recommendFoodBeans and then calling
    // notifyDataSetChanged updates the view.
    hallCommodityAdapter = new HallCommodityAdapter(recommendFoodBeans);
    lv_recommend_food.setAdapter(hallCommodityAdapter);
    productDetailsHandler = new ProductDetailsHandler(this);
    smartRefreshLayout.setOnRefreshListener(e -> {
      // A refresh resets the cursor so the result replaces the list.
      sequence = 0;
      getRecommendBusiness();
    });

    iv_audio.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        BDSpeakUtils.Companion.startRecog(MyGoodsListActivity.this, AudioEvent.SHOP_MORE_TYPE);

      }
    });
    smartRefreshLayout.setOnLoadmoreListener(e -> {
      //接口查询商品列表
      getRecommendBusiness();
    });

    getRecommendBusiness();

    lv_recommend_food.setOnItemClickListener((parent, view, position,id) -> {
      RecommendFoodBean item = recommendFoodBeans.get(position);
      JumpUtils.Companion.startProductDetail(this, item.getCommodityId());
    });

    ActivityUtils.getInstance().pushActivity(this);
    // The listener is added and then wake-up is started; onDestroy stops wake-up and then removes
    // the listener.
    BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
    BDWakeUpUtil.getInstance(this).start(this);
  }


  @Override
  public void onWakeUp() {
    BDSpeakUtils.Companion.startRecog(this,AudioEvent.SHOP_MORE_TYPE);
  }


  /**
   * A wake-up failure is ignored, and voice search stays available through the mic icon.
   */
  @Override
  public void onWakeUpFailed() {

  }

  private void getRecommendBusiness() {
    // The search text is read at each call, so a load-more uses whatever the box holds at that
    // moment.
    String json = JsonUtils
        .toJson(new MyGoodsListReq(
            sequence,
            search_info.getText().toString(),
            userId
        ));
    productDetailsHandler
        .request(new LReqEntity("https://api.example/app-interface//app/hall/shopCommoditys", null, json),
            ProductDetailsHandler.SHOP_FOOD);
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_search:
        sequence = 0;
        getRecommendBusiness();
        break;
    }
  }

  @Override
  public void onResultHandler(LMessage data, int what) {
    super.onResultHandler(data, what);
    // Both animations stop on every result, including failures, because this runs before the
    // switch.
    smartRefreshLayout.finishLoadmore();
    smartRefreshLayout.finishRefresh();
    switch (what) {
      case ProductDetailsHandler.SHOP_FOOD:

        // The request has failed when the message is null, it carries no payload or arg1 is
        // nonzero. On a first page the old results are cleared, and on a later page they are kept.
        // A toast appears only when a message exists.
        if ((data == null) || (data.getObj() == null) || (data.getArg1() != 0)) {
          if (sequence == 0) {
            recommendFoodBeans.clear();
          }
          if (data != null) {
            ToastUtils.SingleToastUtil(this, data.getStr());
          }
          hallCommodityAdapter.notifyDataSetChanged();
          return;
        }
        if (sequence == 0) {
          recommendFoodBeans.clear();
        }
        RecommendFoodResp result = (RecommendFoodResp) data.getObj();
        List<RecommendFoodBean> datas = result.data;
        recommendFoodBeans.addAll(datas);
        if (recommendFoodBeans.size() > 0) {
          // Example: if the last item has sequence 120, the next load-more sends 120.
          sequence = recommendFoodBeans.get(recommendFoodBeans.size() - 1).getSequence();
        }
        hallCommodityAdapter.notifyDataSetChanged();
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void reciveAudio(AudioEvent event) {

    // Recognition results tagged for other screens are ignored.
    if (event.type == AudioEvent.SHOP_MORE_TYPE) {
      Log.e("devlog", "receiveSelectAddr:" + event.toString());
      this.search_info.setText(event.result);
      sequence = 0;
      getRecommendBusiness();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onLCreate, so a destroyed activity gets no more events.
    EBUtils.Companion.ungister(this);
    ActivityUtils.getInstance().popActivity(this);
    BDWakeUpUtil.getInstance(this).stop();
    BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
  }
}
