/*
 * Shows a paged, searchable list of recommended shops, filtered by a category id and region taken
 * from the intent when extras are present. getRecommendBusiness posts a RecommendBusinessReq with
 * the current sequence cursor. onResultHandler appends the returned page and moves sequence to the
 * last item's value, or clears the list first when sequence is 0. Refresh, the search button and a
 * voice result reset sequence to 0, while load-more keeps it. Voice input starts from the mic
 * button or a wake-up callback and comes back through EventBus as an AudioEvent, so registering in
 * onLCreate is paired with unregistering in onDestroy.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.base.widget.timeselector.Utils.TextUtil;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDSpeakUtils;
import com.qualaLia.component.bdspeak.BDWakeUpUtil;
import com.qualaLia.entity.RecomdBusinessBean;
import com.qualaLia.event.AudioEvent;
import com.qualaLia.http.handler.ProductDetailsHandler;
import com.qualaLia.http.request.RecommendBusinessReq;
import com.qualaLia.http.response.RecommendedBusinessesResp;
import com.qualaLia.ui.adapter.BusinessAdapter;
import com.qualaLia.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 热门商家
 */
public class BusinessListMoreActivity extends LActivity implements BDWakeUpUtil.OnWakeUpListener {


    @BindView(R.id.lv_recommend_food)
    ListView lv_recommend_food;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.search_info)
    EditText search_info;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;

    private BusinessAdapter businessAdapter;

    List<RecomdBusinessBean> businessBeans = new ArrayList<>();
    private ProductDetailsHandler productDetailsHandler;

    /**
     * Paging cursor: 0 asks for the first page; after a reply it holds the sequence of the last
     * shop loaded, so if the last of ten items has sequence 57, the next load-more sends 57.
     */
    public long sequence = 0;
    String categoryId = "";
    String province = "";
    String city = "";
    String county = "";

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        search_info.setHint("请输入查询信息");
        businessAdapter = new BusinessAdapter(businessBeans);
        lv_recommend_food.setAdapter(businessAdapter);
        productDetailsHandler = new ProductDetailsHandler(this);
        //刷新包括刷新加载
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resets the cursor so the reply replaces the list instead of extending it.
            sequence = 0;
            getRecommendBusiness();
        });
        // Extras replace the empty defaults; a missing key makes Bundle.getString return null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            categoryId = getIntent().getExtras().getString("id");
            province = getIntent().getExtras().getString("province");
            city = getIntent().getExtras().getString("city");
            county = getIntent().getExtras().getString("area");
        }
        // Load-more leaves sequence at the last loaded value, so the server continues after it.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            getRecommendBusiness();
        });
        getRecommendBusiness();

        lv_recommend_food.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the shop at the clicked position from businessBeans, the list handed to
                // BusinessAdapter.
                RecomdBusinessBean recomdBusinessBean = businessBeans.get(position);
                String shopId = recomdBusinessBean.getShopId();
                //跳转商家详情页
                JumpUtils.Companion.startShopDetail(BusinessListMoreActivity.this, shopId, recomdBusinessBean.getUserId());

            }
        });
        iv_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BDSpeakUtils.Companion.startRecog(BusinessListMoreActivity.this, AudioEvent.SHOP_MORE_TYPE);
            }
        });
        //唤醒
        BDWakeUpUtil.getInstance(this).addWakeUpListener(this);
        // Starts listening for the wake-up callback registered just above; onDestroy stops it and
        // removes the listener.
        BDWakeUpUtil.getInstance(this).start(this);

    }

    @Override
    public void onWakeUp() {
        BDSpeakUtils.Companion.startRecog(this, AudioEvent.SHOP_MORE_TYPE);

    }

    @Override
    public void onWakeUpFailed() {
    }

    private void getRecommendBusiness() {
        String type = "0";
        // Uses the category id from the extras, or "0" when there are no extras or the id is
        // empty.
        if (getIntent() != null && getIntent().getExtras() != null && !TextUtil.isEmpty(getIntent().getExtras().getString("id"))) {
            type = getIntent().getExtras().getString("id");
        } else {
            type = "0";
        }
        Log.e("devtag", "ListMoreId:" + type);
        // The search text is read when the request is built, so paging keeps the current filter.
        String json = JsonUtils.toJson(new RecommendBusinessReq(type, sequence, search_info.getText().toString(), province, city, county));
        productDetailsHandler.request(
                new LReqEntity("https://app.backend.example/lanhan-interface/lanhan/hall/recommendShops", null, json), ProductDetailsHandler.RECOMMEND_BUSINESSES);
    }


    @OnClick({R.id.iv_back, R.id.search_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Any other bound click, here the search button, starts a fresh search from the first
            // page.
            default:
                sequence = 0;
                getRecommendBusiness();
                break;
        }
    }

    //eventbus 解析
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reciveAudio(AudioEvent event) {
        // AudioEvents of other types are ignored.
        if (event.type == AudioEvent.SHOP_MORE_TYPE) {
            Log.e("devtag", "receiveSelectAddr:" + event.toString());
            // The recognized text becomes the search query before the first page is fetched again.
            search_info.setText(event.result);
            sequence = 0;
            getRecommendBusiness();

        }
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
        super.onResultHandler(msg, requestCode);
        // Both indicators are stopped on every reply, whichever gesture started the request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        switch (requestCode) {
            case ProductDetailsHandler.RECOMMEND_BUSINESSES:
                if (msg != null && msg.getArg1() == 0) {
                    // A sequence of 0 marks a first-page request, so the old rows are dropped
                    // before appending; a failed first-page request also empties the list.
                    if (sequence == 0) {
                        businessBeans.clear();
                    }
                    if (msg.getObj() != null) {
                        RecommendedBusinessesResp recomdBusinessResp = (RecommendedBusinessesResp) msg.getObj();
                        businessBeans.addAll(recomdBusinessResp.data);
                        // The cursor moves only when the list has rows; with none it stays at 0.
                        if (businessBeans.size() > 0) {
                            sequence = businessBeans.get(businessBeans.size() - 1).getSequence();
                        }
                    }

                } else {
                    if (sequence == 0) {
                        businessBeans.clear();
                    }
                }
                // Runs on success and on failure, so the ListView shows what is in businessBeans.
                businessAdapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onLCreate; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        BDWakeUpUtil.getInstance(this).stop();
        //移除唤醒通知
        BDWakeUpUtil.getInstance(this).removeWakeUpListener(this);
    }


}
