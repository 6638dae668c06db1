/*
 * Typed access to the views of the activity_worktaskforother layout: eleven public final fields
 * hold its views, and a bindable BaseVM slot holds the view model. The static inflate and bind
 * methods hand R.layout.activity_worktaskforother to ViewDataBinding and return the binding for
 * that layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, so each inflate
 * ends in inflateInternal and each bind ends in the base bind with the same layout id.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.tablayout.SlidingTabLayout;
import com.qualaLia.R;
import com.qualaLia.widget.TitleBar;

public abstract class ActivityWorktaskforotherBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor and never reassigned, so callers can hold
     * these references for the binding's lifetime without calling findViewById.
     */
    @NonNull
    public final TextView btnRelease;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RelativeLayout rlMenu;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final TextView selectspinner;
    @NonNull
    public final SlidingTabLayout tabs;
    @NonNull
    public final TitleBar titlebar;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager viewpagerMain;
    /**
     * View model slot: written by the subclass's setVmodel, read by getVmodel, and null until a
     * model is set.
     */
    @Bindable
    protected BaseVM mVmodel;

    /**
     * Parameter order must match the order in which the subclass passes its cast views. Swapping
     * two of the same type, such as ivAudio and ivSearch (both ImageView), would still compile but
     * attach the wrong view.
     */
    protected ActivityWorktaskforotherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView btnRelease, EditText etSearch, ImageView ivAudio, ImageView ivSearch, RelativeLayout rlMenu, RelativeLayout rlSearch, TextView selectspinner, SlidingTabLayout tabs, TitleBar titlebar, TextView tvSearch, ViewPager viewpagerMain) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRelease = btnRelease;
        this.etSearch = etSearch;
        this.ivAudio = ivAudio;
        this.ivSearch = ivSearch;
        this.rlMenu = rlMenu;
        this.rlSearch = rlSearch;
        this.selectspinner = selectspinner;
        this.tabs = tabs;
        this.titlebar = titlebar;
        this.tvSearch = tvSearch;
        this.viewpagerMain = viewpagerMain;
    }

    /**
     * Left abstract; the subclass implementation writes mVmodel, which getVmodel then returns.
     */
    public abstract void setVmodel(@Nullable BaseVM vmodel);

    @Nullable
    public BaseVM getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityWorktaskforotherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload; when
        // attachToRoot is true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorktaskforotherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type of the generic inflateInternal call for
        // this layout id.
        return ViewDataBinding.<ActivityWorktaskforotherBinding>inflateInternal(inflater, R.layout.activity_worktaskforother, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWorktaskforotherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so layout parameters on the layout's root element are not resolved
        // against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorktaskforotherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWorktaskforotherBinding>inflateInternal(inflater, R.layout.activity_worktaskforother, null, false, component);
    }

    public static ActivityWorktaskforotherBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorktaskforotherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from activity_worktaskforother, because the
        // base bind picks the binding class by that layout id.
        return (ActivityWorktaskforotherBinding)bind(component, view, R.layout.activity_worktaskforother);
    }
}
