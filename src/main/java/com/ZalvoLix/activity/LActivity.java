/*
 * Gives each subclass screen a shared lifecycle. onCreate registers the activity and its support
 * fragment manager with LApplication before onLCreate runs, and onDestroy closes the dialog and
 * unregisters the activity. One progress dialog per activity is built lazily and reused across
 * show calls.
 */
package com.ZalvoLix.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ZalvoLix.application.LApplication;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.handler.ILHandlerCallback;

/**
 * Base of the legacy screens: subclasses build their view in onLCreate and receive the results of
 * their MHandler requests in onResultHandler.
 */
public abstract class LActivity extends FragmentActivity implements ILHandlerCallback {

    protected Context mContext;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onLCreate, so subclasses can already use mContext while building their view.
        mContext = this;
        LApplication app = LApplication.getInstance();
        app.addActivity(this);
        app.setFragmentManager(getSupportFragmentManager());
        onLCreate(savedInstanceState);
    }

    protected abstract void onLCreate(Bundle savedInstanceState);

    protected void changeRbColor(boolean isNightTheme) {
    }

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
    }

    public void showProgressDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty message falls back to the built-in loading text, and repeated calls only
        // change the text of the dialog already showing.
        mProgressDialog.setMessage(message == null || message.isEmpty() ? "加载中..." : message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left on a destroyed
        // activity.
        dismissProgressDialog();
        LApplication.getInstance().delActivity(this);
        super.onDestroy();
    }
}
