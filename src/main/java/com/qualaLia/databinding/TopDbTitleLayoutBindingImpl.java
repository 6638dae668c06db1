/*
 * Keeps the title bar in sync with a TitleModel: its right and title observable strings feed
 * tvRight and tvTitle, and its exit listener goes on btnBack. Each change sets a bit in
 * mDirtyFlags under the instance lock: 0x1 for a right-field change, 0x2 for a title-field change,
 * 0x4 for a new model, 0x8 for a full refresh. executeBindings takes and clears those bits, then
 * touches only the views whose mask matches. Field listeners are re-registered on each pass, so
 * swapping the model or its fields moves the observation to the new objects.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.data.TitleModel;

public class TopDbTitleLayoutBindingImpl extends TopDbTitleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions go to slots 4 and 5 of the bindings array,
        // after the four views that take expressions (slots 0 to 3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onedp_line, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
    }

    public TopDbTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array that the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopDbTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 observes the right field and slot 1 the title
        // field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views during mapping, leaving the tags
        // free for other use.
        this.btnBack.setTag(null);
        this.llTitlebar.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, since 0x8 is included in every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // 12 is the titleModel variable id; for any other id the method returns false so the
        // caller knows it was not applied.
        if (12 == variableId) {
            setTitleModel((com.qualaLia.data.TitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable com.qualaLia.data.TitleModel TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // 0x4 falls inside all three masks (0xd, 0xc, 0xe), so a new model refreshes the right
            // text, the back listener and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot passed to updateRegistration: 0 for titleModel.right, 1 for
            // titleModel.title.
            case 0 :
                return onChangeTitleModelRight((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleModelTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleModelRight(ObservableField<java.lang.String> TitleModelRight, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id that ObservableField reports when its value is
            // set, so any set marks the right text dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleModelTitle(ObservableField<java.lang.String> TitleModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Same as the right field but with bit 0x2, which only the title mask 0xe
                // contains.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleModelRightGet = null;
        ObservableField<java.lang.String> titleModelRight = null;
        com.qualaLia.data.TitleModel titleModel = mTitleModel;
        java.lang.String titleModelTitleGet = null;
        android.view.View.OnClickListener titleModelExit = null;
        ObservableField<java.lang.String> titleModelTitle = null;

        // Example: after only title.set("X"), dirtyFlags is 0x2; 0x2&0xd and 0x2&0xc are 0, so
        // right and exit are skipped and only tvTitle is updated.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (titleModel != null) {
                        // read titleModel.right
                        titleModelRight = titleModel.getRight();
                    }
                    // Moves the slot-0 listener onto the current right field; a null field (null
                    // model or null getter result) just drops the old registration.
                    updateRegistration(0, titleModelRight);


                    if (titleModelRight != null) {
                        // read titleModel.right.get()
                        titleModelRightGet = titleModelRight.get();
                    }
            }
            // The exit listener is read only on a model change or full refresh, because it is not
            // observable and field changes cannot alter it.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read titleModel.exit
                    titleModelExit = (((titleModel) != null) ? titleModel.getExit() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (titleModel != null) {
                        // read titleModel.title
                        titleModelTitle = titleModel.getTitle();
                    }
                    updateRegistration(1, titleModelTitle);


                    if (titleModelTitle != null) {
                        // read titleModel.title.get()
                        titleModelTitleGet = titleModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model the listener is null, which removes any earlier click handler from
            // btnBack.
            this.btnBack.setOnClickListener(titleModelExit);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvRight, titleModelRightGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleModelTitleGet);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
