/*
 * Tab-tap callback: onTabSelect for a new position, onTabReselect for the current one.
 */
package com.cyrevan.base.widget.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
