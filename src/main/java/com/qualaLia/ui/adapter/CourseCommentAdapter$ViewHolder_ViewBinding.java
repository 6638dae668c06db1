/*
 * Binds and unbinds the eight views of a course-comment row holder. The constructor finds each
 * view by its resource id and casts it to the field's declared type, filling the holder before the
 * adapter writes to it. unbind nulls every field so the holder stops referencing the row view.
 */
package com.qualaLia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevan.custom.CircleImageView;
import com.qualaLia.R;

public class CourseCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCommentAdapter.ViewHolder target;

  public CourseCommentAdapter$ViewHolder_ViewBinding(CourseCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row or has a different view type,
    // so the layout must define all eight ids.
    target.menuUserHead = Utils.findRequiredViewAsType(source, R.id.menu_user_head, "field 'menuUserHead'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.llThumbCount = Utils.findRequiredViewAsType(source, R.id.ll_thumb_count, "field 'llThumbCount'", LinearLayout.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvPraisecnt = Utils.findRequiredViewAsType(source, R.id.tv_praisecnt, "field 'tvPraisecnt'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseCommentAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuUserHead = null;
    target.tvTitle = null;
    target.ivThumb = null;
    target.llThumbCount = null;
    target.commentContent = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvPraisecnt = null;
  }
}
