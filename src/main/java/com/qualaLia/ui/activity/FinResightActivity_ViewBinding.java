/*
 * Looks up a form's views in a root view, stores each one in a field of a FinResightActivity, and
 * sends clicks on seven of them to the activity's single onViewClicked(View) method. All binding
 * happens in one pass in the constructor, and unbind() undoes it by nulling every field it set and
 * removing each click listener it installed. The seven clickable views are also held in this
 * object's own fields, because unbind() still needs them after the activity's fields are cleared.
 * If a view is missing or has the wrong type, construction fails, so the layout must contain every
 * id used here.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class FinResightActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets it to null and uses that as its "already
   * unbound" marker.
   */
  private FinResightActivity target;

  /**
   * Views that received a click listener, kept here only so unbind() can detach the listener from
   * each of them.
   */
  private View btnBackView;
  private View buttonGetAuthcodeView;
  private View buttonRegisterView;
  private View radioButtonMaleView;
  private View radioButtonFemaleView;
  private View radiogroupSexView;
  private View buttonGetBirthdayView;

  /**
   * Binds against the whole window by using the decor view as the root, so the activity's content
   * must already be set or the required lookups will fail.
   */
  public FinResightActivity_ViewBinding(FinResightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs against source, and the field name in each description string appears in the
   * exception message when that view is absent or has the wrong type.
   */
  public FinResightActivity_ViewBinding(final FinResightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException instead of returning null, so a layout without
    // this id stops binding here.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if it is another type, which
    // keeps a bad cast out of the activity field.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title is resolved through io.rong.imkit.R and btn_back through
    // me.nereo.multi_image_selector.R, not com.qualaLia.R. The layout's views must carry those same
    // id values.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here on, ids come from the app's own R class, written out in full because the imported
    // R belongs to another package.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.button_get_authcode, "field 'buttonGetAuthcode' and method 'onViewClicked'");
    target.buttonGetAuthcode = Utils.castView(view, com.qualaLia.R.id.button_get_authcode, "field 'buttonGetAuthcode'", Button.class);
    buttonGetAuthcodeView = view;
    // Every clickable view shares the same handler, so onViewClicked must tell them apart by the
    // id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.button_register, "field 'buttonRegister' and method 'onViewClicked'");
    target.buttonRegister = Utils.castView(view, com.qualaLia.R.id.button_register, "field 'buttonRegister'", Button.class);
    buttonRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener use findRequiredViewAsType, which combines the lookup and the
    // type check in a single call.
    target.edittextPhonenumber = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_phonenumber, "field 'edittextPhonenumber'", EditText.class);
    target.edittextAuthcode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_authcode, "field 'edittextAuthcode'", EditText.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_password, "field 'edittextPassword'", EditText.class);
    target.edittextFinpassword = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_finpassword, "field 'edittextFinpassword'", EditText.class);
    target.edittextInviteCode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_inviteCode, "field 'edittextInviteCode'", EditText.class);
    target.edittextNickname = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_nickname, "field 'edittextNickname'", EditText.class);
    target.edittextPersonalSignature = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_personalSignature, "field 'edittextPersonalSignature'", EditText.class);
    // Both radio buttons and their group get a click listener, so one tap on a button can reach
    // onViewClicked from the button's own listener.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.radioButton_male, "field 'radioButtonMale' and method 'onViewClicked'");
    target.radioButtonMale = Utils.castView(view, com.qualaLia.R.id.radioButton_male, "field 'radioButtonMale'", RadioButton.class);
    radioButtonMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.radioButton_female, "field 'radioButtonFemale' and method 'onViewClicked'");
    target.radioButtonFemale = Utils.castView(view, com.qualaLia.R.id.radioButton_female, "field 'radioButtonFemale'", RadioButton.class);
    radioButtonFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RadioGroup also gets a click listener, and it is passed to onViewClicked as the clicked
    // view, the same way as the buttons.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.radiogroup_sex, "field 'radiogroupSex' and method 'onViewClicked'");
    target.radiogroupSex = Utils.castView(view, com.qualaLia.R.id.radiogroup_sex, "field 'radiogroupSex'", RadioGroup.class);
    radiogroupSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView even though its name says edittext, so the layout view only has to be a
    // TextView or a subclass of it.
    target.edittextSex = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_sex, "field 'edittextSex'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.button_get_birthday, "field 'buttonGetBirthday' and method 'onViewClicked'");
    target.buttonGetBirthday = Utils.castView(view, com.qualaLia.R.id.button_get_birthday, "field 'buttonGetBirthday'", Button.class);
    buttonGetBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewBirthday = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.textview_birthday, "field 'textviewBirthday'", TextView.class);
    target.edittextPasswordRepeat = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.edittext_password_repeat, "field 'edittextPasswordRepeat'", EditText.class);
    target.imageviewIcBirthday = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.imageview_ic_birthday, "field 'imageviewIcBirthday'", ImageView.class);
    target.imageviewIcAuthcode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.imageview_ic_authcode, "field 'imageviewIcAuthcode'", ImageView.class);
    target.imageviewIcInviteCode = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.imageview_ic_inviteCode, "field 'imageviewIcInviteCode'", ImageView.class);
    target.textviewUserProtocolCheck = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.textview_user_protocol_check, "field 'textviewUserProtocolCheck'", TextView.class);
    target.textviewUserProtocol = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.textview_user_protocol, "field 'textviewUserProtocol'", TextView.class);
    target.textviewPolicy = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.textview_policy, "field 'textviewPolicy'", TextView.class);
    // Bound as a plain View with no type check, so any view type with this id is accepted.
    target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
  }

  /**
   * Must run at most once per binding, and the fields it nulls must not be used again until the
   * activity binds a new time.
   */
  @Override
  public void unbind() {
    FinResightActivity target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the object counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulls the same 25 activity fields the constructor assigned, so the activity no longer holds
    // its views through them.
    target.btnBack = null;
    target.tvTitle = null;
    target.buttonGetAuthcode = null;
    target.buttonRegister = null;
    target.edittextPhonenumber = null;
    target.edittextAuthcode = null;
    target.edittextPassword = null;
    target.edittextFinpassword = null;
    target.edittextInviteCode = null;
    target.edittextNickname = null;
    target.edittextPersonalSignature = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.radiogroupSex = null;
    target.edittextSex = null;
    target.buttonGetBirthday = null;
    target.textviewBirthday = null;
    target.edittextPasswordRepeat = null;
    target.imageviewIcBirthday = null;
    target.imageviewIcAuthcode = null;
    target.imageviewIcInviteCode = null;
    target.textviewUserProtocolCheck = null;
    target.textviewUserProtocol = null;
    target.textviewPolicy = null;
    target.oneDpLine = null;

    // Removing each listener breaks the view-to-listener-to-activity reference chain, and nulling
    // the stored view drops this object's own reference to it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    buttonGetAuthcodeView.setOnClickListener(null);
    buttonGetAuthcodeView = null;
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    radioButtonMaleView.setOnClickListener(null);
    radioButtonMaleView = null;
    radioButtonFemaleView.setOnClickListener(null);
    radioButtonFemaleView = null;
    radiogroupSexView.setOnClickListener(null);
    radiogroupSexView = null;
    buttonGetBirthdayView.setOnClickListener(null);
    buttonGetBirthdayView = null;
  }
}
