/*
 * Declares the view handles and the view-model slot for the activity_product_direct_sell_new
 * layout, and offers static inflate and bind entry points that return a binding for it. Its
 * constructor only stores the ten view references it is given. Which view fills each parameter is
 * decided by the subclass that maps the layout. Callers without a binding component use the
 * overloads that fetch DataBindingUtil's default component, and those forward to the two
 * deprecated overloads that call ViewDataBinding directly. The model field is read through
 * getVmodel and written through the abstract setVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityProductDirectSellNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.EditText btnSearch;
    @NonNull
    public final android.widget.ImageView ivAudio;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final com.qualaLia.widget.LHStateLayout statelayout;
    @NonNull
    public final com.cyrevan.base.widget.tablayout.SlidingTabLayout tabs;
    @NonNull
    public final com.qualaLia.widget.TitleBar titlebar;
    @NonNull
    public final android.widget.TextView tvAddr;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.support.v4.view.ViewPager viewpagerMain;
    /**
     * Null until a model is set; getVmodel returns it unchanged.
     */
    @Bindable
    protected com.cyrevan.base.base.BaseVM mVmodel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the subclass shown passes 0. The
     * view parameters are stored as given, in alphabetical order of name.
     */
    protected ActivityProductDirectSellNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnBack
        , android.widget.EditText btnSearch
        , android.widget.ImageView ivAudio
        , android.widget.ImageView ivSearch
        , com.qualaLia.widget.LHStateLayout statelayout
        , com.cyrevan.base.widget.tablayout.SlidingTabLayout tabs
        , com.qualaLia.widget.TitleBar titlebar
        , android.widget.TextView tvAddr
        , android.widget.TextView tvSearch
        , android.support.v4.view.ViewPager viewpagerMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.ivAudio = ivAudio;
        this.ivSearch = ivSearch;
        this.statelayout = statelayout;
        this.tabs = tabs;
        this.titlebar = titlebar;
        this.tvAddr = tvAddr;
        this.tvSearch = tvSearch;
        this.viewpagerMain = viewpagerMain;
    }
    /**
     * Implemented in the subclass, where setVariable with the matching id also reaches it.
     */
    public abstract void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel);
    /**
     * Returns the stored model, or null; no default model is created.
     */
    @Nullable
    public com.cyrevan.base.base.BaseVM getVmodel() {
        return mVmodel;
    }
    /**
     * Inflates with no parent and no attachment, so no parent layout parameters are applied and
     * the caller must add the root view itself.
     */
    @NonNull
    public static ActivityProductDirectSellNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if the binding class that inflateInternal finds for
     * activity_product_direct_sell_new is this type or a subclass of it.
     */
    @NonNull
    @Deprecated
    public static ActivityProductDirectSellNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityProductDirectSellNewBinding) ViewDataBinding.inflateInternal(inflater, com.qualaLia.R.layout.activity_product_direct_sell_new, null, false, bindingComponent);
    }
    /**
     * When attachToRoot is true, the inflated root is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityProductDirectSellNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductDirectSellNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityProductDirectSellNewBinding) ViewDataBinding.inflateInternal(inflater, com.qualaLia.R.layout.activity_product_direct_sell_new, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ActivityProductDirectSellNewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProductDirectSellNewBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityProductDirectSellNewBinding) bind(bindingComponent, view, com.qualaLia.R.layout.activity_product_direct_sell_new);
    }
}
