/*
 * Keeps the shop-auth screen's views in step with a ShopAuthVM in both directions. Five observable
 * fields of the view model (addr, name, isEdit, detailAddr, content) each own one dirty bit and
 * one listener slot. A change arrives through onFieldChange, setVmodel or invalidateAll, which
 * sets bits in mDirtyFlags under the object's lock and requests a rebind. executeBindings later
 * takes and clears those bits, re-reads only the fields they select, and pushes text, enabled
 * state and visibility into the views. Three text-change listeners carry edits from etInfo, etName
 * and tvDetailAddr back into content, name and detailAddr.
 */
package com.qualaLia.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class ActivityDbShopAuthBindingImpl extends ActivityDbShopAuthBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 25 are filled by view id; those views are exposed to callers but get no
        // values in executeBindings, while slots 0 to 10 hold the root and the views written
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.rl_shop_type, 13);
        sViewsWithIds.put(R.id.tv_sfzh, 14);
        sViewsWithIds.put(R.id.rl_select_addr, 15);
        sViewsWithIds.put(R.id.tv_xzdq, 16);
        sViewsWithIds.put(R.id.iv_right_addr, 17);
        sViewsWithIds.put(R.id.rl_select_detail_addr, 18);
        sViewsWithIds.put(R.id.tv_xxdz, 19);
        sViewsWithIds.put(R.id.tv_info, 20);
        sViewsWithIds.put(R.id.snpl_add_photos, 21);
        sViewsWithIds.put(R.id.tv_open_time, 22);
        sViewsWithIds.put(R.id.switch_status, 23);
        sViewsWithIds.put(R.id.tv_open_status, 24);
        sViewsWithIds.put(R.id.tv_submit, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10, 6, 7 and 9 only receive a visibility from isEdit; mboundView0 is the root,
     * cleared of its tag and then left alone.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInfoandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etInfo's text changes: the current text is read as a String and stored in
        // vmodel.content; if the view model or its content field is null, the edit is dropped and
        // nothing is stored.
        @Override
        public void onChange() {
            // Inverse of vmodel.content.get()
            //         is vmodel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etInfo);
            // localize variables for thread safety
            // vmodel
            com.qualaLia.module.auth.vmodel.ShopAuthVM vmodel = mVmodel;
            // vmodel.content
            android.databinding.ObservableField<java.lang.String> vmodelContent = null;
            // vmodel.content != null
            boolean vmodelContentJavaLangObjectNull = false;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;



            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {


                vmodelContent = vmodel.getContent();

                vmodelContentJavaLangObjectNull = (vmodelContent) != (null);
                if (vmodelContentJavaLangObjectNull) {




                    // If the text differs from the stored value, set notifies the listener
                    // registered on slot 4, which marks 0x10 and schedules a rebind that passes
                    // the same text back to etInfo.
                    vmodelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the etInfo listener, moving etName's text into vmodel.name; the stored
        // value comes back to this binding through slot 1 and bit 0x2.
        @Override
        public void onChange() {
            // Inverse of vmodel.name.get()
            //         is vmodel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // vmodel
            com.qualaLia.module.auth.vmodel.ShopAuthVM vmodel = mVmodel;
            // vmodel.name
            android.databinding.ObservableField<java.lang.String> vmodelName = null;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.name != null
            boolean vmodelNameJavaLangObjectNull = false;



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
    private InverseBindingListener tvDetailAddrandroidTextAttrChanged = new InverseBindingListener() {
        // Moves tvDetailAddr's text into vmodel.detailAddr; a null view model or null field drops
        // the edit, and a stored change returns through slot 3 and bit 0x8.
        @Override
        public void onChange() {
            // Inverse of vmodel.detailAddr.get()
            //         is vmodel.detailAddr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvDetailAddr);
            // localize variables for thread safety
            // vmodel
            com.qualaLia.module.auth.vmodel.ShopAuthVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel.detailAddr
            android.databinding.ObservableField<java.lang.String> vmodelDetailAddr = null;
            // vmodel.detailAddr != null
            boolean vmodelDetailAddrJavaLangObjectNull = false;



            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {


                vmodelDetailAddr = vmodel.getDetailAddr();

                vmodelDetailAddrJavaLangObjectNull = (vmodelDetailAddr) != (null);
                if (vmodelDetailAddrJavaLangObjectNull) {




                    vmodelDetailAddr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // sets mDirtyFlags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and returns a 26-slot array (indexes 0 to 25), using
     * sViewsWithIds for the id-mapped slots; the private constructor then casts each slot to its
     * view type.
     */
    public ActivityDbShopAuthBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityDbShopAuthBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one listener slot per observable field (0 addr through 4
        // content); the view arguments must follow the base constructor's parameter order, or a
        // cast throws ClassCastException or views land in the wrong fields.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.qualaLia.widget.spinner.SelectTextView) bindings[2]
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[21]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[23]
            , (com.qualaLia.widget.TitleBar) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            );
        // Tags are cleared on every view this binding writes to, including the five unnamed views
        // below.
        this.etInfo.setTag(null);
        this.etName.setTag(null);
        this.layOpenTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.selectShop.setTag(null);
        this.tvDetailAddr.setTag(null);
        this.tvSelectAddr.setTag(null);
        // setRootTag lets this binding be found from the root view later; invalidateAll then
        // replaces the all-ones start value of mDirtyFlags with 0x40 and schedules the first full
        // pass, which also attaches the three text listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.auth.vmodel.ShopAuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every field mask (0x61 to 0x70), so the next pass re-reads all five
     * fields from the new object and moves each listener slot to them; a null view model leaves
     * every text null and isEdit false.
     */
    public void setVmodel(@Nullable com.qualaLia.module.auth.vmodel.ShopAuthVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmodelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmodelIsEdit((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmodelDetailAddr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmodelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the four below mark only their own bit, and only for fieldId 0; returning
     * true asks the base class to schedule a rebind, while any other fieldId is ignored.
     */
    private boolean onChangeVmodelAddr(android.databinding.ObservableField<java.lang.String> VmodelAddr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelName(android.databinding.ObservableField<java.lang.String> VmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelIsEdit(android.databinding.ObservableField<java.lang.Boolean> VmodelIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelDetailAddr(android.databinding.ObservableField<java.lang.String> VmodelDetailAddr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelContent(android.databinding.ObservableField<java.lang.String> VmodelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * One binding pass: first take the pending bits, then read only the fields those bits select,
     * then apply the values to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null or false, so a skipped read or a null view model yields null
        // text and a false isEdit.
        java.lang.String vmodelAddrGet = null;
        com.qualaLia.module.auth.vmodel.ShopAuthVM vmodel = mVmodel;
        android.databinding.ObservableField<java.lang.String> vmodelDetailAddr = null;
        java.lang.Boolean vmodelIsEditGet = null;
        android.databinding.ObservableField<java.lang.Boolean> vmodelIsEdit = null;
        android.databinding.ObservableField<java.lang.String> vmodelAddr = null;
        boolean vmodelIsEditGetBoolean = false;
        java.lang.String vmodelDetailAddrGet = null;
        java.lang.String vmodelNameGet = null;
        android.databinding.ObservableField<java.lang.String> vmodelName = null;
        java.lang.String vmodelContentGet = null;
        android.databinding.ObservableField<java.lang.String> vmodelContent = null;
        // This default is used only when the isEdit block runs and overwrites it; the visibility
        // writes use the same 0x64 test.
        int vmodelIsEditViewVISIBLEViewGONE = 0;

        // 0x7f covers bits 0 to 6; if none of them is set, there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is that field's own bit plus 0x20 and 0x40, so a field is re-read when it
            // changed, when the view model was replaced or when everything was invalidated.
            // Example: dirtyFlags 0x10 (content changed) passes only the 0x70 test, so only
            // content is read and only etInfo is written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.addr
                        vmodelAddr = vmodel.getAddr();
                    }
                    // Called even when vmodelAddr is null, so slot 0 always follows the current
                    // field and stops listening to a field of a replaced view model.
                    updateRegistration(0, vmodelAddr);

                    if (vmodelAddr != null) {
                        // read vmodel.addr.get()
                        vmodelAddrGet = vmodelAddr.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.name
                        vmodelName = vmodel.getName();
                    }
                    updateRegistration(1, vmodelName);

                    if (vmodelName != null) {
                        // read vmodel.name.get()
                        vmodelNameGet = vmodelName.get();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a missing view model or an empty
            // isEdit hides the edit-only views and disables input.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.isEdit
                        vmodelIsEdit = vmodel.isEdit();
                    }
                    updateRegistration(2, vmodelIsEdit);

                    if (vmodelIsEdit != null) {
                        // read vmodel.isEdit.get()
                        vmodelIsEditGet = vmodelIsEdit.get();
                    }


                    // read vmodel.isEdit.get(), null counts as false
                    vmodelIsEditGetBoolean = ViewDataBinding.safeUnbox(vmodelIsEditGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmodelIsEditGetBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read vmodel.isEdit.get() ? View.VISIBLE : View.GONE
                    vmodelIsEditViewVISIBLEViewGONE = ((vmodelIsEditGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.detailAddr
                        vmodelDetailAddr = vmodel.getDetailAddr();
                    }
                    updateRegistration(3, vmodelDetailAddr);

                    if (vmodelDetailAddr != null) {
                        // read vmodel.detailAddr.get()
                        vmodelDetailAddrGet = vmodelDetailAddr.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.content
                        vmodelContent = vmodel.getContent();
                    }
                    updateRegistration(4, vmodelContent);

                    if (vmodelContent != null) {
                        // read vmodel.content.get()
                        vmodelContentGet = vmodelContent.get();
                    }
            }
        }
        // All writes come after all reads; etInfo gets null text when content or the view model is
        // null.
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etInfo, vmodelContentGet);
        }
        // The text listeners are attached only on a full invalidate, not when the view model
        // changes, because they read mVmodel at the moment the text changes.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInfo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInfoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDetailAddr, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDetailAddrandroidTextAttrChanged);
        }
        // isEdit true makes etName, selectShop and tvDetailAddr usable and shows layOpenTime and
        // the four unnamed views; false disables those inputs and sets the views GONE, so they
        // take no space in the layout.
        if ((dirtyFlags & 0x64L) != 0) {

            this.etName.setEnabled(vmodelIsEditGetBoolean);
            this.layOpenTime.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(vmodelIsEditViewVISIBLEViewGONE);
            this.selectShop.setEnabled(vmodelIsEditGetBoolean);
            this.tvDetailAddr.setEnabled(vmodelIsEditGetBoolean);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmodelNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailAddr, vmodelDetailAddrGet);
        }
        // tvSelectAddr only displays addr; no listener carries its text back, unlike etInfo,
        // etName and tvDetailAddr.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAddr, vmodelAddrGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmodel.addr
        flag 1 (0x2L): vmodel.name
        flag 2 (0x4L): vmodel.isEdit
        flag 3 (0x8L): vmodel.detailAddr
        flag 4 (0x10L): vmodel.content
        flag 5 (0x20L): vmodel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): vmodel.isEdit.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vmodel.isEdit.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
