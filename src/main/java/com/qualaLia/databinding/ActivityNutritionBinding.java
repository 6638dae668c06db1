/*
 * Gives typed access to the views of the activity_nutrition layout, including a MagicIndicator and
 * a ViewPager, together with a bindable BaseVM. Its static inflate and bind overloads all funnel
 * into the library's inflateInternal or bind using this layout's id. The overloads without a
 * component argument supply DataBindingUtil's default. The subclass those calls create assigns the
 * final view fields through the protected constructor and implements setVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNutritionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final LinearLayout moreCategory;
    @NonNull
    public final TextView tvRightText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Exposed to the layout as a bindable property; getVmodel returns whatever setVmodel last
     * stored, or null.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Parameters arrive in this fixed order from the subclass, already cast. _localFieldCount
     * tells ViewDataBinding how many observable fields to track.
     */
    protected ActivityNutritionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, MagicIndicator magicIndicator, LinearLayout moreCategory,
            TextView tvRightText, TextView tvTitle, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.magicIndicator = magicIndicator;
        this.moreCategory = moreCategory;
        this.tvRightText = tvRightText;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    public abstract void setVmodel(BaseVM vmodel);

    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and keeps the caller's root and
        // attachToRoot choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root provides layout parameters, and attachToRoot decides whether the result
        // is also added to it.
        return ViewDataBinding.<ActivityNutritionBinding>inflateInternal(inflater, com.qualaLia.R.layout.activity_nutrition, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and no attaching, so the returned root carries no parent layout
        // parameters.
        return ViewDataBinding.<ActivityNutritionBinding>inflateInternal(inflater, com.qualaLia.R.layout.activity_nutrition, null, false, component);
    }

    public static ActivityNutritionBinding bind(@NonNull View view) {
        // Binds an existing hierarchy instead of inflating; the view should be the root of an
        // activity_nutrition inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNutritionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library maps the view to this layout's binding class.
        return (ActivityNutritionBinding)bind(component, view, com.qualaLia.R.layout.activity_nutrition);
    }
}
