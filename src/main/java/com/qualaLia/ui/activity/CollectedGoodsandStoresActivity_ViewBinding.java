/*
 * Connects CollectedGoodsandStoresActivity's view fields and clicks to the inflated layout in
 * ButterKnife's binding style. The constructor finds each required view by id, casts it into the
 * activity's field, and gives the back button and edit text debouncing listeners that both forward
 * to onViewClicked. unbind undoes this by clearing the fields and removing the listeners, and it
 * may run only once.
 */
package com.qualaLia.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class CollectedGoodsandStoresActivity_ViewBinding implements Unbinder {
  private CollectedGoodsandStoresActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f0901b5;

  /**
   * Kept so unbind can remove the edit text's listener.
   */
  private View view7f0902f6;

  public CollectedGoodsandStoresActivity_ViewBinding(CollectedGoodsandStoresActivity target) {
    // This form searches the window's decor view, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CollectedGoodsandStoresActivity_ViewBinding(final CollectedGoodsandStoresActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectedGoodsandStoresActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tabLayout = null;
    target.tvEdit = null;
    target.mViewPager = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
  }
}
