/*
 * Connects ZxgOrderActivity to its layout. The constructor stores nine views in the activity's
 * fields. It sends clicks on the back and sign-up buttons to onViewClicked, which tells them apart
 * by ID. Those two buttons are kept here only so unbind can remove their listeners. unbind works
 * once and then leaves every bound field null.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ZxgOrderActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeat call throw IllegalStateException.
     */
    private ZxgOrderActivity target;

    private View view7f070039;
    private View view7f070064;

    /**
     * Searches from the decor view, so setContentView must have run before this.
     */
    public ZxgOrderActivity_ViewBinding(ZxgOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZxgOrderActivity_ViewBinding(final ZxgOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException with the quoted description when the ID is
        // missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.rightBottom = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.right_bottom, "field 'rightBottom'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
        view7f070039 = view;
        // Debounced: a click arriving right after another is dropped, so a quick double tap on
        // sign-up reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_sign_up, "method 'onViewClicked'");
        view7f070064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZxgOrderActivity target = this.target;
        // The first call nulled target, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imageView = null;
        target.tvNameTitle = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.tvStartTime = null;
        target.rightBottom = null;
        target.etName = null;
        target.etPhone = null;

        // The listeners captured target, so clearing them stops both buttons from holding the
        // activity after unbind.
        view7f070039.setOnClickListener(null);
        view7f070039 = null;
        view7f070064.setOnClickListener(null);
        view7f070064 = null;
    }
}
