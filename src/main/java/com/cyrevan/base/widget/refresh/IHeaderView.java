package com.cyrevan.base.widget.refresh;

import android.view.View;

/**
 * Header of TwinklingRefreshLayout; fraction is the pulled distance over the header height.
 */
public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void onFinish();

    void reset();
}
