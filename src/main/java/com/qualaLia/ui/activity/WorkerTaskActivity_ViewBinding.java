/*
 * Connects WorkerTaskActivity to its layout. The constructor looks up twelve views by ID and
 * stores them in the activity's fields. It sends clicks on six views to the activity's single
 * onViewClicked, which tells them apart by the clicked view's ID. The six clickable views are also
 * kept in this object so unbind can detach their listeners. The activity must not use a bound
 * field before construction finishes. unbind may run only once, and afterwards every bound field
 * on the activity is null.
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

public class WorkerTaskActivity_ViewBinding implements Unbinder {
    /**
     * Set only until unbind; a null here marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private WorkerTaskActivity target;

    /**
     * Each of these six holds one clickable view so unbind can remove its listener; three also
     * back activity fields, and three are bound for clicks only.
     */
    private View view7f070039;
    private View view7f070047;
    private View view7f07004c;
    private View view7f070040;
    private View view7f070051;
    private View view7f070067;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise every required lookup fails.
     */
    public WorkerTaskActivity_ViewBinding(WorkerTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkerTaskActivity_ViewBinding(final WorkerTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the ID
        // is absent from the tree or the view has another type, so a layout mismatch surfaces at
        // bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
        target.etDays = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_days, "field 'etDays'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_price, "field 'etPrice'", EditText.class);
        // Looked up once and used for both a field and a click handler, which is why the
        // description names both; castView then checks the type.
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view7f070067 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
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
        view7f070047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, com.qualaLia.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view7f07004c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the next two are bound for clicks only; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
        view7f070039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_release, "method 'onViewClicked'");
        view7f070040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_mode, "method 'onViewClicked'");
        view7f070051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkerTaskActivity target = this.target;
        // target was nulled by the first call, so a repeat call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity must not read these fields; any use gives a
        // NullPointerException.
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

        // Each anonymous listener captured target, so removing it stops the view from holding the
        // activity.
        view7f070067.setOnClickListener(null);
        view7f070067 = null;
        view7f070047.setOnClickListener(null);
        view7f070047 = null;
        view7f07004c.setOnClickListener(null);
        view7f07004c = null;
        view7f070039.setOnClickListener(null);
        view7f070039 = null;
        view7f070040.setOnClickListener(null);
        view7f070040 = null;
        view7f070051.setOnClickListener(null);
        view7f070051 = null;
    }
}
