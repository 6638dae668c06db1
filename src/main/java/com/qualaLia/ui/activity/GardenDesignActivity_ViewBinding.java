/*
 * Binds GardenDesignActivity's tab layout, pager, release button and search views, and sends
 * release, btn_search and back clicks to onViewClicked. The constructor finds each view by id and
 * fails if one is missing. It keeps the clickable views so unbind can detach their listeners and
 * clear the activity's fields. unbind may run only once.
 */
package com.qualaLia.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class GardenDesignActivity_ViewBinding implements Unbinder {
  private GardenDesignActivity target;

  private View btnReleaseView;

  private View btnSearchView;

  private View btnBackView;

  /**
   * Searches the activity's decor view for every bound id.
   */
  public GardenDesignActivity_ViewBinding(GardenDesignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GardenDesignActivity_ViewBinding(final GardenDesignActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The release view fills btnRelease and its clicks go to onViewClicked, which picks the
    // publish screen by tab.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", TextView.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_search is only looked up here; its click listener is set in the activity's initData.
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // et_search is taken from the view with id btn_search and cast to EditText. Clicks on it reach
    // onViewClicked, whose switch has no case for that id, so they do nothing there.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'et_search' and method 'onViewClicked'");
    target.et_search = Utils.castView(view, R.id.btn_search, "field 'et_search'", EditText.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back has no field; only a listener routed to onViewClicked, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
    GardenDesignActivity target = this.target;
    // A null target means the bindings were already cleared, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnRelease = null;
    target.tv_search = null;
    target.et_search = null;

    // Each kept view drops its listener so it no longer references the activity.
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
