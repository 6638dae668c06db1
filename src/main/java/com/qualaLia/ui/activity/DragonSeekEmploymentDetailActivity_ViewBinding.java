/*
 * Finds the detail screen's views, assigns them to its fields, and sends clicks on the hire and
 * back buttons to onViewClicked. The two-argument constructor does the lookups against a given
 * root, and the one-argument form uses the activity's decor view. unbind reverses all of this and
 * can succeed only once.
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

public class DragonSeekEmploymentDetailActivity_ViewBinding implements Unbinder {
  private DragonSeekEmploymentDetailActivity target;

  /**
   * Held apart from target.btnHire so that unbind can still clear its listener after that field is
   * nulled.
   */
  private View btnHireView;

  /**
   * The back button has no field on the activity, so this is the only reference kept for clearing
   * its listener.
   */
  private View btnBackView;

  public DragonSeekEmploymentDetailActivity_ViewBinding(
      DragonSeekEmploymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DragonSeekEmploymentDetailActivity_ViewBinding(
      final DragonSeekEmploymentDetailActivity target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The required lookup fails with the quoted description if the ID is missing. The cast then
    // checks that the view is a Button.
    View view = Utils.findRequiredView(source, R.id.btn_hire, "field 'btnHire' and method 'onViewClicked'");
    target.btnHire = Utils.castView(view, R.id.btn_hire, "field 'btnHire'", Button.class);
    btnHireView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    DragonSeekEmploymentDetailActivity target = this.target;
    // A second call throws because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.btnHire = null;

    btnHireView.setOnClickListener(null);
    btnHireView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
