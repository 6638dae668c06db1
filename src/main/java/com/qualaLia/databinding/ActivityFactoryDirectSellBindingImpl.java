/*
 * Locates the eight id-bearing views of an inflated activity_factory_direct_sell tree in one
 * mapBindings pass, with sViewsWithIds giving each id a slot. Slots 1 to 8 go to the parent
 * constructor, and slot 0, the root, is kept here. The layout has no expressions, so rebinding
 * only clears mDirtyFlags, and the stored view-model never reaches a view.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

/**
 * Concrete binding with no expressions: finds the views of activity_factory_direct_sell by id and keeps the view-model.
 */
public class ActivityFactoryDirectSellBindingImpl extends ActivityFactoryDirectSellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its index in the bindings array; for example R.id.tabs gets 4, so
        // bindings[4] is later cast to SlidingTabLayout.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.iv_audio, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.tv_addr, 6);
        sViewsWithIds.put(R.id.tvSearch, 7);
        sViewsWithIds.put(R.id.viewpager_main, 8);
    }
    @NonNull
    private final View mboundView0;

    public ActivityFactoryDirectSellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root and 1 to 8 for the ids above. A new id needs both a map
        // entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFactoryDirectSellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.cyrevan.base.widget.tablayout.SlidingTabLayout) bindings[4]
            , (com.qualaLia.widget.TitleBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.support.v4.view.ViewPager) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x2 and schedules a rebind, the same path a caller triggers by
        // invalidating later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.qualaLia.BR.vmodel == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
            return true;
        }
        return false;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
