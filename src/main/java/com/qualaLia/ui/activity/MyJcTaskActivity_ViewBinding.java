/*
 * Assigns MyJcTaskActivity's six view fields by looking up required views in a source view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * source. unbind may succeed only once, because it nulls target and throws on any later call.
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

public class MyJcTaskActivity_ViewBinding implements Unbinder {
  private MyJcTaskActivity target;

  @UiThread
  public MyJcTaskActivity_ViewBinding(MyJcTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJcTaskActivity_ViewBinding(MyJcTaskActivity target, View source) {
    this.target = target;

    // The imported R comes from me.nereo.multi_image_selector, so btn_back resolves there,
    // tv_title through io.rong.imkit.R and the rest through the app's R. Each lookup throws if the
    // view is absent or has the wrong type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
    target.tabLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.btn_release, "field 'btnRelease'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJcTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call fail at the check above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.oneDpLine = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnRelease = null;
  }
}
