/*
 * Fills ShopTaskBoardActivity's hooks with one-stop task values and reuses the publish forms that
 * PlantingADragonActivity opens.
 */
package com.qualaLia.ui.activity;

import android.support.v4.app.Fragment;

import com.qualaLia.ui.fragment.ShopDragonHireCoolieFragment;
import com.qualaLia.ui.fragment.ShopDragonSeekEmploymentFragment;

/** One-stop (contract) tasks of a shop (ShopTaskBoardActivity). */
public class ShopPlantingADragonActivity extends ShopTaskBoardActivity {

    @Override
    protected String title() {
        return "承包任务";
    }

    @Override
    protected Fragment hireFragment() {
        // Each call returns a new fragment instance.
        return new ShopDragonHireCoolieFragment();
    }

    @Override
    protected Fragment seekFragment() {
        return new ShopDragonSeekEmploymentFragment();
    }

    @Override
    protected String[] tabTitles() {
        // Index 0 is the hire tab and index 1 the job-seeker tab, the same order as
        // publishScreens.
        return new String[]{"一条龙招小工", "一条龙求雇佣"};
    }

    @Override
    protected Class<?>[] publishScreens() {
        return new Class<?>[]{FbDragonHireCoolieActivity.class, FbDragonSeekEmploymentActivity.class};
    }
}
