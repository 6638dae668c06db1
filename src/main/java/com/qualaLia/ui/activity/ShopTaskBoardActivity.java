/*
 * onLCreate reads the userId extra, sets the title and wires both buttons, then initData builds
 * the two subclass fragments with that id as their arguments and puts them in a ViewPager joined
 * to a TabLayout. A page listener keeps mCurrent equal to the shown page, and onClick reads it to
 * choose which publish screen to start. Subclasses must return two-element arrays from tabTitles
 * and publishScreens, in the same order as hireFragment and seekFragment.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A task board's posts of the shop whose "userId" extra started it: tab 0 hire posts, tab 1 job-seeker posts; the
 * release button opens the publish form of the selected tab. Subclasses give the board's title, tabs and screens.
 */
public abstract class ShopTaskBoardActivity extends LActivity implements View.OnClickListener {
    /**
     * Index of the page now shown; it starts at 0, matching the pager's first page. It is the only
     * link between the pager and the release button.
     */
    private int mCurrent = 0;
    /**
     * Null when the starting intent has no "userId" extra; it is handed on to the fragments as it
     * is.
     */
    private String userId;
    /**
     * Holds exactly the hiring and seeking fragments once initData has run; the pager adapter is
     * built on this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agricultural_test);
        // Read before initData, which copies it into the fragments' arguments.
        userId = getIntent().getStringExtra("userId");
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_release).setOnClickListener(this);
        initData();
    }

    private void initData() {
        // Both fragments get this same Bundle as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        Fragment hire = hireFragment();
        Fragment seek = seekFragment();
        hire.setArguments(bundle);
        seek.setArguments(bundle);
        // Cleared first so the list always ends with just the two fragments, in page order 0 and
        // 1.
        fragments.clear();
        fragments.add(hire);
        fragments.add(seek);
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        viewPager.setAdapter(new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 2, the pager keeps both pages alive, so switching tabs does not destroy
        // and rebuild either fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager builds the tabs from the pager's adapter, so the labels are set after
        // this call. tabTitles must have at least two entries, or indexing it throws.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(tabTitles()[0]);
        tabLayout.getTabAt(1).setText(tabTitles()[1]);
        // Only updates mCurrent; nothing reloads when the page changes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
            }
        });
    }

    protected abstract String title();

    protected abstract Fragment hireFragment();

    protected abstract Fragment seekFragment();

    protected abstract String[] tabTitles();

    /** The publish forms of tab 0 and tab 1. */
    protected abstract Class<?>[] publishScreens();

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_release) {
            // For example, if the user swiped to the seeking tab, mCurrent is 1 and the second
            // class of publishScreens is started. No extras are passed to it.
            startActivity(new Intent(this, publishScreens()[mCurrent]));
        }
    }
}
