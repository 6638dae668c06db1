/*
 * Toggles one content view and three FrameLayouts, found by id under a shared root, so that
 * exactly one is visible at a time. Each set method updates all four visibilities and then
 * notifies an optional RefreshChangeStateListener. Callers place custom views into the frames with
 * the add methods and react to taps on the error frame through setErrorClickListener.
 */
package com.cyrevan.base.widget.easyrefresh;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrevan.base.R;

public class RefreshStateLayout {
    View mRoot;
    FrameLayout fl_nodata;
    FrameLayout fl_error;
    FrameLayout fl_loading;
    View contentView;
    RefreshChangeStateListener mListener;

    /**
     * The root must contain the three frame ids. The content view is hidden and shown, but it is
     * never looked up.
     */
    public RefreshStateLayout(View root, View content) {
        this.mRoot = root;
        this.contentView = content;
        this.fl_nodata = mRoot.findViewById(R.id.fl_no_data);
        this.fl_error = mRoot.findViewById(R.id.fl_error);
        this.fl_loading = mRoot.findViewById(R.id.fl_loading);
    }

    public void setDataVisible() {
        contentView.setVisibility(View.VISIBLE);
        fl_nodata.setVisibility(View.GONE);
        fl_error.setVisibility(View.GONE);
        fl_loading.setVisibility(View.GONE);
        // The listener is called after visibilities change, so it sees the new state. A null
        // listener is simply skipped.
        if (null != mListener) {
            mListener.onShowContentState();
        }
    }

    public void setProgressView() {
        contentView.setVisibility(View.GONE);
        fl_nodata.setVisibility(View.GONE);
        fl_error.setVisibility(View.GONE);
        fl_loading.setVisibility(View.VISIBLE);

        if (null != mListener) {
            mListener.onProgressState();
        }
    }

    public void setErrorView() {
        contentView.setVisibility(View.GONE);
        fl_nodata.setVisibility(View.GONE);
        fl_error.setVisibility(View.VISIBLE);
        fl_loading.setVisibility(View.GONE);
        if (null != mListener) {
            mListener.onErrorState();
        }
        Log.e("refreshdev", "setErrorView");
    }

    public void setNodataView() {
        contentView.setVisibility(View.GONE);
        fl_nodata.setVisibility(View.VISIBLE);
        fl_error.setVisibility(View.GONE);
        fl_loading.setVisibility(View.GONE);
        if (null != mListener) {
            mListener.onEmptyState();
        }
        Log.e("refreshdev", "setNoDataView");
    }

    protected void addEmptyView(View emptyView) {
        // addView appends, so repeated calls stack several children in the same frame, with
        // earlier ones left in place.
        fl_nodata.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected void addErrorView(View errorView) {
        fl_error.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected void addProgressView(View progressView) {
        fl_loading.addView(progressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setErrorClickListener(View.OnClickListener onClickListener){
        if(null!=fl_error){
            // The whole error frame becomes the click target, not just a child view inside it.
            fl_error.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置状态接口
     *
     * @param listener
     */
    public void setRefreshChangeStateListener(RefreshChangeStateListener listener) {
        this.mListener = listener;
    }

}
