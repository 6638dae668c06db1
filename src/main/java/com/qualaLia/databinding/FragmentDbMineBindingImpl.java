/*
 * Keeps the mine fragment's views in step with its profile view model through a three-bit dirty
 * mask. Setting the model, a change in its observable name, or invalidateAll each set a bit and
 * request a rebind. executeBindings then takes the mask and refreshes only what those bits touch.
 * A model change refreshes the click listeners on the header, balance and collect views, and
 * either a model change or a name change refreshes the name text. The name field is observed
 * through local field slot 0, which routes its changes back into onFieldChange.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class FragmentDbMineBindingImpl extends FragmentDbMineBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 to 11 are listed. Slots 0 to 4 hold views found by their binding tags, which
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_menu, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.iv_member, 7);
        sViewsWithIds.put(R.id.tv_member, 8);
        sViewsWithIds.put(R.id.iv_buy_vip, 9);
        sViewsWithIds.put(R.id.tv_discount, 10);
        sViewsWithIds.put(R.id.gv_my_service, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Header container that receives the model's goPerson click listener.
     */
    private final android.widget.RelativeLayout mboundView1;

    public FragmentDbMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots, indices 0 to 11, matching the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDbMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which updateRegistration uses for the model's name field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.qualaLia.widget.CustomGridView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCollect.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. It falls inside both masks in executeBindings (0x4 &
                // 0x6 and 0x4 & 0x7 are non-zero), so a full invalidate refreshes every bound
                // view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is applied. Other ids return false, and a value that is not a MineVM fails in
        // the cast.
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.mine.vmodel.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(com.qualaLia.module.mine.vmodel.MineVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x2 marks a new model. It sets off both the listener block (mask 0x6) and the
            // name block (mask 0x7), because the new model may carry a different name field.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding's vmodel property that it changed, then schedules the
        // rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the name field registered in executeBindings. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelName(ObservableField<java.lang.String> VmodelName, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField raises on set. Only that case
        // sets bit 0x1 and returns true, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps a change made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmodelGoPersonAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmodelGoAssetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmodelGoMyCollectAndroidViewViewOnClickListener = null;
        com.qualaLia.module.mine.vmodel.MineVM vmodel = mVmodel;
        java.lang.String vmodelNameGet = null;
        ObservableField<java.lang.String> vmodelName = null;

        // The listener block runs for a new model (0x2) or a full invalidate (0x4), but not for a
        // name-only change. Example: flags 0x1 give 0x1 & 0x6 = 0, so the listeners are not
        // re-read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the three listeners stay null and are set that way on the
                // views below.
                if (vmodel != null) {
                    // read vmodel::goPerson
                    vmodelGoPersonAndroidViewViewOnClickListener = vmodel.getGoPerson();
                    // read vmodel::goAsset
                    vmodelGoAssetAndroidViewViewOnClickListener = vmodel.getGoAsset();
                    // read vmodel::goMyCollect
                    vmodelGoMyCollectAndroidViewViewOnClickListener = vmodel.getGoMyCollect();
                }
        }
        // Mask 0x7 also includes 0x1, so a name change alone reaches this block. Example: 0x1 &
        // 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vmodel != null) {
                    // read vmodel.name
                    vmodelName = vmodel.getName();
                }
                // Runs even when vmodelName is null. Switching to a model without a name field, or
                // to no model, then drops the observer on the old field instead of leaving it
                // attached.
                updateRegistration(0, vmodelName);


                // A null model or a null field leaves vmodelNameGet null.
                if (vmodelName != null) {
                    // read vmodel.name.get()
                    vmodelNameGet = vmodelName.get();
                }
        }
        // Uses the same mask as the read block, so the listeners are written only when they were
        // just read.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(vmodelGoPersonAndroidViewViewOnClickListener);
            this.tvBalance.setOnClickListener(vmodelGoAssetAndroidViewViewOnClickListener);
            this.tvCollect.setOnClickListener(vmodelGoMyCollectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 here matches the read block above, so the text is written only after a
            // fresh read.
            TextViewBindingAdapter.setText(this.tvName, vmodelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.name
        flag 1 (0x2L): vmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
