/*
 * Concrete binding for fragment_db_main: at construction it collects the root LinearLayout and
 * four id-bearing children into a five-slot array, passes the four children to the parent in its
 * parameter order, and keeps the root. It stores a MainVM on request but binds no expressions. Its
 * dirty flag is set by invalidateAll, tested by hasPendingBindings and cleared by executeBindings.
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

public class FragmentDbMainBindingImpl extends FragmentDbMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers decide where each view lands in the bindings array. Slot 0 is kept for the
        // root, so four ids need 5 slots.
        sViewsWithIds.put(R.id.menu_layout, 1);
        sViewsWithIds.put(R.id.tv_addr, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.refreshlayout, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDbMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDbMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the parent expects llSearch, menuLayout,
        // refreshlayout, tvAddr, so slots 3, 1, 4 and 2 are passed in that order. Renumbering a
        // slot above means changing the matching index here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.qualaLia.widget.LHRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        if (11 == variableId) {
            // A value that is not a MainVM throws ClassCastException here; ids other than 11
            // return false.
            setVmodel((com.qualaLia.module.main.vmodel.MainVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.qualaLia.module.main.vmodel.MainVM Vmodel) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
