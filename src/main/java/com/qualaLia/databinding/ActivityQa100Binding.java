/*
 * Holds typed handles for the eight views of the activity_qa100 layout, together with an optional
 * view model. The views include a RecyclerView list, a title bar, a send button, and the bottom
 * and login containers. The constructor stores each view it receives, with parameters in
 * alphabetical order. The static inflate and bind overloads create or attach a binding for
 * activity_qa100 and cast it to this type. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated ones.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityQa100Binding extends ViewDataBinding {
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View commentTopLine;
    /**
     * Typed as TextView, not EditText, so EditText-only methods need a cast.
     */
    @NonNull
    public final android.widget.TextView contentEdittext;
    @NonNull
    public final android.widget.LinearLayout popLayout;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rtltLogin;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.Button sendButton;
    @NonNull
    public final com.qualaLia.widget.TitleBar titlebar;
    /**
     * Null until a model is set through the subclass's setVmodel.
     */
    @Bindable
    protected com.cyrevan.base.base.BaseVM mVmodel;

    protected ActivityQa100Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View commentTopLine
        , android.widget.TextView contentEdittext
        , android.widget.LinearLayout popLayout
        , android.widget.RelativeLayout rlBottom
        , android.widget.RelativeLayout rtltLogin
        , android.support.v7.widget.RecyclerView rvList
        , android.widget.Button sendButton
        , com.qualaLia.widget.TitleBar titlebar
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentTopLine = commentTopLine;
        this.contentEdittext = contentEdittext;
        this.popLayout = popLayout;
        this.rlBottom = rlBottom;
        this.rtltLogin = rtltLogin;
        this.rvList = rvList;
        this.sendButton = sendButton;
        this.titlebar = titlebar;
    }
    public abstract void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel);
    @Nullable
    public com.cyrevan.base.base.BaseVM getVmodel() {
        return mVmodel;
    }
    /**
     * Uses DataBindingUtil's default component and inflates without a parent.
     */
    @NonNull
    public static ActivityQa100Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQa100Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityQa100Binding) ViewDataBinding.inflateInternal(inflater, com.qualaLia.R.layout.activity_qa100, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityQa100Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate paths end here or in the two-argument deprecated overload, each passing
     * activity_qa100 to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityQa100Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityQa100Binding) ViewDataBinding.inflateInternal(inflater, com.qualaLia.R.layout.activity_qa100, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQa100Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding for a view inflated from activity_qa100; the cast assumes the view came
     * from that layout.
     */
    @NonNull
    @Deprecated
    public static ActivityQa100Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityQa100Binding) bind(bindingComponent, view, com.qualaLia.R.layout.activity_qa100);
    }
}
