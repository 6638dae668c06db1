/*
 * Binds GoodsCollectionActivity to its layout. It looks up the list, the refresh layout and the
 * title by id into the activity's fields, sends back-button clicks to onClick, and unbind clears
 * them once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCollectionActivity_ViewBinding implements Unbinder {
  private GoodsCollectionActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296381;

  public GoodsCollectionActivity_ViewBinding(GoodsCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if a required id is missing or the view has another type.
   */
  public GoodsCollectionActivity_ViewBinding(final GoodsCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.lv_recommend_food = Utils.findRequiredViewAsType(source, R.id.lv_recommend_food, "field 'lv_recommend_food'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsCollectionActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_recommend_food = null;
    target.smartRefreshLayout = null;
    target.tv_title = null;

    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
