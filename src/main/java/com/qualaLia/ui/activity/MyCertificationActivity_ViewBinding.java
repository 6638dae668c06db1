/*
 * Finds the certification screen's grid, back button, title and edit views under a root view and
 * stores them in the activity's fields. A debounced click on back calls onViewClicked. unbind
 * clears the fields and the listener, and it can succeed once only.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class MyCertificationActivity_ViewBinding implements Unbinder {
  private MyCertificationActivity target;

  private View btnBackView;

  public MyCertificationActivity_ViewBinding(MyCertificationActivity target) {
    // With no root given, the search starts from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyCertificationActivity_ViewBinding(final MyCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    // The back button and title ids come from library R classes rather than the app's R, so the
    // layout must use those library ids.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, me.nereo.multi_image_selector.R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCertificationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;

    // Removing the listener stops the retained view from calling back into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
