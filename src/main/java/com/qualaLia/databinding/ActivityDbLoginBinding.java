/*
 * Holds typed handles for the sixteen views of activity_db_login that the binding exposes,
 * together with the LoginVM slot. Static factories either inflate the layout or bind a view tree
 * that is already inflated. Each overload without a component fetches DataBindingUtil's default
 * component and forwards to the deprecated form, which passes R.layout.activity_db_login to
 * ViewDataBinding. ViewDataBinding builds the concrete subclass, whose constructor resolves the
 * views and passes them here. Callers wire up the screen by calling setVmodel, after which the
 * subclass reads listeners and observable text from the LoginVM.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.account.vmodel.LoginVM;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityDbLoginBinding extends ViewDataBinding {
    public final TextView forgetPassword;
    public final LinearLayout llInput;
    public final LinearLayout llytBottom;
    public final Button loginBtn;
    public final EditText number;
    public final EditText password;
    public final ImageView phone;
    public final ImageView pwd;
    public final LinearLayout rtltLogin;
    public final ImageView shareQq;
    public final ImageView shareSina;
    public final ImageView shareWeixin;
    public final TextView thirdParty;
    public final TitleBar titlebar;
    public final TextView tvResight;
    public final TextView tvVerificationCodeLogin;
    /**
     * Null until setVmodel runs; on each rebind the subclass reads the click listeners and the
     * phone and password fields from it.
     */
    @Bindable
    protected LoginVM mVmodel;

    /**
     * The implementation shown stores the model, sets its dirty bit and requests a rebind, so the
     * views pick up the new model's listeners and text.
     */
    public abstract void setVmodel(LoginVM loginVM);

    /**
     * The views arrive already resolved from the layout; the subclass passes 2 as
     * _localFieldCount, one observed slot each for phone and password.
     */
    protected ActivityDbLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView forgetPassword, LinearLayout llInput, LinearLayout llytBottom, Button loginBtn, EditText number, EditText password, ImageView phone, ImageView pwd, LinearLayout rtltLogin, ImageView shareQq, ImageView shareSina, ImageView shareWeixin, TextView thirdParty, TitleBar titlebar, TextView tvResight, TextView tvVerificationCodeLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgetPassword = forgetPassword;
        this.llInput = llInput;
        this.llytBottom = llytBottom;
        this.loginBtn = loginBtn;
        this.number = number;
        this.password = password;
        this.phone = phone;
        this.pwd = pwd;
        this.rtltLogin = rtltLogin;
        this.shareQq = shareQq;
        this.shareSina = shareSina;
        this.shareWeixin = shareWeixin;
        this.thirdParty = thirdParty;
        this.titlebar = titlebar;
        this.tvResight = tvResight;
        this.tvVerificationCodeLogin = tvVerificationCodeLogin;
    }

    public LoginVM getVmodel() {
        return this.mVmodel;
    }

    public static ActivityDbLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated root is added to root, or whether root only
        // lends it layout parameters.
        return (ActivityDbLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_login, root, attachToRoot, component);
    }

    public static ActivityDbLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbLoginBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return (ActivityDbLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_login, null, false, component);
    }

    public static ActivityDbLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbLoginBinding bind(View view, Object component) {
        // Attaches a binding to a tree already inflated from activity_db_login instead of
        // inflating a new one.
        return (ActivityDbLoginBinding) bind(component, view, R.layout.activity_db_login);
    }
}
