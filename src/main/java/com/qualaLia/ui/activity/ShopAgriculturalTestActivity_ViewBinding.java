/*
 * Binds ShopAgriculturalTestActivity's title, tab layout, pager and release button, and sends back
 * and release clicks to onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners, and it throws if called twice.
 */
package com.qualaLia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class ShopAgriculturalTestActivity_ViewBinding implements Unbinder {
  private ShopAgriculturalTestActivity target;
  private View viewBtnBack;
  /**
   * The release view is held both here, so unbind can detach its listener, and in
   * target.btnRelease as a TextView.
   */
  private View viewBtnRelease;

  public ShopAgriculturalTestActivity_ViewBinding(final ShopAgriculturalTestActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", android.widget.TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", android.support.design.widget.TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", android.support.v4.view.ViewPager.class);
    // Back is found as a plain View because the activity stores no field for it, only its click.
    viewBtnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewBtnRelease = Utils.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    target.btnRelease = Utils.castView(viewBtnRelease, R.id.btn_release, "field 'btnRelease'", android.widget.TextView.class);
    viewBtnRelease.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAgriculturalTestActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than touching the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnRelease = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
  }
}
