/*
 * Looks up AgriculturalTestActivity's views inside a root view, stores them in its fields and
 * routes clicks on the release and back buttons to onViewClicked. unbind reverses the work, so an
 * instance is built once and unbound at most once.
 */
package com.qualaLia.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class AgriculturalTestActivity_ViewBinding implements Unbinder {
  private AgriculturalTestActivity target;

  private View btnReleaseView;

  private View btnBackView;

  public AgriculturalTestActivity_ViewBinding(AgriculturalTestActivity target) {
    // The window's decor view is used as the root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AgriculturalTestActivity_ViewBinding(final AgriculturalTestActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // findRequiredView throws if the id is absent from the layout. The description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", TextView.class);
    // The view is kept so that unbind can remove its listener after the target fields are cleared.
    btnReleaseView = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not start
    // the release screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button id comes from the image selector library's R class. Only its listener is
    // bound; no field receives the view.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgriculturalTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a second unbind call fails the null check above instead
    // of running again.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnRelease = null;

    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
