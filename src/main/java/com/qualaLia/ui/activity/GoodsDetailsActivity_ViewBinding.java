/*
 * Looks up three fields of GoodsDetailsActivity in a view tree and routes taps on six views to its
 * onClick method. Each listener is a DebouncingOnClickListener, which ignores rapid repeat taps.
 * unbind reverses all of this and may be called only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.imkit.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  private View view2131296754;

  private View view2131297051;

  private View view2131296381;

  private View view2131298213;

  private View view2131297969;

  private View view2131297020;

  /**
   * Uses the activity's decor view as the tree in which every id is looked up.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // tv_title's id comes from io.rong.imkit.R, imported above, while the other ids are qualified
    // with com.qualaLia.R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws when the id is absent from the tree, so the layout must contain
    // every view listed here.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.img_collection, "field 'img_collection' and method 'onClick'");
    target.img_collection = Utils.castView(view, com.qualaLia.R.id.img_collection, "field 'img_collection'", ImageView.class);
    // Each view is kept in a field so unbind can detach its listener later.
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.ll_shop_detail, "method 'onClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button id comes from me.nereo.multi_image_selector.R, and onClick checks the same
    // id to finish the activity.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_shop_car, "method 'onClick'");
    view2131298213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_buy_now, "method 'onClick'");
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.ll_kefu, "method 'onClick'");
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.img_collection = null;
    target.smartRefreshLayout = null;

    // Removes each click listener so the views no longer call back into the activity, then drops
    // the view reference.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131298213.setOnClickListener(null);
    view2131298213 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
