/*
 * Shows the commodity detail layout; it sets the content view in onCreate and leaves onLCreate
 * empty.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;

public class CommodityDetailActivity extends LActivity {


    @Override
    protected void onLCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set after the superclass runs, so any onLCreate work would run before the
        // view exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);
    }
}
