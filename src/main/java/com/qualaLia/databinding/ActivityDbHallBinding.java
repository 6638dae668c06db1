/*
 * Declares the typed view handles and the view-model slot for the activity_db_hall layout, plus
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Each factory overload without a component argument gets DataBindingUtil's default
 * component and forwards to its deprecated twin. Those twins call into ViewDataBinding, which
 * builds the concrete subclass and hands the looked-up views to the protected constructor. The
 * view fields are final and set once there, while mVmodel stays null until setVmodel is called.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHStateLayout;
import com.qualaLia.widget.TitleBar;
import com.qualaLia.widget.spinner.SelectSpinner;

public abstract class ActivityDbHallBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView ivAudio;
    public final ImageView ivSearch;
    public final FrameLayout main;
    public final RelativeLayout rlSearch;
    public final SelectSpinner selectspinner;
    public final LHStateLayout statelayout;
    public final TitleBar titlebar;
    public final TextView tvSearch;
    /**
     * Written only through the subclass's setVmodel; getVmodel returns whatever was last stored
     * there, or null before the first call.
     */
    @Bindable
    protected BaseVM mVmodel;

    public abstract void setVmodel(BaseVM baseVM);

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
     * the subclass supplies the views in the order of these parameters.
     */
    protected ActivityDbHallBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivAudio, ImageView ivSearch, FrameLayout main, RelativeLayout rlSearch, SelectSpinner selectspinner, LHStateLayout statelayout, TitleBar titlebar, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivAudio = ivAudio;
        this.ivSearch = ivSearch;
        this.main = main;
        this.rlSearch = rlSearch;
        this.selectspinner = selectspinner;
        this.statelayout = statelayout;
        this.titlebar = titlebar;
        this.tvSearch = tvSearch;
    }

    public BaseVM getVmodel() {
        return this.mVmodel;
    }

    public static ActivityDbHallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbHallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only lends layout parameters to the inflated view, and the
        // binding's root is not added to it.
        return (ActivityDbHallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_hall, root, attachToRoot, component);
    }

    public static ActivityDbHallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbHallBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root view gets no container layout parameters until the
        // caller adds it to a hierarchy.
        return (ActivityDbHallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_db_hall, null, false, component);
    }

    public static ActivityDbHallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDbHallBinding bind(View view, Object component) {
        // Binds to a view tree the caller already inflated from activity_db_hall instead of
        // inflating a new one.
        return (ActivityDbHallBinding) bind(component, view, R.layout.activity_db_hall);
    }
}
