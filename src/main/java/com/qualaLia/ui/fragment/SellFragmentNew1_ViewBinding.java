/*
 * Connects the sell fragment's views and clicks. The constructor finds eight views in source and
 * stores them in fields of target. It then finds six buttons and sends each one's clicks to
 * target.onViewClicked through a debouncing listener. Each button is also kept in its own field so
 * that unbind can later remove its listener. unbind undoes all of this once and throws if it is
 * called a second time.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class SellFragmentNew1_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private SellFragmentNew1 target;

  /**
   * Button references are kept only so unbind can clear their click listeners; each is assigned
   * once, in the constructor.
   */
  private View view2131296398;

  private View view2131296403;

  private View view2131296384;

  private View view2131296395;

  private View view2131296424;

  private View view2131296426;

  public SellFragmentNew1_ViewBinding(final SellFragmentNew1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tv_shop_des = Utils.findRequiredViewAsType(source, R.id.tv_shop_des, "field 'tv_shop_des'", TextView.class);
    target.tv_views = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tv_views'", TextView.class);
    target.tv_volume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tv_volume'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", LHRefreshLayout.class);
    // All six buttons share one handler, so target.onViewClicked must tell them apart by the
    // clicked view passed to it.
    view = Utils.findRequiredView(source, R.id.btn_manager, "method 'onViewClicked'");
    view2131296398 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_shop, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_small_tasks, "method 'onViewClicked'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cb_tasks, "method 'onViewClicked'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jc_tasks, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sj_tasks, "method 'onViewClicked'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellFragmentNew1 target = this.target;
    // The first call clears target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    // Dropping these references stops the fragment from holding on to a view hierarchy it no
    // longer uses.
    target.bannerView = null;
    target.tv_shop_des = null;
    target.tv_views = null;
    target.tv_volume = null;
    target.tv_shop_name = null;
    target.tv_nickname = null;
    target.iv_qrcode = null;
    target.refreshlayout = null;

    // The anonymous listeners captured target, so they are removed to stop the buttons from
    // calling into it after unbinding.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
