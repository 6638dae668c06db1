/*
 * Concrete binding for common_list. mapBindings fills a 2-slot array: slot 0 is the root
 * LinearLayout and slot 1 the refresh layout. The private constructor casts these into the
 * parent's field and its own root field. A single dirty-flag word, read and written under
 * synchronized(this), is set by construction and invalidateAll, cleared by executeBindings and
 * reported by hasPendingBindings.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.qualaLia.R;

public class CommonListBindingImpl extends CommonListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null include table, so there are no included layouts for mapBindings.
        sIncludes = null;
        // The one mapped view: R.id.refreshlayout goes to slot 1, which the constructor casts to
        // LHRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CommonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 1 for the refresh layout plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (com.qualaLia.widget.LHRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the dirty flag non-zero and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits; the single bit is what hasPendingBindings
                // detects.
                mDirtyFlags = 0x2L;
        }
        // Requested outside the lock so scheduling never runs while holding this binding's
        // monitor.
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
        // Only id 11 reaches setVmodel, with an unchecked cast to BaseVM; other ids return false.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Only stores the reference; no dirty flag is set and no rebind is requested.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a concurrent invalidateAll is seen either before
            // or after this pass, never lost mid-read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
