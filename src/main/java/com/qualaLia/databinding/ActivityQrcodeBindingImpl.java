/*
 * Builds the binding for activity_qrcode. mapBindings fills a five-slot array: the root at slot 0,
 * then btn_back, iv_flash, tv_right and zbarview at slots 1 to 4. The private constructor casts
 * those slots and forwards them in that order. The only changing state is a lock-guarded
 * dirty-flag long, which is set by invalidateAll and cleared by executeBindings. The view-model is
 * kept but not bound to any view.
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
 * Concrete binding with no expressions: finds the views of activity_qrcode by id and keeps the view-model.
 */
public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here decide which superclass argument each view becomes. For example, zbarview
     * is 4 and arrives as the QRCodeView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.iv_flash, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.zbarview, 4);
    }
    @NonNull
    private final View mboundView0;

    public ActivityQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.qualaLia.component.qrcode.core.QRCodeView) bindings[4]
            );
        // Slot 0 is the root. Its tag is cleared, and setRootTag then records this binding on it
        // for later lookups.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag in use. Any nonzero value keeps hasPendingBindings true.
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
        // Accepts only the vmodel id. The cast throws ClassCastException for a non-BaseVM value,
        // and other ids return false.
        if (com.qualaLia.BR.vmodel == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
            return true;
        }
        return false;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Stores the reference only, without marking anything dirty.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass just clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
