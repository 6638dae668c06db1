/*
 * Pages a fixed list of fragments in a ViewPager and, once setTitle is called, titles each tab
 * with the status name at the same index. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager destroy and recreate every page.
 */
package com.qualaLia.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.qualaLia.entity.OrderParmBean;

import java.util.List;

public class MyCustomFragmentPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    /**
     * Once set, it must have at least as many entries as there are fragments, since getPageTitle
     * indexes it by page position.
     */
    List<OrderParmBean.DataBean.OrderStatusBean> orderStatus;

    public MyCustomFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    public void setTitle(List<OrderParmBean.DataBean.OrderStatusBean> orderStatus) {
        this.orderStatus = orderStatus;
    }

    //页签标题取订单状态名
    @Override
    public CharSequence getPageTitle(int position) {
        // No title until setTitle is called (screens that set tab texts themselves never call it).
        return orderStatus == null ? null : orderStatus.get(position).getStatusName();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages, so getItem is never asked for a page.
        return fragments == null ? 0 : fragments.size();
    }

    /*
     * 动态更新fragment, 这里提供Fragment位置不变，但是内容改变的方法
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
