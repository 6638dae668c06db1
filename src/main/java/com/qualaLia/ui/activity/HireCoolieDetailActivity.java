/*
 * Shows the details of one work task and lets another user sign up for it. The task id arrives as
 * an intent extra and is sent as a JSON request through AgricultureHandler. The reply comes back
 * in onResultHandler, which fills the image banner, the title, the status tag and the text fields.
 * The loaded bean is state shared across the class: onResume restarts the banner only once the
 * bean exists, and the sign-up click needs it before passing it on as a Serializable extra to
 * PlantingCoolieZxgOrderActivity.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.qualaLia.R;
import com.qualaLia.entity.ShopWorkTaskInfoBean;
import com.qualaLia.http.handler.AgricultureHandler;
import com.qualaLia.http.request.ShopWorkTaskInfoReq;
import com.qualaLia.http.response.ShopWorkTaskInfoResp;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.ToastUtils;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class HireCoolieDetailActivity extends LActivity {
    MZBannerView bannerView;
    TextView tvTitle;
    TextView tvTag;
    TextView tvAddress;
    TextView tvTime;
    TextView tvDays;
    TextView tvPrice;
    TextView tvContent;
    AgricultureHandler agricultureHandler;
    /**
     * Stays null until a successful reply that carries data, so onResume and the sign-up button
     * both test it before using it.
     */
    ShopWorkTaskInfoBean bean;
    String taskId;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hire_coolie_detail);
        // Binding must come before initData, because initData configures bannerView right away and
        // would otherwise find it null.
        ButterKnife.bind(this);
        agricultureHandler = new AgricultureHandler(this);
        initData();
    }

    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        // Sets the indicator drawables and two timing values in milliseconds for auto-scrolling.
        // The pages themselves are added only when the reply arrives.
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        bannerView.setDelayedTime(3000);
        bannerView.setDuration(2000);
        doHttp();
    }

    /**
     * Serializes a request holding taskId to JSON. The handler tags the reply with the
     * HOMEPAGE_SHOPWORKTASKINF code and delivers it to onResultHandler.
     */
    private void doHttp() {
        String json = JsonUtils.toJson(new ShopWorkTaskInfoReq(taskId));
        agricultureHandler.request(new LReqEntity("https://app.example/lanhan-interface/lanhan/hall/shopWorkTaskInfo",
                null, json), AgricultureHandler.HOMEPAGE_SHOPWORKTASKINF);
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        dismissProgressDialog();
        // An arg1 of zero marks success. Any other value shows the message string as a toast, and
        // a null message is ignored.
        if (msg != null && msg.getArg1() == 0) {
            ShopWorkTaskInfoResp resp = (ShopWorkTaskInfoResp) msg.getObj();
            if (resp.data != null) {
                bean = resp.data;
                // Collects one image string per entry, in server order, so the banner pages follow
                // the order of getImages().
                List<String> images = new ArrayList<>();
                for (int i = 0; i < bean.getImages().size(); i++) {
                    images.add(bean.getImages().get(i).getImage());
                }
                bannerView.setPages(images, () -> new BannerHolder());
                bannerView.start();

                tvTitle.setText(bean.getName());
                // Maps the numeric status to the tag's text and style. Status 2, and any value not
                // listed, leaves the tag as the layout defines it. Status 0 changes only the text,
                // not the colours.
                switch (bean.getStatus()) {
                    case 0:
                        tvTag.setText("待审核");
                        break;
                    case 1:
                        tvTag.setText("招聘");
                        tvTag.setTextColor(getResources().getColor(R.color.white));
                        tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg11));
                        break;
                    case 2:
                        break;
                    case 5:
                        tvTag.setText("已被接单");
                        tvTag.setTextColor(getResources().getColor(R.color.white));
                        tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg_custom_green));
                        break;
                    case 3:
                        tvTag.setText("结束");
                        tvTag.setTextColor(getResources().getColor(R.color.white));
                        tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg_grey));
                        break;
                }
                tvAddress.setText(bean.getAddress());
                tvTime.setText(bean.getStartTime());
                // Appends a unit suffix to each number. For example, 3 days becomes "3天" and a
                // price of 50 becomes "50元".
                tvDays.setText(bean.getDays() + "天");
                tvPrice.setText(bean.getPrice() + "元");
                tvContent.setText(bean.getContent());
            }
        } else if (msg != null) {
            T.ss(msg.getStr());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is restarted only if the pages were set by an earlier successful reply.
        if (bean != null) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops auto-scrolling while the screen is not visible.
        bannerView.pause();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sign_up:
                // Taps that come before the details have loaded are ignored.
                if (bean == null) {
                    return;
                }
                // Compares the logged-in user's id with the task owner's id. If they match, a
                // toast is shown and no order screen is opened.
                if (SPState.Companion.getInstance().getUser().getUserId().equals(bean.getUserId())) {
                    ToastUtils.SingleToastUtil(this, "自己的任务不能发布哦!");
                    return;
                }
                Intent intent = new Intent(this, PlantingCoolieZxgOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
