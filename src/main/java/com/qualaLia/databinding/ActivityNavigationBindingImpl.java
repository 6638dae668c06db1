/*
 * Binds the navigation layout, which has no binding expressions. mapBindings finds the root and
 * thirteen views by id, the constructor hands them to the base class, and the model is only
 * stored. executeBindings does no view work beyond clearing the dirty bits, so invalidateAll and
 * hasPendingBindings only track whether a pass is pending.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.baidu.mapapi.map.MapView;
import com.qualaLia.R;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the private constructor reads, with slot 0 for the
        // root. For example, navigation_car is slot 5, but it is passed as navigationCar after
        // navigationBike from slot 6.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_destination, 3);
        sViewsWithIds.put(R.id.navigation_bar, 4);
        sViewsWithIds.put(R.id.navigation_car, 5);
        sViewsWithIds.put(R.id.navigation_bike, 6);
        sViewsWithIds.put(R.id.navigation_walk, 7);
        sViewsWithIds.put(R.id.map_view, 8);
        sViewsWithIds.put(R.id.rv_bus, 9);
        sViewsWithIds.put(R.id.bottom_bar, 10);
        sViewsWithIds.put(R.id.see_plan_container, 11);
        sViewsWithIds.put(R.id.tv_see_plan, 12);
        sViewsWithIds.put(R.id.rv_driving_plan, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: the root plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[10]
            , (MapView) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[13]
            , (CardView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x2 from the flag mapping below; executeBindings will
                // only clear it.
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
            // Only id 11 is accepted, and any other id returns false.
            if (11 == variableId) {
                setVmodel((BaseVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVmodel(@Nullable BaseVM Vmodel) {
        // Stores the model without marking bits, notifying or scheduling a rebind.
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
            dirtyFlags = mDirtyFlags;
            // After this, the binding reports no pending bindings until invalidateAll runs again.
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
