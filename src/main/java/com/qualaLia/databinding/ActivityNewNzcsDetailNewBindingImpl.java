/*
 * Builds the concrete binding for the activity_new_nzcs_detail_new layout. A static table gives
 * each of 37 view ids a slot from 1 to 37. At construction the base class walks the inflated tree
 * into a 38-slot array, with the root in slot 0, and the constructor casts each slot and passes
 * the views to ActivityNewNzcsDetailNewBinding. After tagging the root it schedules a rebind, but
 * executeBindings only clears the dirty flags, so no view takes data from Vmodel.
 */
package com.qualaLia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.qualaLia.R;

public class ActivityNewNzcsDetailNewBindingImpl extends ActivityNewNzcsDetailNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the ids are listed here, not the order of the superclass
        // parameters. Entries given as raw numbers work the same way and match the view whose id
        // equals that number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.rl_search, 7);
        sViewsWithIds.put(R.id.iv_search, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(2131297679, 10);
        sViewsWithIds.put(R.id.shop, 11);
        sViewsWithIds.put(R.id.shop_title, 12);
        sViewsWithIds.put(R.id.shop_detail, 13);
        sViewsWithIds.put(R.id.shop_desc, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.rv_menu, 16);
        sViewsWithIds.put(2131296469, 17);
        sViewsWithIds.put(R.id.relation_1, 18);
        sViewsWithIds.put(R.id.relation_title_1, 19);
        sViewsWithIds.put(R.id.relation_xiala_1, 20);
        sViewsWithIds.put(R.id.relation_2, 21);
        sViewsWithIds.put(R.id.relation_title_2, 22);
        sViewsWithIds.put(R.id.relation_xiala_2, 23);
        sViewsWithIds.put(R.id.reset_all, 24);
        sViewsWithIds.put(R.id.multi_category, 25);
        sViewsWithIds.put(R.id.multi_title, 26);
        sViewsWithIds.put(R.id.refreshlayout, 27);
        sViewsWithIds.put(R.id.rl_settlement, 28);
        sViewsWithIds.put(2131296934, 29);
        sViewsWithIds.put(2131296928, 30);
        sViewsWithIds.put(2131298209, 31);
        sViewsWithIds.put(2131298250, 32);
        sViewsWithIds.put(R.id.tv_min_price, 33);
        sViewsWithIds.put(R.id.btn_settle_sub, 34);
        sViewsWithIds.put(2131296825, 35);
        sViewsWithIds.put(2131297976, 36);
        sViewsWithIds.put(R.id.nav_view, 37);
    }

    public ActivityNewNzcsDetailNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is one slot for the root plus one per table entry. A layout view whose id is absent
        // from the table is not captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityNewNzcsDetailNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException. For example, btnSettleSub is the second argument but reads slot 34,
        // which the table gives to btn_settle_sub, while drawerLayout reads slot 0, the root.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[34]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.design.widget.CoordinatorLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[37]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.cyrevan.base.widget.banner.RollPagerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // drawerLayout is the root here, so this clears the layout tag that mapBindings relied on.
        // setRootTag then stores this binding on root instead.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // This must come last, after every field is set, because it requests a rebind that may
        // later run executeBindings on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens inside the lock so code reading the 64-bit flag on another
                // thread never sees it half-updated. requestRebind is called only after the lock
                // is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings. setVmodel never sets
            // a flag, so only invalidateAll makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // 11 is the only variable id this binding answers to. The value is cast to BaseVM, so a
        // value of another type throws instead of returning false.
        if (11 == variableId) {
            setVmodel((com.cyrevan.base.base.BaseVM) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so a new
        // model leaves hasPendingBindings unchanged.
        this.mVmodel = Vmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means any flag set afterwards waits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
