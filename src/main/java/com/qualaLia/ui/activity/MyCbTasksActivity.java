/*
 * Hosts two task-list fragments in a tabbed ViewPager, plus a release button that opens
 * CbAddTaskActivity. Both fragments get the same list and update endpoints through their
 * arguments. A page listener keeps type at 1 for the first tab and 2 for the second, and that
 * value goes to the add screen. Activity results then tell one or both fragments to reload through
 * notifyData.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class MyCbTasksActivity extends LActivity {

    ImageView btnBack;
    TextView tvTitle;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView btnRelease;

    private MyQgyFragment myQgyFragment;
    private MyZxgFragment myZxgFragment;
    private List<Fragment> fragments = new ArrayList<>();

    private MyCustomFragmentPageAdapter pageAdapter;
    /**
     * Starts at 1 because the pager opens on page 0, and ViewPager does not fire onPageSelected
     * for the initial page.
     */
    int type=1;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_cb_tasks);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("承包任务");
        btnBack.setOnClickListener(view -> finish());
        btnRelease.setOnClickListener(view -> onRelease());
        // Cleared so the list holds exactly the two fragments added below, in tab order: index 0
        // is myZxgFragment and index 1 is myQgyFragment.
        fragments.clear();

        myZxgFragment = new MyZxgFragment();
        Bundle bundle = new Bundle();
        // Passed under the keys "list" and "update". The second fragment receives identical
        // values.
        bundle.putString("list","https://app.backend.example/lanhan-interface//lanhan/shop/myContractTasks");
        bundle.putString("update","https://app.backend.example/lanhan-interface//lanhan/shop/updateContractTaskStatus");
        myZxgFragment.setArguments(bundle);
        fragments.add(myZxgFragment);

        myQgyFragment = new MyQgyFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("list","https://app.backend.example/lanhan-interface//lanhan/shop/myContractTasks");
        bundle1.putString("update","https://app.backend.example/lanhan-interface//lanhan/shop/updateContractTaskStatus");
        myQgyFragment.setArguments(bundle1);
        fragments.add(myQgyFragment);



        pageAdapter = new MyCustomFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // A limit equal to the page count, 2, keeps both pages attached while swiping between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.setupWithViewPager(viewPager);
        // getTabAt only returns tabs after setupWithViewPager has created one per adapter page, so
        // these calls must follow it. Indices 0 and 1 match the order of the fragments list.
        tabLayout.getTabAt(0).setText("一条龙招小工");
        tabLayout.getTabAt(1).setText("一条龙求雇佣");

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to 1; any other position, here only 1, maps to 2.
                if (position == 0) {
                    type=1;
                } else {
                    type=2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新我的任务列表 ------当前在哪个fragment就更新哪个
        if (RESULT_OK == resultCode && requestCode == 102) {
            if (viewPager.getCurrentItem() == 0) {
                myZxgFragment.notifyData();
            } else {
                myQgyFragment.notifyData();
            }
        }
        // Code 103 comes from onRelease. On success both fragments reload, whichever page is
        // showing.
        if (RESULT_OK == resultCode && requestCode == 103) {
            myZxgFragment.notifyData();
            myQgyFragment.notifyData();
        }
    }


    // 发布承包任务
    private void onRelease() {
        Intent intent = new Intent(this,CbAddTaskActivity.class);
                // Carries the last selected tab: 1 for the first page and 2 for the second.
                intent.putExtra("type",type);
        startActivityForResult(intent,103);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }
}
