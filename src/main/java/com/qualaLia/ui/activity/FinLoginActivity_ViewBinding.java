/*
 * Connects the login layout to FinLoginActivity by hand, in the form ButterKnife generates. The
 * constructor looks up each required view, casts it into the activity's package-visible fields and
 * routes clicks on five of them to onViewClicked through debouncing listeners. unbind reverses
 * this by clearing those fields and listeners, and it may run only once per binding.
 */
package com.qualaLia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.nereo.multi_image_selector.R;

public class FinLoginActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can clear the activity's fields; it is set to null on the first
     * unbind.
     */
    private FinLoginActivity target;

    /**
     * Click-bound views are kept separately so that unbind can remove their listeners after the
     * target fields are already null.
     */
    private View viewBtnBack;
    private View viewLoginBtn;
    private View viewForgetPassword;
    private View viewTvResight;
    private View viewShareWeixin;

    /**
     * Uses the window's decor view as the search root, so every id must be found somewhere in the
     * activity's whole view tree.
     */
    public FinLoginActivity_ViewBinding(FinLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinLoginActivity_ViewBinding(final FinLoginActivity target, View source) {
        this.target = target;

        View view;
        // R here is the imported me.nereo.multi_image_selector.R, so btn_back is looked up through
        // that class's id field.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so one quick double
        // tap on a button produces a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title id is taken from the io.rong.imkit R class, while the fields after it use
        // com.qualaLia.R.
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.number, "field 'number'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, com.qualaLia.R.id.password, "field 'password'", EditText.class);
        // findRequiredView throws if the id is missing from the layout, so each of these views
        // must exist in activity_finlogin.
        view = Utils.findRequiredView(source, com.qualaLia.R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, com.qualaLia.R.id.login_btn, "field 'loginBtn'", Button.class);
        viewLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.qualaLia.R.id.tv_resight, "field 'tvResight' and method 'onViewClicked'");
        target.tvResight = Utils.castView(view, com.qualaLia.R.id.tv_resight, "field 'tvResight'", TextView.class);
        viewTvResight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.qualaLia.R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
        target.forgetPassword = Utils.castView(view, com.qualaLia.R.id.forget_password, "field 'forgetPassword'", TextView.class);
        viewForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.qualaLia.R.id.share_weixin, "field 'shareWeixin' and method 'onViewClicked'");
        target.shareWeixin = Utils.castView(view, com.qualaLia.R.id.share_weixin, "field 'shareWeixin'", ImageView.class);
        viewShareWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View with no cast, since the activity only changes its visibility.
        target.oneDpLine = Utils.findRequiredView(source, com.qualaLia.R.id.one_dp_line, "field 'oneDpLine'");
    }

    @Override
    public void unbind() {
        FinLoginActivity target = this.target;
        // Nulling target before anything else makes a second unbind hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.number = null;
        target.password = null;
        target.loginBtn = null;
        target.tvResight = null;
        target.forgetPassword = null;
        target.shareWeixin = null;
        target.oneDpLine = null;

        // Removing the listeners drops the anonymous classes that still hold the activity, so the
        // views no longer keep it reachable.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewTvResight.setOnClickListener(null);
        viewTvResight = null;
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        viewShareWeixin.setOnClickListener(null);
        viewShareWeixin = null;
    }
}
