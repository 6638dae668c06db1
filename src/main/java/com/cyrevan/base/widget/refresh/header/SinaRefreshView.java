/*
 * Header view for TwinklingRefreshLayout, built in code: a hidden 20 dp spinner beside a column
 * holding one grey text line. The IHeaderView calls change only that text and the spinner: the
 * pull calls pick a label from the fraction, startAnim shows the spinner with a refreshing label,
 * and onFinish and reset hide the spinner again.
 */
package com.cyrevan.base.widget.refresh.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevan.base.widget.refresh.IHeaderView;

/**
 * Pull-down header: a spinner while refreshing and a line telling what releasing will do.
 */
public class SinaRefreshView extends LinearLayout implements IHeaderView {
    private final ProgressBar progressBar;
    private final TextView refreshText;
    /**
     * Protected so subclasses can add lines under the refresh text, as SinaDateRefreshView does.
     */
    protected final LinearLayout textColumn;

    public SinaRefreshView(Context context) {
        this(context, null);
    }

    public SinaRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(size, size));
        textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        textColumn.setGravity(Gravity.CENTER);
        refreshText = new TextView(context);
        refreshText.setTextColor(Color.parseColor("#777777"));
        textColumn.addView(refreshText);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves a gap of half the spinner size, 10 dp, between the spinner and the text.
        lp.leftMargin = size / 2;
        addView(textColumn, lp);
        // Sets the starting label and hides the spinner, the same state that reset() restores
        // later.
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Fraction 1 means the pull equals the header height, the point from which a release
        // starts a refresh, so the label switches there.
        refreshText.setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // At 1 or more the layout goes on to call startAnim, which sets its own label, so only a
        // short release needs the pull label back.
        if (fraction < 1f) {
            refreshText.setText("下拉刷新");
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        refreshText.setText("正在刷新...");
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish() {
        refreshText.setText("刷新完成");
        progressBar.setVisibility(GONE);
    }

    @Override
    public void reset() {
        refreshText.setText("下拉刷新");
        progressBar.setVisibility(GONE);
    }
}
