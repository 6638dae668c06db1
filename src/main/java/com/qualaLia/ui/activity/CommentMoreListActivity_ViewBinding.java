/*
 * Binds CommentMoreListActivity's title, refresh layout and bottom bar fields to their views, as
 * ButterKnife does. The back button gets no field; it is looked up only to attach a debouncing
 * listener that forwards to onClick. The comment list view is not bound here, so the activity
 * finds it itself. unbind clears the three fields and the listener and may run once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class CommentMoreListActivity_ViewBinding implements Unbinder {
  private CommentMoreListActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View view7f0901b5;

  public CommentMoreListActivity_ViewBinding(CommentMoreListActivity target) {
    // Searches the window's decor view for all ids below.
    this(target, target.getWindow().getDecorView());
  }

  public CommentMoreListActivity_ViewBinding(final CommentMoreListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_bottom_oprete = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.ll_bottom_operate, "field 'll_bottom_oprete'", LinearLayout.class);
    // Looked up only for its click; a missing id still throws.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onClick'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentMoreListActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.ll_bottom_oprete = null;

    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
  }
}
