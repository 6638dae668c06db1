/*
 * Shows one task's details, loaded from a server request keyed by the "taskId" intent extra, in a
 * banner, text labels and a two-tab pager. onLCreate binds the views and calls initData, which
 * builds the two fragments and the tabs, then posts doHttp so it runs after the pager's first
 * layout. The reply arrives in onResultHandler, which keeps the result in bean, hands the content
 * and user id to the two fragments, and fills the banner and labels. bean is the state the other
 * methods share: onResume only restarts the banner once bean is set, and a tap on the pay view
 * opens ForInspectionGyOrderActivity with bean only when it is non-null.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.AreasofExpertiseFragment;
import com.qualaLia.ui.fragment.ForInspectionIntroductionFragment;
import com.qualaLia.ui.holder.BannerHolder;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class ForInspectionDetailActivity extends LActivity {
    private static final String TAG = "ForInspectionD";

    MZBannerView bannerView;
    TextView tvTitle;
    TextView tvPrice;
    ImageView btnBack;
    TextView tvAuthor;
    TextView tvDays;
    TextView tvStatus;
    TextView tvTotalGoodsPrice;
    TextView tvTotalPay;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Index of the selected pager page, updated by the page-change listener added in initData.
     */
    private int mCurrent = 0;
    /**
     * List order sets tab order: index 0 is the introduction fragment and index 1 is the expertise
     * fragment, which the tab titles in initData depend on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    ForInspectionIntroductionFragment forInspectionIntroductionFragment;
    AreasofExpertiseFragment areasofExpertiseFragment;
    private MyCustomFragmentPageAdapter pageAdapter;
    /**
     * Null until a reply with non-null data arrives, and each such reply replaces it.
     */
    ShopWorkTaskInfoBean bean;
    /**
     * Read from the starting intent with no check, so a missing extra is passed to the request as
     * null.
     */
    String taskId;
    AgricultureHandler agricultureHandler;
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_for_inspection_detail);
        // Has to come after setContentView, because the binding looks up required views in the
        // window and throws if they are not there yet.
        ButterKnife.bind(this);
        agricultureHandler = new AgricultureHandler(this);
        initData();
    }

    private void initData() {
        taskId = getIntent().getStringExtra("taskId");
        bannerView.setIndicatorRes(R.drawable.shape_indicator2, R.drawable.shape_indicator1);
        bannerView.setDelayedTime(3000);
        bannerView.setDuration(2000);
        // Clearing first leaves the list with exactly the two fragments made below, so later index
        // and size reads match the tab setup.
        fragments.clear();
        forInspectionIntroductionFragment = new ForInspectionIntroductionFragment();
        areasofExpertiseFragment = new AreasofExpertiseFragment();
        fragments.add(forInspectionIntroductionFragment);
        fragments.add(areasofExpertiseFragment);
        pageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // With a limit of 2 for two pages, the pager keeps both fragments alive, so the values set
        // on them from the reply are kept when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager makes one tab per adapter page, so getTabAt(0) and getTabAt(1) below
        // are only non-null because the adapter has two pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("检测介绍");
        tabLayout.getTabAt(1).setText("擅长领域");
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
            }
        });
        // The reply fills both pages' views, which the pager makes in its first layout.
        viewPager.post(this::doHttp);
    }

    private void doHttp() {
        // The request body is the JSON form of a request object that carries only taskId.
        ShopWorkTaskInfoReq req = new ShopWorkTaskInfoReq(taskId);
        String json = JsonUtils.toJson(req);
        LReqEntity entity = new LReqEntity("https://app.service.example/service-interface/service/hall/shopCheckTaskInfo", null,
                json);
        // The handler sends the reply back through onResultHandler, together with the request code
        // passed here.
        agricultureHandler.request(entity, AgricultureHandler.HOMEPAGE_SHOPWORKTASKINF);

    }

    @Override
    public void onResultHandler(LMessage msg, int code) {
        super.onResultHandler(msg, code);
        // Runs before the success check, so any progress dialog is hidden on both success and
        // failure.
        dismissProgressDialog();
        // A non-null message with arg1 of 0 takes the success path, and any other reply passes the
        // message's text to T.ss.
        if (msg != null && msg.getArg1() == 0) {
            ShopWorkTaskInfoResp resp = (ShopWorkTaskInfoResp) msg.getObj();
            // If data is null, bean and the screen stay as they were.
            if (resp.data != null) {
                bean = resp.data;
                Log.e(TAG, "onResultHandler: " );
                if (forInspectionIntroductionFragment != null){
                    Log.e(TAG, "onResultHandler: bean.getContent()" + bean.getContent() );
                    forInspectionIntroductionFragment.setContent(bean.getContent());
                }
                if (areasofExpertiseFragment != null){
                    Log.e(TAG, "onResultHandler: bean.getContent()" + bean.getUserId() );
                    areasofExpertiseFragment.setUserId(bean.getUserId());
                }

                List<String> banner = new ArrayList<>();
                // The loop condition checks getImages() for null on each pass, so a task without
                // images gives an empty banner list; three images give three image strings, kept
                // in order.
                for (int i = 0; bean.getImages() != null && i < bean.getImages().size(); i++) {
                    banner.add(bean.getImages().get(i).getImage());
                }
                // Each banner page is drawn by a new BannerHolder, and start() begins the banner's
                // playback once the pages are set.
                bannerView.setPages(banner, () -> new BannerHolder());
                bannerView.start();
                tvTitle.setText(bean.getName());
                // Statuses 0, 1, 5 and 3 each set their own label text, and 1, 5 and 3 also switch
                // to white text on their own background shape; status 2 and any other value leave
                // the label as it was.
                switch (bean.getStatus()) {
                    case 0:
                        tvStatus.setText("待审核");
                        break;
                    case 1:
                        tvStatus.setText("发布中");
                        tvStatus.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg11));
                        break;
                    case 5:
                        tvStatus.setText("已被接单");
                        tvStatus.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_custom_green));
                        break;
                    case 2:

                        break;
                    case 3:
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(getResources().getColor(R.color.white));
                        tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_bg_grey));
                        break;
                }
                // Units are added as suffixes, so a price of 120 shows "120元" in both the price
                // label and the total goods label.
                tvDays.setText(bean.getDays() + "天");
                tvPrice.setText(bean.getPrice() + "元");
                tvTotalGoodsPrice.setText(bean.getPrice() + "元");
            }
        } else {
            T.ss(msg.getStr());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner has no pages until a successful reply, so it is only restarted once bean
        // holds data.
        if (bean != null) {
            bannerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner every time the activity leaves the foreground, and onResume starts it
        // again.
        bannerView.pause();
    }

    /**
     * Reached from the click listeners the binding class installs on the back view and the total
     * pay view.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_total_pay:
                if (bean == null) {
                    break;
                }
                // ShopWorkTaskInfoBean must be Serializable to go into the bundle, and the order
                // screen receives it under the key "bean".
                Intent intent = new Intent(this, ForInspectionGyOrderActivity.class);
                Bundle bundle = new Bundle();
                // bean stays null until a successful response arrives, so taps before then are
                // ignored above.
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
