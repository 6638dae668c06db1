/*
 * Binds AgricultureCourseDetailsActivity's views. The constructor finds each view by id under
 * source and stores it in the activity's package-private fields, which is why this class sits in
 * the same package. The back and buy views get debounced click listeners that call the activity's
 * onViewClicked with the clicked view, so its switch on the view id picks the action. unbind
 * reverses all of this: it nulls every field and removes both listeners, and it may run only once.
 */
package com.qualaLia.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.qualaLia.R;

public class AgricultureCourseDetailsActivity_ViewBinding implements Unbinder {
  private AgricultureCourseDetailsActivity target;

  private View icBackView;

  private View btBuyView;

  @UiThread
  public AgricultureCourseDetailsActivity_ViewBinding(
      AgricultureCourseDetailsActivity target) {
    // The window's decor view is used as the root, so every id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgricultureCourseDetailsActivity_ViewBinding(final AgricultureCourseDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field name in the error message.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAuthorContent = Utils.findRequiredViewAsType(source, R.id.tv_author_content, "field 'tvAuthorContent'", TextView.class);
    target.rateContent = Utils.findRequiredViewAsType(source, R.id.rate_content, "field 'rateContent'", TextView.class);
    target.renqiContent = Utils.findRequiredViewAsType(source, R.id.renqi_content, "field 'renqiContent'", TextView.class);
    target.keshiContent = Utils.findRequiredViewAsType(source, R.id.keshi_content, "field 'keshiContent'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Found untyped first because the same view is both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    // Kept so unbind can remove the listener later.
    icBackView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on back or buy calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", Button.class);
    btBuyView = view;
    // Same routing as the back button; onViewClicked tells the two apart by R.id.bt_buy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  public void unbind() {
    AgricultureCourseDetailsActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.videoplayer = null;
    target.tvCourseName = null;
    target.tvPrice = null;
    target.tvAuthorContent = null;
    target.rateContent = null;
    target.renqiContent = null;
    target.keshiContent = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.icBack = null;
    target.ivThumbnail = null;
    target.btBuy = null;
    target.tv_unit = null;

    // Removing the listeners drops their references to the activity, so the bound views no longer
    // keep it alive.
    icBackView.setOnClickListener(null);
    icBackView = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
  }
}
