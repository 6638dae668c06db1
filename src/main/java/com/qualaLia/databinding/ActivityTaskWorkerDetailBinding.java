/*
 * Declares the views and model slot of the worker task detail layout
 * R.layout.activity_task_worker_detail, with static factories that inflate or bind it. The
 * factories pass the layout id to inflateInternal or bind, which build the concrete subclass. That
 * subclass fills the eight public view fields through the protected constructor. The model is read
 * back through getVmodel and set through the abstract setVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.scrolllayout.ScrollLayout;
import com.baidu.mapapi.map.MapView;
import com.qualaLia.R;

public abstract class ActivityTaskWorkerDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout llNoneMission;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ScrollLayout scrolllayout;
    /**
     * Typed only as View, so callers that need a specific widget must cast it themselves.
     */
    @NonNull
    public final View taskDetail;
    @NonNull
    public final TextView title;

    /**
     * Stays null until setVmodel stores a model.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Views arrive by position from the subclass's bindings array, so this order must match its
     * casts.
     */
    protected ActivityTaskWorkerDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView back, ImageView icon, LinearLayout llNoneMission,
        MapView mapView, RecyclerView recyclerview, ScrollLayout scrolllayout, View taskDetail,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.icon = icon;
        this.llNoneMission = llNoneMission;
        this.mapView = mapView;
        this.recyclerview = recyclerview;
        this.scrolllayout = scrolllayout;
        this.taskDetail = taskDetail;
        this.title = title;
    }

    /**
     * Abstract, so the concrete binding decides what storing the model does.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityTaskWorkerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, sharing the four-argument inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTaskWorkerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view joins root, or whether root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityTaskWorkerDetailBinding>inflateInternal(inflater, R.layout.activity_task_worker_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTaskWorkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTaskWorkerDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching. The caller places the binding's root view itself.
        return ViewDataBinding.<ActivityTaskWorkerDetailBinding>inflateInternal(inflater, R.layout.activity_task_worker_detail, null, false, component);
    }
    public static ActivityTaskWorkerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTaskWorkerDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already-inflated view. The cast assumes it came from
        // activity_task_worker_detail.
        return (ActivityTaskWorkerDetailBinding)bind(component, view, R.layout.activity_task_worker_detail);
    }
}
