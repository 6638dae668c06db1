package com.cyrevan.base.widget.banner.hintview;

/**
 * Page indicator of RollPagerView.
 */
public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
