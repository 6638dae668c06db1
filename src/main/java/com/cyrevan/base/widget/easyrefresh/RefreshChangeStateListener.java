/*
 * Callbacks for each of the four display states of a refresh view.
 */
package com.cyrevan.base.widget.easyrefresh;

public interface RefreshChangeStateListener {
    void onEmptyState();
    void onErrorState();
    void onProgressState();
    void onShowContentState();
}
