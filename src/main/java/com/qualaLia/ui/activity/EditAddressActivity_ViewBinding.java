/*
 * Finds the edit-address screen's views and assigns them to the activity's fields. Clicks on save,
 * the region picker, back and delete all go to the activity's single onClick, which tells them
 * apart by view ID. Every lookup is required, so the constructor must run after the layout is set.
 * unbind clears the fields and listeners and can succeed only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can remove their listeners. Back
   * and delete have no activity field at all.
   */
  private View tvRightTextView;

  private View chooseCityView;

  private View backView;

  private View deleteView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so each one is stored in its own field before
    // the next lookup reassigns it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tv_choose_city' and method 'onClick'");
    target.tv_choose_city = Utils.castView(view, R.id.tv_choose_city, "field 'tv_choose_city'", TextView.class);
    chooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout ID is the lower-case tv_linkman, while the field is tv_linkMan, and the lookup
    // uses the ID.
    target.tv_linkMan = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tv_linkMan'", TextView.class);
    target.tv_link_photo = Utils.findRequiredViewAsType(source, R.id.tv_link_photo, "field 'tv_link_photo'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.cb_checkbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cb_checkbox'", CheckBox.class);
    // Back and delete are only click sources, so the lookup description names only the method.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right_text = null;
    target.tv_title = null;
    target.tv_choose_city = null;
    target.tv_linkMan = null;
    target.tv_link_photo = null;
    target.tv_detail_address = null;
    target.cb_checkbox = null;

    // The listeners are removed so the views stop routing clicks to the activity once the bindings
    // are cleared.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    chooseCityView.setOnClickListener(null);
    chooseCityView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
