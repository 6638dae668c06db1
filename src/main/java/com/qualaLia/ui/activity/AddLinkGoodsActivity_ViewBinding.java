/*
 * Binds AddLinkGoodsActivity's views from a root view. It looks up each required view by id, casts
 * it, and stores it in the activity's package-visible fields. Clicks on the save text, the
 * location row and the back button go to target.onClick through debouncing listeners. unbind
 * clears the fields and detaches the listeners, and it may be called only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class AddLinkGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private AddLinkGoodsActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewRightText;

  private View viewChooseLocation;

  private View viewBack;

  /**
   * Uses the window's decor view as the root, so setContentView must run before this constructor;
   * onLCreate calls it before ButterKnife.bind.
   */
  public AddLinkGoodsActivity_ViewBinding(AddLinkGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLinkGoodsActivity_ViewBinding(final AddLinkGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_title and btn_back use ids from other modules' R classes, and they must still exist under
    // source.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_choose_city = Utils.findRequiredViewAsType(source, R.id.tv_choose_city, "field 'tv_choose_city'", TextView.class);
    target.tv_linkMan = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tv_linkMan'", TextView.class);
    target.tv_link_photo = Utils.findRequiredViewAsType(source, R.id.tv_link_photo, "field 'tv_link_photo'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.cb_checkbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cb_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.linear_choose_location, "field 'linear_choose_location' and method 'onClick'");
    target.linear_choose_location = Utils.castView(view, R.id.linear_choose_location, "field 'linear_choose_location'", LinearLayout.class);
    viewChooseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button is bound only for clicks and gets no field.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddLinkGoodsActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right_text = null;
    target.tv_title = null;
    target.tv_choose_city = null;
    target.tv_linkMan = null;
    target.tv_link_photo = null;
    target.tv_detail_address = null;
    target.cb_checkbox = null;
    target.linear_choose_location = null;

    // Clearing the listeners stops the views from keeping references to the anonymous listeners,
    // each of which holds target.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewChooseLocation.setOnClickListener(null);
    viewChooseLocation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
