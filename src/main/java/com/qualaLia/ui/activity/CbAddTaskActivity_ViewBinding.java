/*
 * Connects the activity to its layout. It finds each required view by id under a root view, casts
 * it and stores it in the activity's field, and attaches debounced click listeners to six views,
 * each forwarding to `onViewClicked`. `unbind` reverses this: it clears the fields, removes the
 * listeners and drops its own references, and it may run only once.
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

public class CbAddTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`; a null value marks the bindings as already cleared.
     */
    private CbAddTaskActivity target;

    /**
     * These keep the six clickable views so `unbind` can remove their listeners after the activity
     * fields are cleared.
     */
    private View view2131298219;
    private View view2131297941;
    private View view2131298043;
    private View view2131296412;
    private View view2131296381;
    private View view2131298112;

    public CbAddTaskActivity_ViewBinding(CbAddTaskActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be inside the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each `findRequired...` call throws when its id is missing or its view has the wrong type, so
     * binding fails at once instead of leaving a null field.
     */
    public CbAddTaskActivity_ViewBinding(final CbAddTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
        target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
        // A view bound both to a field and to a click method is looked up once, cast into the
        // field, saved for `unbind` and given a listener.
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view2131298219 = view;
        // The debouncing listener drops further clicks that arrive right after one has been
        // handled, which keeps a quick double tap from running `onViewClicked` twice.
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
        // The `btn_release` view backs the `btn_name` field; its clicks reach the `btn_release`
        // case, which submits the form.
        view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "field 'btn_name' and method 'onViewClicked'");
        target.btn_name = Utils.castView(view, com.qualaLia.R.id.btn_release, "field 'btn_name'", TextView.class);
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and mode buttons are bound for clicks only and get no field in the activity.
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
        CbAddTaskActivity target = this.target;
        // A second call throws, because `target` was set to null by the first.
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

        // Listeners are removed before the references are dropped, so later clicks no longer reach
        // the released activity.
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
