/*
 * Builds the binding for activity_product_detail. mapBindings fills a 24-slot array: the root at
 * slot 0 and the 23 ids of sViewsWithIds at slots 1 to 23. The private constructor casts each slot
 * to its widget type and forwards them in slot order. llRoot is the one view with a fallback. A
 * dirty-flag long, guarded by the instance lock, tracks whether a binding pass is pending. The
 * view-model is only stored, because the layout has no expressions.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

/**
 * Concrete binding with no expressions: finds the views of activity_product_detail by id and keeps the view-model.
 */
public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 23 run in the same order as the parameters of the superclass constructor.
     * For example, ll_root is 4 and becomes the fourth view argument, llRoot, while tv_buy_now is
     * 23 and becomes tvBuyNow.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_share, 2);
        sViewsWithIds.put(R.id.iv_share1, 3);
        sViewsWithIds.put(R.id.ll_root, 4);
        sViewsWithIds.put(R.id.ll_shop_detail, 5);
        sViewsWithIds.put(R.id.ll_tag1, 6);
        sViewsWithIds.put(R.id.ll_tag2, 7);
        sViewsWithIds.put(R.id.ll_tag3, 8);
        sViewsWithIds.put(R.id.ll_tag4, 9);
        sViewsWithIds.put(R.id.refreshlayout, 10);
        sViewsWithIds.put(R.id.tv_line1, 11);
        sViewsWithIds.put(R.id.tv_line2, 12);
        sViewsWithIds.put(R.id.tv_line3, 13);
        sViewsWithIds.put(R.id.tv_line4, 14);
        sViewsWithIds.put(R.id.tv_shop_car, 15);
        sViewsWithIds.put(R.id.tv_tag1, 16);
        sViewsWithIds.put(R.id.tv_tag2, 17);
        sViewsWithIds.put(R.id.tv_tag3, 18);
        sViewsWithIds.put(R.id.tv_tag4, 19);
        sViewsWithIds.put(R.id.img_collection, 20);
        sViewsWithIds.put(R.id.ll_collection, 21);
        sViewsWithIds.put(R.id.ll_kefu, 22);
        sViewsWithIds.put(R.id.tv_buy_now, 23);
    }
    @NonNull
    private final View mboundView0;

    public ActivityProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus the 23 mapped ids, one more than the largest slot number above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the widget type in the layout; a mismatch throws
        // ClassCastException here, while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) (bindings[4] != null ? bindings[4] : root)
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.qualaLia.widget.LHRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 is the root. Its tag is cleared after mapping, and setRootTag then attaches this
        // binding for later lookups from the view.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag used. Any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Recognises only vmodel. The cast throws ClassCastException for a value that is not a
        // BaseVM, and an unknown id returns false.
        if (com.qualaLia.BR.vmodel == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
            return true;
        }
        return false;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Keeps the reference without setting a dirty flag or asking for a rebind.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only returns the flags to 0.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2, because field
     * initializers run as soon as super returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
