/*
 * Keeps a worker authentication form and a WorkerAuthVM in step in both directions. Model values
 * go into a checkbox, edit texts and address views. User edits flow back into the model's params
 * object, its selectAddr field and its isChecked field through inverse listeners. Every change is
 * recorded as a bit in mDirtyFlags: setVmodel, the onChange handlers and invalidateAll set bits
 * under a lock and request a rebind. executeBindings then takes the bits, rereads only the values
 * whose masks match and writes them into the views. The isEdit value switches the form between
 * editable and read-only.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaLia.module.auth.vmodel.WorkerAuthVM;
import com.qualaLia.network.request.ReqMerchantParam;
import com.qualaLia.widget.spinner.SelectTextView;

import me.nereo.multi_image_selector.R;

public class ActivityDbWorkerAuthBindingImpl extends ActivityDbWorkerAuthBinding  {

    /**
     * Stays null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 18–34 of the bindings array; these views carry an id but no
        // binding expression, while slots 0–17 are filled from the views marked for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 18);
        sViewsWithIds.put(io.rong.imkit.R.id.tv_title, 19);
        sViewsWithIds.put(com.qualaLia.R.id.tv_edit, 20);
        sViewsWithIds.put(com.qualaLia.R.id.linear_remark, 21);
        sViewsWithIds.put(com.qualaLia.R.id.tv_remark, 22);
        sViewsWithIds.put(com.qualaLia.R.id.tv_zsxm, 23);
        sViewsWithIds.put(com.qualaLia.R.id.tv_sfzh, 24);
        sViewsWithIds.put(com.qualaLia.R.id.rl_cetertype, 25);
        sViewsWithIds.put(com.qualaLia.R.id.tv_zjlx, 26);
        sViewsWithIds.put(com.qualaLia.R.id.tv_sjhm, 27);
        sViewsWithIds.put(com.qualaLia.R.id.tv_yzm, 28);
        sViewsWithIds.put(com.qualaLia.R.id.rl_select_addr, 29);
        sViewsWithIds.put(com.qualaLia.R.id.tv_xzdq, 30);
        sViewsWithIds.put(com.qualaLia.R.id.rl_select_detail_addr, 31);
        sViewsWithIds.put(com.qualaLia.R.id.tv_xxdz, 32);
        sViewsWithIds.put(com.qualaLia.R.id.iv_right_addr, 33);
        sViewsWithIds.put(com.qualaLia.R.id.tv_scly, 34);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Root of the bound content; its tag is cleared in the constructor like the other bound views.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Receives vmodel.agreement as its click listener.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * Shown or hidden together with tvCode, llChecked and tvSubmit according to isEdit.
     */
    @NonNull
    private final RelativeLayout mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAuthandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when cbAuth changes its checked state and copies that state into vmodel.isChecked;
        // the change is dropped silently when vmodel or its isChecked field is null.
        @Override
        public void onChange() {
            // Inverse of vmodel.isChecked
            //         is vmodel.isChecked.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbAuth.isChecked();
            // localize variables for thread safety
            // vmodel.isChecked
            ObservableField<java.lang.Boolean> vmodelIsChecked = null;
            // vmodel
            WorkerAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.isChecked != null
            boolean vmodelIsCheckedJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelIsChecked = vmodel.isChecked();

                vmodelIsCheckedJavaLangObjectNull = (vmodelIsChecked) != (null);
                if (vmodelIsCheckedJavaLangObjectNull) {

                    // set() notifies onChangeVmodelIsChecked, which sets 0x8 and requests a
                    // rebind; the next pass writes the same value back, and the library's
                    // setChecked skips a value equal to the current one, so the change does not
                    // loop.
                    vmodelIsChecked.set((java.lang.Boolean) callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies etCode's text into params.validCode; nothing is stored while vmodel or params is
     * null.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.validCode
            //         is params.setValidCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // params
            ReqMerchantParam params = null;
            // vmodel
            WorkerAuthVM vmodel = mVmodel;
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                // params is fetched again on every change, so edits always go to the params object
                // the model holds now, even if it has been replaced.
                params = vmodel.getParams();

                paramsJavaLangObjectNull = (params) != (null);
                if (paramsJavaLangObjectNull) {

                    // If the setter notifies validCode, the 0x100 bit is set and the next pass
                    // writes the same text back; the library's setText skips text equal to the
                    // current text, so the cursor is not reset.
                    params.setValidCode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etIdcard's text into params.idCard, with the same null checks on vmodel and params.
     */
    private InverseBindingListener etIdcardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.idCard
            //         is params.setIdCard((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etIdcard);
            // localize variables for thread safety
            // params
            ReqMerchantParam params = null;
            // vmodel
            WorkerAuthVM vmodel = mVmodel;
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                params = vmodel.getParams();

                paramsJavaLangObjectNull = (params) != (null);
                if (paramsJavaLangObjectNull) {

                    params.setIdCard(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etMajor's text into params.major; onChangeVmodelParams has no case for major, so only
     * a change of params, of vmodel or a full invalidation writes major back into etMajor.
     */
    private InverseBindingListener etMajorandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.major
            //         is params.setMajor((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMajor);
            // localize variables for thread safety
            // params
            ReqMerchantParam params = null;
            // vmodel
            WorkerAuthVM vmodel = mVmodel;
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                params = vmodel.getParams();

                paramsJavaLangObjectNull = (params) != (null);
                if (paramsJavaLangObjectNull) {

                    params.setMajor(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etName's text into params.name; the edit is lost while vmodel or params is null.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.name
            //         is params.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // params
            ReqMerchantParam params = null;
            // vmodel
            WorkerAuthVM vmodel = mVmodel;
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                params = vmodel.getParams();

                paramsJavaLangObjectNull = (params) != (null);
                if (paramsJavaLangObjectNull) {

                    params.setName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies etPhone's text into params.mobile, with the same null checks.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.mobile
            //         is params.setMobile((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // params
            ReqMerchantParam params = null;
            // vmodel
            WorkerAuthVM vmodel = mVmodel;
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                params = vmodel.getParams();

                paramsJavaLangObjectNull = (params) != (null);
                if (paramsJavaLangObjectNull) {

                    params.setMobile(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies tvDetailAddr's text into params.address; the user can type in this view only while
     * isEdit is true.
     */
    private InverseBindingListener tvDetailAddrandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of params.address
            //         is params.setAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDetailAddr);
            // localize variables for thread safety
            // params != null
            boolean paramsJavaLangObjectNull = false;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // params
            ReqMerchantParam params = null;
            // vmodel
            WorkerAuthVM vmodel = mVmodel;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                params = vmodel.getParams();

                paramsJavaLangObjectNull = (params) != (null);
                if (paramsJavaLangObjectNull) {

                    params.setAddress(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the text of the SelectTextView tvSelectAddr into the vmodel.selectAddr
     * ObservableField rather than into params.
     */
    private InverseBindingListener tvSelectAddrandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.selectAddr
            //         is vmodel.selectAddr.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSelectAddr);
            // localize variables for thread safety
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.selectAddr
            ObservableField<java.lang.String> vmodelSelectAddr = null;
            // vmodel
            WorkerAuthVM vmodel = mVmodel;
            // vmodel.selectAddr != null
            boolean vmodelSelectAddrJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelSelectAddr = vmodel.getSelectAddr();

                vmodelSelectAddrJavaLangObjectNull = (vmodelSelectAddr) != (null);
                if (vmodelSelectAddrJavaLangObjectNull) {

                    vmodelSelectAddr.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The casts depend on fixed slot numbers in bindings, so the layout and these indices must
     * change together. The 4 is the number of observable slots, local field ids 0–3: selectAddr,
     * params, isEdit and isChecked.
     */
    private ActivityDbWorkerAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[18]
            , (CheckBox) bindings[15]
            , (EditText) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[11]
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[33]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[31]
            , (TextView) bindings[6]
            , (EditText) bindings[10]
            , (TextView) bindings[20]
            , (SelectTextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[34]
            , (TextView) bindings[9]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[32]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[23]
            );
        // Clears the marker tags that mapBindings used to find these views, which leaves each
        // view's tag free.
        this.cbAuth.setTag(null);
        this.etCode.setTag(null);
        this.etIdcard.setTag(null);
        this.etMajor.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.ivFront.setTag(null);
        this.llChecked.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCode.setTag(null);
        this.tvDetailAddr.setTag(null);
        this.tvParent.setTag(null);
        this.tvSelectAddr.setTag(null);
        this.tvSubmit.setTag(null);
        // Links the root view to this binding so that later lookups on the root find it.
        setRootTag(root);
        // Schedules a first full pass, which fills every view and attaches the inverse listeners.
        invalidateAll();
    }

    public ActivityDbWorkerAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count, indices 0–34, covering both the marked views and the id-only views
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 10 (0x400) appears in every mask of executeBindings, so every value is
                // reread. It is also the only bit that attaches the text and checkbox listeners,
                // which makes it safe to overwrite any other pending bits.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the full-invalidation bit, counts as work not yet done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: vmodel
        if (11 == variableId) {
            // A value that is not a WorkerAuthVM fails the cast with ClassCastException; a null is
            // accepted and clears the model.
            setVmodel((WorkerAuthVM) variable);
        }
        else {
            // Any other id belongs to no variable of this layout, and the false result tells the
            // caller so.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable WorkerAuthVM Vmodel) {
        // The field is stored before the flag is set, so a pass that follows the flag always sees
        // the new model.
        this.mVmodel = Vmodel;
        synchronized(this) {
            // 0x10 appears in every read mask, so a new model refreshes every view. The pass also
            // moves each updateRegistration from the old model's observables to the new ones.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its vmodel property, id 11, has changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true asks for
        // a rebind; unknown slots return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelSelectAddr((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelParams((ReqMerchantParam) object, fieldId);
            case 2 :
                return onChangeVmodelIsEdit((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmodelIsChecked((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelSelectAddr(ObservableField<java.lang.String> VmodelSelectAddr, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField sends on set(); any other
        // id changes nothing.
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
    private boolean onChangeVmodelParams(ReqMerchantParam VmodelParams, int fieldId) {
        switch (fieldId) {
            // A whole-object notification sets 0x2. Every params mask includes 0x2, so every field
            // of params is reread.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // name
            case 9: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // idCard
            case 6: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // mobile
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // validCode
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // address
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmodelIsEdit(ObservableField<java.lang.Boolean> VmodelIsEdit, int fieldId) {
        switch (fieldId) {
            // Covers both true and false values: one bit triggers a new check of enabled state and
            // visibility.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmodelIsChecked(ObservableField<java.lang.Boolean> VmodelIsChecked, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change of isChecked matters here.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in for missing data: with no vmodel, every text becomes null, the
        // checkbox false and the isEdit views GONE.
        java.lang.Boolean vmodelIsEditGet = null;
        View.OnClickListener vmodelGetBackImage = null;
        View.OnClickListener vmodelAgreement = null;
        java.lang.String vmodelParamsName = null;
        View.OnClickListener vmodelSubmit = null;
        ObservableField<java.lang.String> vmodelSelectAddr = null;
        View.OnClickListener vmodelGetFrontImage = null;
        ObservableField<java.lang.Boolean> vmodelIsChecked = null;
        java.lang.String vmodelSelectAddrGet = null;
        java.lang.String vmodelParamsValidCode = null;
        int vmodelIsEditBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.String vmodelParamsMobile = null;
        java.lang.String vmodelParamsAddress = null;
        ReqMerchantParam vmodelParams = null;
        java.lang.String vmodelParamsIdCard = null;
        java.lang.String vmodelParamsMajor = null;
        WorkerAuthVM vmodel = mVmodel;
        java.lang.Boolean vmodelIsCheckedGet = null;
        boolean vmodelIsCheckedSafeUnbox = false;
        boolean vmodelIsEditSafeUnbox = false;
        View.OnClickListener vmodelGetCode = null;
        ObservableField<java.lang.Boolean> vmodelIsEdit = null;

        // 0x7ff covers flags 0–10, every bit that a change can set, so when no change is pending
        // the reads are skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // 0x411 is selectAddr, vmodel or a full invalidation, the cases in which the address
            // text can differ.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.selectAddr
                        vmodelSelectAddr = vmodel.getSelectAddr();
                    }
                    // Listens to the current selectAddr field, or to none when it is null, so
                    // later set() calls reach onChangeVmodelSelectAddr through slot 0.
                    updateRegistration(0, vmodelSelectAddr);

                    if (vmodelSelectAddr != null) {
                        // read vmodel.selectAddr.get()
                        vmodelSelectAddrGet = vmodelSelectAddr.get();
                    }
            }
            // 0x7f2 is params, vmodel, any single params field or a full invalidation; params is
            // read once here for all field reads below.
            if ((dirtyFlags & 0x7f2L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.params
                        vmodelParams = vmodel.getParams();
                    }
                    updateRegistration(1, vmodelParams);

                // Each field mask is the base 0x412 (params, vmodel, full) plus the field's own
                // bit, here 0x412 | 0x80 = 0x492 for mobile. When only name changed, dirtyFlags is
                // 0x20, so only the 0x432 checks pass and only etName is rewritten.
                if((dirtyFlags & 0x492L) != 0) {

                        if (vmodelParams != null) {
                            // read vmodel.params.mobile
                            vmodelParamsMobile = vmodelParams.getMobile();
                        }
                }
                // major has only the base mask 0x412, with no bit of its own.
                if((dirtyFlags & 0x412L) != 0) {

                        if (vmodelParams != null) {
                            // read vmodel.params.major
                            vmodelParamsMajor = vmodelParams.getMajor();
                        }
                }
                // 0x412 | 0x100 for validCode.
                if((dirtyFlags & 0x512L) != 0) {

                        if (vmodelParams != null) {
                            // read vmodel.params.validCode
                            vmodelParamsValidCode = vmodelParams.getValidCode();
                        }
                }
                if((dirtyFlags & 0x432L) != 0) {

                        if (vmodelParams != null) {
                            // read vmodel.params.name
                            vmodelParamsName = vmodelParams.getName();
                        }
                }
                // 0x412 | 0x200 for address, which fills tvDetailAddr.
                if((dirtyFlags & 0x612L) != 0) {

                        if (vmodelParams != null) {
                            // read vmodel.params.address
                            vmodelParamsAddress = vmodelParams.getAddress();
                        }
                }
                // 0x412 | 0x40 for idCard.
                if((dirtyFlags & 0x452L) != 0) {

                        if (vmodelParams != null) {
                            // read vmodel.params.idCard
                            vmodelParamsIdCard = vmodelParams.getIdCard();
                        }
                }
            }
            // 0x414 is isEdit, vmodel or a full invalidation; both image click listeners are read
            // here as well, so they refresh whenever isEdit does.
            if ((dirtyFlags & 0x414L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.isEdit()
                        vmodelIsEdit = vmodel.isEdit();
                        // read vmodel.getBackImage
                        vmodelGetBackImage = vmodel.getGetBackImage();
                        // read vmodel.getFrontImage
                        vmodelGetFrontImage = vmodel.getGetFrontImage();
                    }
                    updateRegistration(2, vmodelIsEdit);

                    // A null isEdit field or a null value unboxes to false, so a missing value
                    // leaves the form read-only with the edit-only views GONE.
                    if (vmodelIsEdit != null) {
                        // read vmodel.isEdit().get()
                        vmodelIsEditGet = vmodelIsEdit.get();
                    }

                    // read ViewDataBinding.safeUnbox(vmodel.isEdit().get())
                    vmodelIsEditSafeUnbox = ViewDataBinding.safeUnbox(vmodelIsEditGet);
                if((dirtyFlags & 0x414L) != 0) {
                    if(vmodelIsEditSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(vmodel.isEdit().get()) ? View.VISIBLE : View.GONE
                    vmodelIsEditBooleanTrueViewVISIBLEViewGONE = ((vmodelIsEditSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x410 has no observable bit, so new agreement, getCode or submit listeners take
            // effect only when setVmodel or invalidateAll runs.
            if ((dirtyFlags & 0x410L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.agreement
                        vmodelAgreement = vmodel.getAgreement();
                        // read vmodel.getCode
                        vmodelGetCode = vmodel.getGetCode();
                        // read vmodel.submit
                        vmodelSubmit = vmodel.getSubmit();
                    }
            }
            // 0x418 is isChecked, vmodel or a full invalidation; a null value unboxes to false and
            // clears the checkbox.
            if ((dirtyFlags & 0x418L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.isChecked()
                        vmodelIsChecked = vmodel.isChecked();
                    }
                    updateRegistration(3, vmodelIsChecked);

                    if (vmodelIsChecked != null) {
                        // read vmodel.isChecked().get()
                        vmodelIsCheckedGet = vmodelIsChecked.get();
                    }

                    // read ViewDataBinding.safeUnbox(vmodel.isChecked().get())
                    vmodelIsCheckedSafeUnbox = ViewDataBinding.safeUnbox(vmodelIsCheckedGet);
            }
        }
        // The library's setChecked writes only a value that differs from the current one, so the
        // cbAuth listener does not fire again for its own change.
        if ((dirtyFlags & 0x418L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbAuth, vmodelIsCheckedSafeUnbox);
        }
        // Only the full-invalidation bit attaches the watchers, so they are set once in the first
        // pass and again after each invalidateAll. Each watcher calls its inverse listener after
        // the text changes.
        if ((dirtyFlags & 0x400L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.cbAuth, (CompoundButton.OnCheckedChangeListener)null, cbAuthandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etIdcard, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etIdcardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etMajor, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etMajorandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDetailAddr, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDetailAddrandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvSelectAddr, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvSelectAddrandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x512L) != 0) {

            // etCode is not in the isEdit block below, so its enabled state never follows isEdit.
            TextViewBindingAdapter.setText(this.etCode, vmodelParamsValidCode);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            // isEdit true enables the fields and shows the code, agreement-row and submit views.
            // False disables the fields and sets those views to GONE, which removes them from the
            // layout.
            this.etIdcard.setEnabled(vmodelIsEditSafeUnbox);
            this.etMajor.setEnabled(vmodelIsEditSafeUnbox);
            this.etName.setEnabled(vmodelIsEditSafeUnbox);
            this.etPhone.setEnabled(vmodelIsEditSafeUnbox);
            // The third argument sets clickable, so the front and back image pickers react only
            // while isEdit is true.
            ViewBindingAdapter.setOnClick(this.ivBack, vmodelGetBackImage, vmodelIsEditSafeUnbox);
            ViewBindingAdapter.setOnClick(this.ivFront, vmodelGetFrontImage, vmodelIsEditSafeUnbox);
            this.llChecked.setVisibility(vmodelIsEditBooleanTrueViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmodelIsEditBooleanTrueViewVISIBLEViewGONE);
            this.tvCode.setVisibility(vmodelIsEditBooleanTrueViewVISIBLEViewGONE);
            this.tvDetailAddr.setEnabled(vmodelIsEditSafeUnbox);
            this.tvParent.setEnabled(vmodelIsEditSafeUnbox);
            this.tvSubmit.setVisibility(vmodelIsEditBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x452L) != 0) {

            // The library's setText skips text equal to the current text, so writing back a value
            // that came from the user does not move the cursor.
            TextViewBindingAdapter.setText(this.etIdcard, vmodelParamsIdCard);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            TextViewBindingAdapter.setText(this.etMajor, vmodelParamsMajor);
        }
        if ((dirtyFlags & 0x432L) != 0) {

            TextViewBindingAdapter.setText(this.etName, vmodelParamsName);
        }
        if ((dirtyFlags & 0x492L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, vmodelParamsMobile);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // The agreement, code and submit listeners are replaced as a group; a null model
            // clears all three.
            this.mboundView16.setOnClickListener(vmodelAgreement);
            this.tvCode.setOnClickListener(vmodelGetCode);
            this.tvSubmit.setOnClickListener(vmodelSubmit);
        }
        if ((dirtyFlags & 0x612L) != 0) {

            // Writes the address into tvDetailAddr, which sends it back out through its watcher
            // only if the text differs.
            TextViewBindingAdapter.setText(this.tvDetailAddr, vmodelParamsAddress);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // Fills tvSelectAddr from the ObservableField and not from params, unlike the other
            // text views.
            TextViewBindingAdapter.setText(this.tvSelectAddr, vmodelSelectAddrGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmodel.selectAddr
        flag 1 (0x2L): vmodel.params
        flag 2 (0x4L): vmodel.isEdit
        flag 3 (0x8L): vmodel.isChecked
        flag 4 (0x10L): vmodel
        flag 5 (0x20L): vmodel.params.name
        flag 6 (0x40L): vmodel.params.idCard
        flag 7 (0x80L): vmodel.params.mobile
        flag 8 (0x100L): vmodel.params.validCode
        flag 9 (0x200L): vmodel.params.address
        flag 10 (0x400L): null
        flag 11 (0x800L): ViewDataBinding.safeUnbox(vmodel.isEdit().get()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): ViewDataBinding.safeUnbox(vmodel.isEdit().get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
