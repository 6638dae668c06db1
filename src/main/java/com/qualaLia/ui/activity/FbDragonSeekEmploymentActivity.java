package com.qualaLia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualaLia.R;

/**
 * 一条龙-发布求雇佣任务: the one-stop publish form of FbDragonHireCoolieActivity (its layout and
 * view bindings) saved as a job-seeker post (mytype 2); the mode switch goes back to the hire form.
 */
public class FbDragonSeekEmploymentActivity extends FbDragonHireCoolieActivity {

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        super.onLCreate(savedInstanceState);
        mytype = 2;
        tvTitle.setText("发布求雇佣任务");
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_mode) {
            startActivity(new Intent(this, FbDragonHireCoolieActivity.class));
            finish();
        } else {
            super.onViewClicked(view);
        }
    }
}
