/*
 * Binds InvitationCodeActivity's eight view fields by id under a root view, sends clicks on the
 * back and copy views to onViewClicked, and clears all of it in unbind. The one-argument
 * constructor uses the window's decor view as the root. Every lookup is required and throws when
 * its id is missing from the layout.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevan.custom.CircleImageView;

import me.nereo.multi_image_selector.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View backView;

  private View copyView;

  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    // btn_back is bound both as a field and as a click target. Its id comes from the imported
    // me.nereo.multi_image_selector.R, while tv_title uses io.rong.imkit.R and the rest use
    // com.qualaLia.R.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, the type of the btnBack field.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    backView = view;
    // Debouncing ignores further clicks until the main thread has handled this one, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.imageUserHead = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_user_head, "field 'imageUserHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.imageviewInvitecode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.imageview_invitecode, "field 'imageviewInvitecode'", ImageView.class);
    // tv_copy, like btn_back, is both a field and a click target.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, com.qualaLia.R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.imageUserHead = null;
    target.tvUsername = null;
    target.tvInviteCode = null;
    target.imageviewInvitecode = null;
    target.tvCopy = null;

    // Removing the listeners stops taps from reaching the released activity.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
