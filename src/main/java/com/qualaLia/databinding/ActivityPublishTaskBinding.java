/*
 * Holds typed references to the 24 views of the activity_publish_task layout, together with an
 * optional view model. The views include a map view, a scroll layout, a custom grid, three edit
 * fields, and five image views that each match a text view of the same name. The constructor
 * stores whatever views it is given; ActivityPublishTaskBindingImpl decides which mapped slot
 * feeds each parameter. The static inflate and bind overloads are the entry points. The
 * non-deprecated ones supply DataBindingUtil's default component and delegate to the deprecated
 * ones, which inflate activity_publish_task or bind an existing view and cast the result to this
 * type.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityPublishTaskBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView bangwomai;
    @NonNull
    public final android.widget.ImageView bangwoqu;
    @NonNull
    public final android.widget.ImageView bangwosong;
    @NonNull
    public final android.widget.EditText editServiceContent;
    @NonNull
    public final android.widget.EditText editServiceMoney;
    @NonNull
    public final android.widget.EditText editServicePeopleCount;
    @NonNull
    public final android.widget.ImageView gengduo;
    /**
     * Custom grid from the app's widget package; the subclass fills it from slot 16.
     */
    @NonNull
    public final com.qualaLia.widget.CustomGridView gridChoice;
    @NonNull
    public final android.widget.ImageView iconUserCenter;
    @NonNull
    public final android.widget.LinearLayout linearServiceAddress;
    @NonNull
    public final android.widget.LinearLayout linearServiceTime;
    /**
     * Only the reference is kept here. Nothing in this class starts, pauses or destroys the map.
     */
    @NonNull
    public final com.baidu.mapapi.map.MapView mapView;
    @NonNull
    public final com.cyrevan.base.widget.scrolllayout.ScrollLayout scrolllayout;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView tvBangwomai;
    @NonNull
    public final android.widget.TextView tvBangwoqu;
    @NonNull
    public final android.widget.TextView tvBangwosong;
    @NonNull
    public final android.widget.TextView tvGengduo;
    @NonNull
    public final android.widget.TextView tvPublish;
    @NonNull
    public final android.widget.TextView tvServiceAddress;
    @NonNull
    public final android.widget.TextView tvServiceTime;
    @NonNull
    public final android.widget.TextView tvXiaoshigong;
    @NonNull
    public final android.widget.ImageView xiaoshigong;
    @Bindable
    protected com.cyrevan.base.base.BaseVM mVmodel;

    /**
     * The view parameters come in alphabetical order of field name, and each is stored unchanged
     * in the field of the same name. Mapping layout slots to these parameters is the caller's job.
     */
    protected ActivityPublishTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.ImageView bangwomai
        , android.widget.ImageView bangwoqu
        , android.widget.ImageView bangwosong
        , android.widget.EditText editServiceContent
        , android.widget.EditText editServiceMoney
        , android.widget.EditText editServicePeopleCount
        , android.widget.ImageView gengduo
        , com.qualaLia.widget.CustomGridView gridChoice
        , android.widget.ImageView iconUserCenter
        , android.widget.LinearLayout linearServiceAddress
        , android.widget.LinearLayout linearServiceTime
        , com.baidu.mapapi.map.MapView mapView
        , com.cyrevan.base.widget.scrolllayout.ScrollLayout scrolllayout
        , android.widget.TextView title
        , android.widget.TextView tvBangwomai
        , android.widget.TextView tvBangwoqu
        , android.widget.TextView tvBangwosong
        , android.widget.TextView tvGengduo
        , android.widget.TextView tvPublish
        , android.widget.TextView tvServiceAddress
        , android.widget.TextView tvServiceTime
        , android.widget.TextView tvXiaoshigong
        , android.widget.ImageView xiaoshigong
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bangwomai = bangwomai;
        this.bangwoqu = bangwoqu;
        this.bangwosong = bangwosong;
        this.editServiceContent = editServiceContent;
        this.editServiceMoney = editServiceMoney;
        this.editServicePeopleCount = editServicePeopleCount;
        this.gengduo = gengduo;
        this.gridChoice = gridChoice;
        this.iconUserCenter = iconUserCenter;
        this.linearServiceAddress = linearServiceAddress;
        this.linearServiceTime = linearServiceTime;
        this.mapView = mapView;
        this.scrolllayout = scrolllayout;
        this.title = title;
        this.tvBangwomai = tvBangwomai;
        this.tvBangwoqu = tvBangwoqu;
        this.tvBangwosong = tvBangwosong;
        this.tvGengduo = tvGengduo;
        this.tvPublish = tvPublish;
        this.tvServiceAddress = tvServiceAddress;
        this.tvServiceTime = tvServiceTime;
        this.tvXiaoshigong = tvXiaoshigong;
        this.xiaoshigong = xiaoshigong;
    }
    /**
     * Implemented in ActivityPublishTaskBindingImpl, where setVariable with id 11 also calls it.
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
     * Inflates detached, with no parent and attachToRoot false.
     */
    @NonNull
    public static ActivityPublishTaskBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the binding class looked up for activity_publish_task being this type or
     * a subclass of it.
     */
    @NonNull
    @Deprecated
    public static ActivityPublishTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPublishTaskBinding) ViewDataBinding.inflateInternal(inflater, com.qualaLia.R.layout.activity_publish_task, null, false, bindingComponent);
    }
    /**
     * root may be null. When attachToRoot is false, root only provides layout parameters.
     */
    @NonNull
    public static ActivityPublishTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishTaskBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPublishTaskBinding) ViewDataBinding.inflateInternal(inflater, com.qualaLia.R.layout.activity_publish_task, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_publish_task instead of inflating a new one.
     */
    @NonNull
    public static ActivityPublishTaskBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPublishTaskBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityPublishTaskBinding) bind(bindingComponent, view, com.qualaLia.R.layout.activity_publish_task);
    }
}
