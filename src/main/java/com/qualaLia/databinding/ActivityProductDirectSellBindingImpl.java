/*
 * Binds the direct-sell product screen's views to typed fields. The static table gives each view
 * id a slot, mapBindings fills a ten-slot array from the root view, and the private constructor
 * passes slots 1 to 9 to the parent constructor while keeping slot 0, the root LinearLayout, for
 * itself. One long mask, read and written under the instance lock, records pending work:
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it. setVariable sends the one accepted variable id to setVmodel, which only stores the
 * model.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.nereo.multi_image_selector.R;

public class ActivityProductDirectSellBindingImpl extends ActivityProductDirectSellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // btn_back resolves through the imported me.nereo.multi_image_selector.R and the other ids
        // through com.qualaLia.R; each value is the bindings slot the constructor reads.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(com.qualaLia.R.id.tv_addr, 2);
        sViewsWithIds.put(com.qualaLia.R.id.iv_search, 3);
        sViewsWithIds.put(com.qualaLia.R.id.btn_search, 4);
        sViewsWithIds.put(com.qualaLia.R.id.iv_audio, 5);
        sViewsWithIds.put(com.qualaLia.R.id.tv_search, 6);
        sViewsWithIds.put(com.qualaLia.R.id.statelayout, 7);
        sViewsWithIds.put(com.qualaLia.R.id.tabs, 8);
        sViewsWithIds.put(com.qualaLia.R.id.viewpager_main, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProductDirectSellBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 holds the root and slots 1 to 9 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProductDirectSellBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the second argument, the EditText btnSearch, is read from slot 4, which is mapped from
        // R.id.btn_search.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.qualaLia.widget.LHStateLayout) bindings[7]
            , (com.cyrevan.base.widget.tablayout.SlidingTabLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup on that view finds
        // this object instead of binding again.
        setRootTag(root);
        // Marks bindings as pending before first use. This also replaces the all-ones starting
        // value of mDirtyFlags.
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
        // Only id 11 is handled. Any other id returns false and stores nothing.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask in one locked block leaves hasPendingBindings false
            // until invalidateAll sets the mask again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
