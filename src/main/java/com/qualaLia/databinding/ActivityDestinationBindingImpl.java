/*
 * Binding class that finds the destination screen's views once and keeps a view-model reference,
 * but binds no expressions. The constructor maps the root's view tree into a nine-slot array,
 * hands slots 1 to 8 to the base class as typed fields, and marks the binding dirty.
 * executeBindings then only clears the flags, since no observable is tracked.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

/**
 * Concrete binding with no expressions: finds the views of activity_destination by id and keeps the view-model.
 */
public class ActivityDestinationBindingImpl extends ActivityDestinationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so there are 9
     * slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.bottom_bar, 3);
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.tv_destination_address, 5);
        sViewsWithIds.put(R.id.tv_destination_name, 6);
        sViewsWithIds.put(R.id.tv_driving_plan, 7);
        sViewsWithIds.put(R.id.tv_see_plan, 8);
    }
    @NonNull
    private final View mboundView0;

    public ActivityDestinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must equal the largest slot number plus one, or a view id with a higher slot would
        // not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (com.baidu.mapapi.map.MapView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, which links the view back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.qualaLia.BR.vmodel == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
            return true;
        }
        return false;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Only stores the reference; no flag is set and no rebind is requested, since nothing in
        // the layout reads it.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
