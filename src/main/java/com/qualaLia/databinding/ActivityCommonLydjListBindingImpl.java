/*
 * Concrete binding for activity_common_lydj_list. A static table maps ten view ids to slots 1 to
 * 10, mapBindings fills an 11-slot array from the tree, and the constructor passes the slots to
 * the parent's fields. The root view in slot 0 becomes the public llBackground field instead of a
 * private copy. A long of dirty flags, locked on the binding, tracks pending work: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it. The model given through
 * setVariable or setVmodel is kept without touching any view.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class ActivityCommonLydjListBindingImpl extends ActivityCommonLydjListBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must stay below the array size 11; slot 0 is the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_titlebar, 1);
        // The key is the btn_back id from the me.nereo.multi_image_selector R class rather than
        // from this package's R, so the view is found only if it carries that id value.
        sViewsWithIds.put(me.nereo.multi_image_selector.R.id.btn_back, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.iv_audio, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.iv_content, 8);
        sViewsWithIds.put(R.id.refreshlayout, 9);
        sViewsWithIds.put(R.id.main, 10);
    }

    public ActivityCommonLydjListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of length 11 indexed by slot; for example,
        // R.id.refreshlayout maps to 9, so bindings[9] is the LHRefreshLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCommonLydjListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root LinearLayout and goes to llBackground; the other casts follow
        // the table, and a zero local field count matches the no-op onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (com.qualaLia.widget.LHRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tag that mapBindings used to find the root, through the public field that now
        // holds it.
        this.llBackground.setTag(null);
        // Marks root with this binding, so looking up the binding on root returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true; executeBindings does not test
                // bit 0x2 itself.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that invalidateAll and executeBindings hold while they write the
        // flags.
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
        // Only id 11 maps to a variable; any other id returns false. A non-BaseVM value throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Assigns the model only, setting no dirty bit and requesting no rebind.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed change ever dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step; nothing else uses the copied value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
