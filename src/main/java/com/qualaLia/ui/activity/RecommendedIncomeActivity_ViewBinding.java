/*
 * Binds the recommended-income activity's header, balance, tab and pager views to its fields and
 * sends clicks on the back button to its no-argument onViewClicked, which finishes the activity.
 * Only the back button gets a listener, so unbind has one listener to detach after clearing the
 * ten fields. A second unbind throws because target is already null.
 */
package com.qualaLia.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class RecommendedIncomeActivity_ViewBinding implements Unbinder {
  private RecommendedIncomeActivity target;

  /**
   * The back button is kept only so unbind can remove its listener.
   */
  private View view2131296381;

  public RecommendedIncomeActivity_ViewBinding(RecommendedIncomeActivity target) {
    // Searches the window's decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendedIncomeActivity_ViewBinding(final RecommendedIncomeActivity target,
      View source) {
    this.target = target;

    View view;
    // btn_back and tv_title come from library R classes while the rest use com.qualaLia.R. Each
    // lookup succeeds only if that id matches the one in the activity's layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    target.recommendCount = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.recommend_count, "field 'recommendCount'", TextView.class);
    target.commonTitleRelativrlayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.common_title_relativrlayout, "field 'commonTitleRelativrlayout'", RelativeLayout.class);
    // Bound as a plain View, so no cast or type check is applied.
    target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
    // A missing id here throws when the binding is created, naming the field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.nodataTextview = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.nodata_textview, "field 'nodataTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendedIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.tvBalanceNum = null;
    target.recommendCount = null;
    target.commonTitleRelativrlayout = null;
    target.oneDpLine = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.nodataTextview = null;

    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
