/*
 * Assigns the five views of an InspectionAdapter row to its ViewHolder fields and later nulls
 * them. Each lookup throws if the id is missing or holds a view of another type. The title id is
 * taken from io.rong.imkit.R, matching the holder's annotation, while the others come from the
 * app's own R.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class InspectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionAdapter.ViewHolder target;

  @UiThread
  public InspectionAdapter$ViewHolder_ViewBinding(InspectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionAdapter.ViewHolder target = this.target;
    // A repeat call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvDays = null;
    target.tvStatus = null;
    target.tvPrice = null;
  }
}
