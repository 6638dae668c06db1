/*
 * Sets up a pickup-address screen. It binds the views, sets the title, reads orderNo from the
 * intent, and creates a GetExpresscodeHandler and a JSON string built from a new CommonRequest.
 * The screen joins the shared activity stack on creation and leaves it in onDestroy.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.http.CommonRequest;
import com.qualaLia.http.handler.GetExpresscodeHandler;
import com.qualaLia.utils.JsonUtils;

public class TakeAreActivity extends LActivity {

    ImageView btnBack;
    TextView tvTitle;
    TextView tvAre;

    private String orderNo;

    GetExpresscodeHandler getExpresscodeHandler;
    private String jsonStr;


    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_take_are);
        ButterKnife.bind(this);
        tvTitle.setText("自提地址");
        orderNo = getIntent().getStringExtra("orderNo");
        getExpresscodeHandler = new GetExpresscodeHandler(this);
        jsonStr = JsonUtils.toJson(new CommonRequest());
        // Paired with popActivity in onDestroy.
        ActivityUtils.getInstance().pushActivity(this);
    }


    /**
     * Takes no view argument and simply closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }
}
