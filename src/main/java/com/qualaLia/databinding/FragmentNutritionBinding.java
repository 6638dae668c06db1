/*
 * Typed binding for R.layout.fragment_nutrition that exposes the layout's RecyclerView and a
 * bindable BaseVM. The static inflate and bind overloads that take no component delegate to the
 * ones using DataBindingUtil's default component. Those overloads hand the layout id to
 * ViewDataBinding and cast the result back to this type. The view model setter is left to
 * subclasses.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public abstract class FragmentNutritionBinding extends ViewDataBinding {
    @Bindable
    protected BaseVM mVmodel;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Stores the RecyclerView that the subclass located; the local field count is passed straight
     * to ViewDataBinding.
     */
    protected FragmentNutritionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @NonNull
    public static FragmentNutritionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated root to root only when attachToRoot is true; otherwise root serves
        // only to supply layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNutritionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentNutritionBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nutrition, root, attachToRoot, component));
    }

    @NonNull
    public static FragmentNutritionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNutritionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller adds the returned root to a
        // view tree.
        return ((FragmentNutritionBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nutrition, null, false, component));
    }

    public static FragmentNutritionBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNutritionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of a fragment_nutrition layout for the cast to hold.
        return (FragmentNutritionBinding)bind(component, view, R.layout.fragment_nutrition);
    }
}
