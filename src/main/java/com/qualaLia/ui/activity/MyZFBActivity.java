/*
 * Shows a title bar with a fixed caption and the edit label hidden, above a list backed by
 * MyZFBAccountAdapter. Setup runs in onLCreate: inflate, bind, push onto the shared activity
 * stack, then create and attach the adapter. onDestroy pops the activity from the stack.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.custom.CircleImageView;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.MyZFBAccountAdapter;

public class MyZFBActivity extends LActivity {
    ImageView btnBack;
    TextView tvTitle;
    TextView tvEdit;
    RelativeLayout commonTitleRelativrlayout;
    ListView listView;
    CircleImageView imageZfb;
    TextView tvZfb;
    ImageView ivSetZfb;

    /**
     * initView hands this to the list, so initData must run first to create it.
     */
    MyZFBAccountAdapter myZFBAccountAdapter;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_zfb);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);

        // Creates the adapter before initView needs it. Swapped calls would give the list no
        // adapter.
        initData();
        initView();
    }

    private void initView() {
        tvTitle.setText("我的支付宝");
        tvEdit.setVisibility(View.GONE);
        listView.setAdapter(myZFBAccountAdapter);
    }

    private void initData() {
        myZFBAccountAdapter = new MyZFBAccountAdapter();
    }

    /**
     * The back button and ivSetZfb both arrive here through the binding. Only the back button id
     * has a case, so the other click does nothing.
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
        // Matches the push in onLCreate so the stack no longer lists this screen.
        ActivityUtils.getInstance().popActivity(this);
    }
}
