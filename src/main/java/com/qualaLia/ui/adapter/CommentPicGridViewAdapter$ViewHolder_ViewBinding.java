/*
 * Binds and unbinds the single avatar image view of the comment-picture grid holder. The
 * constructor looks up R.id.image_user_head in the row view and stores it in the holder. unbind
 * clears the holder's reference to it.
 */
package com.qualaLia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentPicGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentPicGridViewAdapter.ViewHolder target;

  public CommentPicGridViewAdapter$ViewHolder_ViewBinding(
      CommentPicGridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageUserHead = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'imageUserHead'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    CommentPicGridViewAdapter.ViewHolder target = this.target;
    // The stored target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageUserHead = null;
  }
}
