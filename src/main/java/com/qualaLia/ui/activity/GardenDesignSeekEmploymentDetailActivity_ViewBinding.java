/*
 * Connects GardenDesignSeekEmploymentDetailActivity to its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and routes clicks on the hire and back
 * buttons to onViewClicked. unbind reverses this by clearing the fields and listeners, and it may
 * run only once per binding.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.zhouwei.mzbanner.MZBannerView;

public class GardenDesignSeekEmploymentDetailActivity_ViewBinding implements Unbinder {
  private GardenDesignSeekEmploymentDetailActivity target;

  /**
   * Kept so unbind can detach the listener from the hire button; the next field does the same for
   * the back button.
   */
  private View view2131296393;

  private View view2131296381;

  public GardenDesignSeekEmploymentDetailActivity_ViewBinding(
      GardenDesignSeekEmploymentDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GardenDesignSeekEmploymentDetailActivity_ViewBinding(
      final GardenDesignSeekEmploymentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // fails at bind time rather than later.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_hire, "field 'btnHire' and method 'onViewClicked'");
    target.btnHire = Utils.castView(view, R.id.btn_hire, "field 'btnHire'", Button.class);
    view2131296393 = view;
    // The debouncing listener drops a click that follows another too closely, then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets a listener only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GardenDesignSeekEmploymentDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.btnHire = null;

    // Removing the listeners stops clicks from reaching the activity.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
