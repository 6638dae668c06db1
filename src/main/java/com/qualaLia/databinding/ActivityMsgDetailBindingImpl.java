/*
 * Keeps the three message text views and the title, time and content ObservableFields of
 * MsgDetailVM in sync in both directions. setVmodel and the field-change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then refreshes only the views whose own bit, the model bit or the full-refresh bit is set.
 * It also re-registers the watched fields, so when the model or one of its fields is replaced,
 * observation moves to the new object. The three InverseBindingListener fields carry typed text
 * back into the matching field, and that change returns through the same dirty-bit path.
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
import com.qualaLia.module.msg.vmodel.MsgDetailVM;
import com.qualaLia.widget.TitleBar;

public class ActivityMsgDetailBindingImpl extends ActivityMsgDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills slot 4 of the bindings array by finding this id. The three text views
        // are found through their binding tags into slots 1 to 3, and slot 0 holds the root.
        sViewsWithIds.put(R.id.titlebar, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMsgDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 5 views into an array in the slot order above, before the private
        // constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMsgDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 for title, 1 for time and 2 for content. These numbers
        // match updateRegistration and onFieldChange below.
        super(bindingComponent, root, 3
            , (TitleBar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tags that mapBindings used to find these views. setRootTag then ties
        // this binding to the root view so it can be looked up from there.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view gets its text and its text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in. 0x10 on its own passes every mask
                // in executeBindings (0x19, 0x1a, 0x1c and 0x10), so all three texts and all three
                // watchers are redone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work that has not been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 11 is accepted. Any other id returns false and leaves the binding
            // unchanged.
            if (11 == variableId) {
                setVmodel((MsgDetailVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVmodel(@Nullable MsgDetailVM Vmodel) {
        this.mVmodel = Vmodel;
        synchronized(this) {
            // Bit 0x8 lies inside all three field masks. A new model, even a null one, therefore
            // makes executeBindings re-read title, time and content and move the observations to
            // the new fields; a null model gives all three views null text.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's id 11 property that the model changed.
        notifyPropertyChanged(11);
        // Schedules executeBindings. Several changes made before it runs merge into one pass,
        // because their bits accumulate in mDirtyFlags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
        // base class the change was taken and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmodelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmodelTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmodelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmodelTitle(ObservableField<String> vmodelTitle, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Bit 0x1 on its own
        // passes only the 0x19 mask, so only tvTitle is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelTime(ObservableField<String> vmodelTime, int fieldId) {
        // Bit 0x2 on its own passes only the 0x1a mask, so only tvTime is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmodelContent(ObservableField<String> vmodelContent, int fieldId) {
        // Bit 0x4 on its own passes only the 0x1c mask, so only tvContent is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under the same lock the setters use means a change
        // arriving during this pass sets fresh bits. That change then gets its own pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmodelTitleGet = null;
        String vmodelContentGet = null;
        String vmodelTimeGet = null;
        ObservableField<String> vmodelTitle = null;
        MsgDetailVM vmodel = mVmodel;
        ObservableField<String> vmodelContent = null;
        ObservableField<String> vmodelTime = null;

        // 0x1f covers every bit. Each mask below combines a field's own bit with 0x8 (model) and
        // 0x10 (full refresh); for example, 0x19 = 0x10 | 0x8 | 0x1 for title.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (vmodel != null) {
                        // read vmodel.title
                        vmodelTitle = vmodel.getTitle();
                    }
                    // Runs even when vmodelTitle is null, so a model without a title, or no model
                    // at all, drops any earlier registration in slot 0.
                    updateRegistration(0, vmodelTitle);


                    if (vmodelTitle != null) {
                        // read vmodel.title.get()
                        vmodelTitleGet = vmodelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.time
                        vmodelTime = vmodel.getTime();
                    }
                    updateRegistration(1, vmodelTime);


                    if (vmodelTime != null) {
                        // read vmodel.time.get()
                        vmodelTimeGet = vmodelTime.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vmodel != null) {
                        // read vmodel.content
                        vmodelContent = vmodel.getContent();
                    }
                    updateRegistration(2, vmodelContent);


                    if (vmodelContent != null) {
                        // read vmodel.content.get()
                        vmodelContentGet = vmodelContent.get();
                    }
            }
        }
        // Uses the same mask as the read above, so a null string is only pushed when its field was
        // actually re-read in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, vmodelContentGet);
        }
        // Watchers are attached only on a full refresh (0x10), which here comes only from
        // invalidateAll. Model or field changes alone do not re-add them.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each watcher calls the matching listener below after the text changes, and this is
            // what makes the binding two-way.
            TextViewBindingAdapter.setTextWatcher(this.tvContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvContentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTime, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTimeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, vmodelTimeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, vmodelTitleGet);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvContentandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current text of tvContent and writes it into the current model's content
        // field; the text is dropped if the model or that field is null. Setting the field
        // triggers onChangeVmodelContent and a rebind. TextViewBindingAdapter.setText leaves the
        // view alone when its text already matches, which stops the round trip from repeating.
        @Override
        public void onChange() {
            // Inverse of vmodel.content.get()
            //         is vmodel.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvContent);
            // localize variables for thread safety
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel
            MsgDetailVM vmodel = mVmodel;
            // vmodel.content != null
            boolean vmodelContentJavaLangObjectNull = false;
            // vmodel.content
            ObservableField<String> vmodelContent = null;



            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {


                vmodelContent = vmodel.getContent();

                vmodelContentJavaLangObjectNull = (vmodelContent) != (null);
                if (vmodelContentJavaLangObjectNull) {




                    // Setting the value here is what notifies the content slot registered in
                    // executeBindings.
                    vmodelContent.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener tvTimeandroidTextAttrChanged = new InverseBindingListener() {
        // Does the same round trip for tvTime and the model's time field.
        @Override
        public void onChange() {
            // Inverse of vmodel.time.get()
            //         is vmodel.time.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTime);
            // localize variables for thread safety
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel
            MsgDetailVM vmodel = mVmodel;
            // vmodel.time != null
            boolean vmodelTimeJavaLangObjectNull = false;
            // vmodel.time
            ObservableField<String> vmodelTime = null;



            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {


                vmodelTime = vmodel.getTime();

                vmodelTimeJavaLangObjectNull = (vmodelTime) != (null);
                if (vmodelTimeJavaLangObjectNull) {




                    vmodelTime.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same round trip for tvTitle and the model's title field.
     */
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vmodel.title.get()
            //         is vmodel.title.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // vmodel != null
            boolean vmodelJavaLangObjectNull = false;
            // vmodel
            MsgDetailVM vmodel = mVmodel;
            // vmodel.title != null
            boolean vmodelTitleJavaLangObjectNull = false;
            // vmodel.title
            ObservableField<String> vmodelTitle = null;



            vmodelJavaLangObjectNull = (vmodel) != (null);
            if (vmodelJavaLangObjectNull) {


                vmodelTitle = vmodel.getTitle();

                vmodelTitleJavaLangObjectNull = (vmodelTitle) != (null);
                if (vmodelTitleJavaLangObjectNull) {




                    vmodelTitle.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel.title
        flag 1 (0x2L): vmodel.time
        flag 2 (0x4L): vmodel.content
        flag 3 (0x8L): vmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
