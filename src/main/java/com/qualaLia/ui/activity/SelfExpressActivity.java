/*
 * Shows the pickup address from the launching intent's address extra under a fixed title, with a
 * back button that finishes the screen.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;

public class SelfExpressActivity extends LActivity {
    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_self_take_express);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered with ActivityUtils here and removed in onDestroy, so the shared activity
        // stack holds this screen only while it is alive.
        ActivityUtils.getInstance().pushActivity(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("自提地址");
        String address = getIntent().getStringExtra("address");
        TextView tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address.setText(address);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }
}
