/*
 * Shows one inspection task. It reads the task id from the intent, sets up the banner timing and
 * requests the task detail. The reply fills the banner images, title, status badge, address, days
 * and prices, and stores the bean. The stored bean decides whether the banner restarts on resume
 * and whether the pay view opens the order screen, which receives the bean as a serializable
 * extra.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.cyrevan.utils.JsonUtils;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.ShopWorkTaskInfoReq;
import com.qualaLia.http.response.ShopWorkTaskInfoResp;
import com.qualaLia.ui.holder.BannerHolder;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class InspectionDetailActivity extends LActivity {
    MZBannerView bannerView;
    TextView tvTitle;
    TextView tvPrice;
    TextView tvContent;
    ImageView btnBack;
    TextView tvAuthor;
    TextView tvDays;
    TextView tvStatus;
    TextView tvAddress;
    TextView tvTotalGoodsPrice;
    TextView tvTotalPay;
    AgricultureHandler agricultureHandler;
    /**
     * Task detail from the last successful reply; null until then.
     */
    ShopWorkTaskInfoBean bean;
    /**
     * Task id from the "taskId" extra, sent as the request body.
     */
    String taskId;


    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspection_detail);
        ButterKnife.bind(this);
        agricultureHandler = new AgricultureHandler(this);
        initData();
    }

    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        //自动翻页间隔时间
        bannerView.setDelayedTime(3000);
        //翻页动画持续时间
        bannerView.setDuration(2000);
        doHttp();
    }

    private void doHttp() {
        String json = JsonUtils.toJson(new ShopWorkTaskInfoReq(taskId));
        agricultureHandler.request(new LReqEntity("https://app.example/interface/api/hall/shopCheckTaskInfo", null, json), AgricultureHandler.HOMEPAGE_SHOPWORKTASKINF);
    }

    /**
     * Only one request type is sent, so what is not checked; a zero arg1 with non-null data fills
     * the screen.
     */
    @Override
    public void onResultHandler(LMessage resultMsg, int what) {
        super.onResultHandler(resultMsg, what);
        dismissProgressDialog();
        if (resultMsg != null && resultMsg.getArg1() == 0) {
            ShopWorkTaskInfoResp resp = (ShopWorkTaskInfoResp) resultMsg.getObj();
            if (resp.data != null) {
                bean = resp.data;
                List<String> images = new ArrayList<>();
                // Maps each image entry to its URL in order, so two entries give a two-page
                // banner.
                for (int i = 0; i < bean.getImages().size(); i++) {
                    images.add(bean.getImages().get(i).getImage());
                }
                bannerView.setPages(images, () -> new BannerHolder());
                bannerView.start();
                tvTitle.setText(bean.getName());
                // Status 2 and any code not listed leave the badge's text, colour and background
                // as they were.
                switch (bean.getStatus()) {
                    case 0: {
                        // 0待审核
                        tvStatus.setText("待审核");
                        break;
                    }
                    case 1: {
                        // 1发布中
                        tvStatus.setText("发布中");
                        tvStatus.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg11));
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 3: {
                        // 3已完成
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_grey));
                        break;
                    }
                    case 5: {
                        // 5已被接单
                        tvStatus.setText("已被接单");
                        tvStatus.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_custom_green));
                        break;
                    }
                }
                tvAddress.setText(bean.getAddress());
                tvDays.setText(bean.getDays() + "天");
                tvPrice.setText(bean.getPrice() + "元");
                tvContent.setText(bean.getContent());
                // The goods total shows the same getPrice value as the price line, with the same
                // unit suffix.
                tvTotalGoodsPrice.setText(bean.getPrice() + "元");
            }
        } else {
            T.ss(resultMsg.getStr());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner has no pages until a reply sets them, so it restarts only once bean exists.
        if (bean != null) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops auto-scrolling whenever the activity leaves the foreground; onResume starts it
        // again.
        bannerView.pause();
    }

    /**
     * The binding wires the back and pay views to this method; the pay case ignores taps until the
     * detail has loaded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                finish();
                break;
            }
            case R.id.tv_total_pay: {
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent(InspectionDetailActivity.this, InspectionZxgOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
