/*
 * Fills WebActivity's back button, title and web view fields from its layout and clears them in
 * unbind. It attaches no listeners, because WebActivity sets its own back-button listener after
 * binding. Each lookup throws if the id is missing or the view has another type.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaLia.utils.X5WebView;

import me.nereo.multi_image_selector.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the decor view as root, so the activity must set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.web_view, "field 'mWebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Only the first unbind succeeds. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.mWebView = null;
  }
}
