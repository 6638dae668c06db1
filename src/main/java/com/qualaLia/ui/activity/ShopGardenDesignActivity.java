/*
 * Fills ShopTaskBoardActivity's hooks with garden-design values; in each array, index 0 is the
 * hire side and index 1 the job-seeker side.
 */
package com.qualaLia.ui.activity;

import android.support.v4.app.Fragment;

import com.qualaLia.ui.fragment.ShopGardenDesignHireCoolieFragment;
import com.qualaLia.ui.fragment.ShopGardenDesignSeekEmploymentFragment;

/** Garden-design tasks of a shop (ShopTaskBoardActivity). */
public class ShopGardenDesignActivity extends ShopTaskBoardActivity {

    @Override
    protected String title() {
        return "园林风水任务";
    }

    @Override
    protected Fragment hireFragment() {
        // Each call returns a new fragment instance.
        return new ShopGardenDesignHireCoolieFragment();
    }

    @Override
    protected Fragment seekFragment() {
        return new ShopGardenDesignSeekEmploymentFragment();
    }

    @Override
    protected String[] tabTitles() {
        return new String[]{"园林风水招工", "园林风水求职"};
    }

    /**
     * The order must match tabTitles: the hire form first, the job-seeker form second.
     */
    @Override
    protected Class<?>[] publishScreens() {
        return new Class<?>[]{FbGardenDesignHireCoolieActivity.class, FbGardenDesignSeekEmploymentActivity.class};
    }
}
