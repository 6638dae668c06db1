/*
 * Binds the activity_vocation_new layout to concrete views. A static table assigns thirteen view
 * ids to slots 1 to 13 of the array that mapBindings fills, and slot 0 holds the root
 * RelativeLayout. The private constructor hands the slots to the parent's fields in the parent's
 * parameter order. A long of dirty flags, guarded by the binding's monitor, records pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHRefreshLayout;

public class ActivityVocationNewBindingImpl extends ActivityVocationNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slot numbers in the bindings array. For example, gap_line is slot 8 and
        // becomes gapLine, and rl_title2 is slot 4 and becomes rlTitle2.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_title2, 4);
        sViewsWithIds.put(R.id.rl_addr, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.iv_address, 7);
        sViewsWithIds.put(R.id.gap_line, 8);
        sViewsWithIds.put(R.id.rl_search, 9);
        sViewsWithIds.put(R.id.iv_search_tag, 10);
        sViewsWithIds.put(R.id.et_search, 11);
        sViewsWithIds.put(R.id.iv_audio, 12);
        sViewsWithIds.put(R.id.refreshlayout, 13);
    }
    private final RelativeLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVocationNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 14 is slot 0 for the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVocationNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields are registered, so onFieldChange is never needed
        // and returns false. Slots are picked out of order to match the parent's parameter list,
        // for example bindings[11] becomes etSearch.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (View) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (LHRefreshLayout) bindings[13]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can mark the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x2 is the only bit this class sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, and false once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps a variable id to this layout's single variable. Id 11 casts the value to BaseVM and
        // stores it, returning true; any other id returns false. A wrong type with id 11 throws
        // ClassCastException.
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
        // Only stores the reference; it does not mark the binding dirty or request a rebind.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step keeps a concurrent invalidateAll from
        // being lost between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
