/*
 * Binds tvTitle and the back button for SubConversationListActivtiy for ButterKnife. Debounced
 * clicks on the button go to onViewClicked. unbind clears the field and the listener and can run
 * only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class SubConversationListActivtiy_ViewBinding implements Unbinder {
  private SubConversationListActivtiy target;

  private View view2131296381;

  public SubConversationListActivtiy_ViewBinding(SubConversationListActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubConversationListActivtiy_ViewBinding(final SubConversationListActivtiy target,
      View source) {
    this.target = target;

    View view;
    // Both ids here are read from library R classes, io.rong.imkit.R and the multi_image_selector
    // R, not from the app's own R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubConversationListActivtiy target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaches the listener so the button stops referencing the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
