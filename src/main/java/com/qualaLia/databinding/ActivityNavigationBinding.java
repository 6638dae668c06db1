/*
 * Gives typed access to the navigation layout. It holds an action bar with a back button and
 * destination text, a bar of car, bike and walk text views, a MapView, two RecyclerViews, a bottom
 * bar, a card container and plan text. The inflate overloads build the tree from
 * R.layout.activity_navigation, and the bind overloads wrap a tree that is already inflated.
 * Overloads without a component pass DataBindingUtil's default one to the deprecated overloads. A
 * subclass implements setVmodel and stores the BaseVM in mVmodel for getVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.baidu.mapapi.map.MapView;
import com.qualaLia.R;

public abstract class ActivityNavigationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionBar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ConstraintLayout navigationBar;
    @NonNull
    public final TextView navigationBike;
    @NonNull
    public final TextView navigationCar;
    @NonNull
    public final TextView navigationWalk;
    @NonNull
    public final RecyclerView rvBus;
    @NonNull
    public final RecyclerView rvDrivingPlan;
    @NonNull
    public final CardView seePlanContainer;
    @NonNull
    public final TextView tvDestination;
    @NonNull
    public final TextView tvSeePlan;
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Each parameter is assigned to the field of the same name. The subclass passes views in this
     * parameter order, not in its slot order, so adding a view means changing both lists together.
     */
    protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout actionBar, ImageView back, ConstraintLayout bottomBar,
                                        MapView mapView,
                                        ConstraintLayout navigationBar, TextView navigationBike, TextView navigationCar, TextView navigationWalk,
                                        RecyclerView rvBus, RecyclerView rvDrivingPlan, CardView seePlanContainer, TextView tvDestination, TextView tvSeePlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.back = back;
        this.bottomBar = bottomBar;
        this.mapView = mapView;
        this.navigationBar = navigationBar;
        this.navigationBike = navigationBike;
        this.navigationCar = navigationCar;
        this.navigationWalk = navigationWalk;
        this.rvBus = rvBus;
        this.rvDrivingPlan = rvDrivingPlan;
        this.seePlanContainer = seePlanContainer;
        this.tvDestination = tvDestination;
        this.tvSeePlan = tvSeePlan;
    }

    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which tree is inflated, and the result is cast to this binding
        // type.
        return (ActivityNavigationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so no parent layout parameters apply and
        // the caller must attach the root.
        return (ActivityNavigationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
    }

    public static ActivityNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing tree of this layout instead of inflating a new one.
        return (ActivityNavigationBinding) bind(component, view, R.layout.activity_navigation);
    }
}
