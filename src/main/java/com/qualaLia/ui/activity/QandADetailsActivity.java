/*
 * Shows one question's title and answer text, taken from the launching Intent's title and content
 * extras; the bound back button closes the screen.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;

public class QandADetailsActivity extends LActivity {
    ImageView btnBack;
    TextView tvTitle;
    TextView tvRightText;
    TextView tvDetails;
    private String title;
    private String content;

    @Override
    protected void onLCreate(Bundle saveInstanceState) {
        setContentView(R.layout.activity_qanda_details);
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        // initData must run first because initView displays the fields it fills.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // A missing extra leaves the field null, and TextView shows null as empty text.
        content = intent.getStringExtra("content");
    }

    private void initView() {
        tvTitle.setText(title);
        tvDetails.setText(content);
    }

    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the pushActivity call in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
