/*
 * Concrete binding for the activity_newqa layout. A static table maps nine view ids to slots 1 to
 * 9, and the base class fills a 10-slot array from the inflated tree with the root in slot 0. The
 * constructor casts those slots into ActivityNewqaBinding's view fields, then tags the root and
 * schedules a rebind. That rebind's executeBindings only clears the dirty flags.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import io.rong.imkit.R;

public class ActivityNewqaBindingImpl extends ActivityNewqaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This key uses the R class imported at the top, while every other key names com.qualaLia.R
        // explicitly. The key must equal the id the layout actually assigns.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.qualaLia.R.id.iv_back, 2);
        sViewsWithIds.put(com.qualaLia.R.id.ll_search, 3);
        sViewsWithIds.put(com.qualaLia.R.id.et_search, 4);
        sViewsWithIds.put(com.qualaLia.R.id.tv_search, 5);
        sViewsWithIds.put(com.qualaLia.R.id.taglayout, 6);
        sViewsWithIds.put(com.qualaLia.R.id.rv_tag, 7);
        sViewsWithIds.put(com.qualaLia.R.id.refreshlayout, 8);
        sViewsWithIds.put(com.qualaLia.R.id.iv_audio, 9);
    }

    public ActivityNewqaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine table entries. mapBindings must finish before the
        // private constructor runs, since its array supplies every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewqaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, etSearch, the first view argument, is cast from slot 4, which the table
        // fills with et_search. A view whose class differs from its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.qualaLia.widget.LHRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (com.cyrevan.base.widget.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // rtltLogin holds slot 0, the root, so this clears the root's layout tag before setRootTag
        // stores the binding on it.
        this.rtltLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field's all-ones starting value with 0x2, which still counts as
                // pending.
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
        boolean variableSet = false;
        // Any id other than 11 returns false. A value that is not a BaseVM throws on the cast.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Only keeps the reference. With no dirty bit set and no rebind requested, views do not
        // react to a new model.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock pairs with invalidateAll's write, so a flag set after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
