/*
 * Looks up the five views MyCbTasksActivity uses and assigns them to its fields. No click
 * listeners are set here, because the activity attaches its own in initView. unbind nulls those
 * fields and throws if called a second time.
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

public class MyCbTasksActivity_ViewBinding implements Unbinder {
  private MyCbTasksActivity target;

  @UiThread
  public MyCbTasksActivity_ViewBinding(MyCbTasksActivity target) {
    // Searches the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCbTasksActivity_ViewBinding(MyCbTasksActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.btn_release, "field 'btnRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCbTasksActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnRelease = null;
  }
}
