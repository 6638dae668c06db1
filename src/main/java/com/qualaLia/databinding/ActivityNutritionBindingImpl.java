/*
 * Concrete activity_nutrition binding. The public constructor collects the layout's views into a
 * 7-slot array through mapBindings and the id table, then the private constructor passes them up,
 * clears the root's tag, attaches the binding and invalidates. Pending work is a single flag word
 * guarded by this object's lock. Because no expressions are bound, a rebind only resets that word,
 * and setting the model only stores it.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import me.nereo.multi_image_selector.R;

public class ActivityNutritionBindingImpl extends ActivityNutritionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each of the six id'd views a slot from 1 to 6, leaving slot 0 for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(io.rong.imkit.R.id.tv_title, 2);
        sViewsWithIds.put(com.qualaLia.R.id.tv_right_text, 3);
        sViewsWithIds.put(com.qualaLia.R.id.magic_indicator, 4);
        sViewsWithIds.put(com.qualaLia.R.id.more_category, 5);
        sViewsWithIds.put(com.qualaLia.R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Begins with all bits set (-1); invalidateAll in the constructor overwrites this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityNutritionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNutritionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot assigned above; for example, more_category is slot 5, so
        // bindings[5] becomes moreCategory.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapping relied on before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Queues a rebind instead of running executeBindings immediately.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 11 is accepted and is cast to BaseVM, so a value of another type
            // fails the cast. Other ids return false.
            if (11 == variableId) {
                setVmodel((com.cyrevan.base.base.BaseVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Stores the model without touching the dirty flags or requesting a rebind.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since a local field count of 0 means nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a concurrent invalidateAll from being lost
        // between the read and the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
