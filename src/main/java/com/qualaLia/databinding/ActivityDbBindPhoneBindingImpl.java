/*
 * Binds the phone-binding screen's views to a BindPhoneVM in both directions. Edits in the phone,
 * auth-code and invite-code EditTexts are pushed into the model's ObservableFields by three
 * inverse listeners. Changes to those fields or to the model set bits in mDirtyFlags through
 * onFieldChange or setVmodel and request a rebind. executeBindings then refreshes only the views
 * whose bits are set. The two buttons' click listeners come from the model and are rebound only
 * when the model itself changes or everything is invalidated.
 */
package com.qualaLia.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.qualaLia.BR;
import com.qualaLia.R;

public class ActivityDbBindPhoneBindingImpl extends ActivityDbBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views that are looked up by id alone to slots 6 to 9 of the 10-slot
        // bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.imageview_ic_phonenumber, 7);
        sViewsWithIds.put(R.id.imageview_ic_authcode, 8);
        sViewsWithIds.put(R.id.imageview_ic_inviteCode, 9);
    }
    /**
     * Root LinearLayout taken from slot 0; kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edittextAuthcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.code.get()
            //         is vmodel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edittextAuthcode);
            // vmodel
            com.qualaLia.module.account.vmodel.BindPhoneVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.code
            android.databinding.ObservableField<java.lang.String> vmodelCode = null;
            // vmodel.code != null
            boolean vmodelCodeJavaLangObjectNull = false;


            // Both null checks are needed because the listener can fire before setVmodel is called
            // or after it is called with null.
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
     * Same as the auth-code listener, but copies the invite-code EditText's text into
     * vmodel.inviteCode.
     */
    private InverseBindingListener edittextInviteCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.inviteCode.get()
            //         is vmodel.inviteCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edittextInviteCode);
            // vmodel
            com.qualaLia.module.account.vmodel.BindPhoneVM vmodel = mVmodel;
            // vmodel.inviteCode
            android.databinding.ObservableField<java.lang.String> vmodelInviteCode = null;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.inviteCode != null
            boolean vmodelInviteCodeJavaLangObjectNull = false;


            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {


                vmodelInviteCode = vmodel.getInviteCode();

                vmodelInviteCodeJavaLangObjectNull = (vmodelInviteCode) != (null);
                if (vmodelInviteCodeJavaLangObjectNull) {




                    vmodelInviteCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the auth-code listener, but copies the phone-number EditText's text into
     * vmodel.phone.
     */
    private InverseBindingListener edittextPhonenumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.phone.get()
            //         is vmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edittextPhonenumber);
            // vmodel
            com.qualaLia.module.account.vmodel.BindPhoneVM vmodel = mVmodel;
            // vmodel.phone
            android.databinding.ObservableField<java.lang.String> vmodelPhone = null;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.phone != null
            boolean vmodelPhoneJavaLangObjectNull = false;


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

    public ActivityDbBindPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds 10 slots from the root view. Slots 1 to 5 come from tagged bound views and slots
        // 6 to 9 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDbBindPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields tracked: inviteCode, phone and code, registered
        // as slots 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.qualaLia.widget.TitleBar) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views, so nothing else reads them
        // as binding markers.
        this.buttonGetAuthcode.setTag(null);
        this.buttonRegister.setTag(null);
        this.edittextAuthcode.setTag(null);
        this.edittextInviteCode.setTag(null);
        this.edittextPhonenumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind, so views are filled and the text
        // watchers attached once construction is done.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4 (0x10). Every mask in executeBindings includes 0x10, so this one
                // bit still makes every block run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id used for the vmodel variable here, and setVmodel passes the same 11 to
        // notifyPropertyChanged. Any other id is rejected by returning false.
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.account.vmodel.BindPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.qualaLia.module.account.vmodel.BindPhoneVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 3 (0x8) refreshes all three texts and the two click listeners, but not the text
            // watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is inviteCode, 1 is phone and 2
        // is code.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelInviteCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmodelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelInviteCode(android.databinding.ObservableField<java.lang.String> VmodelInviteCode, int fieldId) {
        switch (fieldId) {
            // Only a whole-field change (BR._all) marks the field dirty. Any other property id
            // returns false and triggers no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmodelPhone(android.databinding.ObservableField<java.lang.String> VmodelPhone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmodelCode(android.databinding.ObservableField<java.lang.String> VmodelCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated sets fresh bits, which the next pass handles instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmodelInviteCodeGet = null;
        java.lang.String vmodelPhoneGet = null;
        java.lang.String vmodelCodeGet = null;
        com.qualaLia.module.account.vmodel.BindPhoneVM vmodel = mVmodel;
        android.databinding.ObservableField<java.lang.String> vmodelInviteCode = null;
        android.view.View.OnClickListener vmodelSubmit = null;
        android.databinding.ObservableField<java.lang.String> vmodelPhone = null;
        android.view.View.OnClickListener vmodelGetCode = null;
        android.databinding.ObservableField<java.lang.String> vmodelCode = null;

        // 0x1f covers bits 0 to 4, so model reads are skipped entirely when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is inviteCode (0x1), vmodel (0x8) or all (0x10). For example, if only phone
            // changed (dirty 0x2), then 0x2 & 0x19 is 0 and this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.inviteCode
                        vmodelInviteCode = vmodel.getInviteCode();
                    }
                    // Registers slot 0 on whichever inviteCode field is now current, possibly
                    // null, so later changes to it come back through onFieldChange with id 0.
                    updateRegistration(0, vmodelInviteCode);


                    if (vmodelInviteCode != null) {
                        // read vmodel.inviteCode.get()
                        vmodelInviteCodeGet = vmodelInviteCode.get();
                    }
            }
            // 0x1a is phone (0x2), vmodel or all.
            if ((dirtyFlags & 0x1aL) != 0) {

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
            // 0x1c is code (0x4), vmodel or all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.code
                        vmodelCode = vmodel.getCode();
                    }
                    updateRegistration(2, vmodelCode);


                    if (vmodelCode != null) {
                        // read vmodel.code.get()
                        vmodelCodeGet = vmodelCode.get();
                    }
            }
            // Click listeners are not observable fields, so only a new model or a full
            // invalidation (0x18) rereads them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.submit
                        vmodelSubmit = vmodel.getSubmit();
                        // read vmodel.getCode
                        vmodelGetCode = vmodel.getGetCode();
                    }
            }
        }
        // If the model is null, both listeners are set to null and the buttons lose their click
        // handlers.
        if ((dirtyFlags & 0x18L) != 0) {

            this.buttonGetAuthcode.setOnClickListener(vmodelGetCode);
            this.buttonRegister.setOnClickListener(vmodelSubmit);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextAuthcode, vmodelCodeGet);
        }
        // Watchers are attached only on a full invalidation. Attaching them on every field change
        // would repeat work for each keystroke echoed back from the model.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextAuthcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextAuthcodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextInviteCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextInviteCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edittextPhonenumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edittextPhonenumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextInviteCode, vmodelInviteCodeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edittextPhonenumber, vmodelPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.inviteCode
        flag 1 (0x2L): vmodel.phone
        flag 2 (0x4L): vmodel.code
        flag 3 (0x8L): vmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
