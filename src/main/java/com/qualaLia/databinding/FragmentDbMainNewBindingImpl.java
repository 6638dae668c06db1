/*
 * Binds the main-new fragment layout's views to typed fields. The static table maps view ids to
 * slots in the array that mapBindings fills. The private constructor casts each slot to its widget
 * type and hands it to the parent binding. A view model can be given through setVariable or
 * setVmodel, but executeBindings only reads and clears the dirty flags and writes to no view. The
 * binding's work here is locating views, not moving data into them.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class FragmentDbMainNewBindingImpl extends FragmentDbMainNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed because
     * those two views are found through their binding tags, which the constructor later clears.
     * The static block fills the table once, before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.banner_view, 5);
        sViewsWithIds.put(R.id.lay_new_customer, 6);
        sViewsWithIds.put(R.id.ll_new_customer, 7);
        sViewsWithIds.put(R.id.tv_new_customer, 8);
        sViewsWithIds.put(R.id.rv_new_customer, 9);
        sViewsWithIds.put(R.id.banner_view_nz, 10);
        sViewsWithIds.put(R.id.lay_supermarket, 11);
        sViewsWithIds.put(R.id.lay_supermarket_title, 12);
        sViewsWithIds.put(R.id.lay_supermarket_content, 13);
        sViewsWithIds.put(R.id.viewPager_market, 14);
        sViewsWithIds.put(R.id.tv_more, 15);
        sViewsWithIds.put(R.id.rv_course, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.menu_layout, 18);
        sViewsWithIds.put(2131297024, 19);
        sViewsWithIds.put(2131297940, 20);
        sViewsWithIds.put(2131297045, 21);
        sViewsWithIds.put(R.id.ll_search, 22);
        sViewsWithIds.put(2131296878, 23);
        sViewsWithIds.put(2131298193, 24);
        sViewsWithIds.put(2131296894, 25);
        sViewsWithIds.put(R.id.tabs, 26);
        sViewsWithIds.put(R.id.viewPager, 27);
    }

    public FragmentDbMainNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the array size, one past the highest slot (27) in the table above. A smaller size
        // would leave the later views without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentDbMainNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields because nothing in this class registers an observable.
        // Each cast must match the view type in the layout at that slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (com.zhouwei.mzbanner.MZBannerView) bindings[5]
            , (com.zhouwei.mzbanner.MZBannerView) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (com.cyrevan.base.widget.tablayout.SlidingTabLayout) bindings[26]
            , (android.support.v7.widget.Toolbar) bindings[17]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.support.v4.view.ViewPager) bindings[27]
            , (com.qualaLia.widget.CustomViewPager) bindings[14]
            );
        // Clears the tags that mapBindings used to find slots 1 and 0. setRootTag then ties the
        // root view to this binding so a later bind call on it can find the binding.
        this.layoutBannertop.setTag(null);
        this.refreshlayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit from the flag mapping. Assigning it instead of OR-ing
                // replaces any leftover bits, including the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x2 after invalidateAll, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this layout accepts. Any other id returns false so the caller
        // knows the value was not applied, and a value of the wrong type fails in the cast.
        if (11 == variableId) {
            setVmodel((com.qualaLia.module.main.vmodel.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmodel(com.qualaLia.module.main.vmodel.MainVM Vmodel) {
        // Only stores the model, with no dirty bit and no rebind, because executeBindings reads
        // nothing from it.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock. A change that arrives during this pass
            // therefore sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
