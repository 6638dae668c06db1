/*
 * Keeps a form's views in two-way sync with an ExpertAuthVM: its string and boolean observable
 * fields are pushed into edit texts, a checkbox and enabled or visibility states, and user edits
 * flow back through inverse listeners. Model changes arrive through setVmodel or onFieldChange,
 * which only OR bits into the shared mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the view groups whose mask
 * matches. The constructor maps the views and calls invalidateAll, so the first pass (bit 0x400)
 * installs the write-back watchers exactly once.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import me.nereo.multi_image_selector.R;

/**
 * Binding for a single variable, vmodel, whose nine observable fields occupy registration slots 0
 * to 8; slot numbers, dirty bits and the masks in executeBindings must stay aligned if a field is
 * added or removed.
 */
public class ActivityDbExpertAuthBindingImpl extends ActivityDbExpertAuthBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20 to 35 in the bindings array for views that have an id but no bound
     * expression; slots 0 to 19 are filled by mapBindings from the bound views themselves.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The R classes here come from three different packages, so each id must match the one
        // actually used in the inflated layout or mapBindings leaves that slot null.
        sViewsWithIds.put(R.id.btn_back, 20);
        sViewsWithIds.put(io.rong.imkit.R.id.tv_title, 21);
        sViewsWithIds.put(com.qualaLia.R.id.tv_edit, 22);
        sViewsWithIds.put(com.qualaLia.R.id.linear_remark, 23);
        sViewsWithIds.put(com.qualaLia.R.id.tv_remark, 24);
        sViewsWithIds.put(com.qualaLia.R.id.tv_zsxm, 25);
        sViewsWithIds.put(com.qualaLia.R.id.tv_sfzh, 26);
        sViewsWithIds.put(com.qualaLia.R.id.rl_cetertype, 27);
        sViewsWithIds.put(com.qualaLia.R.id.tv_zjlx, 28);
        sViewsWithIds.put(com.qualaLia.R.id.tv_sjhm, 29);
        sViewsWithIds.put(com.qualaLia.R.id.tv_yzm, 30);
        sViewsWithIds.put(com.qualaLia.R.id.rl_select_addr, 31);
        sViewsWithIds.put(com.qualaLia.R.id.tv_xzdq, 32);
        sViewsWithIds.put(com.qualaLia.R.id.tv_xxdz, 33);
        sViewsWithIds.put(com.qualaLia.R.id.iv_right_addr, 34);
        sViewsWithIds.put(com.qualaLia.R.id.tv_scly, 35);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views with no public field, kept here only so executeBindings can set their visibility
     * or click listener.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView18;
    private final android.widget.RelativeLayout mboundView7;
    // listeners
    private android.databinding.InverseBindingListener cbAuthandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the checkbox state changes and copies it into vmodel.isChecked(); that set
        // fires onChangeVmodelIsChecked, which marks bit 0x100 so the checkbox is rebound to the
        // stored value.
        @Override
        public void onChange() {
            // Inverse of vmodel.isChecked()
            //         is vmodel.isChecked().set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbAuth.isChecked();
            // localize variables for thread safety
            // vmodel.isChecked()
            android.databinding.ObservableField<java.lang.Boolean> vmodelIsChecked = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.isChecked() != null
            boolean vmodelIsCheckedJavaLangObjectNull = false;


            // With no view model attached the new state is dropped; the checkbox keeps it on
            // screen but nothing is stored.
            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelIsChecked = vmodel.isChecked();

                vmodelIsCheckedJavaLangObjectNull = (vmodelIsChecked) != (null);
                // A null observable also drops the edit, so a view model must create each
                // ObservableField before the user types or ticks.
                if (vmodelIsCheckedJavaLangObjectNull) {


                    vmodelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the current text of etCode into vmodel.code on every text change, using the same null
     * checks as the checkbox listener.
     */
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.code
            //         is vmodel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // vmodel.code != null
            boolean vmodelCodeJavaLangObjectNull = false;
            // vmodel.code
            android.databinding.ObservableField<java.lang.String> vmodelCode = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;


            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelCode = vmodel.getCode();

                vmodelCodeJavaLangObjectNull = (vmodelCode) != (null);
                if (vmodelCodeJavaLangObjectNull) {


                    vmodelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etIdcard's text to vmodel.idCard; the field change marks bit 0x40 and the next pass
     * sets the same text back on the view.
     */
    private android.databinding.InverseBindingListener etIdcardandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.idCard
            //         is vmodel.idCard.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etIdcard);
            // localize variables for thread safety
            // vmodel.idCard != null
            boolean vmodelIdCardJavaLangObjectNull = false;
            // vmodel.idCard
            android.databinding.ObservableField<java.lang.String> vmodelIdCard = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;


            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelIdCard = vmodel.getIdCard();

                vmodelIdCardJavaLangObjectNull = (vmodelIdCard) != (null);
                if (vmodelIdCardJavaLangObjectNull) {


                    vmodelIdCard.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etLearn's text to vmodel.major, which in turn raises dirty bit 0x2.
     */
    private android.databinding.InverseBindingListener etLearnandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.major
            //         is vmodel.major.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etLearn);
            // localize variables for thread safety
            // vmodel.major != null
            boolean vmodelMajorJavaLangObjectNull = false;
            // vmodel.major
            android.databinding.ObservableField<java.lang.String> vmodelMajor = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;


            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelMajor = vmodel.getMajor();

                vmodelMajorJavaLangObjectNull = (vmodelMajor) != (null);
                if (vmodelMajorJavaLangObjectNull) {


                    vmodelMajor.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etName's text to vmodel.name, raising dirty bit 0x10.
     */
    private android.databinding.InverseBindingListener etNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.name
            //         is vmodel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // vmodel.name != null
            boolean vmodelNameJavaLangObjectNull = false;
            // vmodel.name
            android.databinding.ObservableField<java.lang.String> vmodelName = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;


            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelName = vmodel.getName();

                vmodelNameJavaLangObjectNull = (vmodelName) != (null);
                if (vmodelNameJavaLangObjectNull) {


                    vmodelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etPhone's text to vmodel.mobile, raising dirty bit 0x1.
     */
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.mobile
            //         is vmodel.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vmodel.mobile != null
            boolean vmodelMobileJavaLangObjectNull = false;
            // vmodel.mobile
            android.databinding.ObservableField<java.lang.String> vmodelMobile = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;


            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelMobile = vmodel.getMobile();

                vmodelMobileJavaLangObjectNull = (vmodelMobile) != (null);
                if (vmodelMobileJavaLangObjectNull) {


                    vmodelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvDetailAddr's text to vmodel.address, raising dirty bit 0x8; tvDetailAddr gets a
     * watcher just like the edit texts.
     */
    private android.databinding.InverseBindingListener tvDetailAddrandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.address
            //         is vmodel.address.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDetailAddr);
            // localize variables for thread safety
            // vmodel.address != null
            boolean vmodelAddressJavaLangObjectNull = false;
            // vmodel.address
            android.databinding.ObservableField<java.lang.String> vmodelAddress = null;
            // vmodel
            com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;


            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelAddress = vmodel.getAddress();

                vmodelAddressJavaLangObjectNull = (vmodelAddress) != (null);
                if (vmodelAddressJavaLangObjectNull) {


                    vmodelAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvSelectAddr's text to vmodel.selectAddr, raising dirty bit 0x4, so text set on that
     * view from code also lands in the model.
     */
    private android.databinding.InverseBindingListener tvSelectAddrandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.selectAddr
            //         is vmodel.selectAddr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvSelectAddr);
            // localize variables for thread safety
            // vmodel
            com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.selectAddr != null
            boolean vmodelSelectAddrJavaLangObjectNull = false;
            // vmodel.selectAddr
            android.databinding.ObservableField<java.lang.String> vmodelSelectAddr = null;


            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelSelectAddr = vmodel.getSelectAddr();

                vmodelSelectAddrJavaLangObjectNull = (vmodelSelectAddr) != (null);
                if (vmodelSelectAddrJavaLangObjectNull) {


                    vmodelSelectAddr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point: locates the layout's bound and id-bearing views in one pass over the
     * root, then delegates to the private constructor with the resulting array.
     */
    public ActivityDbExpertAuthBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 36 must cover the highest slot in use, 35 for the last id in sViewsWithIds; a
        // smaller value would make those indexes fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views, hands the named ones to the parent class and keeps the four
     * unnamed ones locally.
     */
    private ActivityDbExpertAuthBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots the base class reserves for updateRegistration,
        // one for each ObservableField of the view model.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[20]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.qualaLia.widget.spinner.SelectTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tag that each bound view carried for the lookup, once the view has been
        // located.
        this.cbAuth.setTag(null);
        this.etCode.setTag(null);
        this.etIdcard.setTag(null);
        this.etLearn.setTag(null);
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
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rlSelectDetailAddr.setTag(null);
        this.tvCerType.setTag(null);
        this.tvCode.setTag(null);
        this.tvDetailAddr.setTag(null);
        this.tvSelectAddr.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with just the initial-binding bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400; every group mask in executeBindings includes it, so the next pass reads
     * every field and also re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a change has been recorded but executeBindings has
     * not yet consumed it.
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

    /**
     * Accepts only variable id 11, the id that setVmodel also reports; any other id leaves state
     * untouched and returns false so the caller knows the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.auth.vmodel.ExpertAuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the view model sets bit 0x200, which every group mask except the listener block
     * contains, so all values and click handlers are re-read from the new model.
     */
    @Override
    public void setVmodel(com.qualaLia.module.auth.vmodel.ExpertAuthVM Vmodel) {
        // The reference is written before the lock is taken; the rebind that follows reads mVmodel
        // into a local once and uses that copy throughout.
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the property with id 11 changed, then schedules the
        // rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Called for a registered observable when it changes; localFieldId is the slot given to
     * updateRegistration, so slot 0 is mobile, 5 is isEdit and 8 is isChecked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelMobile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelMajor((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmodelSelectAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmodelAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmodelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmodelIsEdit((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmodelIdCard((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmodelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmodelIsChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false and marks nothing dirty.
        return false;
    }
    /**
     * Every handler below follows the same pattern: only fieldId 0, a change of the whole field,
     * sets that slot's bit (here 0x1), and returning true lets the base class schedule a rebind.
     */
    private boolean onChangeVmodelMobile(android.databinding.ObservableField<java.lang.String> VmodelMobile, int fieldId) {
        // Any other fieldId returns false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelMajor(android.databinding.ObservableField<java.lang.String> VmodelMajor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelSelectAddr(android.databinding.ObservableField<java.lang.String> VmodelSelectAddr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelAddress(android.databinding.ObservableField<java.lang.String> VmodelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelName(android.databinding.ObservableField<java.lang.String> VmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The isEdit bit 0x20 fans out widely: it drives the enabled state of several views, three
     * image click handlers and four visibilities.
     */
    private boolean onChangeVmodelIsEdit(android.databinding.ObservableField<java.lang.Boolean> VmodelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIdCard(android.databinding.ObservableField<java.lang.String> VmodelIdCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelCode(android.databinding.ObservableField<java.lang.String> VmodelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsChecked(android.databinding.ObservableField<java.lang.Boolean> VmodelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending rebind. It reads every value into locals first, then writes to the views,
     * and each section checks its own mask so that only changed parts are touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset inside the same lock, so a change that arrives during
            // this pass sets a fresh bit and is handled in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmodelIsCheckedGetSafeUnbox = false;
        android.view.View.OnClickListener vmodelAgreement = null;
        java.lang.String vmodelMobileGet = null;
        android.view.View.OnClickListener vmodelGetLicenceImage = null;
        java.lang.String vmodelCodeGet = null;
        android.view.View.OnClickListener vmodelGetBackImage = null;
        int vmodelIsEditViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener vmodelGetFrontImage = null;
        java.lang.Boolean vmodelIsEditGet = null;
        com.qualaLia.module.auth.vmodel.ExpertAuthVM vmodel = mVmodel;
        java.lang.Boolean vmodelIsCheckedGet = null;
        android.databinding.ObservableField<java.lang.Boolean> vmodelIsChecked = null;
        java.lang.String vmodelIdCardGet = null;
        android.view.View.OnClickListener vmodelGetCode = null;
        java.lang.String vmodelAddressGet = null;
        android.view.View.OnClickListener vmodelSubmit = null;
        java.lang.String vmodelSelectAddrGet = null;
        java.lang.String vmodelMajorGet = null;
        java.lang.String vmodelNameGet = null;
        boolean vmodelIsCheckedJavaLangObjectNull = false;
        boolean vmodelIsEditGetSafeUnbox = false;
        android.databinding.ObservableField<java.lang.String> vmodelSelectAddr = null;
        android.databinding.ObservableField<java.lang.String> vmodelName = null;
        android.databinding.ObservableField<java.lang.String> vmodelAddress = null;
        android.databinding.ObservableField<java.lang.String> vmodelMobile = null;
        android.databinding.ObservableField<java.lang.String> vmodelIdCard = null;
        android.databinding.ObservableField<java.lang.String> vmodelCode = null;
        android.databinding.ObservableField<java.lang.String> vmodelMajor = null;
        android.databinding.ObservableField<java.lang.Boolean> vmodelIsEdit = null;

        // 0x7ff covers bits 0 to 10. For example, after a change to vmodel.name, dirtyFlags is
        // 0x10; only the 0x610 group below matches, so just the name is read and just etName gets
        // new text.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each group mask is its own bit plus 0x600 (vmodel replaced or initial binding);
            // 0x601 therefore means mobile changed, the model was swapped, or this is the first
            // pass.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.mobile
                        vmodelMobile = vmodel.getMobile();
                    }
                    // Moves slot 0's listener onto the current observable, dropping the one on a
                    // previous model's field; passing null just unregisters it.
                    updateRegistration(0, vmodelMobile);


                    // A null model or field leaves the text null, so the view is cleared instead
                    // of keeping stale input.
                    if (vmodelMobile != null) {
                        // read vmodel.mobile.get()
                        vmodelMobileGet = vmodelMobile.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.major
                        vmodelMajor = vmodel.getMajor();
                    }
                    updateRegistration(1, vmodelMajor);


                    if (vmodelMajor != null) {
                        // read vmodel.major.get()
                        vmodelMajorGet = vmodelMajor.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.selectAddr
                        vmodelSelectAddr = vmodel.getSelectAddr();
                    }
                    updateRegistration(2, vmodelSelectAddr);


                    if (vmodelSelectAddr != null) {
                        // read vmodel.selectAddr.get()
                        vmodelSelectAddrGet = vmodelSelectAddr.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.address
                        vmodelAddress = vmodel.getAddress();
                    }
                    updateRegistration(3, vmodelAddress);


                    if (vmodelAddress != null) {
                        // read vmodel.address.get()
                        vmodelAddressGet = vmodelAddress.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.name
                        vmodelName = vmodel.getName();
                    }
                    updateRegistration(4, vmodelName);


                    if (vmodelName != null) {
                        // read vmodel.name.get()
                        vmodelNameGet = vmodelName.get();
                    }
            }
            // The isEdit group also reads the three image click handlers, so they are refreshed
            // whenever isEdit changes and not only when the model is swapped.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.isEdit
                        vmodelIsEdit = vmodel.isEdit();
                        // read vmodel.getLicenceImage
                        vmodelGetLicenceImage = vmodel.getGetLicenceImage();
                        // read vmodel.getBackImage
                        vmodelGetBackImage = vmodel.getGetBackImage();
                        // read vmodel.getFrontImage
                        vmodelGetFrontImage = vmodel.getGetFrontImage();
                    }
                    updateRegistration(5, vmodelIsEdit);


                    if (vmodelIsEdit != null) {
                        // read vmodel.isEdit.get()
                        vmodelIsEditGet = vmodelIsEdit.get();
                    }


                    // read vmodel.isEdit.get()
                    vmodelIsEditGetSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(vmodelIsEditGet);
                // Records in the local copy which branch isEdit took: 0x1000 for true, 0x800 for
                // false.
                if((dirtyFlags & 0x620L) != 0) {
                    if(vmodelIsEditGetSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read vmodel.isEdit.get() ? View.VISIBLE : View.GONE
                    vmodelIsEditViewVISIBLEViewGONE = ((vmodelIsEditGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.idCard
                        vmodelIdCard = vmodel.getIdCard();
                    }
                    updateRegistration(6, vmodelIdCard);


                    if (vmodelIdCard != null) {
                        // read vmodel.idCard.get()
                        vmodelIdCardGet = vmodelIdCard.get();
                    }
            }
            // Agreement, get-code and submit handlers are plain values rather than observables, so
            // they are re-read only on a model swap or the initial pass (0x600).
            if ((dirtyFlags & 0x600L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.agreement
                        vmodelAgreement = vmodel.getAgreement();
                        // read vmodel.getCode
                        vmodelGetCode = vmodel.getGetCode();
                        // read vmodel.submit
                        vmodelSubmit = vmodel.getSubmit();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.code
                        vmodelCode = vmodel.getCode();
                    }
                    updateRegistration(7, vmodelCode);


                    if (vmodelCode != null) {
                        // read vmodel.code.get()
                        vmodelCodeGet = vmodelCode.get();
                    }
            }
            // isChecked is unboxed by hand: a null Boolean becomes false, so a missing or unset
            // value shows an unticked box rather than throwing.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.isChecked
                        vmodelIsChecked = vmodel.isChecked();
                    }
                    updateRegistration(8, vmodelIsChecked);


                    if (vmodelIsChecked != null) {
                        // read vmodel.isChecked.get()
                        vmodelIsCheckedGet = vmodelIsChecked.get();
                    }


                    vmodelIsCheckedJavaLangObjectNull = (vmodelIsCheckedGet) == (null);
                if (vmodelIsCheckedJavaLangObjectNull) {

                        // read false
                        vmodelIsCheckedGetSafeUnbox = false;
                }
                else {

                        // read vmodel.isChecked.get()
                        vmodelIsCheckedGetSafeUnbox = vmodelIsCheckedGet;
                }
            }
        }
        // Pushes the model's checked state to cbAuth whenever isChecked changes or the model is
        // swapped.
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAuth, vmodelIsCheckedGetSafeUnbox);
        }
        // Attached only on the initial pass; the watchers read mVmodel each time they fire, so a
        // later setVmodel needs no re-attachment.
        if ((dirtyFlags & 0x400L) != 0) {

            // Passing null as the plain checked-change listener leaves only the inverse listener,
            // which writes the state back to the model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAuth, (null), cbAuthandroidCheckedAttrChanged);
            // The three nulls skip the before, on and after text callbacks; only the inverse
            // listener is installed, so each edit is written to the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (null), (null), (null), etCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdcard, (null), (null), (null), etIdcardandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLearn, (null), (null), (null), etLearnandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (null), (null), (null), etNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (null), (null), (null), etPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDetailAddr, (null), (null), (null), tvDetailAddrandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSelectAddr, (null), (null), (null), tvSelectAddrandroidTextAttrChanged);
        }
        // Shows vmodel.code in etCode; when the text came from the user, it is the same string the
        // inverse listener just stored.
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmodelCodeGet);
        }
        // When isEdit is false or null, the inputs are disabled, the image views lose their
        // handlers and become unclickable, and llChecked, mboundView7, tvCode and tvSubmit are
        // hidden with GONE; etCode and tvSelectAddr are not toggled here.
        if ((dirtyFlags & 0x620L) != 0) {

            this.etIdcard.setEnabled(vmodelIsEditGetSafeUnbox);
            this.etLearn.setEnabled(vmodelIsEditGetSafeUnbox);
            this.etName.setEnabled(vmodelIsEditGetSafeUnbox);
            this.etPhone.setEnabled(vmodelIsEditGetSafeUnbox);
            // The third argument sets clickability, so a tap on ivBack does nothing while not
            // editing even though the handler is passed in.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivBack, vmodelGetBackImage, vmodelIsEditGetSafeUnbox);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivFront, vmodelGetFrontImage, vmodelIsEditGetSafeUnbox);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivLicence, vmodelGetLicenceImage, vmodelIsEditGetSafeUnbox);
            this.llChecked.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
            this.rlSelectDetailAddr.setEnabled(vmodelIsEditGetSafeUnbox);
            this.tvCerType.setEnabled(vmodelIsEditGetSafeUnbox);
            this.tvCode.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
            this.tvDetailAddr.setEnabled(vmodelIsEditGetSafeUnbox);
            this.tvSubmit.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etIdcard, vmodelIdCardGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLearn, vmodelMajorGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmodelNameGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmodelMobileGet);
        }
        // mboundView18, tvCode and tvSubmit take the handlers read in the 0x600 group; a null
        // model passes null and removes any previous handler.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView18.setOnClickListener(vmodelAgreement);
            this.tvCode.setOnClickListener(vmodelGetCode);
            this.tvSubmit.setOnClickListener(vmodelSubmit);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailAddr, vmodelAddressGet);
        }
        // Shows vmodel.selectAddr in tvSelectAddr; it is the last field applied, and like the
        // others it only runs when its own bit or 0x600 is set.
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAddr, vmodelSelectAddrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.mobile
        flag 1 (0x2L): vmodel.major
        flag 2 (0x4L): vmodel.selectAddr
        flag 3 (0x8L): vmodel.address
        flag 4 (0x10L): vmodel.name
        flag 5 (0x20L): vmodel.isEdit
        flag 6 (0x40L): vmodel.idCard
        flag 7 (0x80L): vmodel.code
        flag 8 (0x100L): vmodel.isChecked
        flag 9 (0x200L): vmodel
        flag 10 (0x400L): initial binding
        flag 11 (0x800L): vmodel.isEdit.get() is false
        flag 12 (0x1000L): vmodel.isEdit.get() is true
    flag mapping end*/
}
