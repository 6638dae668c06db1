/*
 * Connects the activity_product_direct_sell_new views to their parent fields. sViewsWithIds gives
 * each view id a slot, mapBindings fills an eleven-slot array from the root, and the constructor
 * casts each slot into the parent's fields while keeping the root LinearLayout from slot 0.
 * Pending work is kept in one long mask that invalidateAll, hasPendingBindings and executeBindings
 * read and write under the instance lock.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityProductDirectSellNewBindingImpl extends ActivityProductDirectSellNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title bar takes slot 1, so the remaining views sit one slot higher than in
        // ActivityProductDirectSellBindingImpl. btn_back is resolved through
        // me.nereo.multi_image_selector.R.
        sViewsWithIds.put(com.qualaLia.R.id.titlebar, 1);
        sViewsWithIds.put(me.nereo.multi_image_selector.R.id.btn_back, 2);
        sViewsWithIds.put(com.qualaLia.R.id.tv_addr, 3);
        sViewsWithIds.put(com.qualaLia.R.id.iv_search, 4);
        sViewsWithIds.put(com.qualaLia.R.id.btn_search, 5);
        sViewsWithIds.put(com.qualaLia.R.id.iv_audio, 6);
        sViewsWithIds.put(com.qualaLia.R.id.tv_search, 7);
        sViewsWithIds.put(com.qualaLia.R.id.statelayout, 8);
        sViewsWithIds.put(com.qualaLia.R.id.tabs, 9);
        sViewsWithIds.put(com.qualaLia.R.id.viewpager_main, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProductDirectSellNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten table entries at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProductDirectSellNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. For example, titlebar is the
        // seventh argument and is read from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.qualaLia.widget.LHStateLayout) bindings[8]
            , (com.cyrevan.base.widget.tablayout.SlidingTabLayout) bindings[9]
            , (com.qualaLia.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.support.v4.view.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on slot 0 once mapping is done. setRootTag then stores this binding on
        // the root view for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 11 returns false and leaves mVmodel unchanged.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every field change is reported as not
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask under the lock, so hasPendingBindings returns false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
