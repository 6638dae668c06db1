/*
 * Connects MyStoreManageActivity's view fields to views found under a root view and sends clicks
 * from four of them to the activity's onViewClicked. The constructor looks up each view, checks
 * its type and stores it in the activity. It also keeps the four clickable views in its own
 * fields. unbind later uses those fields to remove the listeners and null every reference, and
 * after that the binding cannot be used again.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class MyStoreManageActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks that the bindings have already been released.
   */
  private MyStoreManageActivity target;

  /**
   * Kept only so unbind can detach the back button's listener. The next three view fields do the
   * same for the other clickable views.
   */
  private View view2131296381;

  private View view2131298189;

  private View view2131296421;

  private View view2131296415;

  public MyStoreManageActivity_ViewBinding(MyStoreManageActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreManageActivity_ViewBinding(final MyStoreManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error quoting the description string when the id is missing from
    // the layout, so a missing view fails at bind time and never leaves a field null.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and names the field in the error if it
    // is not.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296381 = view;
    // The debouncing listener drops clicks that arrive in quick succession, then forwards the
    // clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only a typed lookup, so this class keeps no reference of
    // its own to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, com.qualaLia.R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view2131298189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_shop_name, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_shop_type, "field 'btnShopType' and method 'onViewClicked'");
    target.btnShopType = Utils.castView(view, com.qualaLia.R.id.btn_shop_type, "field 'btnShopType'", TextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopIntroduction = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_shop_introduction, "field 'etShopIntroduction'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_select_picture, "field 'btnSelectPicture' and method 'onViewClicked'");
    target.btnSelectPicture = Utils.castView(view, com.qualaLia.R.id.btn_select_picture, "field 'btnSelectPicture'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStoreManageActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.etShopName = null;
    target.btnShopType = null;
    target.etShopIntroduction = null;
    target.btnSelectPicture = null;

    // Removing the listeners matters because each anonymous listener holds the activity. Otherwise
    // the views would keep the activity reachable after unbinding.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131298189.setOnClickListener(null);
    view2131298189 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
