/*
 * Concrete binding for the task detail layout. One mapBindings pass collects the root
 * ConstraintLayout and nineteen views with ids into a 20-slot array, and the constructor casts
 * them into the typed fields of ActivityTaskDetailBinding. Pending-rebind state lives in one
 * dirty-flag word that every method reads or writes under this object's lock. setVariable sends
 * variable id 11 to setVmodel, which only stores the model. executeBindings clears the flags
 * without writing to any view.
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

public class ActivityTaskDetailBindingImpl extends ActivityTaskDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings slots 1 through 19. Slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.scrolllayout, 4);
        sViewsWithIds.put(R.id.task_type, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.linear_from_address_container, 8);
        sViewsWithIds.put(R.id.tv_from_address, 9);
        sViewsWithIds.put(R.id.tv_address_tip, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_task_desc, 13);
        sViewsWithIds.put(R.id.wanted_list, 14);
        sViewsWithIds.put(R.id.tv_enroll_num, 15);
        sViewsWithIds.put(R.id.iv_phone, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
        sViewsWithIds.put(R.id.ll_none_enroll, 18);
        sViewsWithIds.put(R.id.iv_phone_two, 19);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityTaskDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 20 slots are the root plus the nineteen mapped ids. This count must grow if an id is
        // added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTaskDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in superclass parameter order. For example, bindings[2] (R.id.back) becomes
        // back and bindings[16] (R.id.iv_phone) becomes ivPhone. A wrong index would give a field
        // the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (RecyclerView) bindings[17]
            , (ScrollLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2. Any nonzero value counts as
                // pending.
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
        // Any id other than 11 returns false, with nothing stored.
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
        // Returning false tells the framework that no observed field changed. With zero local
        // fields passed to the constructor, nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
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
