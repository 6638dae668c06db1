/*
 * Keeps a login screen's phone and verification-code inputs in two-way sync with a
 * LoginVerificationCodeVM, and wires two buttons to the view model's click listeners. Changes from
 * setVmodel, invalidateAll and the observable-field callbacks routed through onFieldChange set
 * bits in mDirtyFlags under a lock, then request a rebind. executeBindings copies and clears those
 * bits, and only refreshes views whose masks overlap them. In the other direction, the two inverse
 * listeners copy typed text back into the view model's ObservableFields, which fire onFieldChange
 * and schedule another pass.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class ActivityDbLoginVerificationCodeBindingImpl extends ActivityDbLoginVerificationCodeBinding  {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 5 to 8 of the bindings array.
        // Slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.ll_input, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.imageview_ic_authcode, 8);
    }
    /**
     * Called when the code input's text changes, once executeBindings has installed the watcher.
     * It pushes the text into vmodel.verificationcode. mVmodel is read into a local once, so the
     * null check and the write use the same reference.
     */
    private android.databinding.InverseBindingListener edittextAuthcodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.verificationcode.get()
            //         is vmodel.verificationcode.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edittextAuthcode);
            // localize variables for thread safety
            // vmodel
            com.qualaLia.module.account.vmodel.LoginVerificationCodeVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelVerificationcodeJavaLangObjectNull = false;
            // vmodel.verificationcode
            android.databinding.ObservableField<java.lang.String> vmodelVerificationcode = null;
            // vmodel.verificationcode != null
            boolean vmodelVerificationcodeJavaLangObjectNull1 = false;

            vmodelVerificationcodeJavaLangObjectNull = (vmodel) != (null);
            // With no view model, or no verificationcode field, the typed text is dropped without
            // error.
            if (vmodelVerificationcodeJavaLangObjectNull) {

                vmodelVerificationcode = vmodel.getVerificationcode();

                vmodelVerificationcodeJavaLangObjectNull1 = (vmodelVerificationcode) != (null);
                if (vmodelVerificationcodeJavaLangObjectNull1) {

                    vmodelVerificationcode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the code listener for the phone input, writing into vmodel.phone under the same
     * two null checks.
     */
    private android.databinding.InverseBindingListener numberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.phone.get()
            //         is vmodel.phone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(number);
            // localize variables for thread safety
            // vmodel
            com.qualaLia.module.account.vmodel.LoginVerificationCodeVM vmodel = mVmodel;
            // vmodel.phone != null
            boolean vmodelPhoneJavaLangObjectNull = false;
            // vmodel.phone
            android.databinding.ObservableField<java.lang.String> vmodelPhone = null;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelPhone = vmodel.getPhone();

                vmodelPhoneJavaLangObjectNull = (vmodelPhone) != (null);
                if (vmodelPhoneJavaLangObjectNull) {

                    vmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityDbLoginVerificationCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must cover every index used below, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDbLoginVerificationCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. It matches registration ids 0
        // (verificationcode) and 1 (phone) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.qualaLia.widget.TitleBar) bindings[5]
            );
        this.buttonGetAuthcode.setTag(null);
        this.edittextAuthcode.setTag(null);
        this.loginBtn.setTag(null);
        this.number.setTag(null);
        this.rtltLogin.setTag(null);
        // Bound views get their tags reset, and the root is tagged with this binding so a later
        // bind on the root can find it.
        setRootTag(root);
        // Queues the first full bind, which also installs the two text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with 0x8 alone.
                // 0x8 lies inside every mask (0xc, 0xd, 0xe, 0xf), so every view refreshes, and it
                // is the only bit that installs the watchers.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted. The value is cast, so an object of another type throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.account.vmodel.LoginVerificationCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.qualaLia.module.account.vmodel.LoginVerificationCodeVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Flag 0x4 is inside masks 0xc, 0xd and 0xe, so a new view model re-reads every
            // expression and moves both field registrations to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for verificationcode, 1 for
        // phone. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelVerificationcode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelVerificationcode(android.databinding.ObservableField<java.lang.String> Vmodel, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true tells the base class to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmodelPhone(android.databinding.ObservableField<java.lang.String> Vmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vmodel.verificationcode
        android.databinding.ObservableField<java.lang.String> vmodelVerificationcode = null;
        // vmodel.getCode
        android.view.View.OnClickListener vmodelGetCode = null;
        // vmodel.doLogin
        android.view.View.OnClickListener vmodelDoLogin = null;
        // vmodel.verificationcode.get()
        java.lang.String vmodelVerificationcodeGet = null;
        // vmodel
        com.qualaLia.module.account.vmodel.LoginVerificationCodeVM vmodel = mVmodel;
        // vmodel.phone.get()
        java.lang.String vmodelPhoneGet = null;
        // vmodel.phone
        android.databinding.ObservableField<java.lang.String> vmodelPhone = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is verificationcode (0x1), vmodel (0x4) and invalidate (0x8). For example, after
            // only a phone change dirtyFlags is 0x2, and 0x2 & 0xd is 0, so the code input is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.verificationcode
                        vmodelVerificationcode = vmodel.getVerificationcode();
                    }
                    // Runs even when the field is null. In that case slot 0 drops its old
                    // registration, and the code text is set to null below.
                    updateRegistration(0, vmodelVerificationcode);


                    if (vmodelVerificationcode != null) {
                        // read vmodel.verificationcode.get()
                        vmodelVerificationcodeGet = vmodelVerificationcode.get();
                    }
            }
            // The click listeners depend only on the view model, so 0xc leaves out both text-field
            // bits.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.getCode
                        vmodelGetCode = vmodel.getGetCode();
                        // read vmodel.doLogin
                        vmodelDoLogin = vmodel.getDoLogin();
                    }
            }
            // 0xe is phone (0x2), vmodel and invalidate. With dirtyFlags 0x2, 0x2 & 0xe is 0x2, so
            // only the phone text is read and set.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.phone
                        vmodelPhone = vmodel.getPhone();
                    }
                    updateRegistration(1, vmodelPhone);


                    if (vmodelPhone != null) {
                        // read vmodel.phone.get()
                        vmodelPhoneGet = vmodelPhone.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When vmodel is null these listeners are null, which clears both buttons' click
            // handlers.
            this.buttonGetAuthcode.setOnClickListener(vmodelGetCode);
            this.loginBtn.setOnClickListener(vmodelDoLogin);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextAuthcode, vmodelVerificationcodeGet);
        }
        // Watchers are attached only on invalidate, not on every value change, so each input gets
        // one watcher per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextAuthcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextAuthcodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.number, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.number, vmodelPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.verificationcode
        flag 1 (0x2L): vmodel.phone
        flag 2 (0x4L): vmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
