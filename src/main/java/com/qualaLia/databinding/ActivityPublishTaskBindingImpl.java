/*
 * Connects the activity_publish_task views to the fields of ActivityPublishTaskBinding. The static
 * table gives each of the 24 view ids a slot from 1 to 24, and mapBindings fills a 25-slot array
 * starting at the root. The private constructor then casts each slot to its view type and keeps
 * the root ConstraintLayout from slot 0. One long dirty mask, locked on this object, tracks
 * pending work: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings takes and clears it. setVariable accepts a single variable id and passes the
 * model to setVmodel.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityPublishTaskBindingImpl extends ActivityPublishTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow the order of this table, not field names: map_view is slot 1 and tv_publish
        // is slot 24.
        sViewsWithIds.put(com.qualaLia.R.id.map_view, 1);
        sViewsWithIds.put(com.qualaLia.R.id.back, 2);
        sViewsWithIds.put(com.qualaLia.R.id.title, 3);
        sViewsWithIds.put(com.qualaLia.R.id.icon_user_center, 4);
        sViewsWithIds.put(com.qualaLia.R.id.scrolllayout, 5);
        sViewsWithIds.put(com.qualaLia.R.id.xiaoshigong, 6);
        sViewsWithIds.put(com.qualaLia.R.id.tv_xiaoshigong, 7);
        sViewsWithIds.put(com.qualaLia.R.id.bangwosong, 8);
        sViewsWithIds.put(com.qualaLia.R.id.tv_bangwosong, 9);
        sViewsWithIds.put(com.qualaLia.R.id.bangwoqu, 10);
        sViewsWithIds.put(com.qualaLia.R.id.tv_bangwoqu, 11);
        sViewsWithIds.put(com.qualaLia.R.id.bangwomai, 12);
        sViewsWithIds.put(com.qualaLia.R.id.tv_bangwomai, 13);
        sViewsWithIds.put(com.qualaLia.R.id.gengduo, 14);
        sViewsWithIds.put(com.qualaLia.R.id.tv_gengduo, 15);
        sViewsWithIds.put(com.qualaLia.R.id.grid_choice, 16);
        sViewsWithIds.put(com.qualaLia.R.id.edit_service_content, 17);
        sViewsWithIds.put(com.qualaLia.R.id.linear_service_time, 18);
        sViewsWithIds.put(com.qualaLia.R.id.tv_service_time, 19);
        sViewsWithIds.put(com.qualaLia.R.id.linear_service_address, 20);
        sViewsWithIds.put(com.qualaLia.R.id.tv_service_address, 21);
        sViewsWithIds.put(com.qualaLia.R.id.edit_service_people_count, 22);
        sViewsWithIds.put(com.qualaLia.R.id.edit_service_money, 23);
        sViewsWithIds.put(com.qualaLia.R.id.tv_publish, 24);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityPublishTaskBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at index 0 plus the 24 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPublishTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument lines up with the parent's alphabetical parameter list, so the slot
        // numbers jump around: back is slot 2, bangwomai is slot 12, then bangwoqu is slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (com.qualaLia.widget.CustomGridView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (com.cyrevan.base.widget.scrolllayout.ScrollLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        // If the layout root were not a ConstraintLayout, this cast would throw
        // ClassCastException.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field above is already set before the first rebind request.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 11 return false, telling the caller the variable does not belong to this
        // binding.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observed objects, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and resets it under the lock, so hasPendingBindings
            // sees zero afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
