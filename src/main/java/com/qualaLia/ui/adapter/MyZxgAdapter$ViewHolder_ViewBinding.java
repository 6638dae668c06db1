/*
 * Binds each view field of a MyZxgAdapter row holder to its child view in an inflated row, and
 * clears the fields on unbind. Each lookup goes through findRequiredViewAsType, which fails when
 * the id is absent or the view has another type. A second unbind throws because the stored target
 * is already null.
 */
package com.qualaLia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class MyZxgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyZxgAdapter.ViewHolder target;

  public MyZxgAdapter$ViewHolder_ViewBinding(MyZxgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // The title id is taken from the io.rong.imkit R class, not the app's own R.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The status tag field binds to the view with id tv_status.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvTag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.rightBottom = Utils.findRequiredViewAsType(source, R.id.right_bottom, "field 'rightBottom'", LinearLayout.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", TextView.class);
    target.btn_js = Utils.findRequiredViewAsType(source, R.id.btn_js, "field 'btn_js'", TextView.class);
    target.btn_editor = Utils.findRequiredViewAsType(source, R.id.btn_editor, "field 'btn_editor'", TextView.class);
  }

  @Override
  public void unbind() {
    MyZxgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.rightBottom = null;
    target.btn_del = null;
    target.btn_js = null;
    target.btn_editor = null;
  }
}
