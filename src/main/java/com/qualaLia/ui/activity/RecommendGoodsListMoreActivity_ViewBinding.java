/*
 * Binds the recommended-goods list activity's list, refresh layout, search box and mic icon, and
 * sends clicks on the back and search views to its onClick(View), which switches on the view id.
 * unbind clears those four fields, detaches both listeners and throws if the binding was already
 * cleared.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendGoodsListMoreActivity_ViewBinding implements Unbinder {
  private RecommendGoodsListMoreActivity target;

  /**
   * Back and search views are kept only so unbind can remove their listeners; neither has an
   * activity field.
   */
  private View view2131296819;

  private View view2131298193;

  public RecommendGoodsListMoreActivity_ViewBinding(RecommendGoodsListMoreActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendGoodsListMoreActivity_ViewBinding(final RecommendGoodsListMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.lv_recommend_food = Utils.findRequiredViewAsType(source, R.id.lv_recommend_food, "field 'lv_recommend_food'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.search_info = Utils.findRequiredViewAsType(source, R.id.search_info, "field 'search_info'", EditText.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    view2131298193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendGoodsListMoreActivity target = this.target;
    // target doubles as the cleared flag; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_recommend_food = null;
    target.smartRefreshLayout = null;
    target.search_info = null;
    target.iv_audio = null;

    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131298193.setOnClickListener(null);
    view2131298193 = null;
  }
}
