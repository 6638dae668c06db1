/*
 * Shows two fragment pages as tabs, ShopInspectionFragment and ShopForInspectionFragment, both
 * given the userId from the launching intent. A release button opens the creation screen that
 * matches the selected tab. initData builds the pages and titles and tracks the selected page in
 * mCurrent, which onViewClicked reads to choose between FbInspectionActivity and
 * FbForInspectionActivity.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.ShopForInspectionFragment;
import com.qualaLia.ui.fragment.ShopInspectionFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopAgriculturalTestActivity extends LActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_release)
    TextView btnRelease;

    private MyCustomFragmentPageAdapter pageAdapter;
    /**
     * Index of the selected page. It starts at 0, matching the pager's first page, and changes
     * only through the page change listener.
     */
    private int mCurrent = 0;
    private String userId;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agricultural_test);
        // Views must be bound before initData, which uses tabLayout and viewPager.
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        userId = getIntent().getStringExtra("userId");
        initData();
        tv_title.setText("检测任务");
    }

    private List<Fragment> fragments = new ArrayList<>();

    private void initData() {
        fragments.clear();
        //给ViewPager添加内容
        ShopInspectionFragment shopInspectionFragment = new ShopInspectionFragment();
        ShopForInspectionFragment shopForInspectionFragment = new ShopForInspectionFragment();
        // One Bundle object becomes the arguments of both fragments, so both read the same userId;
        // a missing userId extra is stored as null.
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        shopInspectionFragment.setArguments(bundle);
        shopForInspectionFragment.setArguments(bundle);

        fragments.add(shopInspectionFragment);
        fragments.add(shopForInspectionFragment);

        pageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates one tab per adapter page, so tabs 0 and 1 exist only because
        // two fragments were added above. Their titles are set afterwards, replacing whatever the
        // adapter supplies.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setText("征检");//添加标题
        tabLayout.getTabAt(1).setText("供检");

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                // With two pages, only mCurrent 1 reaches the else branch and opens
                // FbForInspectionActivity.
                if (mCurrent == 0){
                    startActivity(new Intent(ShopAgriculturalTestActivity.this, FbInspectionActivity.class));
                }else{
                    startActivity(new Intent(ShopAgriculturalTestActivity.this, FbForInspectionActivity.class));
                }
                break;
        }
    }
}
