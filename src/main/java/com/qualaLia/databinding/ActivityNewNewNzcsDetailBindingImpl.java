/*
 * Supplies the concrete binding for activity_new_new_nzcs_detail. Eleven view ids map to slots 1
 * through 11, mapBindings fills a twelve-slot array, and the constructor casts each slot to its
 * view type for the parent. Slot 0 goes to a private LinearLayout that is not exposed to callers.
 * A lock-guarded flag word records whether a rebind is pending, set by invalidateAll and cleared
 * by executeBindings.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public class ActivityNewNewNzcsDetailBindingImpl extends ActivityNewNewNzcsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.rollpager, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        // This id comes from another package's R class, so the title view in the layout must use
        // that id to land in slot 8.
        sViewsWithIds.put(io.rong.imkit.R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.rv_menu, 10);
        sViewsWithIds.put(R.id.fl_container, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNewNewNzcsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 through 11, so a new map entry needs this count raised as
        // well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewNewNzcsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the map. For example, R.id.rollpager was put at 2, so
        // bindings[2] is cast to RollPagerView and fills the seventh parameter, rollpager.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.cyrevan.base.widget.banner.RollPagerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag of the slot-0 view before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a nonzero flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending. The lock pairs this write with the clear in
                // executeBindings.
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
        // Only id 11 is handled, and its value is cast to BaseVM. Other ids return false and
        // change nothing.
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
        // Nothing is observed, so change notifications always return false and request no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen in one locked step, so an invalidation arriving later
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
