/*
 * Presents two fragment pages in a tab layout and gives both the same design-task list and update
 * endpoints as arguments. Tab selection sets type, and onRelease hands it to SJAddTaskActivity as
 * the "type" extra under request 103. A RESULT_OK return for 103 reloads both fragments, while a
 * RESULT_OK for 102 reloads only the page on screen. The activity is pushed onto ActivityUtils on
 * create and popped on destroy.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.MyQgyFragment;
import com.qualaLia.ui.fragment.MyZxgFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设计任务
 */
public class MySjTasksActivity extends LActivity {
	ImageView btnBack;
	TextView tvTitle;
	TabLayout tabLayout;
	ViewPager viewPager;
	TextView btnRelease;
	private List<Fragment> fragments = new ArrayList<>();
	private MyCustomFragmentPageAdapter pageAdapter;
	private MyZxgFragment myZxgFragment;
	private MyQgyFragment myQgyFragment;
	/**
	 * Holds 1 while page 0 is selected and 2 otherwise; the starting value matches the first page
	 * the pager shows.
	 */
	int type = 1;

	@Override
	protected void onLCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_sj_tasks);
		ButterKnife.bind(this);
		ActivityUtils.getInstance().pushActivity(this);
		initView();
	}

	private void initView() {
		tvTitle.setText("园林风水任务");
		btnBack.setOnClickListener(v -> finish());
		// The lambda reads type when the button is tapped, so it always reflects the latest
		// selected tab.
		btnRelease.setOnClickListener(v -> onRelease());
		fragments.clear();
		myZxgFragment = new MyZxgFragment();
		Bundle bundle1 = new Bundle();

		// Both fragments receive identical endpoints under the keys "list" and "update"; only
		// their classes differ.
		bundle1.putString("list", "https://app.example/lanhan-interface//lanhan/shop/myDesignerTasks");
		bundle1.putString("update", "https://app.example/lanhan-interface//lanhan/shop/updateDesignerTaskStatus");
		myZxgFragment.setArguments(bundle1);
		fragments.add(myZxgFragment);
		myQgyFragment = new MyQgyFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putString("list", "https://app.example/lanhan-interface//lanhan/shop/myDesignerTasks");
		bundle2.putString("update", "https://app.example/lanhan-interface//lanhan/shop/updateDesignerTaskStatus");
		myQgyFragment.setArguments(bundle2);
		fragments.add(myQgyFragment);
		pageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pageAdapter);
		// With fragments.size() at 2, both pages stay alive while off screen, so request 103 can
		// refresh each of them.
		viewPager.setOffscreenPageLimit(fragments.size());
		// Tab labels are set by index after setupWithViewPager, which creates one tab per adapter
		// page, here two.
		tabLayout.setupWithViewPager(viewPager);
		(tabLayout.getTabAt(0)).setText("园林设计招小工");
		(tabLayout.getTabAt(1)).setText("园林设计求雇佣");
		// setOnPageChangeListener fills a slot separate from the listener that setupWithViewPager
		// adds, so tab syncing keeps working alongside this one.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				if(i==0){
					type=1;
				}
				else {
					type=2;
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 102 refreshes only the visible tab.
		if (RESULT_OK == resultCode && requestCode == 102) {
			//刷新
			if(viewPager.getCurrentItem()==0){
				myZxgFragment.notifyData();
			}
			else {
				myQgyFragment.notifyData();
			}

		}
		// This branch refreshes both pages: after publishing with type 2, for example, the lists
		// on page 0 and page 1 both reload.
		if (RESULT_OK == resultCode && requestCode == 103) {
			//刷新
			myZxgFragment.notifyData();
			myQgyFragment.notifyData();

		}
	}
	//发布任务
	private void onRelease(){
		Intent intent = new Intent(MySjTasksActivity.this, SJAddTaskActivity.class);
		intent.putExtra("type",type);
		startActivityForResult(intent,103);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityUtils.getInstance().popActivity(this);

	}
}
