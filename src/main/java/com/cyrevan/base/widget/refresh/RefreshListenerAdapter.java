package com.cyrevan.base.widget.refresh;

/**
 * Listener of TwinklingRefreshLayout; override the calls you need.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
