/*
 * Shows the details of one designer task and lets the user go on to hire. onLCreate binds the
 * views, creates the AgricultureHandler and calls initData, which reads the "taskId" intent extra,
 * sets the banner timing and sends the detail request. The reply comes back through
 * onResultHandler, which stores the bean and fills the banner and text views. The stored bean is
 * shared state: onResume restarts the banner only once it exists, and the hire click hands it to
 * the next screen, so both depend on a reply having arrived first.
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

public class GardenDesignSeekEmploymentDetailActivity extends LActivity {


    MZBannerView bannerView;
    TextView tvTitle;
    TextView tvTag;
    TextView tvTime;
    TextView tvPrice;
    TextView tvContent;
    Button btnHire;
    /**
     * Sends requests and delivers their results to onResultHandler; it is created in onLCreate
     * before initData, which needs it.
     */
    AgricultureHandler agricultureHandler;
    String taskId;
    /**
     * Task returned by the server; it stays null until a successful reply, and onResume and the
     * hire click both read it.
     */
    ShopWorkTaskInfoBean bean;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_garden_design_seek_employment_detail);
        ButterKnife.bind(this);
        agricultureHandler = new AgricultureHandler(this);
        initData();
    }

    private void initData() {
        // Must be set before doHttp, which builds the request body from it.
        taskId = getIntent().getStringExtra("taskId");

        // The two drawables are the indicator states; pages wait 3000 ms between turns and each
        // transition lasts 2000 ms.
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        bannerView.setDelayedTime(3000);
        bannerView.setDuration(2000);

        doHttp();

    }

    //设计师任务详情
    private void doHttp() {

        // Posts the task id as a JSON body and tags the request with HOMEPAGE_SHOPWORKTASKINF for
        // the handler.
        String json = JsonUtils.toJson(new ShopWorkTaskInfoReq(taskId));
        agricultureHandler.request(new LReqEntity("https://api.example/lanhan-interface/lanhan/hall/shopDesignerTaskInfo", null, json), AgricultureHandler.HOMEPAGE_SHOPWORKTASKINF);
    }

    @Override
    public void onResultHandler(LMessage msg, int what) {
        super.onResultHandler(msg, what);
        // Runs on every reply, success or failure.
        dismissProgressDialog();
        // An arg1 of 0 marks success; only then is getObj cast to ShopWorkTaskInfoResp.
        if (msg != null && msg.getArg1() == 0) {
            ShopWorkTaskInfoResp resp = (ShopWorkTaskInfoResp) msg.getObj();
            if (resp.data != null) {
                bean = resp.data;
                List<String> imgList = new ArrayList<>();
                // Collects one image URL per entry in order, so three image entries give a
                // three-page banner.
                for (int i = 0; i < bean.getImages().size(); i++) {
                    imgList.add(bean.getImages().get(i).getImage());
                }
                //banner 加载图片
                bannerView.setPages(imgList, () -> new BannerHolder());
                bannerView.start();

                tvTitle.setText(bean.getName());
                // Codes 0, 1, 3 and 5 each set a label, and 1, 3 and 5 also restyle it with white
                // text on a status background; 2, 4 and any other value leave the tag as the
                // layout defines it. For example, status 3 shows "结束" on the grey shape.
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
                    case 4:
                        break;
                    case 5:
                        tvTag.setText("已被接单");
                        tvTag.setTextColor(getResources().getColor(R.color.white));
                        tvTag.setBackground(getResources().getDrawable(R.drawable.shape_bg_custom_green));
                        break;

                }
                // The start and end times are joined with "--", and the price is followed by 元.
                tvTime.setText(bean.getStartTime() + "--" + bean.getEndTime());
                tvPrice.setText(bean.getPrice() + "元");
                tvContent.setText(bean.getContent());
            }


        } else if (msg != null) {
            // On failure the server text is shown as a toast; a null msg shows nothing.
            T.ss(msg.getStr());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until a successful reply, because the banner has pages only after one.
        if (bean != null) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops auto-scrolling while the screen is hidden; onResume starts it again.
        bannerView.pause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Receives clicks on btn_back and btn_hire, which the view binding wires to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_hire:
                Intent yzgIntent = new Intent(GardenDesignSeekEmploymentDetailActivity.this, GradenDesignGyOrderActivity.class);
                Bundle bd = new Bundle();
                // The bean goes as a Serializable extra keyed "bean"; if no reply has loaded yet,
                // the value put is null.
                bd.putSerializable("bean", bean);
                yzgIntent.putExtras(bd);
                startActivity(yzgIntent);


                break;
        }
    }
}
