/*
 * Declares an activity whose creation hook is empty, so it sets no content view.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;

import com.ZalvoLix.activity.LActivity;

public class WatchPlayerActivity extends LActivity {


    @Override
    protected void onLCreate(Bundle savedInstanceState) {

    }
}
