/*
 * Shows the details of one shop work task: reads the "taskId" extra, sends it as JSON through
 * AgricultureHandler, and fills a banner and text views from the reply. onResultHandler treats an
 * arg1 of 0 as success and shows result.getStr() through T.ss for any other non-null result. The
 * loaded bean is kept for the sign-up button, which passes it on to
 * DragonHireCoolieZxgOrderActivity, and for onResume, which restarts the banner only once data
 * exists.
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
import com.qualaLia.ui.holder.BannerHolder;
import com.qualaLia.utils.JsonUtils;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 *   龙活信息详情
 */

public class DragonHireCoolieDetailActivity extends LActivity {

    MZBannerView bannerView;
    TextView tvTitle;
    TextView tvTag;
    TextView tvAddress;
    TextView tvTime;
    TextView tvDays;
    TextView tvPrice;
    TextView tvContent;

    /**
     * Created with this activity so replies come back through onResultHandler with the request
     * code given in doHttp.
     */
    AgricultureHandler agricultureHandler;
    String taskId;
    /**
     * Stays null until a successful reply; a sign-up click before that passes null under "bean".
     */
    ShopWorkTaskInfoBean bean;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_dragon_hire_coolie_detail);
        ButterKnife.bind(this);

        agricultureHandler = new AgricultureHandler(this);

        initData();
    }

    private void initData(){
        taskId = getIntent().getStringExtra("taskId");
        // The banner is configured before doHttp so it only needs pages once the reply arrives.
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        bannerView.setDelayedTime(3000);
        bannerView.setDuration(2000);
        doHttp();
    }

    private void doHttp() {
        // The body is the serialized ShopWorkTaskInfoReq holding taskId, and
        // HOMEPAGE_SHOPWORKTASKINF tags the request so the reply can be told apart.
        String json = JsonUtils.toJson(new ShopWorkTaskInfoReq(taskId));
        agricultureHandler.request(new LReqEntity("https://api.service.example/lanhan-interface/lanhan/hall/shopContractTaskInfo",
                null, json), AgricultureHandler.HOMEPAGE_SHOPWORKTASKINF);
    }

    @Override
    public void onResultHandler(LMessage result, int requestCode) {
        super.onResultHandler(result, requestCode);
        // The progress dialog is dismissed for every reply, including a null one.
        dismissProgressDialog();
        if (result != null && result.getArg1() == 0) {
            // The cast relies on the handler putting a ShopWorkTaskInfoResp in obj for this
            // request; a reply whose data is null leaves the screen unchanged.
            ShopWorkTaskInfoResp resp = (ShopWorkTaskInfoResp) result.getObj();
            if (resp.data != null) {
                bean = resp.data;

                List<String> images = new ArrayList<>();
                // Flattens the task's image entries into a list of their image strings for the
                // banner.
                for (int i = 0; i < bean.getImages().size(); i++) {
                    images.add(bean.getImages().get(i).getImage());
                }
                // Pages are set before start, and the factory returns a new BannerHolder each time
                // it is called.
                bannerView.setPages(images, () -> new BannerHolder());
                bannerView.start();

                tvTitle.setText(bean.getName());

                // Status 0 only changes the text; 1, 3 and 5 also set white text and their own
                // background; 2 and any other value leave the tag as the layout defines it.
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
                    case 3:
                        tvTag.setText("结束");
                        tvTag.setTextColor(getResources().getColor(R.color.white));
                        tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg_grey));
                        break;
                    case 5:
                        tvTag.setText("已被接单");
                        tvTag.setTextColor(getResources().getColor(R.color.white));
                        tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg_custom_green));
                        break;
                }

                tvAddress.setText(bean.getAddress());
                tvTime.setText(bean.getStartTime());
                // Units are appended to the raw values, e.g. 3 days shows "3天" and a price of 200
                // shows "200元".
                tvDays.setText(bean.getDays()+"天");
                tvPrice.setText(bean.getPrice()+"元");
                tvContent.setText(bean.getContent());
            }

        } else if (result != null) {
            T.ss(result.getStr());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts autoplay only after data has arrived, since pages are set in onResultHandler;
        // onPause pauses it each time.
        if (bean != null) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerView.pause();
    }

    /**
     * Called by the binding for the back and sign-up buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_sign_up:
                Intent intent = new Intent(this, DragonHireCoolieZxgOrderActivity.class);
                Bundle bundle = new Bundle();
                // The task travels as a Serializable extra under the key "bean".
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
