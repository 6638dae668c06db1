/*
 * Binds the video order screen: it fills eight display fields of VideoOrderSaveActivity and
 * attaches debounced click listeners to the back and payment buttons. Both listeners call the same
 * onViewClicked(View), which tells the buttons apart by id. Neither button is stored as a field.
 * The constructor throws if any required view is missing or has the wrong type. unbind must then
 * be called only once.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class VideoOrderSaveActivity_ViewBinding implements Unbinder {
  private VideoOrderSaveActivity target;

  private View btnBackView;

  private View btnHirePaymentView;

  public VideoOrderSaveActivity_ViewBinding(VideoOrderSaveActivity target) {
    // Searches the decor view, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoOrderSaveActivity_ViewBinding(final VideoOrderSaveActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is read through a library's R class; the lookup succeeds only if that id matches
    // the one in this layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvAuthorContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_author_content, "field 'tvAuthorContent'", TextView.class);
    target.tvRenqiContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_renqi_content, "field 'tvRenqiContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.keshiContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.keshi_content, "field 'keshiContent'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // The back button gets only a listener, and the view is kept so unbind can remove it.
    view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The payment button triggers the order request through onViewClicked.
    view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_hire_payment, "method 'onViewClicked'");
    btnHirePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoOrderSaveActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageView = null;
    target.tvAuthorContent = null;
    target.tvRenqiContent = null;
    target.tvPrice = null;
    target.keshiContent = null;
    target.tvPayCount = null;
    target.tvCourseName = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnHirePaymentView.setOnClickListener(null);
    btnHirePaymentView = null;
  }
}
