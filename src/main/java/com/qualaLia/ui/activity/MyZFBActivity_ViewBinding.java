/*
 * Binds MyZFBActivity's views from a root view and sends clicks on the back button and ivSetZfb to
 * onViewClicked. It keeps those two views so unbind can remove their listeners and clear every
 * bound field, and it refuses a second unbind.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevan.custom.CircleImageView;

import me.nereo.multi_image_selector.R;

public class MyZFBActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the next unbind call checks for that.
   */
  private MyZFBActivity target;

  /**
   * Kept so unbind can detach the back button's listener. The following field serves ivSetZfb.
   */
  private View view2131296381;

  private View view2131296882;

  public MyZFBActivity_ViewBinding(MyZFBActivity target) {
    // Looks views up from the window's decor view, which requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public MyZFBActivity_ViewBinding(final MyZFBActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with the description string, so the fields are never left
    // null.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.commonTitleRelativrlayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.common_title_relativrlayout, "field 'commonTitleRelativrlayout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.listView, "field 'listView'", ListView.class);
    target.imageZfb = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_zfb, "field 'imageZfb'", CircleImageView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_set_zfb, "field 'ivSetZfb' and method 'onViewClicked'");
    target.ivSetZfb = Utils.castView(view, com.qualaLia.R.id.iv_set_zfb, "field 'ivSetZfb'", ImageView.class);
    view2131296882 = view;
    // The debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyZFBActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.commonTitleRelativrlayout = null;
    target.listView = null;
    target.imageZfb = null;
    target.tvZfb = null;
    target.ivSetZfb = null;

    // The listeners hold the activity, so removing them releases it.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
  }
}
