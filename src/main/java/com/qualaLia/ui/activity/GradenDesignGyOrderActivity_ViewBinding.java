/*
 * Connects GradenDesignGyOrderActivity to its layout by resolving the title, image, text, input,
 * button and checkbox views into the activity's fields. Clicks on the hire button, the agreement
 * link and the back button all go to onViewClicked, which tells them apart by id. The three
 * clicked views are kept so that unbind can remove their listeners.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class GradenDesignGyOrderActivity_ViewBinding implements Unbinder {
    private GradenDesignGyOrderActivity target;

    private View viewBtnHirePayment;
    private View viewTvWorkProtocol;
    private View viewBtnBack;

    public GradenDesignGyOrderActivity_ViewBinding(GradenDesignGyOrderActivity target) {
        // Roots the lookup at the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public GradenDesignGyOrderActivity_ViewBinding(final GradenDesignGyOrderActivity target, View source) {
        this.target = target;

        View view;
        // The title id comes from the imported io.rong.imkit.R. Every other id is named explicitly
        // through com.qualaLia.R or the image selector's R.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.image_view, "field 'imageView'", ImageView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.et_phone, "field 'etPhone'", EditText.class);
        // A view that is both a field and a click target is found once with findRequiredView and
        // then cast with castView, which throws if it is not a Button. The description string
        // names both uses for the error message.
        view = Utils.findRequiredView(source, com.qualaLia.R.id.btn_hire_payment, "field 'btnHirePayment' and method 'onViewClicked'");
        target.btnHirePayment = Utils.castView(view, com.qualaLia.R.id.btn_hire_payment, "field 'btnHirePayment'", Button.class);
        viewBtnHirePayment = view;
        // The debouncing listener drops rapid repeated taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbAuth = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.cb_auth, "field 'cbAuth'", CheckBox.class);
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol' and method 'onViewClicked'");
        target.tvWorkProtocol = Utils.castView(view, com.qualaLia.R.id.tv_work_protocol, "field 'tvWorkProtocol'", TextView.class);
        viewTvWorkProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field and is bound only for its click.
        view = Utils.findRequiredView(source, me.nereo.multi_image_selector.R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GradenDesignGyOrderActivity target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imageView = null;
        target.tvNameTitle = null;
        target.tvPrice = null;
        target.tvTime = null;
        target.etName = null;
        target.etPhone = null;
        target.btnHirePayment = null;
        target.cbAuth = null;
        target.tvWorkProtocol = null;

        // Listeners are removed so that the views no longer reference the activity.
        viewBtnHirePayment.setOnClickListener(null);
        viewBtnHirePayment = null;
        viewTvWorkProtocol.setOnClickListener(null);
        viewTvWorkProtocol = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
