/*
 * Hosts two fragment pages in a tabbed ViewPager and opens a different publishing screen depending
 * on which tab is showing when the release button is pressed. onLCreate inflates the layout, binds
 * the views and then calls initData, which builds the pager, names the tabs and keeps mCurrent in
 * step with the selected page so onViewClicked can pick the screen to open.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.ForInspectionFragment;
import com.qualaLia.ui.fragment.InspectionFragment;

import java.util.ArrayList;
import java.util.List;

public class AgriculturalTestActivity extends LActivity {


    TabLayout tabLayout;
    ViewPager viewPager;
    TextView btnRelease;
    /**
     * Index of the page now shown. It starts at 0 because the ViewPager opens on its first page,
     * and only the page-change listener updates it.
     */
    private int mCurrent = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private MyCustomFragmentPageAdapter pageAdapter;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agricultural_test);
        // Binding has to come before initData, because tabLayout and viewPager stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        fragments.clear();
        fragments.add(new InspectionFragment());
        fragments.add(new ForInspectionFragment());
        pageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // The limit equals the page count (2), so both fragments stay alive when the user swipes
        // instead of being rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // The titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter. getTabAt(0) and getTabAt(1) rely on both fragments having been added above.
        tabLayout.getTabAt(0).setText("征检");
        tabLayout.getTabAt(1).setText("供检");
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                mCurrent = position;
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case me.nereo.multi_image_selector.R.id.btn_back:
                finish();
                break;
            case R.id.btn_release:
                // Page 0 opens FbInspectionActivity; any other page, here only page 1, opens
                // FbForInspectionActivity.
                if (mCurrent == 0) {
                    startActivity(new Intent(this, FbInspectionActivity.class));
                } else {

                    startActivity(new Intent(this, FbForInspectionActivity.class));
                }

                break;
        }
    }
}
