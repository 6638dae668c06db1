/*
 * Supplies the concrete binding for activity_new_farm_market. A static table maps view ids to slot
 * indexes, mapBindings fills an array with the matching views, and the private constructor casts
 * each slot to its view type for the parent constructor. A single flag word, read and written
 * under the object's lock, records whether a rebind is pending: construction and invalidateAll set
 * it, and executeBindings reads it and clears it.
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

public class ActivityNewFarmMarketBindingImpl extends ActivityNewFarmMarketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_titlebar, 1);
        // This id comes from another package's R class, so the back button in the layout has to
        // carry that id for slot 2 to be filled.
        sViewsWithIds.put(me.nereo.multi_image_selector.R.id.btn_back, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.selectspinner, 5);
        sViewsWithIds.put(R.id.rl_search, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.iv_audio, 9);
        sViewsWithIds.put(R.id.tv_search, 10);
        sViewsWithIds.put(R.id.iv_content, 11);
        sViewsWithIds.put(R.id.statelayout, 12);
        sViewsWithIds.put(R.id.main, 13);
    }

    public ActivityNewFarmMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering indexes 0 through 13. Adding a view id to the map above
        // means raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNewFarmMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the map. For example, R.id.et_search was put at 8, so bindings[8]
        // is cast to EditText for etSearch. The 0 tells the parent that no observable local fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.qualaLia.widget.LHStateLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clears llBackground's plain view tag, then setRootTag attaches this binding to root.
        this.llBackground.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true. The write shares the
                // lock with executeBindings, which reads and zeroes this same field.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, once the flag is already visible to executeBindings.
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
        // Only variable id 11 is accepted, and its value is cast to BaseVM, so a value of another
        // type throws ClassCastException. Any other id changes nothing and returns false, telling
        // the caller the variable does not belong to this layout.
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
        // The switch has no cases because no observable fields are registered, so every change
        // notification returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them in one locked step, so a flag that invalidateAll
            // sets afterwards on another thread is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
