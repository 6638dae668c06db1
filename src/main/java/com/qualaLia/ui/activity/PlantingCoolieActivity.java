/*
 * Shows the same two-tab task list as PlantingADragonActivity, but with the plain hire and
 * job-seeker fragments. initData dereferences viewPager, tabLayout and tv_search, so it has to run
 * after ButterKnife.bind(this). mCurrent tracks the selected page and routes both the search key
 * and the release button, and onViewClicked handles back and release by view id.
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

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.HireCoolieFragment;
import com.qualaLia.ui.fragment.SeekEmploymentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab list of small-worker tasks: tab 0 hire posts, tab 1 job-seeker posts. Search and the
 * release button act on the selected tab.
 */
public class PlantingCoolieActivity extends LActivity {
    EditText btnSearch;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView btnRelease;
    TextView tv_search;
    /**
     * 0 or 1, set by the page listener; it starts at 0 to match the first page.
     */
    private int mCurrent = 0;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_planting_coolie);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Order matters: the search click casts index 0 to HireCoolieFragment and index 1 to
        // SeekEmploymentFragment.
        fragments.clear();
        fragments.add(new HireCoolieFragment());
        fragments.add(new SeekEmploymentFragment());
        viewPager.setAdapter(new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 with two pages keeps both fragments attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("招小工");
        tabLayout.getTabAt(1).setText("求雇佣");
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = btnSearch.getText().toString();
                if (mCurrent == 0) {
                    ((HireCoolieFragment) fragments.get(0)).refresh(key);
                } else {
                    ((SeekEmploymentFragment) fragments.get(1)).refresh(key);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_release) {
            // Any other id, such as tv_search, is ignored here, because initData wires search
            // separately.
            startActivity(new Intent(this, mCurrent == 0 ? FbHireCoolieActivity.class : FbSeekEmploymentActivity.class));
        }
    }
}
