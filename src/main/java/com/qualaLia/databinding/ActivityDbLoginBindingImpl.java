/*
 * Concrete binding for activity_db_login that keeps the login screen's views and a LoginVM in sync
 * in both directions. Changes arrive by three paths, and each sets a bit in mDirtyFlags: setVmodel
 * sets 4, the observed phone and password fields set 1 and 2 through onFieldChange, and
 * invalidateAll sets 8. executeBindings copies and clears those bits, then uses masks to refresh
 * only the affected views: the click listeners, the phone and password text and, on a full
 * invalidation only, the text watchers. Those watchers carry the user's typing back into the
 * model's ObservableFields, which in turn re-enter onFieldChange.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.account.vmodel.LoginVM;
import com.qualaLia.widget.TitleBar;

public class ActivityDbLoginBindingImpl extends ActivityDbLoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Called by the text watcher on number whenever its text changes; pushes the typed text into
     * LoginVM's phone field.
     */
    private InverseBindingListener numberandroidTextAttrChanged;
    private InverseBindingListener passwordandroidTextAttrChanged;
    /**
     * Bits: 1 phone field changed, 2 password field changed, 4 view model replaced, 8 full
     * invalidation. Every read and write takes this object's monitor.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Lists only views without binding expressions, in slots 8 to 15; slots 0 to 7 are the
        // expression-bearing views, which mapBindings finds through their layout tags.
        sparseIntArray.put(R.id.titlebar, 8);
        sViewsWithIds.put(R.id.ll_input, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.pwd, 11);
        sViewsWithIds.put(R.id.llyt_bottom, 12);
        sViewsWithIds.put(R.id.third_party, 13);
        sViewsWithIds.put(R.id.share_qq, 14);
        sViewsWithIds.put(R.id.share_sina, 15);
    }

    public ActivityDbLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the eight expression-bearing views in 0 to 7, with the root rtltLogin at 0,
        // and the eight id-only views in 8 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityDbLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed-field slots: 0 for phone and 1 for password, matching the indexes given to
        // updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[12], (Button) bindings[3], (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[10], (ImageView) bindings[11], (LinearLayout) bindings[0], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[7], (TextView) bindings[13], (TitleBar) bindings[8], (TextView) bindings[4], (TextView) bindings[6]);
        this.numberandroidTextAttrChanged = new InverseBindingListener() {
            @Override // android.databinding.InverseBindingListener
            public void onChange() {
                // The model is read at change time, so text typed before setVmodel, or while the
                // model has no phone field, is not stored anywhere.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityDbLoginBindingImpl.this.number);
                LoginVM loginVM = ActivityDbLoginBindingImpl.this.mVmodel;
                boolean hasField = true;
                if ((loginVM != null) & true) {
                    ObservableField<String> phone = loginVM.getPhone();
                    if (phone == null) {
                        hasField = false;
                    }
                    if (hasField) {
                        // Setting the field notifies this binding through registration slot 0,
                        // which sets dirty bit 1, and the next executeBindings writes that text
                        // back into number.
                        phone.set(callbackArg_0);
                    }
                }
            }
        };
        this.passwordandroidTextAttrChanged = new InverseBindingListener() {
            @Override // android.databinding.InverseBindingListener
            public void onChange() {
                // Mirrors the phone path: registration slot 1 and dirty bit 2, and the text is
                // dropped when there is no model or no password field.
                String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityDbLoginBindingImpl.this.password);
                LoginVM loginVM = ActivityDbLoginBindingImpl.this.mVmodel;
                boolean hasField = true;
                if ((loginVM != null) & true) {
                    ObservableField<String> password = loginVM.getPassword();
                    if (password == null) {
                        hasField = false;
                    }
                    if (hasField) {
                        password.set(callbackArg_0);
                    }
                }
            }
        };
        // Every bit is set until invalidateAll below replaces the value with 8.
        this.mDirtyFlags = -1L;
        // Clears the layout tags used during view lookup on the eight expression-bearing views.
        this.forgetPassword.setTag(null);
        this.loginBtn.setTag(null);
        this.number.setTag(null);
        this.password.setTag(null);
        this.rtltLogin.setTag(null);
        this.shareWeixin.setTag(null);
        this.tvResight.setTag(null);
        this.tvVerificationCodeLogin.setTag(null);
        // Records this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: pending 1, 2 or 4 bits are dropped, which loses nothing
            // because 8 falls inside every mask executeBindings tests (15, 12, 13, 14 and 8).
            this.mDirtyFlags = 8L;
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
        // Id 11 is the one routed to setVmodel; the cast throws ClassCastException if a
        // non-LoginVM value is passed under it, while null passes through.
        if (11 == variableId) {
            setVmodel((LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.qualaLia.databinding.ActivityDbLoginBinding
    public void setVmodel(LoginVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized (this) {
            // Bit 4 falls inside masks 12, 13 and 14 but not 8, so the listeners and both texts
            // are refreshed while the text watchers stay as they are.
            this.mDirtyFlags |= 4;
        }
        // Notifies property 11 on this binding before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is phone, 1 is password, and any
        // other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmodelPhone((ObservableField) object, fieldId);
            case 1:
                return onChangeVmodelPassword((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmodelPhone(ObservableField<String> vmodelPhone, int fieldId) {
        // An ObservableField set is reported with fieldId 0, the whole-object id; any other id is
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true tells ViewDataBinding that a rebind is needed.
        return true;
    }

    private boolean onChangeVmodelPassword(ObservableField<String> vmodelPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        View.OnClickListener vmodelGetStartForgetPwdAndroidViewViewOnClickListener;
        View.OnClickListener vmodelWxLoginAndroidViewViewOnClickListener;
        View.OnClickListener vmodelDoLoginAndroidViewViewOnClickListener;
        View.OnClickListener vmodelLoginVerificationCodeAndroidViewViewOnClickListener;
        View.OnClickListener vmodelStartRegisterAndroidViewViewOnClickListener;
        String passwordText;
        String phoneText;
        synchronized (this) {
            // Snapshot and reset under the lock; changes that arrive while the rest of this method
            // runs set fresh bits and cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> vmodelPhone = null;
        View.OnClickListener vmodelGetStartForgetPwdAndroidViewViewOnClickListener3 = null;
        View.OnClickListener vmodelWxLoginAndroidViewViewOnClickListener3 = null;
        String vmodelPasswordGet = null;
        View.OnClickListener vmodelLoginVerificationCodeAndroidViewViewOnClickListener2 = null;
        String vmodelPhoneGet3 = null;
        View.OnClickListener vmodelStartRegisterAndroidViewViewOnClickListener2 = null;
        View.OnClickListener vmodelDoLoginAndroidViewViewOnClickListener2 = null;
        ObservableField<String> vmodelPassword = null;
        LoginVM vmodel = this.mVmodel;
        // 15 covers all four bits; when none is set, every value stays null and no view is
        // touched, because each later mask test is also zero.
        if ((15 & dirtyFlags) != 0) {
            // The listeners depend only on the model object, so only bits 4 and 8 (mask 12) reload
            // them.
            if ((dirtyFlags & 12) != 0) {
                if (vmodel != null) {
                    vmodelGetStartForgetPwdAndroidViewViewOnClickListener3 = vmodel.getStartForgetPwd();
                }
                if (vmodel != null) {
                    vmodelWxLoginAndroidViewViewOnClickListener3 = vmodel.getWxLogin();
                }
                if (vmodel != null) {
                    vmodelLoginVerificationCodeAndroidViewViewOnClickListener2 = vmodel.getLoginVerificationCode();
                }
                if (vmodel != null) {
                    vmodelStartRegisterAndroidViewViewOnClickListener2 = vmodel.getStartRegister();
                }
                if (vmodel != null) {
                    vmodelDoLoginAndroidViewViewOnClickListener2 = vmodel.getDoLogin();
                }
            }
            // Mask 13 is bits 1, 4 and 8. Example: typing in the phone box sets bit 1; 1 & 13 is
            // non-zero while 1 & 12 and 1 & 14 are zero, so only number's text is refreshed.
            if ((dirtyFlags & 13) != 0) {
                if (vmodel != null) {
                    vmodelPhone = vmodel.getPhone();
                }
                // Points slot 0 at the current phone field and drops any field observed before;
                // with a null model the slot ends up unobserved.
                updateRegistration(0, vmodelPhone);
                if (vmodelPhone != null) {
                    vmodelPhoneGet3 = vmodelPhone.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (vmodel != null) {
                    vmodelPassword = vmodel.getPassword();
                }
                // Same as for phone, on slot 1, so a replaced model's old password field stops
                // causing rebinds.
                updateRegistration(1, vmodelPassword);
                if (vmodelPassword != null) {
                    vmodelPasswordGet = vmodelPassword.get();
                }
            }
            phoneText = vmodelPhoneGet3;
            vmodelGetStartForgetPwdAndroidViewViewOnClickListener = vmodelGetStartForgetPwdAndroidViewViewOnClickListener3;
            vmodelWxLoginAndroidViewViewOnClickListener = vmodelWxLoginAndroidViewViewOnClickListener3;
            String passwordGet = vmodelPasswordGet;
            vmodelLoginVerificationCodeAndroidViewViewOnClickListener = vmodelLoginVerificationCodeAndroidViewViewOnClickListener2;
            vmodelDoLoginAndroidViewViewOnClickListener = vmodelDoLoginAndroidViewViewOnClickListener2;
            vmodelStartRegisterAndroidViewViewOnClickListener = vmodelStartRegisterAndroidViewViewOnClickListener2;
            passwordText = passwordGet;
        } else {
            vmodelGetStartForgetPwdAndroidViewViewOnClickListener = null;
            vmodelWxLoginAndroidViewViewOnClickListener = null;
            vmodelDoLoginAndroidViewViewOnClickListener = null;
            phoneText = null;
            vmodelStartRegisterAndroidViewViewOnClickListener = null;
            vmodelLoginVerificationCodeAndroidViewViewOnClickListener = null;
            passwordText = null;
        }
        // A null model yields null listeners here, which removes the click handlers from all five
        // views.
        if ((dirtyFlags & 12) != 0) {
            this.forgetPassword.setOnClickListener(vmodelGetStartForgetPwdAndroidViewViewOnClickListener);
            this.loginBtn.setOnClickListener(vmodelDoLoginAndroidViewViewOnClickListener);
            this.shareWeixin.setOnClickListener(vmodelWxLoginAndroidViewViewOnClickListener);
            this.tvResight.setOnClickListener(vmodelStartRegisterAndroidViewViewOnClickListener);
            this.tvVerificationCodeLogin.setOnClickListener(vmodelLoginVerificationCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.number, phoneText);
        }
        // The text watchers are installed only when bit 8 is set, which comes only from
        // invalidateAll, so a later setVmodel reuses the watchers already in place.
        if ((8 & dirtyFlags) != 0) {
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            // Null before, on and after callbacks mean the only thing attached is the inverse
            // listener that writes back into the model.
            TextViewBindingAdapter.setTextWatcher(this.number, beforeTextChanged, onTextChanged, afterTextChanged, this.numberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, beforeTextChanged, onTextChanged, afterTextChanged, this.passwordandroidTextAttrChanged);
        }
        if ((14 & dirtyFlags) != 0) {
            // Mask 14 is bits 2, 4 and 8; a change to the password field alone (bit 2) updates
            // only this view.
            TextViewBindingAdapter.setText(this.password, passwordText);
        }
    }
}
