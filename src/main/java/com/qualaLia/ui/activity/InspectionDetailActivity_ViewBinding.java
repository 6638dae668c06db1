/*
 * Binds InspectionDetailActivity's eleven view fields from a root view and routes clicks on the
 * back and total-pay views to onViewClicked through debouncing listeners. The two clickable views
 * are also kept in fields of their own, so unbind can detach their listeners after clearing the
 * activity's references.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.zhouwei.mzbanner.MZBannerView;

public class InspectionDetailActivity_ViewBinding implements Unbinder {
  private InspectionDetailActivity target;

  private View btnBackView;

  private View tvTotalPayView;

  public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can call back into it.
   */
  public InspectionDetailActivity_ViewBinding(final InspectionDetailActivity target,
      View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The untyped lookup is used here because the same view needs both a cast into the field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTotalGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_goods_price, "field 'tvTotalGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_pay, "field 'tvTotalPay' and method 'onViewClicked'");
    target.tvTotalPay = Utils.castView(view, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    tvTotalPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionDetailActivity target = this.target;
    // Throws on a second call; the activity reference is cleared before its fields, so the binding
    // stops holding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.btnBack = null;
    target.tvAuthor = null;
    target.tvDays = null;
    target.tvStatus = null;
    target.tvAddress = null;
    target.tvTotalGoodsPrice = null;
    target.tvTotalPay = null;

    // Removing the listeners means the views no longer reach the anonymous classes that capture
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTotalPayView.setOnClickListener(null);
    tvTotalPayView = null;
  }
}
