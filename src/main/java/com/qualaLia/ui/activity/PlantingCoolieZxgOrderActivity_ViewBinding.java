/*
 * Looks up the views of a PlantingCoolieZxgOrderActivity layout, assigns them to the activity's
 * fields, and sends three clicks to its onViewClicked. unbind undoes all of this. The one-argument
 * constructor searches from the window's decor view. The two-argument constructor does every
 * lookup through the ButterKnife Utils helpers, which report the quoted field or method text when
 * a view is missing or has the wrong type. The three clickable views are kept in fields so unbind
 * can detach their listeners, and a second unbind throws.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class PlantingCoolieZxgOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private PlantingCoolieZxgOrderActivity target;

  private View view2131298278;

  private View view2131296381;

  private View view2131296422;

  public PlantingCoolieZxgOrderActivity_ViewBinding(PlantingCoolieZxgOrderActivity target) {
    // The decor view is searched, so the activity must already have its content view set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlantingCoolieZxgOrderActivity_ViewBinding(final PlantingCoolieZxgOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.rightBottom = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.right_bottom, "field 'rightBottom'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_work_protocol is both a field and a click source, so it is found as a plain View first
    // and cast afterwards. The View is then stored so its listener can be removed later.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol' and method 'onViewClicked'");
    target.tvWorkProtocol = Utils.castView(view, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol'", TextView.class);
    view2131298278 = view;
    // All three listeners forward the clicked view to the same onViewClicked, which can tell the
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAuth = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.cb_auth, "field 'cbAuth'", CheckBox.class);
    // btn_back is only a click source with no matching field, and its id comes from the
    // multi_image_selector R class.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_sign_up, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and the field cleared before any other work, so a second call hits the null
    // check instead of clearing the fields again.
    PlantingCoolieZxgOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageView = null;
    target.tvNameTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvStartTime = null;
    target.rightBottom = null;
    target.etName = null;
    target.etPhone = null;
    target.tvWorkProtocol = null;
    target.cbAuth = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131298278.setOnClickListener(null);
    view2131298278 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
