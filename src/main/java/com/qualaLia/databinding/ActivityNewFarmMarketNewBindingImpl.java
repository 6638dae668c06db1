/*
 * Supplies the concrete binding for activity_new_farm_market_new. It maps eight view ids to slots
 * 1 through 8, lets mapBindings fill a nine-slot array, and casts each slot to the view type the
 * parent constructor expects. A flag word guarded by the object's lock tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public class ActivityNewFarmMarketNewBindingImpl extends ActivityNewFarmMarketNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_title_bar, 1);
        // These two ids come from other packages' R classes, so the matching views in the layout
        // must use exactly those ids to be found.
        sViewsWithIds.put(me.nereo.multi_image_selector.R.id.btn_back, 2);
        sViewsWithIds.put(io.rong.imkit.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.statelayout, 7);
        sViewsWithIds.put(R.id.main, 8);
    }

    public ActivityNewFarmMarketNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 through 8, so a new id added to the map needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewFarmMarketNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the map. For example, lay_title_bar was put at 1, so bindings[1]
        // becomes layTitleBar, and bindings[0] becomes llBackground.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.qualaLia.widget.LHStateLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears llBackground's plain tag before setRootTag attaches this binding to root.
        this.llBackground.setTag(null);
        setRootTag(root);
        // Sets a nonzero flag and requests a rebind, so a first pass of executeBindings is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means pending. The lock pairs this write with the read-and-clear in
                // executeBindings.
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
        // Id 11 is the only one accepted, and it is cast to BaseVM. Every other id leaves the
        // binding unchanged and returns false.
        if (11 == variableId) {
            setVmodel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable BaseVM Vmodel) {
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock, so any invalidation that arrives later
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
