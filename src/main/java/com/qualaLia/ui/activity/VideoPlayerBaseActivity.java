package com.qualaLia.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Base of the live video screens (push and play): keeps the screen on while one is shown.
 */
public abstract class VideoPlayerBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
