/*
 * Shows two task-list pages in a tabbed pager, one MyZxgFragment and one MyQgyFragment, and gives
 * both the same list and update endpoints through their arguments. The selected page sets mytype,
 * and onRelease passes it as the "type" extra when it opens JCAddTaskActivity for request 103.
 * Results for request 102 or 103 make one or both fragments call notifyData. The activity
 * registers itself with ActivityUtils on create and removes itself on destroy.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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

//我的检测任务
public class MyJcTaskActivity extends LActivity {
	ImageView btnBack;
	TextView tvTitle;
	View oneDpLine;
	TabLayout tabLayout;
	ViewPager viewPager;
	TextView btnRelease;

	private List<Fragment> fragments = new ArrayList<>();
	private MyCustomFragmentPageAdapter pageAdapter;
	private MyZxgFragment myZxgFragment;
	private MyQgyFragment myQgyFragment;
	/**
	 * Holds 1 while page 0 is selected and 2 for any other page; it starts at 1 to match the first
	 * page the pager shows.
	 */
	int mytype = 1;

	@Override
	protected void onLCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_jc_task);
		// Binding must run before initView, because initView dereferences the bound btnBack,
		// tvTitle, viewPager and tabLayout fields.
		ButterKnife.bind(this);
		initView();
		// The release button is looked up by id here rather than through the bound btnRelease
		// field; either way a tap opens the add-task screen.
		findViewById(R.id.btn_release).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRelease();
			}
		});
		ActivityUtils.getInstance().pushActivity(this);

	}

	private void initView() {
		btnBack.setOnClickListener(v -> finish());
		tvTitle.setText("检测任务");
		// Clearing first keeps the list at exactly two fragments if initView runs again.
		fragments.clear();
		myZxgFragment = new MyZxgFragment();
		// Both fragments get identical "list" and "update" values, so the two pages differ only in
		// their fragment class.
		Bundle bundle1 = new Bundle();
		bundle1.putString("list", "https://app.example/lanhan-interface//lanhan/shop/myCheckTasks");
		bundle1.putString("update", "https://app.example/lanhan-interface//lanhan/shop/updateCheckTaskStatus");
		myZxgFragment.setArguments(bundle1);
		fragments.add(myZxgFragment);

		myQgyFragment = new MyQgyFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putString("list", "https://app.example/lanhan-interface//lanhan/shop/myCheckTasks");
		bundle2.putString("update", "https://app.example/lanhan-interface//lanhan/shop/updateCheckTaskStatus");
		myQgyFragment.setArguments(bundle2);
		fragments.add(myQgyFragment);

		pageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pageAdapter);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				if(i==0){
					mytype=1;
				}
				else {
					mytype=2;
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
		// A limit equal to the page count (2) keeps both fragments alive while off screen, so
		// either can be refreshed from onActivityResult.
		viewPager.setOffscreenPageLimit(fragments.size());
		// setupWithViewPager builds the tabs from the adapter, so the two getTabAt calls below
		// rely on exactly two pages; with fewer pages getTabAt returns null.
		tabLayout.setupWithViewPager(viewPager);
		(tabLayout.getTabAt(0)).setText("征检");
		(tabLayout.getTabAt(1)).setText("供检");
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
		// This branch checks no result code, so both pages reload even after a cancelled return
		// from the add-task screen.
		if (requestCode==103) {
			//刷新
			myZxgFragment.notifyData();
			myQgyFragment.notifyData();

		}
	}

	//发布任务
	private void onRelease(){
		// mytype carries the tab shown at tap time, for example 2 after the user swipes to the
		// second tab.
		Intent intent = new Intent(MyJcTaskActivity.this, JCAddTaskActivity.class);
		intent.putExtra("type",mytype);
		startActivityForResult(intent,103);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityUtils.getInstance().popActivity(this);
	}
}
