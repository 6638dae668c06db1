/*
 * Connects HireCoolieDetailActivity's view fields to the views in its layout and sends clicks on
 * the back and sign-up buttons to onViewClicked. unbind reverses both steps. The sign-up and back
 * buttons are looked up only to attach listeners, so they get no fields on the activity.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HireCoolieDetailActivity_ViewBinding implements Unbinder {
  private HireCoolieDetailActivity target;

  /**
   * Keeps the back button so that unbind can detach its listener.
   */
  private View view2131296381;

  private View view2131296422;

  public HireCoolieDetailActivity_ViewBinding(HireCoolieDetailActivity target) {
    // When no root is given, the window's decor view is used, so lookups search the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HireCoolieDetailActivity_ViewBinding(final HireCoolieDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an error naming the field if the id is missing or the view has a
    // different type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296381 = view;
    // The debouncing listener blocks a second click that arrives in the same burst, so one tap
    // cannot finish the activity twice or open two order screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HireCoolieDetailActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvDays = null;
    target.tvPrice = null;
    target.tvContent = null;

    // Clearing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
