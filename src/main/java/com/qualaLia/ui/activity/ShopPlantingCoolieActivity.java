/*
 * Supplies the shop task board with its small-worker settings: the title, a hiring fragment and a
 * job-seeking fragment, their two tab labels, and a publish screen for each tab.
 */
package com.qualaLia.ui.activity;

import android.support.v4.app.Fragment;

import com.qualaLia.ui.fragment.ShopHireCoolieFragment;
import com.qualaLia.ui.fragment.ShopSeekEmploymentFragment;

/** Small-worker tasks of a shop (ShopTaskBoardActivity). */
public class ShopPlantingCoolieActivity extends ShopTaskBoardActivity {

    @Override
    protected String title() {
        return "小工任务";
    }

    @Override
    protected Fragment hireFragment() {
        return new ShopHireCoolieFragment();
    }

    @Override
    protected Fragment seekFragment() {
        return new ShopSeekEmploymentFragment();
    }

    @Override
    protected String[] tabTitles() {
        return new String[]{"招小工", "求雇佣"};
    }

    /**
     * The board indexes this array by the selected page, so the order must match the fragments and
     * tabTitles: index 0 goes with the hiring tab, index 1 with the seeking tab.
     */
    @Override
    protected Class<?>[] publishScreens() {
        return new Class<?>[]{FbHireCoolieActivity.class, FbSeekEmploymentActivity.class};
    }
}
