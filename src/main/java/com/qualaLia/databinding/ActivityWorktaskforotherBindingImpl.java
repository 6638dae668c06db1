/*
 * Concrete binding for activity_worktaskforother that finds its views once and then tracks
 * rebinding through one dirty-flag word. The static table gives each view id a slot from 1 to 11.
 * The public constructor has mapBindings fill a 12-slot array from the root view, with slot 0
 * holding the root RelativeLayout, and the private constructor casts each slot into the field the
 * parent expects. mDirtyFlags is guarded by synchronized(this): construction and invalidateAll set
 * it, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualaLia.R;

public class ActivityWorktaskforotherBindingImpl extends ActivityWorktaskforotherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null include table, so mapBindings is given no included layouts to resolve.
        sIncludes = null;
        // Slot numbers are indexes into the bindings array, and the constructor's casts depend on
        // them. For example, R.id.tabs goes to slot 9, which is cast to SlidingTabLayout and
        // passed as tabs.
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

    public ActivityWorktaskforotherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot (11), which leaves slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWorktaskforotherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means nothing is observed, which matches onFieldChange having
        // no cases.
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
            , (android.support.v4.view.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root during mapping, before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bit set earlier is dropped. The one set bit is
                // enough to make hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock, so scheduling the rebind never happens while this binding's
        // monitor is held.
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
        // Only variable id 11 is accepted and routed to setVmodel. The cast throws
        // ClassCastException for a non-null value that is not a BaseVM, and any other id returns
        // false.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Only stores the reference; it neither sets dirty flags nor requests a rebind.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every change report returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets under the lock, so a concurrent invalidateAll either lands before
            // the snapshot or leaves a fresh non-zero value afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
