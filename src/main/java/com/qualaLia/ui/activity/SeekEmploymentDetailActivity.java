/*
 * Shows one work task's details. The task id from the launching intent is sent in a single
 * request, and onResultHandler fills an image banner, a status label, the time range, the price
 * and the description from the returned bean. The bean is kept in a field so onResume knows the
 * banner may restart and so the hire action can pass it, serialised, to the order screen. The
 * banner autoplays only while the screen is resumed and only once data has arrived.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.ShopWorkTaskInfoReq;
import com.qualaLia.http.response.ShopWorkTaskInfoResp;
import com.qualaLia.ui.holder.BannerHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class SeekEmploymentDetailActivity extends LActivity {

    /**
     * Filled by ButterKnife.bind; they must be bound before initData touches bannerView.
     */
    MZBannerView bannerView;
    TextView tvTitle;
    TextView tvTag;
    TextView tvTime;
    TextView tvPrice;
    TextView tvContent;
    Button btnHire;
    AgricultureHandler agricultureHandler;
    String taskId;
    /**
     * Task from the server; it stays null until a successful reply. It then decides whether the
     * banner may start and serves as the payload for hiring.
     */
    ShopWorkTaskInfoBean bean;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seek_employment_detail);
        ActivityUtils.getInstance().pushActivity(this);
        ButterKnife.bind(this);
        // The handler must exist before initData, because initData ends by sending the request.
        agricultureHandler = new AgricultureHandler(this);
        initData();

    }
    private void initData() {
        // Task id from the extra "taskId"; if the extra is absent the value is null and is passed
        // to the request unchanged.
        taskId = getIntent().getStringExtra("taskId");
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        // 设置轮播的时间间隔
        bannerView.setDelayedTime(3000);
        // 设置图片轮播时的动画时长
        bannerView.setDuration(2000);
        doHttp();
    }
    private void doHttp() {
        ShopWorkTaskInfoReq req = new ShopWorkTaskInfoReq(taskId);

        String json = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://app.example/lanhan-interface/lanhan/hall/shopWorkTaskInfo", null, json);

        // The reply arrives asynchronously in onResultHandler, and nothing on screen is filled
        // until then.
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_SHOPWORKTASKINF);
    }
    @Override
    public void onResultHandler(LMessage lMessage, int subCode) {
        super.onResultHandler(lMessage, subCode);
        dismissProgressDialog();
        if (lMessage != null && lMessage.getArg1() == 0) {
            ShopWorkTaskInfoResp shopWorkTaskInfoResp = (ShopWorkTaskInfoResp) lMessage.getObj();
            // A successful reply without data leaves the screen as laid out.
            if (shopWorkTaskInfoResp.data != null) {
                bean = shopWorkTaskInfoResp.data;
                List<String> shopImages = new ArrayList<>();
                // Each image entry is reduced to its getImage() string, and these become the
                // banner's pages, each rendered through a new BannerHolder.
                for (int i = 0; i < bean.getImages().size(); i++) {
                    shopImages.add(bean.getImages().get(i).getImage());
                }
                bannerView.setPages(shopImages,  new MZHolderCreator() {
                        @Override
                        public BannerHolder createViewHolder() {
                            return new BannerHolder();
                        }
                    });
                bannerView.start();

                tvTitle.setText(bean.getName());
                // Status 3 shows 结束 (ended) on grey, 5 shows 已被接单 (order taken) on green, 0 shows
                // 待审核 (pending review) with the layout's default colours, and 1 shows 待雇 (awaiting
                // hire). Any other status leaves the label as it was.
                if (bean.getStatus() == 3) {
                    tvTag.setText("结束");
                    tvTag.setTextColor(getResources().getColor(R.color.white));
                    tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg_grey));
                } else if (bean.getStatus() == 5) {
                    tvTag.setText("已被接单");
                    tvTag.setTextColor(getResources().getColor(R.color.white));
                    tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg_custom_green));
                } else if (bean.getStatus() == 0) {
                    tvTag.setText("待审核");
                } else if (bean.getStatus() == 1) {
                    tvTag.setText("待雇");
                    tvTag.setTextColor(getResources().getColor(R.color.white));
                    tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg11));
                }

                // A start value A and an end value B display as "A--B", and a price of 80 displays
                // as "80元".
                tvTime.setText(bean.getStartTime() + "--" + bean.getEndTime());
                tvPrice.setText(bean.getPrice() + "元");
                tvContent.setText(bean.getContent());
            }
        } else if (lMessage != null) {
            T.ss(lMessage.getStr());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after a reply has set the pages; before that the banner has nothing to
        // play.
        if (bean != null) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the autoplay while the screen is hidden; onResume restarts it.
        bannerView.pause();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the loaded task to the order screen as the Serializable extra "bean". Before
            // a reply arrives, that extra is null.
            case R.id.btn_hire:
                Intent intent = new Intent(SeekEmploymentDetailActivity.this, PlantingCoolieGyOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
    /**
     * Runs ButterKnife.bind once more after the base class's onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from the ActivityUtils stack it joined in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
