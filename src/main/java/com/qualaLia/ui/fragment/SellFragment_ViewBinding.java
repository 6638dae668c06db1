/*
 * Wires a seller dashboard layout into SellFragment: eight required views (a banner, six text
 * views and a QR code image) go straight into fragment fields, and six buttons all route their
 * clicks to the fragment's single onViewClicked. The button views are kept in this binding, not in
 * the fragment, so unbind can detach their listeners later. The constructor must run after the
 * layout is inflated, because every lookup is required. unbind reverses all of it and may be
 * called only once.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.zhouwei.mzbanner.MZBannerView;

public class SellFragment_ViewBinding implements Unbinder {
  private SellFragment target;

  /**
   * Each button field exists only so unbind can remove that button's listener; none of them is
   * read anywhere else.
   */
  private View btnManagerView;

  private View btnMyShopView;

  private View btnSmallTasksView;

  private View btnCbTasksView;

  private View btnJcTasksView;

  private View btnSjTasksView;

  public SellFragment_ViewBinding(final SellFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent from the inflated layout or the
    // view is not of the requested class. The quoted description is used in that error message.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tv_shop_des = Utils.findRequiredViewAsType(source, R.id.tv_shop_des, "field 'tv_shop_des'", TextView.class);
    target.tv_views = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tv_views'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_volume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tv_volume'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    // One local is reused for all six buttons; each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_manager, "method 'onViewClicked'");
    btnManagerView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so the one handler has to tell the six buttons apart,
        // presumably by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_shop, "method 'onViewClicked'");
    btnMyShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_small_tasks, "method 'onViewClicked'");
    btnSmallTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cb_tasks, "method 'onViewClicked'");
    btnCbTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jc_tasks, "method 'onViewClicked'");
    btnJcTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sj_tasks, "method 'onViewClicked'");
    btnSjTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SellFragment target = this.target;
    // A second call throws here, before any button field is touched, so the null button fields
    // never cause a NullPointerException below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tv_shop_des = null;
    target.tv_views = null;
    target.tv_score = null;
    target.tv_volume = null;
    target.tv_shop_name = null;
    target.tv_nickname = null;
    target.iv_qrcode = null;

    // Removing each listener first means the view no longer holds the anonymous listener, which
    // keeps a reference to the fragment.
    btnManagerView.setOnClickListener(null);
    btnManagerView = null;
    btnMyShopView.setOnClickListener(null);
    btnMyShopView = null;
    btnSmallTasksView.setOnClickListener(null);
    btnSmallTasksView = null;
    btnCbTasksView.setOnClickListener(null);
    btnCbTasksView = null;
    btnJcTasksView.setOnClickListener(null);
    btnJcTasksView = null;
    btnSjTasksView.setOnClickListener(null);
    btnSjTasksView = null;
  }
}
