/*
 * Binds the check image, avatar image and name text of one collected-store row into
 * CollectedStoresAdapter.ViewHolder by id. A missing id or a wrong view type makes the constructor
 * throw. Unlike the goods row, the check image here is a required holder field. unbind drops the
 * holder reference and then nulls the three fields, and it throws IllegalStateException if called
 * again.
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

public class CollectedStoresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectedStoresAdapter.ViewHolder target;

  @UiThread
  public CollectedStoresAdapter$ViewHolder_ViewBinding(CollectedStoresAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.imageUserHead = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'imageUserHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedStoresAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.imageUserHead = null;
    target.tvUsername = null;
  }
}
