package com.qualaLia.view.flowlayout;

/**
 * This package's name for the tag container that TagAdapter.getView and OnTagClickListener receive;
 * the layout itself is com.cyrevan.base.widget.flowlayout.FlowLayout, which TagFlowLayout extends.
 */
public interface FlowLayout {
}
