/*
 * Binds the views of one InformationAdapter row to its ViewHolder fields and clears them again.
 * The constructor looks up each id in the source row and assigns it to the matching field. A
 * required view that is absent or of the wrong type makes the lookup fail. unbind nulls every
 * field so the holder no longer references the row's views. ButterKnife.bind in the holder's
 * constructor creates this binding.
 */
package com.qualaLia.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class InformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the binding as already cleared.
   */
  private InformationAdapter.ViewHolder target;

  @UiThread
  public InformationAdapter$ViewHolder_ViewBinding(InformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This id comes from io.rong.imkit.R while the others come from com.qualaLia.R. The row layout
    // must hold a TextView with this id or binding fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.itemImage0 = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.item_image_0, "field 'itemImage0'", ImageView.class);
    target.itemImage1 = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.item_image_1, "field 'itemImage1'", ImageView.class);
    target.itemImage2 = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.item_image_2, "field 'itemImage2'", ImageView.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.images_layout, "field 'imagesLayout'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvViews = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_views, "field 'tvViews'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.right_image, "field 'rightImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    InformationAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.itemImage0 = null;
    target.itemImage1 = null;
    target.itemImage2 = null;
    target.imagesLayout = null;
    target.tvTime = null;
    target.tvViews = null;
    target.rightImage = null;
  }
}
