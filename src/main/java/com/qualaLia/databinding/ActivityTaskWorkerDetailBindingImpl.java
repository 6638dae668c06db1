/*
 * Concrete binding for the worker task detail layout. One mapBindings pass fills a 10-slot array
 * with the root ConstraintLayout, an inner LinearLayout and eight views with ids, and the
 * constructor casts these into the fields of ActivityTaskWorkerDetailBinding. A dirty-flag word
 * guarded by this object's lock tracks a pending rebind. executeBindings only clears it, and
 * setVmodel stores the model without updating any view.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrevan.base.base.BaseVM;
import com.cyrevan.base.widget.scrolllayout.ScrollLayout;
import com.qualaLia.R;

public class ActivityTaskWorkerDetailBindingImpl extends ActivityTaskWorkerDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 has no id entry here because it holds mboundView1, so the mapped ids run from
        // slot 2 to slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_detail, 2);
        sViewsWithIds.put(R.id.map_view, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.scrolllayout, 7);
        sViewsWithIds.put(R.id.ll_none_mission, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Inner LinearLayout kept as a private field. No method here reads it after the constructor.
     */
    private final android.widget.LinearLayout mboundView1;

    public ActivityTaskWorkerDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTaskWorkerDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.task_detail maps to slot 2, so bindings[2] becomes taskDetail as a
        // plain View.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.baidu.mapapi.map.MapView) bindings[3]
            , (RecyclerView) bindings[9]
            , (ScrollLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags of both kept views before setRootTag records this binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false with nothing stored. A non-BaseVM value for id 11 throws
        // ClassCastException.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. A concurrent invalidateAll therefore
        // either lands first and is consumed here, or lands after and leaves the binding pending
        // again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
