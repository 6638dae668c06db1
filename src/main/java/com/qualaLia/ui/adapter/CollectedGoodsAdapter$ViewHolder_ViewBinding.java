/*
 * Binds the image, title, price and unit views of one collected-goods row into
 * CollectedGoodsAdapter.ViewHolder by id, and throws if any id is missing or has another type. The
 * check image is not among them; the adapter looks it up itself. unbind clears the holder
 * reference first and then the four fields. A second call throws IllegalStateException.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class CollectedGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectedGoodsAdapter.ViewHolder target;

  @UiThread
  public CollectedGoodsAdapter$ViewHolder_ViewBinding(CollectedGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvUnit = null;
  }
}
