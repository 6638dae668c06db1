/*
 * Binds a rider-verification layout to a RiderAuthVM: executeBindings copies name, mobile and
 * ID-card text from the model's ReqMerchantParam into three EditTexts, and uses the model's isEdit
 * flag to enable them, to gate the two photo click handlers, to pick two labels and to show or
 * hide the submit view. Three InverseBindingListener fields carry edits back into the same
 * ReqMerchantParam. All pending work is kept as bits in mDirtyFlags, which setVmodel,
 * invalidateAll and the onFieldChange callbacks set under the object lock. executeBindings takes
 * and clears those bits, then refreshes only the views whose masks they hit.
 */
package com.qualaLia.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;
import com.qualaLia.module.auth.vmodel.RiderAuthVM;
import com.qualaLia.network.request.ReqMerchantParam;

public class ActivityDbRiderAuthBindingImpl extends ActivityDbRiderAuthBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; views without a binding expression
        // are found by id, while slots 0 to 8 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_header, 9);
        sViewsWithIds.put(R.id.lay_title_bar, 10);
        sViewsWithIds.put(me.nereo.multi_image_selector.R.id.btn_back, 11);
        sViewsWithIds.put(io.rong.imkit.R.id.tv_title, 12);
        sViewsWithIds.put(R.id.linear_remark, 13);
        sViewsWithIds.put(R.id.tv_remark, 14);
        sViewsWithIds.put(R.id.rl_select_addr, 15);
        sViewsWithIds.put(R.id.iv1, 16);
        sViewsWithIds.put(R.id.tv_select_addr, 17);
        sViewsWithIds.put(R.id.rl_market, 18);
        sViewsWithIds.put(R.id.iv2, 19);
        sViewsWithIds.put(R.id.tv_select_market, 20);
        sViewsWithIds.put(R.id.iv3, 21);
        sViewsWithIds.put(R.id.iv4, 22);
        sViewsWithIds.put(R.id.iv5, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener etIdcardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to vmodel.params.idCard
            java.lang.String text = TextViewBindingAdapter.getTextString(etIdcard);
            RiderAuthVM vmodel = mVmodel;
            if (vmodel != null) {
                ReqMerchantParam vmodelParams = vmodel.getParams();
                if (vmodelParams != null) {
                    vmodelParams.setIdCard(text);
                }
            }
        }
    };
    private InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to vmodel.params.mobile
            java.lang.String text = TextViewBindingAdapter.getTextString(etMobile);
            RiderAuthVM vmodel = mVmodel;
            if (vmodel != null) {
                ReqMerchantParam vmodelParams = vmodel.getParams();
                if (vmodelParams != null) {
                    vmodelParams.setMobile(text);
                }
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to vmodel.params.name
            java.lang.String text = TextViewBindingAdapter.getTextString(etName);
            RiderAuthVM vmodel = mVmodel;
            if (vmodel != null) {
                ReqMerchantParam vmodelParams = vmodel.getParams();
                if (vmodelParams != null) {
                    vmodelParams.setName(text);
                }
            }
        }
    };

    /**
     * The slot count of 24 must match the highest index used below (23) plus one, or the casts of
     * bindings[...] would fail.
     */
    public ActivityDbRiderAuthBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDbRiderAuthBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for params and slot 1 for isEdit,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.etIdcard.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.ivBack.setTag(null);
        this.ivFront.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x40, so the first executeBindings refreshes every view and also
        // installs the text watchers, which only bit 0x40 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs; 0x40 alone still selects every view block below, because
        // every mask tested in executeBindings contains 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // 11 is the binding variable id also passed to notifyPropertyChanged in setVmodel; any
        // other id is rejected and false is returned.
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.auth.vmodel.RiderAuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.qualaLia.module.auth.vmodel.RiderAuthVM Vmodel) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new model refreshes all text, the isEdit state and
            // the submit listener, but not the text watchers, which need 0x40.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registered ReqMerchantParam and slot 1 is the isEdit ObservableField;
        // returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelParams((com.qualaLia.network.request.ReqMerchantParam) object, fieldId);
            case 1 :
                return onChangeVmodelIsEdit((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 (whole object changed) sets 0x1, which sits in all three text masks; 9 sets 0x8,
     * rebinding only etName; 6 sets 0x10, only etIdcard; 10 sets 0x20, only etMobile. Other ids
     * return false, so no rebind is scheduled.
     */
    private boolean onChangeVmodelParams(com.qualaLia.network.request.ReqMerchantParam Vmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the isEdit value sets 0x2, which only the 0x46 mask covers.
     */
    private boolean onChangeVmodelIsEdit(android.databinding.ObservableField<java.lang.Boolean> Vmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock so that changes arriving during the rebind are
        // kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelParamsIdCard = null;
        java.lang.String androidStringIsEditTrueStringMobile = null;
        com.qualaLia.network.request.ReqMerchantParam vmodelParams = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit = false;
        java.lang.String vmodelParamsMobile = null;
        com.qualaLia.module.auth.vmodel.RiderAuthVM vmodel = mVmodel;
        int vmodelIsEdit1UiTrue2UiFalse = 0;
        java.lang.String androidStringIsEditTrueStringIdCard = null;
        java.lang.String vmodelParamsName = null;
        android.view.View.OnClickListener vmodelGetBackImage = null;
        android.view.View.OnClickListener vmodelGetFrontImage = null;
        android.view.View.OnClickListener vmodelSubmit = null;
        android.databinding.ObservableField<java.lang.Boolean> vmodelIsEdit = null;
        java.lang.Boolean vmodelIsEditGet = null;

        // 0x7f covers bits 0x1 through 0x40; the mask tests below reuse the same bit assignments
        // as onChangeVmodelParams.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x7d is every bit except 0x2, so an isEdit-only change skips reading params.
            if ((dirtyFlags & 0x7dL) != 0) {
                    if (vmodel != null) {
                        // read vmodel.params
                        vmodelParams = vmodel.getParams();
                    }
                    // Moves the slot 0 observation onto the current params object, or clears it
                    // when the model or its params are null.
                    updateRegistration(0, vmodelParams);


                // 0x65 is 0x40, 0x20 (mobile), 0x4 (model) and 0x1 (whole params); for example, a
                // fieldId 10 change gives flags 0x20, and 0x20 & 0x65 is nonzero, while 0x20 &
                // 0x4d and 0x20 & 0x55 are zero, so only mobile is read.
                if ((dirtyFlags & 0x65L) != 0) {
                    if (vmodelParams != null) {
                        // read vmodel.params.mobile
                        vmodelParamsMobile = vmodelParams.getMobile();
                    }
                }
                if ((dirtyFlags & 0x4dL) != 0) {
                    if (vmodelParams != null) {
                        // read vmodel.params.name
                        vmodelParamsName = vmodelParams.getName();
                    }
                }
                if ((dirtyFlags & 0x55L) != 0) {
                    if (vmodelParams != null) {
                        // read vmodel.params.idCard
                        vmodelParamsIdCard = vmodelParams.getIdCard();
                    }
                }
            }

            // 0x46 is 0x40, 0x4 (model) and 0x2 (isEdit value), so the isEdit field, both image
            // listeners and the derived state are recomputed together.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.isEdit
                        vmodelIsEdit = vmodel.isEdit();
                        // read vmodel.getBackImage
                        vmodelGetBackImage = vmodel.getGetBackImage();
                        // read vmodel.getFrontImage
                        vmodelGetFrontImage = vmodel.getGetFrontImage();
                    }
                    // Re-points slot 1 at the model's current isEdit field, so replacing that
                    // field object is observed.
                    updateRegistration(1, vmodelIsEdit);


                    if (vmodelIsEdit != null) {
                        // read vmodel.isEdit.get()
                        vmodelIsEditGet = vmodelIsEdit.get();
                    }
                    // read ViewDataBinding.safeUnbox(vmodel.isEdit.get())
                    androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit = android.databinding.ViewDataBinding.safeUnbox(vmodelIsEditGet);
                if((dirtyFlags & 0x46L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vmodel.isEdit.get()) ? "上传身份证反面照" : "身份证反面照"
                    androidStringIsEditTrueStringMobile = ((androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit) ? ("上传身份证反面照") : ("身份证反面照"));
                    // read ViewDataBinding.safeUnbox(vmodel.isEdit.get()) ? 0 : 8
                    vmodelIsEdit1UiTrue2UiFalse = ((androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit) ? (0) : (8));
                    // read ViewDataBinding.safeUnbox(vmodel.isEdit.get()) ? "上传身份证正面照" : "身份证正面照"
                    androidStringIsEditTrueStringIdCard = ((androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit) ? ("上传身份证正面照") : ("身份证正面照"));
            }


            // The submit listener depends only on the model (0x4) or a full refresh (0x40), not on
            // params or isEdit.
            if ((dirtyFlags & 0x44L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.submit
                        vmodelSubmit = vmodel.getSubmit();
                    }
            }
        }
        // setOnClick also applies the flag as the view's clickable state, so the photo views
        // accept taps only while editing.
        if ((dirtyFlags & 0x46L) != 0) {

            this.etIdcard.setEnabled(androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit);
            this.etMobile.setEnabled(androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit);
            this.etName.setEnabled(androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit);
            ViewBindingAdapter.setOnClick(this.ivBack, vmodelGetBackImage, androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit);
            ViewBindingAdapter.setOnClick(this.ivFront, vmodelGetFrontImage, androidDatabindingViewDataBindingSafeUnboxVmodelIsEdit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidStringIsEditTrueStringIdCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidStringIsEditTrueStringMobile);
            this.tvSubmit.setVisibility(vmodelIsEdit1UiTrue2UiFalse);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIdcard, vmodelParamsIdCard);
        }
        // Runs only after invalidateAll; the watchers stay attached across later model swaps, and
        // each one reads mVmodel when it fires, so it writes to whichever model is current.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdcard, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdcardandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, vmodelParamsMobile);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmodelParamsName);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.tvSubmit.setOnClickListener(vmodelSubmit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
