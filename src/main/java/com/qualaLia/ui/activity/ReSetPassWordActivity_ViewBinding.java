/*
 * Connects the password-reset activity's views to its fields and sends clicks on the back,
 * get-code and submit buttons to its onViewClicked(View), passing the clicked view so the activity
 * can tell the three apart by id. The constructor must run after the activity's layout is set,
 * because each required lookup throws when its view is missing or has another type. unbind
 * reverses the work by clearing the fields and detaching the three listeners, and it may be called
 * only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class ReSetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which also marks this binding as cleared.
   */
  private ReSetPassWordActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131296381;

  private View view2131296440;

  /**
   * button_register has no activity field, so this is the only reference through which its
   * listener is later removed.
   */
  private View view2131296444;

  public ReSetPassWordActivity_ViewBinding(ReSetPassWordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPassWordActivity_ViewBinding(final ReSetPassWordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296381 = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_title is resolved through a library R class while the other ids use com.qualaLia.R. The
    // lookup only finds the view if that id matches the one in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edittextPhonenumber = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_phonenumber, "field 'edittextPhonenumber'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.button_get_authcode, "field 'buttonGetAuthcode' and method 'onViewClicked'");
    target.buttonGetAuthcode = Utils.castView(view, com.qualaLia.R.id.button_get_authcode, "field 'buttonGetAuthcode'", Button.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edittextAuthcode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_authcode, "field 'edittextAuthcode'", EditText.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    target.edittextPasswordRepeat = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_password_repeat, "field 'edittextPasswordRepeat'", EditText.class);
    // Bound for its click only; the activity gets no field for this button.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.button_register, "method 'onViewClicked'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReSetPassWordActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.edittextPhonenumber = null;
    target.buttonGetAuthcode = null;
    target.edittextAuthcode = null;
    target.edittextPassword = null;
    target.edittextPasswordRepeat = null;

    // The stored view references still reach the real views after the activity's fields are
    // nulled, so their listeners can be detached here.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
