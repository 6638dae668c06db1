/*
 * Concrete binding for activity_common_web. Two view ids map to slots 1 and 2, mapBindings fills a
 * 3-slot array from the tree, and slot 0 holds the root LinearLayout, which is kept private. A
 * long of dirty flags, locked on the binding, marks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. The model passed to setVariable or setVmodel
 * is stored without updating the title bar or the WebView.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class ActivityCommonWebBindingImpl extends ActivityCommonWebBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 fit the array size 3; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.web, 2);
    }
    /**
     * Root LinearLayout from slot 0; it stays private because the parent class has no field for
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCommonWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array has length 3: index 1 is the TitleBar, index 2 the WebView and index
        // 0 the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCommonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
            , (com.qualaLia.widget.TitleBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags drop from all ones to 0x2 and a first
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only non-zero matters: hasPendingBindings checks for it, and executeBindings
                // tests no bit.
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
        // Id 11 is the only one handled; any other id returns false. A non-BaseVM value throws
        // ClassCastException.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Stores only: no flag is set and no rebind is requested, so nothing on screen changes.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so observed changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so hasPendingBindings turns false until the next
        // invalidateAll; the copy is not used.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until invalidateAll in the constructor overwrites the value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
