/*
 * Binds the message fragment layout to FragmentMsgBinding. A static table maps fourteen view ids
 * to slots 1 to 14. The public constructor has mapBindings fill a 15-slot array from the inflated
 * tree, and the private constructor hands those views to the superclass and keeps the root
 * LinearLayout. Construction ends in invalidateAll, which marks the bindings dirty and asks for a
 * rebind. executeBindings later clears mDirtyFlags under the same lock that hasPendingBindings
 * reads. setVariable routes id 11 to setVmodel, which only stores the MsgVM.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class FragmentMsgBindingImpl extends FragmentMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the private constructor reads the
        // slots by these same numbers. A change here must match the casts below, or a view lands
        // in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_menu, 1);
        sViewsWithIds.put(R.id.rl_chat_msg, 2);
        sViewsWithIds.put(R.id.iv_chat_msg, 3);
        sViewsWithIds.put(R.id.msgview, 4);
        sViewsWithIds.put(R.id.rl_system_msg, 5);
        sViewsWithIds.put(R.id.iv_system_msg, 6);
        sViewsWithIds.put(R.id.rl_activity_msg, 7);
        sViewsWithIds.put(R.id.iv_activity_msg, 8);
        sViewsWithIds.put(R.id.fl_system, 9);
        sViewsWithIds.put(R.id.fl_activity, 10);
        sViewsWithIds.put(R.id.rl_login, 11);
        sViewsWithIds.put(R.id.iv_img, 12);
        sViewsWithIds.put(R.id.tv_message, 13);
        sViewsWithIds.put(R.id.button, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMsgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 for the root plus the 14 ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.cyrevan.base.widget.tablayout.widget.MsgView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root view; it must be a LinearLayout or this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any earlier flags with a nonzero value rather than adding to them, so
        // hasPendingBindings reports true until executeBindings resets the field to 0.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 11 is accepted; any other id returns false and leaves mVmodel
        // untouched. A value of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.msg.vmodel.MsgVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.qualaLia.module.msg.vmodel.MsgVM Vmodel) {
        // Stores the reference only; mDirtyFlags and the views stay as they were.
        this.mVmodel = Vmodel;
    }

    /**
     * Returns false for every field, since the constructor passes a local field count of 0 and
     * nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll racing with this call
        // is either seen now or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
