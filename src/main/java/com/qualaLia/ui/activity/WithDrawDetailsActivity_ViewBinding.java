/*
 * Finds each view of the withdraw screen by id, stores it in the activity's package-visible
 * fields, and sends clicks on the back button, the withdraw button and the withdraw-all text to
 * onViewClicked. Views are looked up under the given root, or under the window's decor view by
 * default. unbind clears the fields and removes the three listeners, and it can run only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.ui.views.MySpinner;

import me.nereo.multi_image_selector.R;

public class WithDrawDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private WithDrawDetailsActivity target;

  /**
   * The three clickable views are kept so that unbind can take their listeners off again.
   */
  private View viewBtnBack;
  private View viewTvWithdraw;
  private View viewTvWithdrawAll;

  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawDetailsActivity_ViewBinding(final WithDrawDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids come from several R classes (io.rong.imkit, com.qualaLia and the imported
    // image-selector R), and each one must exist in the inflated layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // Kept as a plain View with no cast, since the activity only sets its background color.
    target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
    target.etWithdraw = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_withdraw, "field 'etWithdraw'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, com.qualaLia.R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    viewTvWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spClassify = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.sp_classify, "field 'spClassify'", MySpinner.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, com.qualaLia.R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    viewTvWithdrawAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spMethod = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.sp_method, "field 'spMethod'", Spinner.class);
    target.etAlipayNum = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_alipay_num, "field 'etAlipayNum'", EditText.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.ll_tixian = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.ll_tixian, "field 'll_tixian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.oneDpLine = null;
    target.etWithdraw = null;
    target.tvWithdraw = null;
    target.spClassify = null;
    target.tvAllMoney = null;
    target.tvWithdrawAll = null;
    target.spMethod = null;
    target.etAlipayNum = null;
    target.llAlipay = null;
    target.ll_tixian = null;

    // Removing the listeners lets the views stop holding references back to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvWithdraw.setOnClickListener(null);
    viewTvWithdraw = null;
    viewTvWithdrawAll.setOnClickListener(null);
    viewTvWithdrawAll = null;
  }
}
