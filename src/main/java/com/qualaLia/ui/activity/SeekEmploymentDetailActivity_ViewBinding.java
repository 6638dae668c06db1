/*
 * A ButterKnife-style binder for the job detail screen. It finds the banner, the text views and
 * the hire button in a root view and stores them in the activity's fields. It routes clicks on the
 * hire and back buttons to the activity's onViewClicked. The constructor must run before the
 * activity uses those fields. unbind reverses the binding by clearing the fields and detaching
 * both click listeners, and it may be called only once.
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

public class SeekEmploymentDetailActivity_ViewBinding implements Unbinder {
  private SeekEmploymentDetailActivity target;

  private View view7f0900f8;

  private View view7f090023;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set on
   * the activity.
   */
  public SeekEmploymentDetailActivity_ViewBinding(SeekEmploymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeekEmploymentDetailActivity_ViewBinding(final SeekEmploymentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The hire button is both stored and wired for clicks, so the raw view is fetched once and
    // cast separately. It is also kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_hire, "field 'btnHire' and method 'onViewClicked'");
    target.btnHire = Utils.castView(view, R.id.btn_hire, "field 'btnHire'", Button.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and hire share onViewClicked, so the activity must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f090023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeekEmploymentDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.btnHire = null;

    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090023.setOnClickListener(null);
    view7f090023 = null;
  }
}
