/*
 * Binds MyWXActivity's title bar, list and account row views from a root view and sends clicks on
 * the back button and ivSetWx to onViewClicked. The two clickable views are also stored here so
 * unbind can remove their listeners before it nulls all the activity's fields.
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

public class MyWXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyWXActivity target;

  /**
   * Holds the back button only so its listener can be removed in unbind. The next field does the
   * same for ivSetWx.
   */
  private View view2131296381;

  private View view2131296881;

  public MyWXActivity_ViewBinding(MyWXActivity target) {
    // Searches the whole window from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MyWXActivity_ViewBinding(final MyWXActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, and the message names both the field and the click method.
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
    // oneDpLine is declared as a plain View, so it needs no type check.
    target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
    target.listView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.listView, "field 'listView'", ListView.class);
    target.imageWx = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_wx, "field 'imageWx'", CircleImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_set_wx, "field 'ivSetWx' and method 'onViewClicked'");
    target.ivSetWx = Utils.castView(view, com.qualaLia.R.id.iv_set_wx, "field 'ivSetWx'", ImageView.class);
    view2131296881 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWXActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.commonTitleRelativrlayout = null;
    target.oneDpLine = null;
    target.listView = null;
    target.imageWx = null;
    target.tvWx = null;
    target.ivSetWx = null;

    // Detaching the listeners releases their hold on the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}
