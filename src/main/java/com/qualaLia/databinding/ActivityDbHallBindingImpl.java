/*
 * Concrete binding for activity_db_hall: it finds the layout's nine id-bearing views plus the root
 * LinearLayout and passes them to the base class, but it observes no fields and writes nothing
 * into the views. setVariable routes variable id 11 to setVmodel, which only stores the reference.
 * executeBindings just clears the dirty flags, so the rebind that invalidateAll starts finishes
 * without touching any view.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;
import com.qualaLia.widget.LHStateLayout;
import com.qualaLia.widget.TitleBar;
import com.qualaLia.widget.spinner.SelectSpinner;

public class ActivityDbHallBindingImpl extends ActivityDbHallBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 has no entry here
     * because it is taken by the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers must match the indexes the private constructor casts, e.g. R.id.titlebar
        // goes to slot 1, which is read back as the TitleBar.
        sparseIntArray.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.selectspinner, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_audio, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.statelayout, 8);
        sViewsWithIds.put(R.id.main, 9);
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        // Resetting the flags under the lock is what lets hasPendingBindings report false once a
        // rebind has run.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public ActivityDbHallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root in slot 0 plus the nine ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityDbHallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing in this layout listens to an observable.
        super(bindingComponent, root, 0, (EditText) bindings[5], (ImageView) bindings[6], (ImageView) bindings[4], (FrameLayout) bindings[9], (RelativeLayout) bindings[3], (SelectSpinner) bindings[2], (LHStateLayout) bindings[8], (TitleBar) bindings[1], (TextView) bindings[7]);
        // Starts with every bit set; invalidateAll below replaces this with 2 and schedules the
        // first rebind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after lookup; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (11 == variableId) {
            setVmodel((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.qualaLia.databinding.ActivityDbHallBinding
    public void setVmodel(BaseVM Vmodel) {
        // Unlike the login binding, this sets no dirty bit, sends no notification and requests no
        // rebind; the value is only held for getVmodel.
        this.mVmodel = Vmodel;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no field change can mark this binding dirty.
        return false;
    }
}
