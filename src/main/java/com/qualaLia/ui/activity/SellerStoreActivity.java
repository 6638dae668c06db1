/*
 * Hosts the seller's store screen: it sets a fixed title, wires the back button to finish, and
 * places a new SellFragmentNew2 into the layout's fragment container.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.ui.fragment.SellFragmentNew2;

public class SellerStoreActivity extends LActivity {

    SellFragmentNew2 fragment;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_store);
        initViews();
    }

    private void initViews() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的店铺");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each create puts a fresh fragment in the container, replacing whatever was there.
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved, at the cost that the change may be lost on restore.
        fragment = new SellFragmentNew2();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.lay_fragment_content, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
