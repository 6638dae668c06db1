/*
 * Builds the footer as a centered, full-width TextView and writes the status text into it on each
 * bind.
 */
package com.cyrevan.base.widget.adapter.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Default footer: one line of text per status.
 */
public class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        TextView tv = new TextView(parent.getContext());
        // 12dp of padding, converted with the parent's density: 36px at density 3.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void convert(View view, int status) {
        TextView tv = (TextView) view;
        // Visibility is reset to VISIBLE on every bind.
        tv.setVisibility(View.VISIBLE);
        switch (status) {
            // The loading, failed and end statuses each get their own message; the failed message
            // invites a tap, which BaseQuickAdapter handles by retrying.
            case STATUS_LOADING:
                tv.setText("正在加载...");
                break;
            case STATUS_FAIL:
                tv.setText("加载失败，点击重试");
                break;
            case STATUS_END:
                tv.setText("没有更多数据了");
                break;
            default:
                // Default status shows empty text while the footer waits for the last row to bind.
                tv.setText("");
                break;
        }
    }
}
