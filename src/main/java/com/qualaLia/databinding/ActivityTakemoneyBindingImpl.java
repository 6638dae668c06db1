/*
 * Concrete binding for the withdrawal layout. One mapBindings pass collects the root LinearLayout
 * and twelve views with ids into a 13-slot array, and the constructor casts each slot into its
 * typed field in ActivityTakemoneyBinding. A dirty-flag word, read and written only under this
 * object's lock, records a pending rebind. executeBindings only clears it, and setVmodel stores
 * the model without touching any view.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public class ActivityTakemoneyBindingImpl extends ActivityTakemoneyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers, not view ids, index the bindings array. Slot 0 is the root, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.tv_selectpay, 2);
        sViewsWithIds.put(R.id.ll_alipay, 3);
        sViewsWithIds.put(R.id.et_alipay_num, 4);
        sViewsWithIds.put(R.id.tv_withdraw_amount, 5);
        sViewsWithIds.put(R.id.ll_takemoney, 6);
        sViewsWithIds.put(R.id.et_withdraw, 7);
        sViewsWithIds.put(R.id.ll_withdraw, 8);
        sViewsWithIds.put(R.id.tv_current, 9);
        sViewsWithIds.put(R.id.tv_all_money, 10);
        sViewsWithIds.put(R.id.tv_withdraw_all, 11);
        sViewsWithIds.put(R.id.tv_withdraw, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityTakemoneyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTakemoneyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example,
        // R.id.tv_all_money maps to slot 10, so bindings[10] becomes tvAllMoney, while bindings[9]
        // becomes tvCurrent.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.qualaLia.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.qualaLia.widget.spinner.SelectTextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first requested rebind runs executeBindings.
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
        // Only variable id 11 is accepted. Any other id returns false and changes nothing, and a
        // non-BaseVM value for id 11 throws ClassCastException at the cast.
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
        // Reads and clears the flags under the lock. A call after invalidateAll sees 0x2 and
        // leaves 0, so hasPendingBindings then returns false.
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
