/*
 * ViewModel base whose UI helpers act on the context a screen injects through setMContext. Dialog
 * requests prefer the BaseActivity's own dialog and otherwise use a dialog owned by this model.
 * onCleared releases both the dialog and the context.
 */
package com.cyrevan.base.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.text.TextUtils;

import com.ZalvoLix.widget.T;

/**
 * View model of the data-binding screens. BaseActivity / BaseFragment hand it their activity
 * through setMContext; the dialog and toast helpers act on that screen (a BaseActivity's own loading dialog).
 */
public class BaseVM extends ViewModel {

    protected Context mContext;
    private ProgressDialog progressDialog;

    public void setMContext(Context context) {
        mContext = context;
    }

    public Activity getActivity() {
        // Null when the context is unset or is not an Activity, which turns showProgressDialog and
        // finishActivity into no-ops.
        return mContext instanceof Activity ? (Activity) mContext : null;
    }

    public void showToast(String msg) {
        // An empty message is replaced by a fixed fallback text; a null context makes T.ss show
        // nothing.
        T.ss(mContext, TextUtils.isEmpty(msg) ? "网络错误" : msg);
    }

    public void showProgressDialog(String message) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showProgressDialog(message);
            return;
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Rebuilt when the screen has changed, as after recreation, so the dialog is not shown on
        // an earlier activity.
        if (progressDialog == null || progressDialog.getOwnerActivity() != activity) {
            dismissDialog();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setOwnerActivity(activity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(TextUtils.isEmpty(message) ? "加载中..." : message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (mContext instanceof BaseActivity) ((BaseActivity) mContext).dismissDialog();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onCleared() {
        // The ViewModel can outlive its activity, so the dialog and context references are dropped
        // here.
        dismissDialog();
        progressDialog = null;
        mContext = null;
        super.onCleared();
    }
}
