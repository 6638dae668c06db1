/*
 * Builds a two-page ViewPager with new fragments and links the TabLayout to it. mCurrent follows
 * the selected page and decides both which publish form btn_release opens and which fragment's
 * refresh gets the search key. The offscreen limit equals the page count, so both fragments stay
 * alive while the user switches tabs.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.DragonHireCoolieFragment;
import com.qualaLia.ui.fragment.DragonSeekEmploymentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab list of one-stop (contract) tasks: tab 0 hire posts, tab 1 job-seeker posts. Search and
 * the release button act on the selected tab.
 */
public class PlantingADragonActivity extends LActivity implements View.OnClickListener {
    TabLayout tabLayout;
    ViewPager viewPager;
    EditText et_search;
    /**
     * Index of the selected tab, 0 or 1; it starts at 0 to match the page shown first.
     */
    private int mCurrent = 0;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_planting_coolie);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        et_search = findViewById(R.id.btn_search);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_release).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        initData();
    }

    private void initData() {
        // Cleared first so the list holds exactly the two pages in tab order; the casts in onClick
        // rely on that order.
        fragments.clear();
        fragments.add(new DragonHireCoolieFragment());
        fragments.add(new DragonSeekEmploymentFragment());
        viewPager.setAdapter(new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager creates the tabs from the adapter, so the tab texts are set after it;
        // getTabAt(0) and getTabAt(1) exist because the adapter has two pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("一条龙招小工");
        tabLayout.getTabAt(1).setText("一条龙求雇佣");
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_release) {
            // Example: after a swipe to the second tab, mCurrent is 1, so
            // FbDragonSeekEmploymentActivity opens.
            startActivity(new Intent(this, mCurrent == 0 ? FbDragonHireCoolieActivity.class : FbDragonSeekEmploymentActivity.class));
        } else if (view.getId() == R.id.tv_search) {
            String key = et_search.getText().toString();
            // The key is passed unchanged, even when empty, and only to the selected tab's
            // fragment.
            if (mCurrent == 0) {
                ((DragonHireCoolieFragment) fragments.get(0)).refresh(key);
            } else {
                ((DragonSeekEmploymentFragment) fragments.get(1)).refresh(key);
            }
        }
    }
}
