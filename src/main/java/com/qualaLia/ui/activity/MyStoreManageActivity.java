/*
 * Shows a store form with fields for a name, type, introduction and picture. It binds its views
 * through ButterKnife, sets the right-hand title label to a confirm caption, and keeps itself on
 * the shared activity stack from creation until it is destroyed.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.http.handler.MyStoreHandler;

public class MyStoreManageActivity extends LActivity {

    ImageView btnBack;
    TextView tvTitle;
    TextView tvRightText;
    EditText etShopName;
    TextView btnShopType;
    EditText etShopIntroduction;
    ImageView btnSelectPicture;

    private MyStoreHandler storeHandler;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_store_manage);
        // Binding must follow setContentView so the views exist when they are looked up, and it
        // must come before initView, which writes to tvRightText.
        ButterKnife.bind(this);
        initView();
        ActivityUtils.getInstance().pushActivity(this);
    }

    private void initView() {
        // Created once here, with this activity passed in.
        storeHandler = new MyStoreHandler(this);

        tvRightText.setText("确认");
    }

    /**
     * The binding sends clicks from the back button, the confirm label, the shop-type label and
     * the picture button here. Only the back button id has a case, so the other three clicks do
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the push made in onLCreate, so the stack drops this screen when it closes.
        ActivityUtils.getInstance().popActivity(this);
    }
}
