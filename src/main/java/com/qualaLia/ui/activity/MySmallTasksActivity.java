/*
 * Shows two worker-task fragment pages in a tab layout and gives each one list and update
 * endpoints through setListUrlAndUpdataUrl rather than through arguments. Page selection sets
 * type, and the release button passes it to JumpUtils.releaseWorkerTask. This class does not
 * override onActivityResult. It pushes itself onto ActivityUtils after view setup and pops itself
 * on destroy.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.MyQgyFragment;
import com.qualaLia.ui.fragment.MyZxgFragment;

import java.util.ArrayList;
import java.util.List;

//我的小工任务
public class MySmallTasksActivity extends LActivity {
	ImageView btnBack;
	TextView tvTitle;
	TabLayout tabLayout;
	ViewPager viewPager;
	TextView btnRelease;
	private List<Fragment> fragments = new ArrayList<>();

	private MyZxgFragment myZxgFragment;
	private MyQgyFragment myQgyFragment;
	private MyCustomFragmentPageAdapter fragmentPageAdapter;
	/**
	 * Holds 1 for page 0 and 2 for any other page; each release tap passes the current value to
	 * releaseWorkerTask.
	 */
	int type = 1;

	@Override
	protected void onLCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_small_tasks);
		ButterKnife.bind(this);
		initView();
		ActivityUtils.getInstance().pushActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initView() {
		tvTitle.setText("小工任务");
		btnBack.setOnClickListener(v -> finish());
		btnRelease.setOnClickListener(v -> onRelease());
		fragments.clear();
		myZxgFragment = new MyZxgFragment();
		// Both fragments get the same endpoint pair through a setter, not through a Bundle.
		myZxgFragment.setListUrlAndUpdataUrl("https://app.example/lanhan-interface//lanhan/shop/myWorkerTasks",
				"https://app.example/lanhan-interface//lanhan/shop/updateWorkTaskStatus");
		fragments.add(myZxgFragment);
		myQgyFragment = new MyQgyFragment();
		myQgyFragment.setListUrlAndUpdataUrl("https://app.example/lanhan-interface//lanhan/shop/myWorkerTasks",
				"https://app.example/lanhan-interface//lanhan/shop/updateWorkTaskStatus");
		fragments.add(myQgyFragment);
		fragmentPageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(fragmentPageAdapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				if (i == 0) {
					type = 1;
				} else {
					type = 2;
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		// With two pages, this limit keeps the hidden page alive while the other one is shown.
		viewPager.setOffscreenPageLimit(fragments.size());
		// The two getTabAt calls below assume the adapter has exactly two pages; with fewer,
		// getTabAt returns null.
		tabLayout.setupWithViewPager(viewPager);
		(tabLayout.getTabAt(0)).setText("招小工");
		(tabLayout.getTabAt(1)).setText("求雇佣");
	}

	//发布任务
	private void onRelease() {
		// type is read at tap time, so it is 2 once the second tab has been selected.
		JumpUtils.Companion.releaseWorkerTask(this, type);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityUtils.getInstance().popActivity(this);
	}
}
