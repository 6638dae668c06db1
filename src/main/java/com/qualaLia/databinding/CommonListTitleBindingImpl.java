/*
 * Concrete binding for common_list_title. A 3-slot array from mapBindings holds the root
 * LinearLayout in slot 0, the title bar in slot 1 and the refresh layout in slot 2. The private
 * constructor reorders these to match the parent's parameters. Rebinding state is one dirty-flag
 * word under synchronized(this): set on construction and by invalidateAll, cleared by
 * executeBindings, and tested by hasPendingBindings.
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

public class CommonListTitleBindingImpl extends CommonListTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null include table; mapBindings has no included layouts to handle.
        sIncludes = null;
        // Slot numbers differ from the parent's parameter order: R.id.title_bar takes slot 1 and
        // R.id.refreshlayout slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CommonListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the highest mapped slot (2) plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonListTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the parent's first view parameter is refreshlayout; slot
        // 1, the TitleBar, comes second.
        super(bindingComponent, root, 0
            , (com.qualaLia.widget.LHRefreshLayout) bindings[2]
            , (com.qualaLia.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole word, so only this bit remains set.
                mDirtyFlags = 0x2L;
        }
        // Scheduled outside the synchronized block, so no lock is held during the request.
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
        // Variable id 11 goes to setVmodel; a non-null value of another type throws
        // ClassCastException, and unknown ids return false.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Stores the model only, with no dirty flag change and no rebind request.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Atomic snapshot and reset, so hasPendingBindings returns false afterwards until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
