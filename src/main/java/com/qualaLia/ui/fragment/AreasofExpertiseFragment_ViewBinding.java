/*
 * ButterKnife binding for AreasofExpertiseFragment. It looks up the content text, both buttons and
 * the root layout, and sends clicks on both buttons to onViewClicked, which tells them apart by
 * view id. On unbind it nulls every field and detaches both listeners. The button views are kept
 * in their own fields because unbind still needs them after the target's fields are nulled.
 */
package com.qualaLia.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;

public class AreasofExpertiseFragment_ViewBinding implements Unbinder {
  private AreasofExpertiseFragment target;

  private View btCollectView;
  private View btBuyView;

  public AreasofExpertiseFragment_ViewBinding(final AreasofExpertiseFragment target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // Lookup and cast are done in separate steps so the same view can fill btCollect and also
    // receive the click listener. A missing id or a wrong view type throws here.
    view = Utils.findRequiredView(source, R.id.bt_collect, "field 'btCollect' and method 'onViewClicked'");
    target.btCollect = Utils.castView(view, R.id.bt_collect, "field 'btCollect'", Button.class);
    btCollectView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AreasofExpertiseFragment target = this.target;
    // A second unbind throws, so the fragment must unbind exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btCollect = null;
    target.btBuy = null;
    target.llytRoot = null;

    btCollectView.setOnClickListener(null);
    btCollectView = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
  }
}
