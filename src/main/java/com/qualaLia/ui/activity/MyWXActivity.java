/*
 * Shows a title bar with a fixed caption and the edit label hidden, above a list backed by
 * MyWXAccountAdapter. Setup runs in onCreate: inflate the layout, bind the views, push onto the
 * shared activity stack, then create the adapter and attach it. onDestroy pops the activity from
 * the stack again.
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
import com.qualaLia.ui.adapter.MyWXAccountAdapter;

public class MyWXActivity extends LActivity {
    ImageView btnBack;
    TextView tvTitle;
    TextView tvEdit;
    RelativeLayout commonTitleRelativrlayout;
    View oneDpLine;
    ListView listView;
    CircleImageView imageWx;
    TextView tvWx;
    ImageView ivSetWx;

    /**
     * initView passes this field to setAdapter, so it must already exist when initView runs.
     */
    MyWXAccountAdapter myWXAccountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wx);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);

        // Order matters here. initData creates the adapter that initView attaches, and reversing
        // the two calls would leave the list with no adapter.
        initData();
        initView();
    }

    private void initView() {
        tvTitle.setText("我的微信");
        tvEdit.setVisibility(View.GONE);
        listView.setAdapter(myWXAccountAdapter);
    }

    private void initData() {
        myWXAccountAdapter = new MyWXAccountAdapter();
    }

    /**
     * The binding wires both the back button and ivSetWx to this method, but only the back button
     * id is handled.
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
        ActivityUtils.getInstance().popActivity(this);
    }

    /**
     * Left empty because this class does its setup in onCreate.
     */
    @Override
    protected void onLCreate(Bundle savedInstanceState) {

    }
}
