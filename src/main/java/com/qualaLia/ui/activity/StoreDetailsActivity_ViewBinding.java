/*
 * Connects StoreDetailsActivity's layout to its fields and click handler for ButterKnife. The
 * constructor looks up each required view in source and assigns ten view fields on the target. It
 * attaches a debouncing click listener to six buttons, each forwarding to target.onClick. Each
 * button is kept in its own field so unbind can detach its listener later. unbind clears the
 * target's view fields and the listeners and works only once; a second call throws
 * IllegalStateException.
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

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private StoreDetailsActivity target;

  /**
   * One retained field per wired button, kept only so unbind can remove its listener.
   */
  private View view2131296381;

  private View view2131296403;

  private View view2131296426;

  private View view2131296384;

  private View view2131296395;

  private View view2131296424;

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Binds against the window's decor view, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    target.tv_shop_des = Utils.findRequiredViewAsType(source, R.id.tv_shop_des, "field 'tv_shop_des'", TextView.class);
    target.tv_views = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tv_views'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_volume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tv_volume'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // The field tv_imges is filled from the view with id tv_img_views.
    target.tv_imges = Utils.findRequiredViewAsType(source, R.id.tv_img_views, "field 'tv_imges'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    // The local view variable is reused for each button. Every button calls the same onClick,
    // which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296381 = view;
    // ButterKnife's debouncing listener ignores further clicks until the first one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_shop, "method 'onClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_small_tasks, "method 'onClick'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cb_tasks, "method 'onClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jc_tasks, "method 'onClick'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sj_tasks, "method 'onClick'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // Rejects a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.bannerView = null;
    target.tv_shop_des = null;
    target.tv_views = null;
    target.tv_score = null;
    target.tv_volume = null;
    target.tv_title = null;
    target.tv_shop_name = null;
    target.tv_nickname = null;
    target.tv_imges = null;
    target.iv_collect = null;

    // Removing each listener stops the button from keeping a reference to the activity through the
    // forwarding callback.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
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
