/*
 * Lists recommended goods for the category, location and discount flag passed in the launching
 * intent, fetching them page by page from a remote endpoint through HomePageHandler, whose reply
 * comes back in onResultHandler. lastSequence is the paging cursor shared by every path:
 * pull-to-refresh, the search button and a voice result reset it to 0 so the reply replaces the
 * list, while load-more keeps it so the reply is appended. Voice search starts from the mic icon
 * or a wake word, and the recognized text returns as an AudioEvent on the event bus. onDestroy
 * undoes the registrations made in onLCreate.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDSpeakUtils;
import com.qualaLia.component.bdspeak.BDWakeUpUtil;
import com.qualaLia.entity.RecommendCommoditysBean;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.request.HomePageRecommendCommoditysReq;
import com.qualaLia.http.response.RecommendCommoditysResp;
import com.qualaLia.ui.adapter.HomePageCommodityAdapter;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendGoodsListMoreActivity extends LActivity implements BDWakeUpUtil.OnWakeUpListener {
    private static final String TAG = "RecommendGoodsListMoreA";
    ListView lv_recommend_food;
    SmartRefreshLayout smartRefreshLayout;
    EditText search_info;
    ImageView iv_audio;
    /**
     * Backing list shared with commodityAdapter; it is changed in place with clear and addAll,
     * then the adapter is notified.
     */
    List<RecommendCommoditysBean> recommendCommoditysBeanArrayList = new ArrayList<>();
    int categoryId=0;//类型
    int pageSize=5;//每页收商品数，默认5个
    /**
     * 0 means the next reply replaces the list; after each successful reply it holds the sequence
     * of the last item shown.
     */
    long lastSequence=0;//【上一页最后一个商品的排序】；首次为0，用来获取更多商品使用；
    String province="";//定位的省
    String city="";//定位的市
    String county="";//定位的区
    String keyWord="";//关键词

    /**
     * Overwritten from the intent extras when they exist; Bundle.getString gives null if the key
     * is absent.
     */
    String isDiscount = "0";//是否折扣

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommend_goods_list_more);
        // Binding must follow setContentView because the generated binding searches the window's
        // decor view.
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        search_info.setHint("请输入查询信息");
        // Registration lets reciveAudio receive voice results.
        EBUtils.Companion.register(this);

        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // getInt gives 0 when the key is missing.
                categoryId = getIntent().getExtras().getInt("id");
                province = getIntent().getExtras().getString("province");
                city = getIntent().getExtras().getString("city");
                county = getIntent().getExtras().getString("area");
                isDiscount = getIntent().getExtras().getString("isDiscount");
            }
        }

        // The adapter holds the same list object, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        commodityAdapter = new HomePageCommodityAdapter(recommendCommoditysBeanArrayList);
        lv_recommend_food.setAdapter(commodityAdapter);

        homePageHandler = new HomePageHandler(this);
        smartRefreshLayout.setOnRefreshListener(refreshLayout->{
            // Resetting the cursor makes the refreshed reply replace the current items.
            lastSequence=0;
            doHttp(HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout-> {
            // The cursor is left as is, so the request asks for the items after the last one
            // shown.
            doHttp(HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
        });
        doHttp(HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
        lv_recommend_food.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the backing list directly, which matches the rows because the
                // adapter wraps that same list.
                JumpUtils.Companion.startProductDetail(RecommendGoodsListMoreActivity.this, recommendCommoditysBeanArrayList.get(position).getId());
            }
        });

        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDSpeakUtils.Companion.startRecog(RecommendGoodsListMoreActivity.this, AudioEvent.SHOP_MORE_TYPE);
            }
        });

        // Wake-word detection runs while this screen exists; a detected wake word calls onWakeUp.
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
        BDWakeUpUtil.getInstance(this).start(this);
    }

    private HomePageCommodityAdapter commodityAdapter;
    private HomePageHandler homePageHandler;
    /**
     * Builds the request from the current fields plus the untrimmed search box text, serializes it
     * to JSON and posts it; the reply reaches onResultHandler under the same request code, and any
     * other code does nothing.
     */
    private void doHttp(int requestCode) {
        switch (requestCode) {
            case HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS:
                HomePageRecommendCommoditysReq recommendCommoditysReq=new HomePageRecommendCommoditysReq(categoryId, pageSize,
                        lastSequence, province, city, county, search_info.getText().toString(),isDiscount);
                String json = JsonUtils.toJson(recommendCommoditysReq);
                homePageHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/mshome/recommendCommodities",null, json),
                        HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
                break;
        }
    }


    /**
     * Receives clicks on iv_back and search through the generated binding.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                String key = search_info.getText().toString().trim();
                // A blank or whitespace-only entry sends no request; it refocuses the box and
                // shows two messages instead.
                if (!TextUtils.isEmpty(key)) {
                    keyWord = key;
                    lastSequence = 0;
                    doHttp(HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
                } else {
                    search_info.requestFocus();
                    Toast.makeText(RecommendGoodsListMoreActivity.this, "关键词不能为空！", Toast.LENGTH_SHORT).show();
                    T.ss("请输入要搜索的关键词~");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        // Both indicators are stopped for every reply, so a failed request also ends the spinner.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        switch (requestCode) {
                case HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS:
                // Success needs a non-null message, a payload, and arg1 equal to 0.
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    // Worked case: with cursor 0 and a reply of five items whose last sequence is
                    // 42, the list is cleared and refilled with those five and the cursor becomes
                    // 42; the next load-more sends 42 and its items are appended.
                    if (lastSequence==0){
                        recommendCommoditysBeanArrayList.clear();
                    }
                    RecommendCommoditysResp homeResp = (RecommendCommoditysResp) message.getObj();
                    List<RecommendCommoditysBean> infoBeans = homeResp.data;
                    recommendCommoditysBeanArrayList.addAll(infoBeans);
                    // An empty list leaves the cursor unchanged.
                    if (recommendCommoditysBeanArrayList.size()>0){
                        lastSequence= recommendCommoditysBeanArrayList.get(recommendCommoditysBeanArrayList.size()-1).getSequence();
                    }
                    commodityAdapter.notifyDataSetChanged();
                }else{
                    // A failed first-page request also clears the list, so old results are not
                    // shown under a new query.
                    if (lastSequence==0){
                        recommendCommoditysBeanArrayList.clear();
                    }
                    if (message != null) {
                        ToastUtils.SingleToastUtil(this,message.getStr());
                    }
                    commodityAdapter.notifyDataSetChanged();
                }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveAudio(AudioEvent event) {
        // Only results requested by this screen are used; the text replaces the search box and a
        // first-page request follows.
        if (event.type == AudioEvent.SHOP_MORE_TYPE) {
            Log.e("gacmy", "receiveSelectAddr:" + event.toString());
            search_info.setText(event.result);
            lastSequence = 0;
            doHttp(HomePageHandler.HOMEPAGE_RECOMMEND_COMMODITYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops event delivery to the destroyed activity.
        EBUtils.Companion.ungister(this);
        ActivityUtils.getInstance().popActivity(this);
        BDWakeUpUtil.getInstance(this).stop();
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
    }

    @Override
    public void onWakeUp() {
        // A wake word starts the same recognition as the mic icon.
        BDSpeakUtils.Companion.startRecog(this, AudioEvent.SHOP_MORE_TYPE);
    }

    @Override
    public void onWakeUpFailed() {

    }
}
