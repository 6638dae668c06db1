/*
 * Shows the user's recommendation balance and invite count above tabbed pages for income,
 * recommended people and balance details. initData runs first, reading the last cached figures
 * from LSharePreference, which initView then shows, and starting a reward-info request. A
 * successful reply stores every reward figure back into preferences under the keys initData reads
 * and updates the two labels, while a failed one leaves the cached figures on screen. The tab
 * count and the page count both come from SellingOrderTabStatus.getTjTabs.
 */
package com.qualaLia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.widget.statusbar.StatusBarGG;
import com.qualaLia.R;
import com.qualaLia.entity.SellingOrderTabStatus;
import com.qualaLia.entity.UserRewardInfoBean;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.response.GetUserRewardInfoResp;
import com.qualaLia.ui.fragment.BalanceDetailsFragment;
import com.qualaLia.ui.fragment.RecommendPersonFragment;
import com.qualaLia.ui.fragment.RecommendedIncomeFragment;
import com.qualaLia.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendedIncomeActivity extends LActivity implements MHandler.OnErroListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_balance_num)
    TextView tvBalanceNum;
    @BindView(R.id.recommend_count)
    TextView recommendCount;
    @BindView(R.id.common_title_relativrlayout)
    RelativeLayout commonTitleRelativrlayout;
    @BindView(R.id.one_dp_line)
    View oneDpLine;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.nodata_textview)
    TextView nodataTextview;


    /**
     * Tab definitions; their number sets how many tabs and pages exist and their titles label the
     * tabs.
     */
    private List<SellingOrderTabStatus> tabStatuses = SellingOrderTabStatus.getTjTabs();
    /**
     * Only its size is read, by getCount; the pages themselves come from getItem.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentsAdapter adapter;

    private LSharePreference sp;
    UserHandler userHandler;
    private float recommendBalance;
    private int recommendInvite;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        StatusBarGG.setStatusTextColor(true, this);
        StatusBarGG.setColor(this, Color.parseColor("#1AB324"), 0);
        setContentView(R.layout.activity_recommended_income);
        // Binding must precede initData and initView, which use the bound views.
        ButterKnife.bind(this);
        initData();
        ActivityUtils.getInstance().pushActivity(this);
        initView();
    }

    private void initData() {
        sp = LSharePreference.getInstance(this);
        userHandler = new UserHandler(this);
        // Cached from the last successful reply, so the labels show the stored figures until a
        // reply updates them.
        recommendBalance = sp.getFloat("recommendBalance");
        recommendInvite = sp.getInt("recommendInvite");
        doAssetHttp();
    }

    /**
     * Sends an empty CommonRequest as JSON; the reply arrives in onResultHandler under
     * GETUSERREWARDINFO.
     */
    public void doAssetHttp() {
        // 获取用户奖励信息
        CommonRequest req = new CommonRequest();
        String json = JsonUtils.toJson(req);
        userHandler.request(new LReqEntity("https://app.example/lanhan-interface/task/getUserRewardInfo", null, json),
                UserHandler.GETUSERREWARDINFO);
    }


    private void initView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的推荐");
        btnBack.setImageDrawable(getResources().getDrawable(R.drawable.back_arrow));
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvEdit.setVisibility(View.GONE);
        // A float is appended, so a balance of 12.5 shows as ￥12.5 and 10 shows as ￥10.0.
        tvBalanceNum.setText("￥" + recommendBalance);
        // Appending an empty string passes text; setText with a bare int would treat the number as
        // a string resource id.
        recommendCount.setText(recommendInvite + "");

        commonTitleRelativrlayout.setBackgroundColor(getResources().getColor(R.color.color_AB324));
        oneDpLine.setBackgroundColor(getResources().getColor(R.color.color_AB324));

        // The list is emptied first so refilling it makes the page count equal the tab count.
        fragments.clear();
        viewPager.removeAllViewsInLayout();
        for (int i = 0; i < tabStatuses.size(); i++) {
            SellingOrderTabStatus orderTabStatus = tabStatuses.get(i);
            // setupWithViewPager later replaces these tabs by filling the bar from the adapter,
            // whose getPageTitle gives the same titles.
            tabLayout.addTab(tabLayout.newTab().setText(orderTabStatus.getTabTitle()));
            Fragment fragment = new RecommendPersonFragment();
            fragments.add(fragment);
        }
        adapter = new FragmentsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Links the bar and pager so selecting a tab changes the page and swiping changes the
        // selected tab.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onResultHandler(LMessage message, int requestCode) {
        super.onResultHandler(message, requestCode);
        // Any progress dialog is hidden, whichever request completed.
        dismissProgressDialog();
        switch (requestCode) {

            case UserHandler.GETUSERREWARDINFO:
                // Success needs a non-null message and payload and arg1 equal to 0; a null data
                // field skips the update.
                if (message != null && message.getObj() != null && message.getArg1() == 0) {
                    GetUserRewardInfoResp rewardImfoResp = (GetUserRewardInfoResp) message.getObj();
                    UserRewardInfoBean rewardInfoBean = rewardImfoResp.data;
                    if (rewardImfoResp.data != null) {
                        // Every reward figure is cached; recommendBalance and recommendInvite are
                        // the keys initData reads on the next launch.
                        sp.setFloat("balance", rewardInfoBean.getBalance());
                        sp.setInt("score", rewardInfoBean.getScore());
                        sp.setInt("commonScore", rewardInfoBean.getCommonScore());
                        sp.setInt("storekeeperScore", rewardInfoBean.getStorekeeperScore());
                        sp.setInt("workerScore", rewardInfoBean.getWorkerScore());
                        sp.setInt("expertScore", rewardInfoBean.getExpertScore());
                        sp.setFloat("recommendBalance", rewardInfoBean.getRecommendBalance());
                        sp.setInt("recommendInvite", rewardInfoBean.getRecommendInvite());
                        tvBalanceNum.setText("￥" + rewardInfoBean.getRecommendBalance());
                        // The same empty-string append as in initView, so the count is shown as
                        // text.
                        recommendCount.setText(rewardInfoBean.getRecommendInvite()+"");
                    }

                } else if (message != null) {
                    T.ss(message.getStr());
                }
                break;
        }
    }

    /**
     * Only hides the dialog; the labels keep their cached figures.
     */
    @Override
    public void work4Error(int code) {
        dismissProgressDialog();
    }

    /**
     * Creates pages on demand; FragmentStatePagerAdapter may destroy off-screen pages and keep
     * only their saved state.
     */
    class FragmentsAdapter extends FragmentStatePagerAdapter {


        public FragmentsAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabStatuses.get(position).getTabTitle();
        }

        /**
         * Position 0 is income, 1 recommended people, 2 balance details; any further position
         * falls back to the income page.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new RecommendedIncomeFragment();
            } else if (position == 1) {
                return new RecommendPersonFragment();
            } else if (position == 2) {
                return new BalanceDetailsFragment();
            } else {
                return new RecommendedIncomeFragment();
            }
        }


        @Override
        public int getCount() {
            return (fragments == null ? 0 : fragments.size());
        }

        /**
         * POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
         * called.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }


    /**
     * Bound to btn_back by the generated binding.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the stack it joined in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
