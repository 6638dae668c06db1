/*
 * Switches a frame between its layout children and four panels built in code: loading with a
 * spinner and message, empty, error, and a login prompt with a button. Every panel starts hidden,
 * so the content shows until a show method runs. Each show call goes through show(), which makes
 * one panel or the content visible and hides the rest. Taps on the empty and error panels go to
 * the listener's refreshClick, and the login button goes to loginClick, when a listener is set.
 */
package com.cyrevan.base.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows either its own content (the children from the layout) or one of the loading, empty,
 * error and login panels. A tap on the error or empty panel asks for a refresh, the login button
 * asks for a login.
 */
public class StateLayout extends FrameLayout {
    private LinearLayout loadingView;
    private TextView loadingText;
    private TextView emptyView;
    private TextView errorView;
    private LinearLayout loginView;
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = column(context);
        loadingView.addView(new ProgressBar(context));
        loadingText = text(context, "加载中...");
        loadingView.addView(loadingText);

        emptyView = text(context, "暂无数据");
        // Taps do nothing while no listener is set; the empty and error panels both ask for the
        // same refresh.
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.refreshClick();
                }
            }
        });
        errorView = text(context, "加载失败，点击重试");
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.refreshClick();
                }
            }
        });

        loginView = column(context);
        loginView.addView(text(context, "您还未登录"));
        Button login = new Button(context);
        login.setText("去登录");
        login.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.loginClick();
                }
            }
        });
        loginView.addView(login);

        // The panels are added in the constructor, so children from the layout come after them in
        // child order; show() tells the two groups apart by identity, not by position.
        for (View v : new View[]{loadingView, emptyView, errorView, loginView}) {
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private static LinearLayout column(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setGravity(Gravity.CENTER);
        return l;
    }

    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(s);
        return tv;
    }

    private boolean isStateView(View v) {
        return v == loadingView || v == emptyView || v == errorView || v == loginView;
    }

    /**
     * Passing null shows every content child and hides all panels; passing a panel shows it alone,
     * with the content gone. bringToFront puts the chosen panel last in child order, so it draws
     * above any other visible child.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStateView(child)) {
                child.setVisibility(child == state ? VISIBLE : GONE);
            } else {
                child.setVisibility(state == null ? VISIBLE : GONE);
            }
        }
        if (state != null) {
            state.bringToFront();
        }
    }

    public void showContentView() {
        show(null);
    }

    public void showLoadingView() {
        showLoadingView("加载中...");
    }

    /**
     * The message stays until the next call; the no-argument form sets the default text again.
     */
    public void showLoadingView(String msg) {
        loadingText.setText(msg);
        show(loadingView);
    }

    public void showEmptyView() {
        show(emptyView);
    }

    public void showErrorView() {
        show(errorView);
    }

    public void showLoginView() {
        show(loginView);
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }
}
