/*
 * Lets adapters in this package implement getView against this package's FlowLayout, while the
 * base layout keeps calling the base getView.
 */
package com.qualaLia.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * com.cyrevan.base.widget.flowlayout.TagAdapter whose getView receives this package's FlowLayout.
 */
public abstract class TagAdapter<T> extends com.cyrevan.base.widget.flowlayout.TagAdapter<T> {

    public TagAdapter(List<T> datas) {
        super(datas);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    @Override
    public View getView(com.cyrevan.base.widget.flowlayout.FlowLayout parent, int position, T t) {
        // The cast holds only when the parent implements this package's FlowLayout, as
        // TagFlowLayout does; any other parent throws ClassCastException.
        return getView((FlowLayout) parent, position, t);
    }
}
