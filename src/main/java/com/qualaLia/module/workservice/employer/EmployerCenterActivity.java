/*
 * Shows a tabbed screen of task categories. On view setup it requests the category list from the
 * network. On success it builds a title strip with an extra leading "全部" tab, plus a ViewPager
 * with one fragment per tab. Both are filled from the same list and linked, so tab index i always
 * matches page i. The stored "is_worker" integer picks the page fragment: 1 gives
 * EmployerWorkerCenterFragment, any other value gives EmployerCenterFragment. The back button
 * finishes the activity.
 */
package com.qualaLia.module.workservice.employer;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.ZalvoLix.util.LSharePreference;
import com.cyrevan.base.base.BaseActivity;
import com.cyrevan.base.base.BaseVM;
import com.garrefen.network.LanHanApi;
import com.qualaLia.R;
import com.qualaLia.databinding.ActivityEmployerCenterBinding;
import com.qualaLia.entity.CategoryBean;
import com.qualaLia.module.workservice.fragment.EmployerCenterFragment;
import com.qualaLia.module.workservice.fragment.EmployerWorkerCenterFragment;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.network.base.BaseResponseHandler;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 雇主中心
 */
public class EmployerCenterActivity extends BaseActivity<ActivityEmployerCenterBinding, BaseVM> implements View.OnClickListener {
    /**
     * Built anew on each successful category response; holds the title strip adapter.
     */
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Passed unchanged as the parent id of the category request and never reassigned in this
     * class.
     */
    private String categoryPId = "";
    /**
     * Replaced by the response data on success; the same list feeds both the tabs and the pages.
     */
    private List<CategoryBean> categoryBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Class<BaseVM> getVModel() {
        return BaseVM.class;
    }

    @Override
    public void bindViewMode(ActivityEmployerCenterBinding binding, BaseVM vm) {
        binding.setVmodel(vm);
    }

    @Override
    protected void initView() {
        super.initView();
        // Gives the field an empty list until the asynchronous response replaces it.
        categoryBeanList = new ArrayList<>();
        binding.back.setOnClickListener(this);
        // Tabs and pages are built only inside the success callback, so until then the indicator
        // and pager stay empty.
        requestTabs();
    }

private void requestTabs() {
    new LanHanApi().requestWorkerTaskCategroyList(categoryPId, new BaseResponseHandler<BaseResponse<ArrayList<CategoryBean>>>() {
        @Override
        protected void success(BaseResponse<ArrayList<CategoryBean>> response) {
            super.success(response);
            // Tabs are built before the pager, but both use the same list. Their counts match: the
            // category count plus one.
            if (response != null) {
                categoryBeanList = response.getData();
                initTabs(categoryBeanList);
                initViewPager(categoryBeanList);

            }
        }

        // Empty and failure results only defer to the base handler, so no tabs or pages are
        // created.
        @Override
        protected void emptyData(String message) {
            super.emptyData(message);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            super.onFailure(errorCode, message);
        }
    });
}

    private void initViewPager(List<CategoryBean> categoryBeans) {
        // Links the strip and the pager so that swiping moves the tab selection and the indicator
        // line.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Page 0 uses category id 0 and pairs with the "全部" title at index 0.
        if (LSharePreference.getInstance(mContext).getInt("is_worker") == 1) {
            viewPagerAdapter.addFragment(EmployerWorkerCenterFragment.newIntence(0));
        } else {
            viewPagerAdapter.addFragment(com.qualaLia.module.workservice.fragment.EmployerCenterFragment.newIntence(0));
        }
        // Category i becomes page i + 1. For ids "3" and "7", the pages are created for ids 0, 3
        // and 7. Integer.parseInt throws NumberFormatException on a non-numeric id.
        for (int i = 0; i < categoryBeans.size(); i++) {
            if (LSharePreference.getInstance(mContext).getInt("is_worker") == 1) {
                viewPagerAdapter.addFragment(com.qualaLia.module.workservice.fragment.EmployerWorkerCenterFragment.newIntence(Integer.parseInt(categoryBeans.get(i).getCategoryId())));
            } else {
                viewPagerAdapter.addFragment(com.qualaLia.module.workservice.fragment.EmployerCenterFragment.newIntence(Integer.parseInt(categoryBeans.get(i).getCategoryId())));
            }
        }
        binding.viewpager.setAdapter(viewPagerAdapter);
    }

    private void initTabs(List<CategoryBean> categoryBeans) {
        commonNavigator = new CommonNavigator(mContext);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The extra slot is the leading "全部" tab, so an empty list still yields one tab.
                return categoryBeans.size() + 1;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#454545"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#55BC99"));

                if (index == 0) {
                    colorTransitionPagerTitleView.setText("全部");
                } else {
                    // Titles are shifted by one. Tab 2 shows the name of categoryBeans.get(1),
                    // which matches page 2.
                    colorTransitionPagerTitleView.setText(categoryBeans.get(index - 1).getName());
                }
                // Relies on the pager using the same order, so the tapped tab and the shown page
                // coincide.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    binding.viewpager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY, the line uses the fixed 24 width set below rather than the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(6.0F);
                linePagerIndicator.setLineWidth(24.0F);
                linePagerIndicator.setColors(Color.parseColor("#55BC99"));
                linePagerIndicator.setRoundRadius(3.0F);
                linePagerIndicator.setYOffset(10.0F);
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener in this class.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employer_center;
    }

    /**
     * Holds fragments in the order they were added, so position equals insertion order. Callers
     * must add the pages before calling setAdapter.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }
}
