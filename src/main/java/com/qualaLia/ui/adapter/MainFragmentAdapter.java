/*
 * Switches a container between fragments, one per RadioGroup button. The constructor adds the
 * first fragment and registers this object as the group's listener. On a checked change it finds
 * the button's child index and uses it as the fragment index. It then pauses the current fragment,
 * resumes or adds the target, shows the target and hides the rest. The fragment list order must
 * match the RadioGroup's child order.
 */
package com.qualaLia.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

public class MainFragmentAdapter implements RadioGroup.OnCheckedChangeListener {
    private List<Fragment> fragments; // 一个tab页面对应一个Fragment
    private RadioGroup radioGroup; // 用于切换tab
    private FragmentActivity fragmentActivity; // Fragment所属的Activity

    /**
     * Id of the container view that every fragment is added into.
     */
    private int fragmentId;
    /**
     * Starts at 0, matching the fragment added in the constructor.
     */
    private int currentTab; // 当前Tab页面索引

    public MainFragmentAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentId, RadioGroup radioGroup) {
        this.fragmentActivity = fragmentActivity;
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.fragmentId = fragmentId;
        // 默认显示第一页
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragmentId, fragments.get(0));
        ft.commitAllowingStateLoss();
        radioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The child index is used directly as the fragment index; a checked child at or past the
        // fragment list's size makes fragments.get throw.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction ft = obtainFragmentTransaction(i);
                getCurrentFragment().onPause(); // 暂停当前tab
                if (fragment.isAdded()) {
                    fragment.onResume(); // 启动目标tab的onResume()
                } else {
                    // A fragment is added only the first time its tab is chosen; later visits
                    // reuse the instance already added.
                    ft.add(fragmentId, fragment);
                }
                // showTab commits its own transactions and updates currentTab before this
                // transaction, which may hold the add, is committed.
                showTab(i); // 显示目标tab
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 切换tab
     *
     * @param idx
     */
    public void showTab(int idx) {
        // Opens and commits one transaction per fragment, showing the one whose index equals idx
        // and hiding every other.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = obtainFragmentTransaction(idx);
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        currentTab = idx; // 更新目标tab为当前tab
    }

    /**
     * 获取一个新的FragmentTransaction
     *
     * @param index
     * @return
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        return fragmentActivity.getSupportFragmentManager().beginTransaction();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }
}
