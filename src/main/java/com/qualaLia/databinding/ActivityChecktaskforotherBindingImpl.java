/*
 * Concrete binding for activity_checktaskforother. A static table maps each view id to a slot
 * number, and mapBindings fills a 12-slot array from the view tree. The private constructor hands
 * slots 1 to 11 to the parent's fields and keeps slot 0, the root RelativeLayout, for itself. A
 * long of dirty flags, guarded by synchronizing on the binding, records pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. A model passed
 * through setVariable or setVmodel is only stored; no view is written from it.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class ActivityChecktaskforotherBindingImpl extends ActivityChecktaskforotherBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot number must be below the array size 12 given to mapBindings. Slot 0 is
        // reserved for the root view and does not appear in this table.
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
    /**
     * Root RelativeLayout taken from slot 0; it stays private because the parent class has no
     * field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChecktaskforotherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of length 12 in which index n holds the view
        // whose id maps to n. For example, R.id.tabs maps to 9, so bindings[9] becomes the
        // SlidingTabLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChecktaskforotherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which never reacts to a change. Each cast
        // follows the table, for example bindings[11] is btn_release and bindings[1] is titlebar.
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
        // Clears the tag that mapBindings used to find the root, so the tag no longer refers to
        // the layout.
        this.mboundView0.setTag(null);
        // Tags root with this binding, so a later lookup of the binding on root returns this
        // instance.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x2 and a first
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. executeBindings tests no bit, so the value matters only by
                // being non-zero for hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when they write the
        // flags.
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
        // Only the id 11 is accepted; any other id returns false to signal that this binding has
        // no such variable. A value that is not a BaseVM makes the cast throw ClassCastException.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Only stores the model: no flag is set and no rebind is requested. hasPendingBindings is
        // unchanged, and getVmodel returns the new value at once.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a change in an observed object never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, after which hasPendingBindings returns
        // false until invalidateAll runs again. The copied value is not read afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Although it is declared last, it is initialized right after super
     * returns, before the constructor body runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
