/*
 * Callback for a tapped banner page, given its real index in the data.
 */
package com.cyrevan.base.widget.banner;

public interface OnItemClickListener {
    void onItemClick(int position);
}
