/*
 * Hosts two list fragments in a tabbed pager, one for hiring posts and one for job-seeking posts,
 * and records the selected page in mCurrent. The search action and the release button both read
 * mCurrent to choose which fragment to refresh or which publish screen to open. The order in which
 * fragments are added must match tab indexes 0 and 1 used everywhere below.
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
import com.qualaLia.ui.fragment.GardenDesignHireCoolieFragment;
import com.qualaLia.ui.fragment.GardenDesignSeekEmploymentFragment;

import java.util.ArrayList;
import java.util.List;

public class GardenDesignActivity extends LActivity {
	TabLayout tabLayout;
	ViewPager viewPager;
	TextView btnRelease;
	EditText et_search;
	TextView tv_search;//搜索
	private MyCustomFragmentPageAdapter pageAdapter;
	/**
	 * Index of the selected page, updated by the page listener; starts at 0 to match the pager's
	 * first page.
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

		// Cleared first so the list always holds exactly the two fragments added next.
		fragments.clear();
		fragments.add(new GardenDesignHireCoolieFragment());
		fragments.add(new GardenDesignSeekEmploymentFragment());
		pageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pageAdapter);
		// A limit equal to the page count, 2, keeps both pages retained by the pager.
		viewPager.setOffscreenPageLimit(fragments.size());// 设置缓存页面
		tabLayout.setupWithViewPager(viewPager);
		// Tab texts must be set after setupWithViewPager, which builds one tab per adapter page.
		tabLayout.getTabAt(0).setText("园林风水招工");
		tabLayout.getTabAt(1).setText("园林风水求职");
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mCurrent = position;
			}
		});

		tv_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The casts depend on the add order above: index 0 is the hire fragment and 1 is
				// the seek fragment. The search text is passed unchanged, even when empty.
				if (mCurrent == 0) {

					((GardenDesignHireCoolieFragment) fragments.get(0)).refresh(et_search.getText().toString());
				} else {

					((GardenDesignSeekEmploymentFragment) fragments.get(1)).refresh(et_search.getText().toString());
				}
			}
		});
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_release:
				// Opens the publish screen that matches the tab currently shown.
				if (mCurrent == 0) {
					startActivity(new Intent(this, FbGardenDesignHireCoolieActivity.class));
				} else {
					startActivity(new Intent(this, FbGardenDesignSeekEmploymentActivity.class));
				}
				break;
		}
	}
}
