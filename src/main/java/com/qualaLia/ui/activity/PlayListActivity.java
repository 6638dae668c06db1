/*
 * Shows four NewsPlayerFragment pages in a ViewPager tied to a TabLayout and opens on the second
 * tab. onLCreate inflates the layout and lets initView find the pager and wire the back button. It
 * then registers the activity with ActivityUtils, which onDestroy pops, before building the
 * adapter and labelling the tabs. create_play opens PrePlayerActivity.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyCustomFragmentPageAdapter;
import com.qualaLia.ui.fragment.NewsPlayerFragment;
import com.qualaLia.utils.LanHanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表
 *
 **/
public class PlayListActivity extends LActivity {
    private ViewPager viewPager;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_play_video_list);
        // initView has to run before the adapter is set because it assigns viewPager.
        initView();
        ActivityUtils.getInstance().pushActivity(this);
        // The fragments get positions 3, 0, 1 and 2 and are added in that order, so page index 0
        // carries position 3 and page index 1 carries position 0.
        NewsPlayerFragment videoFragment = NewsPlayerFragment.getInstance();
        videoFragment.setmCurrentPosition(3);
        NewsPlayerFragment videoFragment1 = NewsPlayerFragment.getInstance();
        videoFragment1.setmCurrentPosition(0);
        NewsPlayerFragment videoFragment2 = NewsPlayerFragment.getInstance();
        videoFragment2.setmCurrentPosition(1);
        NewsPlayerFragment videoFragment3 = NewsPlayerFragment.getInstance();
        videoFragment3.setmCurrentPosition(2);
        //集合
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(videoFragment);
        fragments.add(videoFragment1);
        fragments.add(videoFragment2);
        fragments.add(videoFragment3);
        MyCustomFragmentPageAdapter adapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
        //给ViewPager设置adapter
        viewPager.setAdapter(adapter);
        LanHanUtils.setStatusBarColor(PlayListActivity.this, getResources().getColor(R.color.color_player));
        //让TabLayout和ViewPager产生关联
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        //为每个Item添加对应的名称
        tabLayout.getTabAt(0).setText("我关注的");
        tabLayout.getTabAt(1).setText("官方推荐");
        tabLayout.getTabAt(2).setText("打赏最多");
        tabLayout.getTabAt(3).setText("点赞最多");
        //为ViewPager设置缓存界面数
        viewPager.setOffscreenPageLimit(4);
        //为ViewPager设置初始界面
        viewPager.setCurrentItem(1);
    }

    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(me.nereo.multi_image_selector.R.id.btn_back).setOnClickListener(v -> finish());
    }

    /**
     * Ignores its view argument and always starts PrePlayerActivity.
     */
    public void create_play(View view) {
        startActivity(new Intent(this, PrePlayerActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }
}
