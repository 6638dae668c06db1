/*
 * Binds ForInspectionDetailActivity's views from a root view into its fields, and routes clicks on
 * the back view and the total pay view to the activity's onViewClicked. The constructor does every
 * lookup, and unbind() clears the same fields and removes both listeners.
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

import com.qualaLia.R;
import com.zhouwei.mzbanner.MZBannerView;

public class ForInspectionDetailActivity_ViewBinding implements Unbinder {
  private ForInspectionDetailActivity target;

  /**
   * The two views that received a click listener, kept so unbind() can remove those listeners
   * after the activity's fields are nulled.
   */
  private View btnBackView;
  private View tvTotalPayView;

  public ForInspectionDetailActivity_ViewBinding(ForInspectionDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForInspectionDetailActivity_ViewBinding(final ForInspectionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The id comes from me.nereo.multi_image_selector.R, while onViewClicked compares against
    // com.qualaLia.R.id.btn_back. Both must hold the same value for back to finish the activity.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, me.nereo.multi_image_selector.R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTotalGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_price, "field 'tvTotalGoodsPrice'", TextView.class);
    // This view's clicks let onViewClicked open the order screen, but only once the activity holds
    // data.
    view = Utils.findRequiredView(source, R.id.tv_total_pay, "field 'tvTotalPay' and method 'onViewClicked'");
    target.tvTotalPay = Utils.castView(view, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    tvTotalPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ForInspectionDetailActivity target = this.target;
    // Throws if the binding was already cleared, so unbind() works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as done before the fields and listeners are
    // released.
    this.target = null;

    target.bannerView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.btnBack = null;
    target.tvAuthor = null;
    target.tvDays = null;
    target.tvStatus = null;
    target.tvTotalGoodsPrice = null;
    target.tvTotalPay = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners breaks the path from each view back to the activity through the
    // listener.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTotalPayView.setOnClickListener(null);
    tvTotalPayView = null;
  }
}
