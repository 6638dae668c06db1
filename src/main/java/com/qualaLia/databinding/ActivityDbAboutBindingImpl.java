/*
 * Concrete binding for activity_db_about that puts two click listeners from a MineVM onto two
 * RelativeLayouts. mapBindings fills nine slots: 0 is the root LinearLayout, 1 and 2 are the
 * RelativeLayouts kept as mboundView1 and mboundView2, and 3 to 8 come from the id map. setVmodel
 * sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings acts when either bit in mask 0x3
 * is set: it reads getGoUserAgree and getGoPrivacyPolicy from the model and assigns them, or
 * assigns null when there is no model.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;
import com.qualaLia.module.mine.vmodel.MineVM;

public class ActivityDbAboutBindingImpl extends ActivityDbAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 have no entry here because those two RelativeLayouts have no id;
        // mapBindings still places them in those slots.
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.rl_version, 5);
        sViewsWithIds.put(R.id.tv_version_left, 6);
        sViewsWithIds.put(R.id.iv_version, 7);
        sViewsWithIds.put(R.id.tv_version_name, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityDbAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the two id-less layouts at 1 and 2, and the six id-mapped views
        // at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDbAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.qualaLia.widget.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // rtltLogin is the root from slot 0, so this clears the root's lookup tag.
        this.rtltLogin.setTag(null);
        setRootTag(root);
        // Runs last so both listener targets are assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh and replaces any existing bits rather than joining
                // them.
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
        // Variable id 11 routes to setVmodel; every other id returns false.
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.mine.vmodel.MineVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVmodel(@Nullable MineVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x1 records that the model changed, so the next pass re-reads its listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 11 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a setVmodel call during this pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmodelGoUserAgreeAndroidViewViewOnClickListener = null;
        // Read once, so both listeners come from the same model even if setVmodel runs meanwhile.
        com.qualaLia.module.mine.vmodel.MineVM vmodel = mVmodel;
        android.view.View.OnClickListener vmodelGoPrivacyPolicyAndroidViewViewOnClickListener = null;

        // Right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this runs. After a
        // pass, a setVmodel call leaves 0x1, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both listeners stay null, and the views below have their click
                // listeners removed.
                if (vmodel != null) {
                    // read vmodel::goUserAgree
                    vmodelGoUserAgreeAndroidViewViewOnClickListener = vmodel.getGoUserAgree();
                    // read vmodel::goPrivacyPolicy
                    vmodelGoPrivacyPolicyAndroidViewViewOnClickListener = vmodel.getGoPrivacyPolicy();
                }
        }
        // Uses the same mask as above, so the views are updated exactly when the listeners were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 gets the goUserAgree listener and mboundView2 the goPrivacyPolicy one.
            this.mboundView1.setOnClickListener(vmodelGoUserAgreeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmodelGoPrivacyPolicyAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
