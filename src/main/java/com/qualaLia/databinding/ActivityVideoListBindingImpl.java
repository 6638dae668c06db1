/*
 * Binds the video list layout to concrete views. A static table maps six view ids to slots 1 to 6
 * of the array that mapBindings fills, and slot 0 holds the untagged root LinearLayout. The
 * private constructor passes those slots to the parent's final fields. A long of dirty flags,
 * guarded by synchronizing on the binding, records whether a pass is pending: invalidateAll sets
 * it and requests a rebind, executeBindings reads and clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.ui.views.MySpinner;
import com.qualaLia.widget.LHRefreshLayout;
import com.qualaLia.widget.TitleBar;

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the index in the bindings array where mapBindings stores the view with
        // that id; index 0 is left for the root.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.fliter_linearlayout, 2);
        sViewsWithIds.put(R.id.sp_classify, 3);
        sViewsWithIds.put(R.id.sp_sort, 4);
        sViewsWithIds.put(R.id.sp_filter, 5);
        sViewsWithIds.put(R.id.refreshlayout, 6);
    }
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 7 covers the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are watched, which matches
        // onFieldChange returning false. For example, bindings[2] is the view with id
        // fliter_linearlayout and becomes fliterLinearlayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LHRefreshLayout) bindings[6]
            , (MySpinner) bindings[3]
            , (MySpinner) bindings[5]
            , (MySpinner) bindings[4]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's own tag before setRootTag marks the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a pending pass; hasPendingBindings only tests whether any bit is
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns whether the id named a variable of this layout. Only 11 is accepted; any other
        // id returns false and leaves the model unchanged. A non-BaseVM value passed with id 11
        // fails the cast with ClassCastException.
        boolean variableSet = true;
            // variable id of vmodel
            if (11 == variableId) {
                setVmodel((BaseVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVmodel(BaseVM Vmodel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing inside the lock means flags set by another thread afterwards count
        // toward the next pass. No view is updated from the copied value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
