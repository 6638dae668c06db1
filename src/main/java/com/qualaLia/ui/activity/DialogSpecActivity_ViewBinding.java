/*
 * Binds DialogSpecActivity's views with ButterKnife: the constructor looks up each required view
 * in the source view, assigns six of them to the activity's fields and routes clicks on four views
 * to target.onClick. unbind undoes this by nulling those fields, detaching the listeners and
 * clearing target, so a second unbind throws IllegalStateException.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.qualaLia.view.flowlayout.TagFlowLayout;

public class DialogSpecActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private DialogSpecActivity target;

  /**
   * The view7f fields keep each clickable view so that unbind can remove its listener later.
   */
  private View view7f090228;

  private View view7f09023f;

  private View view7f090244;

  private View view7f090229;

  public DialogSpecActivity_ViewBinding(DialogSpecActivity target) {
    // Uses the window's decor view as the root, so every bound id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public DialogSpecActivity_ViewBinding(final DialogSpecActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, naming the field and method from this
    // description in its message.
    view = Utils.findRequiredView(source, R.id.iv_add_to_cart, "field 'ivAddToCart' and method 'onClick'");
    target.ivAddToCart = Utils.castView(view, R.id.iv_add_to_cart, "field 'ivAddToCart'", ImageView.class);
    view7f090228 = view;
    // The debouncing listener drops further clicks until it re-enables itself, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.llShopCartNum = Utils.findRequiredViewAsType(source, R.id.ll_shop_cart_num, "field 'llShopCartNum'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", EditText.class);
    // The close, minus and plus views only get click listeners; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    view7f09023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cutcar, "method 'onClick'");
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addcar, "method 'onClick'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSpecActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddToCart = null;
    target.mFlowLayout = null;
    target.llShopCartNum = null;
    target.tvPrice = null;
    target.tvGoodsName = null;
    target.tvCount = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
  }
}
