package com.qualaLia.ui.activity;

import android.os.Bundle;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.ui.fragment.ShopCartFragment;

/**
 * Shopping cart as a screen of its own: hosts ShopCartFragment with its back button shown, passing
 * on the "shopId" / "marketId" extras.
 */
public class ShopCartActivity extends LActivity {

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_cart);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            args.putBoolean("showBack", true);
            ShopCartFragment fragment = new ShopCartFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        }
    }
}
