/*
 * Connects the comment fragment to its layout: it looks up the list and the two buttons by id,
 * stores them in the fragment's fields, and routes clicks on both buttons to onViewClicked. The
 * clicked views are kept in their own fields, so unbind can remove the listeners as well as clear
 * the fragment's references.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevan.custom.NoScrollListView;
import com.qualaLia.R;

/**
 * butterknife 自动生成的类
 */

public class CourseCommentFragment_ViewBinding implements Unbinder {
  private CourseCommentFragment target;

  /**
   * Held only so unbind can detach the listener from the same view.
   */
  private View btCollectClickView;
  private View btBuyClickView;

  public CourseCommentFragment_ViewBinding(final CourseCommentFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    View view;
    // findRequiredView followed by castView separates the lookup from the type check, so the same
    // view gets both the field and a listener; a missing id or wrong type fails here.
    view = Utils.findRequiredView(source, R.id.bt_collect, "field 'btCollect' and method 'onViewClicked'");
    target.btCollect = Utils.castView(view, R.id.bt_collect, "field 'btCollect'", Button.class);
    btCollectClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCommentFragment target = this.target;
    // A second unbind throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.btCollect = null;
    target.btBuy = null;

    // Removing the listeners drops their hold on the fragment, which they reach through target.
    btCollectClickView.setOnClickListener(null);
    btCollectClickView = null;
    btBuyClickView.setOnClickListener(null);
    btBuyClickView = null;
  }
}
