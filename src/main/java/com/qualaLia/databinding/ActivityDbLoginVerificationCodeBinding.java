/*
 * Exposes typed handles for nine views of activity_db_login_verification_code and a
 * LoginVerificationCodeVM slot. Static factories either inflate that layout or bind a view tree
 * that is already inflated. Overloads without a component argument forward to their deprecated
 * twins with DataBindingUtil's default component, and those pass the layout id to ViewDataBinding.
 * ViewDataBinding constructs the concrete subclass, which feeds the resolved views into the
 * protected constructor. setVmodel is left to that subclass, so how a new model reaches the views
 * depends on its implementation.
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

import com.qualaLia.R;
import com.qualaLia.module.account.vmodel.LoginVerificationCodeVM;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityDbLoginVerificationCodeBinding extends ViewDataBinding {
    public final Button buttonGetAuthcode;
    public final EditText edittextAuthcode;
    public final ImageView imageviewIcAuthcode;
    public final LinearLayout llInput;
    public final Button loginBtn;
    public final EditText number;
    public final ImageView phone;
    public final LinearLayout rtltLogin;
    public final TitleBar titlebar;
    /**
     * Holds whatever setVmodel last received; getVmodel returns it, or null before the first call.
     */
    @Bindable
    protected LoginVerificationCodeVM mVmodel;

    public abstract void setVmodel(LoginVerificationCodeVM loginVerificationCodeVM);

    /**
     * Each view parameter is stored in the final field of the same name; _localFieldCount goes to
     * ViewDataBinding to size its table of observed fields.
     */
    protected ActivityDbLoginVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonGetAuthcode, EditText edittextAuthcode, ImageView imageviewIcAuthcode, LinearLayout llInput, Button loginBtn, EditText number, ImageView phone, LinearLayout rtltLogin, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonGetAuthcode = buttonGetAuthcode;
        this.edittextAuthcode = edittextAuthcode;
        this.imageviewIcAuthcode = imageviewIcAuthcode;
        this.llInput = llInput;
        this.loginBtn = loginBtn;
        this.number = number;
        this.phone = phone;
        this.rtltLogin = rtltLogin;
        this.titlebar = titlebar;
    }

    public LoginVerificationCodeVM getVmodel() {
        return this.mVmodel;
    }

    public static ActivityDbLoginVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbLoginVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot chooses between adding the inflated root to root and only borrowing root's
        // layout parameters.
        return (ActivityDbLoginVerificationCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_login_verification_code, root, attachToRoot, component);
    }

    public static ActivityDbLoginVerificationCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbLoginVerificationCodeBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attachment, so the caller must add the returned root view to a
        // hierarchy.
        return (ActivityDbLoginVerificationCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_login_verification_code, null, false, component);
    }

    public static ActivityDbLoginVerificationCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbLoginVerificationCodeBinding bind(View view, Object component) {
        // Wraps an existing view tree inflated from this layout instead of inflating a new one.
        return (ActivityDbLoginVerificationCodeBinding) bind(component, view, R.layout.activity_db_login_verification_code);
    }
}
