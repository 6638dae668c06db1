/*
 * Binds DragonHireCoolieDetailActivity's views with ButterKnife: the constructor assigns the
 * banner and seven text views to the activity's fields and routes clicks on the back and sign-up
 * buttons to target.onViewClicked. unbind nulls those fields, removes both listeners and clears
 * target, so calling it twice throws IllegalStateException.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.zhouwei.mzbanner.MZBannerView;

public class DragonHireCoolieDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private DragonHireCoolieDetailActivity target;

  /**
   * The view7f fields keep the two buttons so their listeners can be removed in unbind.
   */
  private View view7f09007d;

  private View view7f0900a6;

  public DragonHireCoolieDetailActivity_ViewBinding(DragonHireCoolieDetailActivity target) {
    // Searches the window's decor view, so each bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DragonHireCoolieDetailActivity_ViewBinding(final DragonHireCoolieDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // naming the field in its message.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The buttons get only listeners, no fields on the activity; both route to the same method,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onViewClicked'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DragonHireCoolieDetailActivity target = this.target;
    // Guards against a second unbind after target was set to null.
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

    // Listeners are removed before the references are dropped so the buttons no longer call into
    // the activity.
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
