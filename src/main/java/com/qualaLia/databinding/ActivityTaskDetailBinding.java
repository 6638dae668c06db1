/*
 * Declares the views and model slot of the task detail layout R.layout.activity_task_detail, plus
 * static factories that inflate or bind that layout. The layout holds a map view, a ScrollLayout,
 * a RecyclerView and the text and image views around them. The factories hand the layout id to
 * inflateInternal or bind, which construct the concrete subclass. That subclass fills the nineteen
 * public view fields through the protected constructor. The model is read through getVmodel and
 * set through the abstract setVmodel.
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

public abstract class ActivityTaskDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivPhoneTwo;
    @NonNull
    public final LinearLayout linearFromAddressContainer;
    @NonNull
    public final LinearLayout llNoneEnroll;
    /**
     * Map view from the Baidu map SDK, exposed as found in the layout. This class makes no calls
     * on it.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ScrollLayout scrolllayout;
    @NonNull
    public final TextView taskType;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressTip;
    @NonNull
    public final TextView tvEnrollNum;
    @NonNull
    public final TextView tvFromAddress;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTaskDesc;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final LinearLayout wantedList;

    /**
     * Null until setVmodel stores a model. getVmodel returns it without a check.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Parameters arrive by position from the subclass's bindings array, so their order must stay
     * in step with the casts there. Swapping two views of the same type, such as tvAddress and
     * tvAddressTip, would exchange them with no error.
     */
    protected ActivityTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, ImageView ivPhone, ImageView ivPhoneTwo,
        LinearLayout linearFromAddressContainer, LinearLayout llNoneEnroll, MapView mapView,
        RecyclerView recyclerview, ScrollLayout scrolllayout, TextView taskType, TextView title,
        TextView tvAddress, TextView tvAddressTip, TextView tvEnrollNum, TextView tvFromAddress,
        TextView tvPrice, TextView tvStatus, TextView tvTaskDesc, TextView tvTime,
        LinearLayout wantedList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.ivPhone = ivPhone;
        this.ivPhoneTwo = ivPhoneTwo;
        this.linearFromAddressContainer = linearFromAddressContainer;
        this.llNoneEnroll = llNoneEnroll;
        this.mapView = mapView;
        this.recyclerview = recyclerview;
        this.scrolllayout = scrolllayout;
        this.taskType = taskType;
        this.title = title;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvEnrollNum = tvEnrollNum;
        this.tvFromAddress = tvFromAddress;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvTaskDesc = tvTaskDesc;
        this.tvTime = tvTime;
        this.wantedList = wantedList;
    }

    /**
     * Subclasses decide what storing the model triggers. getVmodel reads back whatever was last
     * set.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same path as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root, or whether root only
        // lends layout parameters.
        return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching. The caller attaches the binding's root
        // view itself.
        return ViewDataBinding.<ActivityTaskDetailBinding>inflateInternal(inflater, R.layout.activity_task_detail, null, false, component);
    }
    public static ActivityTaskDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_task_detail. The cast assumes the view was
        // inflated from that layout.
        return (ActivityTaskDetailBinding)bind(component, view, R.layout.activity_task_detail);
    }
}
