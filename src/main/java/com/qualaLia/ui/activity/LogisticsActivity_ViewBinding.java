/*
 * Binds nine LogisticsActivity fields to views found under a root view, and sends clicks on
 * btn_back, btn_select and btn_ok to target.onViewClicked through debouncing listeners. The three
 * clickable views are kept in fields so that unbind can remove their listeners after clearing the
 * activity's fields. A second unbind throws IllegalStateException.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LogisticsActivity target;

  private View view2131296381;

  private View view2131296414;

  private View view2131296409;

  /**
   * The decor view is the default root, so lookups cover the whole window.
   */
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required id that is missing under source makes its lookup throw, with the quoted text
   * naming the field.
   */
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // The bare R here is the imported me.nereo.multi_image_selector.R, and every other id is
    // qualified with its R class.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296381 = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle's id is taken from io.rong.imkit.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.rb2, "field 'rb2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, com.qualaLia.R.id.btn_select, "field 'btnSelect'", Button.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHandle5 = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_handle_5, "field 'tvHandle5'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, com.qualaLia.R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked checks the visibility of ll_logistics to choose what the submit sends.
    target.ll_logistics = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.ll_logistics, "field 'll_logistics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rb1 = null;
    target.rb2 = null;
    target.radioGroup = null;
    target.btnSelect = null;
    target.tvHandle5 = null;
    target.btnOk = null;
    target.ll_logistics = null;

    // Clearing each listener drops the anonymous listener that captures target.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
