/*
 * Declares typed handles for the ten views of the activity_newqa layout, plus factories that
 * inflate or bind it. The factories pass the layout id to the data binding runtime, which
 * constructs the concrete subclass. That subclass fills the final view fields through the
 * protected constructor and decides what setVmodel does.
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

import com.qualaLia.R;

public abstract class ActivityNewqaBinding extends ViewDataBinding {

    // views
            @NonNull
  public final android.widget.EditText etSearch;
        @NonNull
  public final android.widget.ImageView ivAudio;
        @NonNull
  public final android.widget.ImageView ivBack;
        @NonNull
  public final android.widget.LinearLayout llSearch;
        @NonNull
  public final com.qualaLia.widget.LHRefreshLayout refreshlayout;
        /**
         * ActivityNewqaBindingImpl passes slot 0, the layout's root, into this field.
         */
        @NonNull
  public final android.widget.RelativeLayout rtltLogin;
        @NonNull
  public final android.support.v7.widget.RecyclerView rvTag;
        @NonNull
  public final com.cyrevan.base.widget.flowlayout.TagFlowLayout taglayout;
        @NonNull
  public final android.widget.TextView tvSearch;
        @NonNull
  public final android.widget.RelativeLayout tvTitle;
    // variables
      @Bindable
  protected com.cyrevan.base.base.BaseVM mVmodel;

    /**
     * Parameters are ordered alphabetically by field name and must match the subclass's argument
     * order. Swapping two views of the same type would compile but bind each field to the wrong
     * view.
     */
    protected ActivityNewqaBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivAudio
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llSearch
        , com.qualaLia.widget.LHRefreshLayout refreshlayout
        , android.widget.RelativeLayout rtltLogin
        , android.support.v7.widget.RecyclerView rvTag
        , com.cyrevan.base.widget.flowlayout.TagFlowLayout taglayout
        , android.widget.TextView tvSearch
        , android.widget.RelativeLayout tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.ivAudio = ivAudio;
        this.ivBack = ivBack;
        this.llSearch = llSearch;
        this.refreshlayout = refreshlayout;
        this.rtltLogin = rtltLogin;
        this.rvTag = rvTag;
        this.taglayout = taglayout;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
    }
    /**
     * ActivityNewqaBindingImpl only stores the model, so setting it does not refresh any view.
     */
    public abstract void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel);
    @Nullable
    public com.cyrevan.base.base.BaseVM getVmodel() {
        return mVmodel;
    }
    @NonNull
    public static ActivityNewqaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewqaBinding inflate(@Nullable LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        // Otherwise root at most supplies layout params.
        return (ActivityNewqaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_newqa, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewqaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewqaBinding inflate(@Nullable LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the returned root view to a
        // hierarchy itself.
        return (ActivityNewqaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_newqa, null, false, component);
    }
    @NonNull
    public static ActivityNewqaBinding bind(@NonNull View view) {
        // view should be the root of an inflated activity_newqa layout, since the runtime chooses
        // the binding class from that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewqaBinding bind(@Nullable View view, @Nullable Object component) {
        return (ActivityNewqaBinding)bind(component, view, R.layout.activity_newqa);
    }
}
