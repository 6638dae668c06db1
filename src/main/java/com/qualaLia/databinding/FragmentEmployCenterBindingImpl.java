/*
 * Maps the employ center layout's four views into the binding. The refresh layout at slot 0 and
 * the inner container at slot 1 are found by their tags, while the placeholder and the list are
 * found by id. The base view model is stored without any rebind. executeBindings only clears the
 * dirty flags, so no view here is written from the model.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class FragmentEmployCenterBindingImpl extends FragmentEmployCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        // The ids cover slots 2 and 3 only.
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView1;

    public FragmentEmployCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEmployCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slot 0 is cast to the refresh layout, and the two id-mapped slots
        // go to the placeholder and the list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The inner container is kept in a private field because the parent declares no field for
        // it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags used to find slots 0 and 1, then attaches the binding to the root.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. Assigning it replaces the all-ones start value.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            // Any id but 11 returns false, and a value that is not a BaseVM fails in the cast.
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(com.cyrevan.base.base.BaseVM Vmodel) {
        // Stores the model only. Nothing is marked dirty because no view reads it.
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
            // Reads and resets the flags under the lock. Nothing else follows, since no view is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
