/*
 * Shows a two-tab screen that pages between a goods fragment and a stores fragment. onLCreate
 * inflates the layout and lets ButterKnife fill the view fields, then initFragment builds the
 * tabs, pager and adapter. The binding must come first because initFragment uses tabLayout and
 * mViewPager directly. Tab count and titles come from mLables while the fragment list is built by
 * hand, so both must stay the same length, and currentPostion follows the selected page through
 * the pager listener.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.CollectedGoodsFragment;
import com.qualaLia.ui.fragment.CollectedStoresFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class CollectedGoodsandStoresActivity extends LActivity {

    ImageView btnBack;
    TabLayout tabLayout;
    TextView tvEdit;
    ViewPager mViewPager;

    /**
     * Tab titles by index: index 0 labels the goods fragment and index 1 the stores fragment,
     * matching the order the fragments are added.
     */
    private String[] mLables = new String[]{"商品", "店铺"};
    /**
     * Starts at 0, the goods page, and is rewritten in onPageSelected.
     */
    public int currentPostion = 0;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collected_goodsand_stores);
        ButterKnife.bind(this);
        initFragment();
    }

    /**
     * Click handler that the binding wires to both the back button and the edit text; only the
     * back button id finishes the activity, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }

    /**
     * 初始化 viewpager
     */
    private void initFragment() {
        // Clearing first means a repeated call rebuilds the list instead of stacking duplicate
        // fragments.
        fragments.clear();

        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }

        for (int i = 0; i < mLables.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }

        CollectedGoodsFragment goodsFragment = new CollectedGoodsFragment();
        CollectedStoresFragment storesFragment = new CollectedStoresFragment();


        fragments.add(goodsFragment);
        fragments.add(storesFragment);

        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not recreate either one.
        mViewPager.setOffscreenPageLimit(fragments.size());

        MyCustomFragmentPageAdapter adapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(mViewPager);

        // Titles are set after setupWithViewPager because that call refills the tabs from the
        // adapter; getTabAt(i) assumes the adapter has at least mLables.length pages, or it
        // returns null.
        for (int i = 0; i < mLables.length; i++) {
            tabLayout.getTabAt(i).setText(mLables[i]);
        }



        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int postion) {
                // Keeps currentPostion in step with the visible page, 0 for goods and 1 for
                // stores.
                currentPostion = postion;
                mViewPager.setCurrentItem(currentPostion);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


}
