/*
 * Gives typed access to the views of the activity_new_farm_market layout and holds the BaseVM
 * variable bound to it. The static inflate and bind methods hand that layout id to
 * ViewDataBinding, which builds or binds the view tree and returns a binding object that is then
 * cast to this type. The protected constructor receives each view already looked up and stores it
 * in a final field, while setVmodel is left to the concrete subclass, whose storage in mVmodel is
 * what getVmodel returns.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHStateLayout;

public abstract class ActivityNewFarmMarketBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final LinearLayout llBackground;
    @NonNull
    public final LinearLayout llTitlebar;
    @NonNull
    public final FrameLayout main;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final TextView selectspinner;
    @NonNull
    public final LHStateLayout statelayout;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvSearch;
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Subclasses must pass the views in exactly this order: five ImageViews and three TextViews
     * sit among them, so swapping two arguments of the same type still compiles but wires the
     * wrong view to a field.
     */
    protected ActivityNewFarmMarketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack, EditText etSearch, ImageView ivAudio, ImageView ivContent,
        ImageView ivSearch, ImageView ivTitle, LinearLayout llBackground, LinearLayout llTitlebar,
        FrameLayout main, RelativeLayout rlSearch, TextView selectspinner,
        LHStateLayout statelayout, TextView tvRight, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.etSearch = etSearch;
        this.ivAudio = ivAudio;
        this.ivContent = ivContent;
        this.ivSearch = ivSearch;
        this.ivTitle = ivTitle;
        this.llBackground = llBackground;
        this.llTitlebar = llTitlebar;
        this.main = main;
        this.rlSearch = rlSearch;
        this.selectspinner = selectspinner;
        this.statelayout = statelayout;
        this.tvRight = tvRight;
        this.tvSearch = tvSearch;
    }

    /**
     * getVmodel only reads mVmodel, so an implementation has to store the value in that field for
     * the getter to return it.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    /**
     * Passes the library's default component, which is null when the app never installed one, so
     * the four-argument overload must accept a null component.
     */
    @NonNull
    public static ActivityNewFarmMarketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewFarmMarketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root,
                                                       boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_new_farm_market under root, attaching it only
        // when attachToRoot is true, and the returned binding is cast to this type.
        return (ActivityNewFarmMarketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_farm_market,
            root, attachToRoot, bindingComponent);
    }

    /**
     * The two-argument overload passes a null root and false for attachToRoot, so the inflated
     * tree has no parent and is not attached anywhere.
     */
    @NonNull
    public static ActivityNewFarmMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewFarmMarketBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        return (ActivityNewFarmMarketBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_farm_market, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated, such as an activity's content view, instead of
     * creating a new view tree.
     */
    public static ActivityNewFarmMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewFarmMarketBinding bind(@NonNull View view,
                                                    @Nullable Object bindingComponent) {
        // The library looks up the binding for this layout id and view, and the cast means the
        // view must come from activity_new_farm_market.
        return (ActivityNewFarmMarketBinding)bind(bindingComponent, view, R.layout.activity_new_farm_market);
    }
}
