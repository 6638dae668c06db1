/*
 * Defers data loading until the fragment is both visible and has its activity created, as happens
 * with fragments paged through setUserVisibleHint. The isPrepared flag joins the two callbacks,
 * and whichever of onActivityCreated or a visible hint arrives second triggers lazyLoad.
 * onDestroyView clears the flag, so a later hint waits until the view exists again.
 */
package com.ZalvoLix.activity.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.handler.ILHandlerCallback;

/**
 * Base of the legacy fragments: lazyLoad runs each time the fragment becomes visible with its view
 * created; results of MHandler requests arrive in onResultHandler.
 */
public abstract class LFragment extends Fragment implements ILHandlerCallback {

    protected View mView;
    protected Activity mActivity;
    private boolean isPrepared;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A hint that arrived before this point found isPrepared false and did nothing, so the
        // visible case is checked again here.
        isPrepared = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs again on every switch to visible, not just once, so lazyLoad must tolerate repeated
        // calls.
        if (isVisibleToUser && isPrepared) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    public abstract void reloadData();

    @Override
    public void onResultHandler(LMessage msg, int requestCode) {
    }

    protected void showProgressDialog(String message) {
        // No dialog is shown before attach or while the host is finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message == null || message.isEmpty() ? "加载中..." : message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        dismissProgressDialog();
        super.onDestroyView();
    }
}
