/*
 * Binds the activity_worktask_detail layout to concrete views. A static table assigns the title
 * bar, refresh layout and sign-up button to slots 1 to 3 of the array that mapBindings fills, and
 * slot 0 is the root RelativeLayout. The private constructor passes those slots to the parent's
 * fields. A dirty-flag long, accessed only while synchronized on the binding, tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;
import com.qualaLia.widget.TitleBar;

public class ActivityWorktaskDetailBindingImpl extends ActivityWorktaskDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot where mapBindings puts that view; slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.btn_sign_up, 3);
    }
    private final RelativeLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWorktaskDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 is the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWorktaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, hence 0 and an onFieldChange that returns false. For
        // example, bindings[3] is btn_sign_up and becomes btnSignUp.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (LHRefreshLayout) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag marks the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the pending marker; any nonzero value reads as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 11 is recognised: the value is cast to BaseVM and stored, and the method returns
        // true. Any other id returns false without changing the model.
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
        // Stores the reference read by getVmodel, without setting dirty bits or requesting a
        // rebind.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll lands
        // either before the reset or in the next pass. No view is updated from the copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
