/*
 * Keeps four text views and the author, shopName and createTime observable fields of an
 * ActivityMsgVM in step in both directions. Model changes reach the views through
 * updateRegistration listeners, onFieldChange and a dirty-bit mask that executeBindings snapshots
 * under this object's lock before setting text. User edits flow back through the four
 * InverseBindingListener fields, which executeBindings attaches as text watchers. Bits 0x1, 0x2
 * and 0x4 mark author, shopName and createTime, 0x8 a new model and 0x10 a full invalidation.
 * tvContent shows shopName, tvTitle shows author, and tvDate and tvTime both show and write
 * createTime.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.msg.vmodel.ActivityMsgVM;
import com.qualaLia.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemActivityMsgDetailsBindingImpl extends ItemActivityMsgDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 follow the four text views in slots 1 to 4, which are found by their
        // binding tags rather than by id; slot 0 is the root.
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.im_image, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.shopName.get()
            //         is vmodel.shopName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvContent);
            // localize variables for thread safety
            // vmodel.shopName != null
            boolean vmodelShopNameJavaLangObjectNull = false;
            // vmodel.shopName
            ObservableField<String> vmodelShopName = null;
            // vmodel
            ActivityMsgVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelShopName = vmodel.getShopName();

                vmodelShopNameJavaLangObjectNull = (vmodelShopName) != (null);
                if (vmodelShopNameJavaLangObjectNull) {

                    vmodelShopName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvDate's text into createTime, the same field tvTime writes, so an edit in either
     * view rebinds both through bit 0x4.
     */
    private InverseBindingListener tvDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.createTime.get()
            //         is vmodel.createTime.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDate);
            // localize variables for thread safety
            // vmodel.createTime != null
            boolean vmodelCreateTimeJavaLangObjectNull = false;
            // vmodel.createTime
            ObservableField<String> vmodelCreateTime = null;
            // vmodel
            ActivityMsgVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelCreateTime = vmodel.getCreateTime();

                vmodelCreateTimeJavaLangObjectNull = (vmodelCreateTime) != (null);
                if (vmodelCreateTimeJavaLangObjectNull) {

                    vmodelCreateTime.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors tvDate: an edit here is stored in createTime and, after the 0x4 rebind, also shown
     * in tvDate.
     */
    private InverseBindingListener tvTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.createTime.get()
            //         is vmodel.createTime.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTime);
            // localize variables for thread safety
            // vmodel.createTime != null
            boolean vmodelCreateTimeJavaLangObjectNull = false;
            // vmodel.createTime
            ObservableField<String> vmodelCreateTime = null;
            // vmodel
            ActivityMsgVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelCreateTime = vmodel.getCreateTime();

                vmodelCreateTimeJavaLangObjectNull = (vmodelCreateTime) != (null);
                if (vmodelCreateTimeJavaLangObjectNull) {

                    vmodelCreateTime.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvTitle's text into vmodel.author, which executeBindings reads back into tvTitle
     * under mask 0x19.
     */
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.author.get()
            //         is vmodel.author.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // vmodel.author != null
            boolean vmodelAuthorJavaLangObjectNull = false;
            // vmodel.author
            ObservableField<String> vmodelAuthor = null;
            // vmodel
            ActivityMsgVM vmodel = mVmodel;
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;

            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {

                vmodelAuthor = vmodel.getAuthor();

                vmodelAuthorJavaLangObjectNull = (vmodelAuthor) != (null);
                if (vmodelAuthorJavaLangObjectNull) {

                    vmodelAuthor.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemActivityMsgDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four text views at 1 to 4, and the two id-mapped views
        // at 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemActivityMsgDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local field ids 0 to 2 for the author, shopName and createTime
        // registrations made in executeBindings.
        super(bindingComponent, root, 3
            , (RoundedImageView) bindings[6]
            , (TitleBar) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags used to locate these views during mapping.
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first pass attaches the text watchers and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone satisfies each of the masks 0x19, 0x1a and 0x1c (for example 0x10
                // & 0x1a = 0x10), so a full invalidation rereads all three fields and also
                // reattaches the watchers.
                mDirtyFlags = 0x10L;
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
            setVmodel((ActivityMsgVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable ActivityMsgVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c but not in 0x10, so a new model rereads and
            // re-registers all three fields without reattaching the text watchers.
            mDirtyFlags |= 0x8L;
        }
        // The id is the same 11 that setVariable routes here, so observers of this binding learn
        // of the new model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration; returning true makes
        // ViewDataBinding schedule a rebind, while false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelAuthor((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmodelShopName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmodelCreateTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelAuthor(ObservableField<String> VmodelAuthor, int fieldId) {
        // 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is matched only by mask 0x19, so the next pass rereads author and
                    // rewrites tvTitle alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelShopName(ObservableField<String> VmodelShopName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is matched only by mask 0x1a, so only tvContent is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelCreateTime(ObservableField<String> VmodelCreateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is matched only by mask 0x1c, which rewrites both tvDate and tvTime.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A field change that arrives while views are being set adds bits to the cleared flags
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vmodel
        ActivityMsgVM vmodel = mVmodel;
        // vmodel.author
        ObservableField<String> vmodelAuthor = null;
        // vmodel.shopName
        ObservableField<String> vmodelShopName = null;
        // vmodel.author.get()
        String vmodelAuthorGet = null;
        // vmodel.shopName.get()
        String vmodelShopNameGet = null;
        // vmodel.createTime.get()
        String vmodelCreateTimeGet = null;
        // vmodel.createTime
        ObservableField<String> vmodelCreateTime = null;

        // 0x1f is the union of all five bits; with no bit set, nothing is read or registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vmodel != null) {
                        // read vmodel.author
                        vmodelAuthor = vmodel.getAuthor();
                    }
                    // Runs even when the field is null, which drops the listener left on a
                    // previous model's author; a non-null field is observed under slot 0, so its
                    // later set calls reach onChangeVmodelAuthor.
                    updateRegistration(0, vmodelAuthor);


                    if (vmodelAuthor != null) {
                        // read vmodel.author.get()
                        vmodelAuthorGet = vmodelAuthor.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.shopName
                        vmodelShopName = vmodel.getShopName();
                    }
                    // Slot 1 must agree with case 1 in onFieldChange.
                    updateRegistration(1, vmodelShopName);


                    if (vmodelShopName != null) {
                        // read vmodel.shopName.get()
                        vmodelShopNameGet = vmodelShopName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.createTime
                        vmodelCreateTime = vmodel.getCreateTime();
                    }
                    // Slot 2 pairs with onChangeVmodelCreateTime; a null model or field leaves
                    // vmodelCreateTimeGet null, which clears both date views.
                    updateRegistration(2, vmodelCreateTime);


                    if (vmodelCreateTime != null) {
                        // read vmodel.createTime.get()
                        vmodelCreateTimeGet = vmodelCreateTime.get();
                    }
            }
        }
        // Uses the same mask as the shopName read, so the text set here is the value just read, or
        // null when the model or field is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, vmodelShopNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only when bit 0x10 is set, as after the constructor's
            // invalidateAll; model and field changes leave them in place.
            TextViewBindingAdapter.setTextWatcher(this.tvContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvContentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvDateandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTime, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both views receive the same createTime string.
            TextViewBindingAdapter.setText(this.tvDate, vmodelCreateTimeGet);
            TextViewBindingAdapter.setText(this.tvTime, vmodelCreateTimeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the text already matches what tvTitle shows, TextViewBindingAdapter.setText
            // returns early, so a value that came from tvTitle's own edit does not restart the
            // cycle.
            TextViewBindingAdapter.setText(this.tvTitle, vmodelAuthorGet);
        }
    }
}
