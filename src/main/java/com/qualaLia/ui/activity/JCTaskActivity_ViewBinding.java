/*
 * Binds the views of a JCTaskActivity layout to the activity's fields and sends clicks on six of
 * those views to target.onViewClicked. The constructor looks up each view under one root view,
 * cast to the field's type where a field exists. It keeps every clickable view in its own field so
 * that unbind can later detach the listener. unbind clears the activity's fields and these
 * listeners, and it may run only once per binding.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import io.rong.imkit.R;

/**
 * The activity must expose these fields and onViewClicked(View) to this class, so none of them can
 * be private.
 */
public class JCTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It is set to null by unbind, and that null is the marker that the
   * bindings were already cleared.
   */
  private JCTaskActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its click listener.
   */
  private View view2131298219;

  private View view2131297941;

  private View view2131298043;

  private View view2131296412;

  private View view2131296381;

  private View view2131298112;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  public JCTaskActivity_ViewBinding(JCTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is not found under source, and
   * the quoted field or method text names the missing binding in the error.
   */
  public JCTaskActivity_ViewBinding(final JCTaskActivity target, View source) {
    this.target = target;

    // The id constant here comes from the imported io.rong.imkit.R class, while the other ids are
    // qualified with com.qualaLia.R or another R class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
    // The view is looked up once and serves twice: castView assigns it to tvStartTime, and the
    // same instance receives the click listener and is stored for unbind.
    View view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131298219 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier click is still
    // pending, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLinkman = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_address, "field 'etAddress'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_content, "field 'etContent'", EditText.class);
    target.snplAddPhotos = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_add_photos, "field 'snplAddPhotos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, com.qualaLia.R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131298043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The btn_release id is bound to the field btn_name as a TextView, and castView throws if the
    // view is not a TextView or a subclass of it.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "field 'btn_name' and method 'onViewClicked'");
    target.btn_name = Utils.castView(view, com.qualaLia.R.id.btn_release, "field 'btn_name'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back and tv_mode are bound with no field, only the shared click handler, and btn_back's
    // id comes from me.nereo.multi_image_selector.R.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_mode, "method 'onViewClicked'");
    view2131298112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JCTaskActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etDays = null;
    target.etPrice = null;
    target.tvStartTime = null;
    target.etLinkman = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etContent = null;
    target.snplAddPhotos = null;
    target.tvAddress = null;
    target.tvEndTime = null;
    target.btn_name = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view.
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131298043.setOnClickListener(null);
    view2131298043 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131298112.setOnClickListener(null);
    view2131298112 = null;
  }
}
