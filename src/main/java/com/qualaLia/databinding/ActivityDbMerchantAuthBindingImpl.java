/*
 * Keeps the merchant authentication screen and a MerchantAuthVM in sync in both directions.
 * executeBindings reads the view model's observable fields and its params object, then pushes
 * text, checked state, enabled state, visibility and click listeners into the views. The
 * InverseBindingListener fields do the reverse, copying what the user types or checks back into
 * the view model. One dirty-flag word, guarded by synchronized(this), links the two halves.
 * setVmodel, invalidateAll and the onFieldChange handlers for the five registered observables set
 * bits in it, and executeBindings consumes those bits to decide which reads and view updates to
 * run.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.nereo.multi_image_selector.R;

/**
 * Declares only the four views the superclass does not receive, the six write-back listeners and
 * the dirty flags; every other view reference is passed to the super constructor.
 */
public class ActivityDbMerchantAuthBindingImpl extends ActivityDbMerchantAuthBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots 20 to 39 in the array
     * mapBindings fills, so the constructor can pick each view out by index. Slots 0 to 19 hold
     * the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 20);
        sViewsWithIds.put(io.rong.imkit.R.id.tv_title, 21);
        sViewsWithIds.put(com.qualaLia.R.id.tv_edit, 22);
        sViewsWithIds.put(com.qualaLia.R.id.linear_remark, 23);
        sViewsWithIds.put(com.qualaLia.R.id.tv_remark, 24);
        sViewsWithIds.put(com.qualaLia.R.id.tv_zsxm, 25);
        sViewsWithIds.put(com.qualaLia.R.id.tv_sfzh, 26);
        sViewsWithIds.put(com.qualaLia.R.id.rl_cetertype, 27);
        sViewsWithIds.put(com.qualaLia.R.id.tv_zjlx, 28);
        sViewsWithIds.put(com.qualaLia.R.id.rl_child, 29);
        sViewsWithIds.put(com.qualaLia.R.id.tv_child, 30);
        sViewsWithIds.put(com.qualaLia.R.id.tv_market, 31);
        sViewsWithIds.put(com.qualaLia.R.id.tv_select_market, 32);
        sViewsWithIds.put(com.qualaLia.R.id.tv_sjhm, 33);
        sViewsWithIds.put(com.qualaLia.R.id.tv_yzm, 34);
        sViewsWithIds.put(com.qualaLia.R.id.rl_select_addr, 35);
        sViewsWithIds.put(com.qualaLia.R.id.tv_xzdq, 36);
        sViewsWithIds.put(com.qualaLia.R.id.rl_select_detail_addr, 37);
        sViewsWithIds.put(com.qualaLia.R.id.tv_xxdz, 38);
        sViewsWithIds.put(com.qualaLia.R.id.iv_right_addr, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have bindings but no field in the superclass, so they are reachable only through
     * their slots in the bindings array (0, 1, 18 and 9).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAuthandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the check box toggles and copies its state into vmodel.isChecked. If either
        // vmodel or that field is null, the change is dropped and the view model keeps its old
        // value.
        @Override
        public void onChange() {
            // Inverse of vmodel.isChecked.get()
            // vmodel.isChecked
            android.databinding.ObservableField<java.lang.Boolean> vmodelIsChecked = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.MerchantAuthVM vmodel = mVmodel;
            // cbAuth.isChecked()
            boolean cbAuthIsChecked = false;
            boolean vmodelJavaLangObjectNull = false;
            boolean vmodelIsCheckedNotNull = false;

            cbAuthIsChecked = cbAuth.isChecked();
            // vmodel != null
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelIsChecked = vmodel.isChecked();

                vmodelIsCheckedNotNull = (vmodelIsChecked) != (null);
                if (vmodelIsCheckedNotNull) {

                    // A change here reaches onChangeVmodelIsChecked through registration slot 4
                    // and marks 0x10, so the next pass calls setChecked with the state the box
                    // already shows.
                    vmodelIsChecked.set(((java.lang.Boolean) (cbAuthIsChecked)));
                }
            }
        }
    };
    /**
     * Copies the code field's text into params.validCode after each edit. getTextString turns the
     * CharSequence into a String, and nothing is written while vmodel or params is null.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.params.validCode
            // vmodel.params
            com.qualaLia.network.request.ReqMerchantParam vmodelParams = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.MerchantAuthVM vmodel = mVmodel;
            // etCode.getTextString()
            java.lang.String etCodeTextString = null;
            boolean vmodelJavaLangObjectNull = false;
            boolean vmodelParamsJavaLangObjectNull = false;

            etCodeTextString = TextViewBindingAdapter.getTextString(etCode);
            // vmodel != null
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelParams = vmodel.getParams();

                vmodelParamsJavaLangObjectNull = (vmodelParams) != (null);
                if (vmodelParamsJavaLangObjectNull) {

                    // If params reports this property, onChangeVmodelParams marks 0x200 and the
                    // next pass calls setText on etCode with the text it already holds, which
                    // TextViewBindingAdapter.setText skips when the contents match.
                    vmodelParams.setValidCode(((java.lang.String) (etCodeTextString)));
                }
            }
        }
    };
    /**
     * Same write-back pattern as the code listener, feeding params.idCard; a params change lands
     * on bit 0x80.
     */
    private InverseBindingListener etIdcardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.params.idCard
            // vmodel.params
            com.qualaLia.network.request.ReqMerchantParam vmodelParams = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.MerchantAuthVM vmodel = mVmodel;
            // etIdcard.getTextString()
            java.lang.String etIdcardTextString = null;
            boolean vmodelJavaLangObjectNull = false;
            boolean vmodelParamsJavaLangObjectNull = false;

            etIdcardTextString = TextViewBindingAdapter.getTextString(etIdcard);
            // vmodel != null
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelParams = vmodel.getParams();

                vmodelParamsJavaLangObjectNull = (vmodelParams) != (null);
                if (vmodelParamsJavaLangObjectNull) {

                    vmodelParams.setIdCard(((java.lang.String) (etIdcardTextString)));
                }
            }
        }
    };
    /**
     * Same pattern, feeding params.name; the echo comes back on bit 0x40.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.params.name
            // vmodel.params
            com.qualaLia.network.request.ReqMerchantParam vmodelParams = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.MerchantAuthVM vmodel = mVmodel;
            // etName.getTextString()
            java.lang.String etNameTextString = null;
            boolean vmodelJavaLangObjectNull = false;
            boolean vmodelParamsJavaLangObjectNull = false;

            etNameTextString = TextViewBindingAdapter.getTextString(etName);
            // vmodel != null
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelParams = vmodel.getParams();

                vmodelParamsJavaLangObjectNull = (vmodelParams) != (null);
                if (vmodelParamsJavaLangObjectNull) {

                    vmodelParams.setName(((java.lang.String) (etNameTextString)));
                }
            }
        }
    };
    /**
     * Same pattern, feeding params.mobile; the echo comes back on bit 0x100.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.params.mobile
            // vmodel.params
            com.qualaLia.network.request.ReqMerchantParam vmodelParams = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.MerchantAuthVM vmodel = mVmodel;
            // etPhone.getTextString()
            java.lang.String etPhoneTextString = null;
            boolean vmodelJavaLangObjectNull = false;
            boolean vmodelParamsJavaLangObjectNull = false;

            etPhoneTextString = TextViewBindingAdapter.getTextString(etPhone);
            // vmodel != null
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelParams = vmodel.getParams();

                vmodelParamsJavaLangObjectNull = (vmodelParams) != (null);
                if (vmodelParamsJavaLangObjectNull) {

                    vmodelParams.setMobile(((java.lang.String) (etPhoneTextString)));
                }
            }
        }
    };
    /**
     * Same pattern for the detail-address view, feeding params.address; the echo comes back on bit
     * 0x400.
     */
    private InverseBindingListener tvDetailAddrandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.params.address
            // vmodel.params
            com.qualaLia.network.request.ReqMerchantParam vmodelParams = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.MerchantAuthVM vmodel = mVmodel;
            // tvDetailAddr.getTextString()
            java.lang.String tvDetailAddrTextString = null;
            boolean vmodelJavaLangObjectNull = false;
            boolean vmodelParamsJavaLangObjectNull = false;

            tvDetailAddrTextString = TextViewBindingAdapter.getTextString(tvDetailAddr);
            // vmodel != null
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelParams = vmodel.getParams();

                vmodelParamsJavaLangObjectNull = (vmodelParams) != (null);
                if (vmodelParamsJavaLangObjectNull) {

                    vmodelParams.setAddress(((java.lang.String) (tvDetailAddrTextString)));
                }
            }
        }
    };
    /**
     * Unlike the params listeners, this one writes into the selectAddr ObservableField, so its
     * change returns through slot 0 and bit 0x1 rather than through params.
     */
    private InverseBindingListener tvSelectAddrandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.selectAddr.get()
            // vmodel.selectAddr
            android.databinding.ObservableField<java.lang.String> vmodelSelectAddr = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.MerchantAuthVM vmodel = mVmodel;
            // tvSelectAddr.getTextString()
            java.lang.String tvSelectAddrTextString = null;
            boolean vmodelJavaLangObjectNull = false;
            boolean vmodelSelectAddrNotNull = false;

            tvSelectAddrTextString = TextViewBindingAdapter.getTextString(tvSelectAddr);
            // vmodel != null
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelSelectAddr = vmodel.getSelectAddr();

                vmodelSelectAddrNotNull = (vmodelSelectAddr) != (null);
                if (vmodelSelectAddrNotNull) {

                    vmodelSelectAddr.set(((java.lang.String) (tvSelectAddrTextString)));
                }
            }
        }
    };

    /* Dirty flags:
        0x1 vmodel.selectAddr, 0x2 vmodel.params, 0x4 vmodel.isEdit, 0x8 vmodel.isMarket,
        0x10 vmodel.isChecked, 0x20 vmodel, 0x40 params.name, 0x80 params.idCard,
        0x100 params.mobile, 0x200 params.validCode, 0x400 params.address, 0x800 full rebind */
    private     long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns 40 slots, indexes 0 to 39, which is one more
     * than the largest index in sViewsWithIds. The private constructor then casts each slot to its
     * view type.
     */
    public ActivityDbMerchantAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityDbMerchantAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots that updateRegistration uses (0 to 4), each
        // routed by onFieldChange. Each cast must match the view type at that slot in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[20]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (com.qualaLia.widget.spinner.SelectTextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (com.qualaLia.widget.spinner.SelectTextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            );

        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.cbAuth.setTag(null);
        this.etCode.setTag(null);
        this.etIdcard.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.ivFront.setTag(null);
        this.ivLicence.setTag(null);
        this.llChecked.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlMarket.setTag(null);
        this.tvCode.setTag(null);
        this.tvDetailAddr.setTag(null);
        this.tvParent.setTag(null);
        this.tvSelectAddr.setTag(null);
        this.tvSelectChild.setTag(null);
        this.tvSubmit.setTag(null);
        // Ties this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // mDirtyFlags starts at -1 with every bit set; this narrows it to 0x800. executeBindings
        // treats 0x800 as a reason to run every block, including the one that attaches the
        // write-back listeners.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of OR-ing into them, because 0x800 already forces every update in
     * executeBindings. requestRebind only schedules the pass; it does not run it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true for any set bit, including one left by a change that arrived after the last
     * pass cleared the word.
     */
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
        // Only variable id 11 is accepted. Any other id leaves the binding unchanged and returns
        // false so callers can tell it was not applied. A value of the wrong type throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.auth.vmodel.MerchantAuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marking 0x20 alone is enough to refresh everything, because every mask tested in
     * executeBindings includes 0x20. For example, 0x821 makes the selectAddr block run again and
     * re-register slot 0 against the new model's field.
     */
    @Override
    public void setVmodel(@Nullable com.qualaLia.module.auth.vmodel.MerchantAuthVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // id of the "vmodel" variable
        notifyPropertyChanged(11);
        // The model is stored before the flag is set, so the pass this schedules reads the new
        // model.
        super.requestRebind();
    }

    /**
     * Routes a change from an observable registered through updateRegistration to its handler by
     * slot: 0 selectAddr, 1 params, 2 isEdit, 3 isMarket, 4 isChecked. When this returns true, the
     * base class requests a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelSelectAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelParams((com.qualaLia.network.request.ReqMerchantParam) object, fieldId);
            case 2 :
                return onChangeVmodelIsEdit((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmodelIsMarket((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmodelIsChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 returns false and schedules nothing.
     */
    private boolean onChangeVmodelSelectAddr(android.databinding.ObservableField<java.lang.String> VmodelSelectAddr, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each params property id maps to its own bit. A change to mobile (id 10) sets only 0x100, so
     * executeBindings rereads and resets only etPhone. Id 0 sets 0x2, which every params mask
     * includes, so all five fields are refreshed. Unlisted ids return false.
     */
    private boolean onChangeVmodelParams(com.qualaLia.network.request.ReqMerchantParam VmodelParams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // name
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // idCard
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // mobile
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // validCode
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // address
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * isEdit, isMarket and isChecked follow the selectAddr pattern, using bits 0x4, 0x8 and 0x10.
     */
    private boolean onChangeVmodelIsEdit(android.databinding.ObservableField<java.lang.Boolean> VmodelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsMarket(android.databinding.ObservableField<java.lang.Boolean> VmodelIsMarket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsChecked(android.databinding.ObservableField<java.lang.Boolean> VmodelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads every value whose flags are dirty, renewing observable
     * registrations along the way. Only then does it write to views, so every view write uses
     * values from a single read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change reported during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local keeps a concurrent setVmodel from switching models
        // midway. A null model leaves every read at its default: null text, false booleans, GONE
        // visibility and no listeners.
        com.qualaLia.module.auth.vmodel.MerchantAuthVM vmodel = mVmodel;
        java.lang.String vmodelSelectAddrGet = null;
        java.lang.String vmodelParamsMobile = null;
        java.lang.String vmodelParamsValidCode = null;
        java.lang.String vmodelParamsName = null;
        java.lang.String vmodelParamsAddress = null;
        java.lang.String vmodelParamsIdCard = null;
        android.view.View.OnClickListener vmodelGetBackImage = null;
        android.view.View.OnClickListener vmodelGetFrontImage = null;
        android.view.View.OnClickListener vmodelGetLicenceImage = null;
        android.view.View.OnClickListener vmodelAgreement = null;
        android.view.View.OnClickListener vmodelGetCode = null;
        android.view.View.OnClickListener vmodelSubmit = null;
        boolean vmodelIsEditGet = false;
        boolean vmodelIsCheckedGet = false;
        int vmodelIsEditGetViewVISIBLEViewGONE = 0;
        int vmodelIsMarketGetViewVISIBLEViewGONE = 0;

        // 0xfff covers all twelve flag bits. When none is set, no value is read, though each
        // view-writing block below still checks its own mask.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0x821 means a full rebind, a new vmodel or a change to selectAddr itself.
            if ((dirtyFlags & 0x821L) != 0) {
                // read vmodel.selectAddr
                android.databinding.ObservableField<java.lang.String> vmodelSelectAddr = null;
                if (vmodel != null) {
                    vmodelSelectAddr = vmodel.getSelectAddr();
                }
                // updateRegistration points slot 0 at the current field, or clears it when the
                // field is null. This makes onChangeVmodelSelectAddr hear from the right object
                // after a model swap.
                updateRegistration(0, vmodelSelectAddr);

                if (vmodelSelectAddr != null) {
                    // read vmodel.selectAddr.get()
                    vmodelSelectAddrGet = vmodelSelectAddr.get();
                }
            }
            // 0xfe2 is the union of the five per-property masks below. Each of those adds one
            // property bit to 0x822 (full rebind, vmodel, params); for example, 0x922 is 0x822
            // plus 0x100 for mobile, so a mobile-only change reads just that property.
            if ((dirtyFlags & 0xfe2L) != 0) {
                // read vmodel.params
                com.qualaLia.network.request.ReqMerchantParam vmodelParams = null;
                if (vmodel != null) {
                    vmodelParams = vmodel.getParams();
                }
                updateRegistration(1, vmodelParams);

                if ((dirtyFlags & 0x922L) != 0 && vmodelParams != null) {
                    // read vmodel.params.mobile
                    vmodelParamsMobile = vmodelParams.getMobile();
                }
                if ((dirtyFlags & 0xa22L) != 0 && vmodelParams != null) {
                    // read vmodel.params.validCode
                    vmodelParamsValidCode = vmodelParams.getValidCode();
                }
                if ((dirtyFlags & 0x862L) != 0 && vmodelParams != null) {
                    // read vmodel.params.name
                    vmodelParamsName = vmodelParams.getName();
                }
                if ((dirtyFlags & 0xc22L) != 0 && vmodelParams != null) {
                    // read vmodel.params.address
                    vmodelParamsAddress = vmodelParams.getAddress();
                }
                if ((dirtyFlags & 0x8a2L) != 0 && vmodelParams != null) {
                    // read vmodel.params.idCard
                    vmodelParamsIdCard = vmodelParams.getIdCard();
                }
            }
            // Besides isEdit, this block reads the three image click listeners, because they are
            // applied together with the isEdit clickable state in the 0x824 write block.
            if ((dirtyFlags & 0x824L) != 0) {
                // read vmodel.isEdit
                android.databinding.ObservableField<java.lang.Boolean> vmodelIsEdit = null;
                if (vmodel != null) {
                    vmodelIsEdit = vmodel.isEdit();
                    // read vmodel.getLicenceImage
                    vmodelGetLicenceImage = vmodel.getGetLicenceImage();
                    // read vmodel.getBackImage
                    vmodelGetBackImage = vmodel.getGetBackImage();
                    // read vmodel.getFrontImage
                    vmodelGetFrontImage = vmodel.getGetFrontImage();
                }
                updateRegistration(2, vmodelIsEdit);

                // read vmodel.isEdit.get()
                vmodelIsEditGet = ViewDataBinding.safeUnbox(vmodelIsEdit != null ? vmodelIsEdit.get() : null);
                dirtyFlags |= vmodelIsEditGet ? 0x2000L : 0x1000L;
                // read vmodel.isEdit.get() ? View.VISIBLE : View.GONE
                vmodelIsEditGetViewVISIBLEViewGONE = vmodelIsEditGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The agreement, code and submit listeners are plain getters with no registration, so
            // they refresh only on a new model or a full rebind (0x820).
            if ((dirtyFlags & 0x820L) != 0) {
                if (vmodel != null) {
                    // read vmodel.agreement
                    vmodelAgreement = vmodel.getAgreement();
                    // read vmodel.getCode
                    vmodelGetCode = vmodel.getGetCode();
                    // read vmodel.submit
                    vmodelSubmit = vmodel.getSubmit();
                }
            }
            // A null isMarket field unboxes to false through safeUnbox, which hides rlMarket.
            if ((dirtyFlags & 0x828L) != 0) {
                // read vmodel.isMarket
                android.databinding.ObservableField<java.lang.Boolean> vmodelIsMarket = null;
                if (vmodel != null) {
                    vmodelIsMarket = vmodel.isMarket();
                }
                updateRegistration(3, vmodelIsMarket);

                // read vmodel.isMarket.get()
                boolean vmodelIsMarketGet = ViewDataBinding.safeUnbox(vmodelIsMarket != null ? vmodelIsMarket.get() : null);
                dirtyFlags |= vmodelIsMarketGet ? 0x8000L : 0x4000L;
                // read vmodel.isMarket.get() ? View.VISIBLE : View.GONE
                vmodelIsMarketGetViewVISIBLEViewGONE = vmodelIsMarketGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isChecked is read under 0x830 and re-registered in slot 4, so later toggles in the
            // model reach the check box.
            if ((dirtyFlags & 0x830L) != 0) {
                // read vmodel.isChecked
                android.databinding.ObservableField<java.lang.Boolean> vmodelIsChecked = null;
                if (vmodel != null) {
                    vmodelIsChecked = vmodel.isChecked();
                }
                updateRegistration(4, vmodelIsChecked);

                // read vmodel.isChecked.get()
                vmodelIsCheckedGet = ViewDataBinding.safeUnbox(vmodelIsChecked != null ? vmodelIsChecked.get() : null);
            }
        }
        // On the first pass this runs before the check box listener is attached at 0x800, so the
        // initial state does not echo back through cbAuthandroidCheckedAttrChanged.
        if ((dirtyFlags & 0x830L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbAuth, vmodelIsCheckedGet);
        }
        // The listeners are attached only on a full rebind, because the listener objects never
        // change. Text set later in this pass goes through these watchers and writes the same
        // strings back into params and selectAddr.
        if ((dirtyFlags & 0x800L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cbAuth, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAuthandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etIdcard, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etIdcardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDetailAddr, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDetailAddrandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvSelectAddr, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvSelectAddrandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa22L) != 0) {

            TextViewBindingAdapter.setText(this.etCode, vmodelParamsValidCode);
        }
        // isEdit drives both enabled state and visibility. When it is false, the input fields and
        // pickers are disabled, the image views stop being clickable, and the check box row, code
        // button, submit button and the row at slot 9 become GONE.
        if ((dirtyFlags & 0x824L) != 0) {

            this.etIdcard.setEnabled(vmodelIsEditGet);
            this.etName.setEnabled(vmodelIsEditGet);
            this.etPhone.setEnabled(vmodelIsEditGet);
            // The third argument sets clickable, so the listener stays attached but has no effect
            // while editing is off.
            ViewBindingAdapter.setOnClick(this.ivBack, vmodelGetBackImage, vmodelIsEditGet);
            ViewBindingAdapter.setOnClick(this.ivFront, vmodelGetFrontImage, vmodelIsEditGet);
            ViewBindingAdapter.setOnClick(this.ivLicence, vmodelGetLicenceImage, vmodelIsEditGet);
            this.llChecked.setVisibility(vmodelIsEditGetViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmodelIsEditGetViewVISIBLEViewGONE);
            this.tvCode.setVisibility(vmodelIsEditGetViewVISIBLEViewGONE);
            this.tvDetailAddr.setEnabled(vmodelIsEditGet);
            this.tvParent.setEnabled(vmodelIsEditGet);
            this.tvSelectChild.setEnabled(vmodelIsEditGet);
            this.tvSubmit.setVisibility(vmodelIsEditGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8a2L) != 0) {

            TextViewBindingAdapter.setText(this.etIdcard, vmodelParamsIdCard);
        }
        if ((dirtyFlags & 0x862L) != 0) {

            TextViewBindingAdapter.setText(this.etName, vmodelParamsName);
        }
        if ((dirtyFlags & 0x922L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, vmodelParamsMobile);
        }
        // The agreement, code and submit listeners come straight from the model; with a null model
        // they are cleared.
        if ((dirtyFlags & 0x820L) != 0) {

                this.mboundView18.setOnClickListener(vmodelAgreement);
                this.tvCode.setOnClickListener(vmodelGetCode);
                this.tvSubmit.setOnClickListener(vmodelSubmit);
        }
        // rlMarket shows only while isMarket holds true.
        if ((dirtyFlags & 0x828L) != 0) {

            this.rlMarket.setVisibility(vmodelIsMarketGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc22L) != 0) {

            TextViewBindingAdapter.setText(this.tvDetailAddr, vmodelParamsAddress);
        }
        // tvSelectAddr is the only view bound to an ObservableField rather than a params property,
        // and it is refreshed through bit 0x1.
        if ((dirtyFlags & 0x821L) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectAddr, vmodelSelectAddrGet);
        }
    }
}
