/*
 * Connects the views of an AgriculturalDoctorActivity layout to that activity's fields and sends
 * clicks on the back button and the search text to its onViewClicked. The constructor looks up
 * each view under a root view. A required view that is missing or of the wrong type makes the
 * lookup throw, naming the field in the message. unbind reverses the work once: it clears the
 * fields and removes both listeners, and a second call throws.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaLia.ui.views.MySpinner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.nereo.multi_image_selector.R;

public class AgriculturalDoctorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AgriculturalDoctorActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for tvSearchView.
   */
  private View btnBackView;

  private View tvSearchView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup fails.
   */
  public AgriculturalDoctorActivity_ViewBinding(AgriculturalDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgriculturalDoctorActivity_ViewBinding(final AgriculturalDoctorActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when btn_back is absent. This
    // id comes from the imported R class.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener drops repeated clicks that arrive while an earlier one is still
    // being handled, then forwards the clicked view, so onViewClicked can tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle's id is taken from the io.rong.imkit R class, unlike the qualaLia ids below.
    target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.spClassify = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.sp_classify, "field 'spClassify'", MySpinner.class);
    target.searchInfo = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.search_info, "field 'searchInfo'", EditText.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, com.qualaLia.R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.lv, "field 'lv'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nodataTextview = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.nodata_textview, "field 'nodataTextview'", TextView.class);
    target.iv_audio = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.iv_audio, "field 'iv_audio'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgriculturalDoctorActivity target = this.target;
    // Makes a second unbind fail fast instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.spClassify = null;
    target.searchInfo = null;
    target.tvSearch = null;
    target.lv = null;
    target.smartRefreshLayout = null;
    target.nodataTextview = null;
    target.iv_audio = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
