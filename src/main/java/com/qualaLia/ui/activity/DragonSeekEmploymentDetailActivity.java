/*
 * Loads one work task by the ID passed in the launching intent, then fills an image carousel,
 * title, status tag, time range, price and description from the server reply. initData sets up the
 * carousel and sends the request, and the reply arrives in onResultHandler, which stores the task
 * in bean. onResume and onPause start and pause the carousel. The hire button passes the stored
 * task on to the next screen.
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

public class DragonSeekEmploymentDetailActivity extends LActivity {

    MZBannerView bannerView; // 图片轮播
    TextView tvTitle; // 工作标题
    TextView tvTag; // 状态标签
    TextView tvTime; // 时间字符串
    TextView tvPrice; // 费用字符串
    TextView tvContent; // 说明字符串
    Button btnHire; // 雇员按钮

    /**
     * Read from the "taskId" intent extra. It is null if the extra is absent, and it goes into the
     * request body as it is.
     */
    String taskId; // 任务 ID

    AgricultureHandler agricultureHandler;
    /**
     * Task from the last successful reply. It stays null until a reply arrives, and both onResume
     * and the hire click depend on it.
     */
    ShopWorkTaskInfoBean bean;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dragon_seek_employment_detail);
        ButterKnife.bind(this);

        agricultureHandler = new AgricultureHandler(this);

        {
            initData();
        }
    }

    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        // Carousel settings are applied before any pages exist, because pages are only set once
        // the reply comes back.
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        bannerView.setDelayedTime(3000);
        bannerView.setDuration(2000);

        doHttp();
    }

    private void doHttp() {
        String url = "https://api.example/lanhan-interface/lanhan/hall/shopContractTaskInfo";
        // The request body is the task ID wrapped in a request object and serialized to JSON. The
        // key tells onResultHandler which call the reply belongs to.
        String body = JsonUtils.toJson(new ShopWorkTaskInfoReq(taskId));
        LReqEntity reqEntity = new LReqEntity(url, null, body);
        agricultureHandler.request(reqEntity, AgricultureHandler.HOMEPAGE_SHOPWORKTASKINF);
    }

    @Override
    public void onResultHandler(LMessage msg, int key) {
        super.onResultHandler(msg, key);
        dismissProgressDialog();
        // An arg1 of 0 marks success. Any other value shows the message string as a toast, and a
        // null message does nothing.
        if (msg != null && msg.getArg1() == 0) {
            ShopWorkTaskInfoResp shopWorkTaskInfoResp = (ShopWorkTaskInfoResp) msg.getObj();
            // If data is null, nothing on screen changes and bean keeps its previous value.
            if (shopWorkTaskInfoResp.data != null) {
                bean = shopWorkTaskInfoResp.data;

                // 图片轮播
                List<String> list = new ArrayList<>();
                // Each image entry is reduced to its image string, so the carousel holder receives
                // a plain list of strings.
                for (int i = 0; i < bean.getImages().size(); i++) {
                    list.add(bean.getImages().get(i).getImage());
                }
                bannerView.setPages(list, BannerHolder::new);
                bannerView.start();

                tvTitle.setText(bean.getName());
                // 状态标签
                switch (bean.getStatus()) {
                    case 0:
                        tvTag.setText("待审核");
                        break;
                    case 1:
                        tvTag.setText("待雇");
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
                // A start of "08:00" and an end of "17:00" display as "08:00--17:00", and a price
                // of 50 displays as "50元".
                tvTime.setText(bean.getStartTime() + "--" + bean.getEndTime());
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
        // The carousel is restarted only after a reply has arrived, so it is never started while
        // it has no pages.
        if (bean != null) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerView.pause();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // This comparison uses the image selector library's R class, so it matches only if the
        // layout's back button carries that library's btn_back ID.
        if (id == me.nereo.multi_image_selector.R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_hire) {
            Intent intent = new Intent(this, DragonHireCoolieGyOrderActivity.class);
            Bundle bundle = new Bundle();
            // The whole task is handed over as a Serializable under "bean". Before the reply
            // arrives this value is null.
            bundle.putSerializable("bean", bean);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
