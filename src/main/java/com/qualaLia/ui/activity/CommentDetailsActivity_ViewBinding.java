/*
 * Connects CommentDetailsActivity's fields to its layout the way ButterKnife does. The constructor
 * finds the back button, title, avatar, name, time, comment text and picture grid by id and casts
 * each into the activity. The back button also gets a debouncing listener that calls
 * onViewClicked. unbind clears every field and that listener, and throws if it is called twice.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.ui.views.MyGridView;

import me.nereo.multi_image_selector.R;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  private CommentDetailsActivity target;

  /**
   * Held so unbind can detach the back button's listener.
   */
  private View view7f0901b5;

  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // Searches the whole window's decor view for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no parameter.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup throws if its id is missing or the view is not of the named type.
    target.imageUserHead = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_user_head, "field 'imageUserHead'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCreatedtime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_createdtime, "field 'tvCreatedtime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.pictureGridView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.picture_grid_view, "field 'pictureGridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    CommentDetailsActivity target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.imageUserHead = null;
    target.tvCustomerName = null;
    target.tvCreatedtime = null;
    target.tvComment = null;
    target.pictureGridView = null;

    // Detaching the listener stops the button from holding the activity after unbinding.
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
  }
}
