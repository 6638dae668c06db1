/*
 * Shows a web page in an X5WebView. It takes the page address and an optional title from intent
 * extras built by the static getIntent helpers. The back button and the system back key first step
 * back through the page history and close the screen only when there is no earlier page. The web
 * view is paused and resumed with the activity and torn down in onDestroy.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.module.nzcs.OnClickListenerWrapper;
import com.qualaLia.utils.X5WebView;

public class WebActivity extends AppCompatActivity {

    X5WebView mWebView;
    ImageView btnBack;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // bind needs the layout set above, since it looks up the web view, back button and title
        // in it.
        ButterKnife.bind(this);
        ActivityUtils.getInstance().pushActivity(this);
        // A transparent background lets the layout behind show until the page draws.
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("web_title");
            // An empty or missing title leaves the title the layout already has.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            String url = intent.getStringExtra("web_url");
            // The address comes straight from "web_url" without any check.
            mWebView.loadUrl(url);
        }

        btnBack.setOnClickListener(new OnClickListenerWrapper() {
            @Override
            protected void onSingleClick(View view) {
                // Delegating to onBackPressed keeps the on-screen back button and the system back
                // key on the same history logic.
                WebActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The page history is checked first, so back goes to the previous page before it closes
        // the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pass the activity's pause and resume on to the web view along with the activity itself.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is detached from its parent before being destroyed, then the field is
            // nulled so nothing uses it afterwards.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        ActivityUtils.getInstance().popActivity(this);
    }

    public static Intent getIntent(Context context, String url, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_type", type);
        intent.putExtra("web_url", url);
        return intent;
    }

    /**
     * Same as the three-argument version, plus a title that onCreate shows when it is not empty.
     */
    public static Intent getIntent(Context context, String url, String title, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_type", type);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", title);
        return intent;
    }
}
