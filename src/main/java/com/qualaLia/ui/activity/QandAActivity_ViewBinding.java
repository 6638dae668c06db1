/*
 * Binds QandAActivity's back button, title, answer list and question field from a root view and
 * sends the send button's clicks to onViewClicked(); unbind() clears them once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class QandAActivity_ViewBinding implements Unbinder {
  private QandAActivity target;

  private View btSendView;

  public QandAActivity_ViewBinding(QandAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QandAActivity_ViewBinding(final QandAActivity target, View source) {
    this.target = target;

    View view;
    // btnBack is only stored here; the activity attaches its own finish listener after binding, so
    // binding must come before initData.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listViewOutter = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.list_view_outter, "field 'listViewOutter'", ListView.class);
    target.etAsk = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_ask, "field 'etAsk'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.bt_send, "field 'btSend' and method 'onViewClicked'");
    target.btSend = Utils.castView(view, com.qualaLia.R.id.bt_send, "field 'btSend'", Button.class);
    btSendView = view;
    // The listener is debounced, so quick repeated taps send one request; the clicked view is not
    // passed on, which matches the no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QandAActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.listViewOutter = null;
    target.etAsk = null;
    target.btSend = null;

    // Detaching the listener drops the reference to the activity held by the anonymous class.
    btSendView.setOnClickListener(null);
    btSendView = null;
  }
}
