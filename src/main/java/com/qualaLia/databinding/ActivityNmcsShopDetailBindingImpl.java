/*
 * Concrete binding for activity_nmcs_shop_detail. It maps the views of an inflated hierarchy into
 * an array, passes them to the parent constructor, and tracks pending work in one dirty-flag word.
 * The public constructor runs mapBindings before delegating to the private one. The private
 * constructor then clears the root's tag, attaches the binding to the root and calls invalidateAll
 * to schedule the first rebind. The layout binds no expressions, so executeBindings only resets
 * the flags and setVmodel only stores the model.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class ActivityNmcsShopDetailBindingImpl extends ActivityNmcsShopDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 13, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 1);
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_settlement, 5);
        sViewsWithIds.put(R.id.lay_service, 6);
        sViewsWithIds.put(R.id.lay_money, 7);
        sViewsWithIds.put(R.id.tv_settlement, 8);
        sViewsWithIds.put(R.id.tv_transfer, 9);
        sViewsWithIds.put(R.id.tv_min_price, 10);
        sViewsWithIds.put(R.id.btn_settle, 11);
        sViewsWithIds.put(R.id.iv_cart, 12);
        sViewsWithIds.put(R.id.tv_cart_count, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces this with 0x2
     * before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityNmcsShopDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNmcsShopDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters, and each index is the
        // slot given in sViewsWithIds. For example, btn_settle was put at 11, so bindings[11]
        // becomes btnSettle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.qualaLia.widget.LHRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapping read from the root view; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Changed under the same lock that hasPendingBindings and executeBindings take, so
                // an invalidation cannot interleave with the read-and-clear in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 11 routes to setVmodel; any other id returns false so the caller knows this
            // binding has no such variable.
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
        // Only stores the model; it sets no dirty bit and does not call requestRebind.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock is what turns hasPendingBindings back to
        // false after a rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
