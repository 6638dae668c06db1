/*
 * Concrete binding for activity_contractforother. The static block maps each view id to a slot in
 * the array that mapBindings fills while walking the inflated tree. The private constructor reads
 * those slots and passes the views up to the parent class. The constructor's invalidateAll then
 * sets dirty bit 0x2 and asks for a rebind, and executeBindings later takes and clears the flags.
 * No view is updated from the model here, and setVmodel stores the model without requesting a
 * rebind.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public class ActivityContractforotherBindingImpl extends ActivityContractforotherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root RelativeLayout, which has no entry
        // in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rl_menu, 2);
        sViewsWithIds.put(R.id.selectspinner, 3);
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.iv_audio, 7);
        sViewsWithIds.put(R.id.tv_search, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.viewpager_main, 10);
        sViewsWithIds.put(R.id.btn_release, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityContractforotherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots in total: the root at 0 plus the 11 id-mapped views at 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityContractforotherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, matching the empty switch in onFieldChange. Each index
        // must equal the slot given to that id above; for example, btnRelease reads slot 11, where
        // R.id.btn_release was put.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.cyrevan.base.widget.tablayout.SlidingTabLayout) bindings[9]
            , (com.qualaLia.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, so it is not left on the view.
        this.mboundView0.setTag(null);
        // Links the root view to this binding so it can be found again from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones value from the field initializer is
                // replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVmodel(@Nullable BaseVM Vmodel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a flag raised by another thread after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
