/*
 * Binds the task form's views to SJAddTaskActivity's fields and sends clicks on six views to its
 * onViewClicked, which switches on the view id. Each lookup is required and fails if the id is
 * missing from the source tree. The clickable views are kept in fields so unbind can detach their
 * listeners, and unbind may run only once.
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

public class SJAddTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SJAddTaskActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View viewTvStartTime;
    private View viewTvAddress;
    private View viewTvEndTime;
    private View viewBtnRelease;
    private View viewBtnBack;
    private View viewTvMode;

    public SJAddTaskActivity_ViewBinding(SJAddTaskActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SJAddTaskActivity_ViewBinding(final SJAddTaskActivity target, View source) {
        this.target = target;

        View view;
        // Uses the unqualified R imported above. The other lookups name com.qualaLia.R in full.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
        target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
        // This view is both a field and a click target, so it is found once, cast into the field
        // and then given a listener.
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        viewTvStartTime = view;
        // ButterKnife's debouncing listener drops a further click until the first one has been
        // handled, and it passes the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etLinkman = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_linkman, "field 'etLinkman'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_address, "field 'etAddress'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_content, "field 'etContent'", EditText.class);
        target.snplAddPhotos = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.snpl_add_photos, "field 'snplAddPhotos'", BGASortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, com.qualaLia.R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        viewTvEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The release button's id is bound to the field btn_name, whose text the activity sets to
        // the task-publishing label.
        view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "field 'btn_name' and method 'onViewClicked'");
        target.btn_name = Utils.castView(view, com.qualaLia.R.id.btn_release, "field 'btn_name'", TextView.class);
        viewBtnRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back button's id comes from another library's R class; it gets only a click listener
        // and no field.
        view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The mode switch gets only a click listener; the activity restarts itself from that
        // click.
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_mode, "method 'onViewClicked'");
        viewTvMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so an exception from a later step still leaves
        // the binding marked as used.
        SJAddTaskActivity target = this.target;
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

        // Listeners are removed so the views no longer hold a reference back to the activity
        // through the anonymous listeners.
        viewTvStartTime.setOnClickListener(null);
        viewTvStartTime = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewTvEndTime.setOnClickListener(null);
        viewTvEndTime = null;
        viewBtnRelease.setOnClickListener(null);
        viewBtnRelease = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvMode.setOnClickListener(null);
        viewTvMode = null;
    }
}
