/*
 * Binds MySmallTasksActivity's five view fields from a source view, which defaults to the window's
 * decor view, and sets them to null again in unbind. No click listeners are attached here; the
 * activity sets its own after binding.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class MySmallTasksActivity_ViewBinding implements Unbinder {
  private MySmallTasksActivity target;

  @UiThread
  public MySmallTasksActivity_ViewBinding(MySmallTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySmallTasksActivity_ViewBinding(MySmallTasksActivity target, View source) {
    this.target = target;

    // The imported R comes from me.nereo.multi_image_selector, so btn_back resolves there,
    // tv_title through io.rong.imkit.R and the other ids through the app's R. Each required lookup
    // throws if the view is missing or has the wrong type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.btn_release, "field 'btnRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySmallTasksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw at the check above instead of
    // running again.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnRelease = null;
  }
}
