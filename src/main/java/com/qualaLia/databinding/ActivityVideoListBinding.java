/*
 * Declares the typed handle for the video list screen's layout. Its final fields expose the
 * layout's title bar, filter row, three spinners and refresh layout, and it holds one bindable
 * view model. The static inflate and bind methods load or wrap the activity_video_list layout and
 * return the concrete binding for it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work. Subclasses
 * must implement setVmodel, and getVmodel reads the protected field that setVmodel writes.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.ui.views.MySpinner;
import com.qualaLia.widget.LHRefreshLayout;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityVideoListBinding extends ViewDataBinding {
    public final LinearLayout fliterLinearlayout;
    public final LHRefreshLayout refreshlayout;
    public final MySpinner spClassify;
    public final MySpinner spFilter;
    public final MySpinner spSort;
    public final TitleBar titlebar;

    public BaseVM getVmodel() {
        return mVmodel;
    }

    public abstract void setVmodel(BaseVM vmodel);

    /**
     * Takes views already located in the layout. The fields are final, so each reference stays
     * fixed for the life of the binding.
     */
    protected ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout fliterLinearlayout, LHRefreshLayout refreshlayout, MySpinner spClassify,
                                       MySpinner spFilter, MySpinner spSort, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fliterLinearlayout = fliterLinearlayout;
        this.refreshlayout = refreshlayout;
        this.spClassify = spClassify;
        this.spFilter = spFilter;
        this.spSort = spSort;
        this.titlebar = titlebar;
    }

    /**
     * Marking the model Bindable makes it an observable property of this binding; subclasses
     * assign it in setVmodel.
     */
    @Bindable
    protected BaseVM mVmodel;

    public static ActivityVideoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // A non-null root with attachToRoot false lets the container supply layout params without
        // adding the inflated view to it.
        return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, root, attachToRoot, component);
    }

    public static ActivityVideoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoListBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the inflated tree gets no container layout params and is not attached
        // anywhere.
        return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, null, false, component);
    }

    public static ActivityVideoListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoListBinding bind(View view, Object component) {
        // The cast relies on view being the root of an inflated activity_video_list layout.
        return (ActivityVideoListBinding)bind(component, view, R.layout.activity_video_list);
    }
}
