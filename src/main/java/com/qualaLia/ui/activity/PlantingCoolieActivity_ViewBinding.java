/*
 * Binds PlantingCoolieActivity's views to its fields and sends clicks on three views to its
 * onViewClicked. The constructor looks up each id under the source view and fills the typed
 * fields. It also keeps the clickable views, so that unbind can later remove their listeners and
 * null every field it set.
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

public class PlantingCoolieActivity_ViewBinding implements Unbinder {
  private PlantingCoolieActivity target;

  private View btnSearchView;
  private View btnReleaseView;
  private View btnBackView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's layout
   * can match.
   */
  public PlantingCoolieActivity_ViewBinding(PlantingCoolieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlantingCoolieActivity_ViewBinding(final PlantingCoolieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names the field and method,
    // so the layout and these bindings must stay in step. The search box is an EditText that also
    // serves as a click target.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", EditText.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", TextView.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    // The back button id comes from the multi-image-selector library's R class. It is bound only
    // for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlantingCoolieActivity target = this.target;
    // target is cleared on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnRelease = null;
    target.tv_search = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
