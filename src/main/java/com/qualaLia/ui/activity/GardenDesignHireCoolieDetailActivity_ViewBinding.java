/*
 * Binds GardenDesignHireCoolieDetailActivity's banner and seven text fields to their layout views,
 * and sends back and sign-up clicks to onViewClicked. The constructor finds each view by id,
 * failing if one is missing. It keeps the two clickable views so unbind can detach their listeners
 * and clear the activity's fields. unbind may run only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.zhouwei.mzbanner.MZBannerView;

public class GardenDesignHireCoolieDetailActivity_ViewBinding implements Unbinder {
  private GardenDesignHireCoolieDetailActivity target;

  private View btnBackView;

  private View btnSignUpView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public GardenDesignHireCoolieDetailActivity_ViewBinding(
      GardenDesignHireCoolieDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GardenDesignHireCoolieDetailActivity_ViewBinding(
      final GardenDesignHireCoolieDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Back and sign-up have no activity fields; only their listeners are attached, and the views
    // are kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Both listeners debounce rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onViewClicked'");
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GardenDesignHireCoolieDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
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

    // Listeners are cleared so the views no longer hold the activity through the anonymous
    // classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
  }
}
