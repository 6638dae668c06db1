/*
 * Fills and later clears the two view fields of a ShopCarAdapter.ViewHolderTitle. The constructor
 * looks up the check image and the title text under source. unbind nulls both fields and its own
 * target, so a second unbind throws.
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

public class ShopCarAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private ShopCarAdapter.ViewHolderTitle target;

  @UiThread
  public ShopCarAdapter$ViewHolderTitle_ViewBinding(ShopCarAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    // The title id comes from io.rong.imkit.R rather than com.qualaLia.R, so the title row layout
    // must contain a TextView with that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.tvTitle = null;
  }
}
