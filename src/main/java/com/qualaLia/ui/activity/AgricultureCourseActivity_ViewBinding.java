/*
 * Finds AgricultureCourseActivity's views inside a root view, stores them in its fields and wires
 * the back and search buttons to onViewClicked; unbind clears the fields and listeners again. Ids
 * come from three R classes: the image selector library's R imported above for btn_back,
 * io.rong.imkit's R for tv_title, and the app's own R for everything else. The binding is built
 * once after the content view is set and unbound at most once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.ui.views.MySpinner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.nereo.multi_image_selector.R;

public class AgricultureCourseActivity_ViewBinding implements Unbinder {
  private AgricultureCourseActivity target;

  private View btnBackView;

  private View ivSearchView;

  public AgricultureCourseActivity_ViewBinding(AgricultureCourseActivity target) {
    // Uses the decor view as the root, so setContentView has to run before this. The activity
    // calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AgricultureCourseActivity_ViewBinding(final AgricultureCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the inflated layout. The quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // The view is kept here so that unbind can detach the listener after the activity's field is
    // nulled.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This title view's id comes from io.rong.imkit's R class, not the app's, so the layout must
    // contain a view with that library id.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fliterLinearlayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.fliter_linearlayout, "field 'fliterLinearlayout'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.lv, "field 'lv'", ListView.class);
    target.nodataTextview = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.nodata_textview, "field 'nodataTextview'", TextView.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, com.qualaLia.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The search button view is stored for the same reason as btnBackView.
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spClassify = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.sp_classify, "field 'spClassify'", MySpinner.class);
    target.spSort = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.sp_sort, "field 'spSort'", MySpinner.class);
    target.spFilter = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.sp_filter, "field 'spFilter'", MySpinner.class);
    // The lookups for spinners and the refresh layout have no listeners; the activity wires those
    // itself in initView.
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgricultureCourseActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.fliterLinearlayout = null;
    target.lv = null;
    target.nodataTextview = null;
    target.ivSearch = null;
    target.spClassify = null;
    target.spSort = null;
    target.spFilter = null;
    target.smart_refresh_layout = null;

    // Listeners are removed through the stored views, since the activity's fields were cleared
    // just above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
