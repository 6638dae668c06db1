/*
 * Binds each view field of a MyGoodAdapter row holder to the matching child of an inflated row,
 * and clears those fields again on unbind. The constructor looks up each view by resource id with
 * findRequiredViewAsType, which fails when the id is absent or the view has another type. Unbind
 * may run once per binding.
 */
package com.qualaLia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class MyGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGoodAdapter.ViewHolder target;

  public MyGoodAdapter$ViewHolder_ViewBinding(MyGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // The title id comes from the io.rong.imkit R class rather than the app's own R, so the row
    // layout must contain a view with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", TextView.class);
    target.btnSj = Utils.findRequiredViewAsType(source, R.id.btn_sj, "field 'btnSj'", TextView.class);
    target.btnxj = Utils.findRequiredViewAsType(source, R.id.btn_xj, "field 'btnxj'", TextView.class);
    target.btnEditor = Utils.findRequiredViewAsType(source, R.id.btn_editor, "field 'btnEditor'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGoodAdapter.ViewHolder target = this.target;
    // Nulling the stored target before clearing the fields means a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.btnDel = null;
    target.btnSj = null;
    target.btnxj = null;
    target.btnEditor = null;
    target.tv_status = null;
  }
}
