/*
 * Declares typed view handles for the activity_new_nzcs_detail_new layout and the static entry
 * points that create them. The inflate and bind factories hand the layout resource to the data
 * binding runtime, which builds the concrete subclass and fills every view field through the
 * protected constructor. The fields are final, so they are fixed once construction ends. The one
 * bindable variable, Vmodel, is read through getVmodel and written only through the abstract
 * setVmodel, whose effect the subclass decides.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaLia.R;

public abstract class ActivityNewNzcsDetailNewBinding extends ViewDataBinding {

    // views
            @NonNull
  public final android.support.design.widget.AppBarLayout appbar;
        @NonNull
  public final android.widget.Button btnSettleSub;
        @NonNull
  public final android.widget.LinearLayout category2;
        @NonNull
  public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
        @NonNull
  public final android.view.View divider;
        /**
         * ActivityNewNzcsDetailNewBindingImpl passes slot 0, the layout's root, into this field;
         * every other field gets a view found by its id.
         */
        @NonNull
  public final android.support.v4.widget.DrawerLayout drawerLayout;
        @NonNull
  public final android.widget.TextView etSearch;
        @NonNull
  public final android.widget.ImageView ivBack;
        @NonNull
  public final android.widget.ImageView ivCart;
        @NonNull
  public final android.widget.ImageView ivSearch;
        @NonNull
  public final android.widget.LinearLayout layMoney;
        @NonNull
  public final android.widget.LinearLayout layService;
        @NonNull
  public final android.widget.FrameLayout mainContent;
        @NonNull
  public final android.widget.LinearLayout multiCategory;
        @NonNull
  public final android.widget.TextView multiTitle;
        @NonNull
  public final android.widget.LinearLayout navView;
        /**
         * This is a SwipeRecyclerView rather than the platform RecyclerView used by rvMenu, so
         * callers drive it through that library's API.
         */
        @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView refreshlayout;
        @NonNull
  public final android.widget.LinearLayout relation1;
        @NonNull
  public final android.widget.LinearLayout relation2;
        @NonNull
  public final android.widget.TextView relationTitle1;
        @NonNull
  public final android.widget.TextView relationTitle2;
        @NonNull
  public final android.widget.ImageView relationXiala1;
        @NonNull
  public final android.widget.ImageView relationXiala2;
        @NonNull
  public final android.widget.LinearLayout resetAll;
        @NonNull
  public final android.widget.RelativeLayout rlSearch;
        @NonNull
  public final android.widget.RelativeLayout rlSettlement;
        @NonNull
  public final com.cyrevan.base.widget.banner.RollPagerView rollpager;
        @NonNull
  public final android.support.v7.widget.RecyclerView rvMenu;
        @NonNull
  public final android.support.constraint.ConstraintLayout searchBar;
        @NonNull
  public final android.support.constraint.ConstraintLayout shop;
        @NonNull
  public final android.widget.TextView shopDesc;
        @NonNull
  public final android.widget.TextView shopDetail;
        @NonNull
  public final android.widget.TextView shopTitle;
        @NonNull
  public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
        @NonNull
  public final android.widget.TextView tvCartCount;
        @NonNull
  public final android.widget.TextView tvMinPrice;
        @NonNull
  public final android.widget.TextView tvSettlement;
        @NonNull
  public final android.widget.TextView tvTransfer;
    // variables
      @Bindable
  protected com.cyrevan.base.base.BaseVM mVmodel;

    /**
     * Only subclasses call this, with views already found. Parameters are ordered alphabetically
     * by field name and must match what the subclass passes. Swapping two views of the same type,
     * such as two of the many TextViews, still compiles but binds the wrong view to each field.
     */
    protected ActivityNewNzcsDetailNewBinding(Object bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appbar
        , android.widget.Button btnSettleSub
        , android.widget.LinearLayout category2
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.view.View divider
        , android.support.v4.widget.DrawerLayout drawerLayout
        , android.widget.TextView etSearch
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivCart
        , android.widget.ImageView ivSearch
        , android.widget.LinearLayout layMoney
        , android.widget.LinearLayout layService
        , android.widget.FrameLayout mainContent
        , android.widget.LinearLayout multiCategory
        , android.widget.TextView multiTitle
        , android.widget.LinearLayout navView
        , com.yanzhenjie.recyclerview.SwipeRecyclerView refreshlayout
        , android.widget.LinearLayout relation1
        , android.widget.LinearLayout relation2
        , android.widget.TextView relationTitle1
        , android.widget.TextView relationTitle2
        , android.widget.ImageView relationXiala1
        , android.widget.ImageView relationXiala2
        , android.widget.LinearLayout resetAll
        , android.widget.RelativeLayout rlSearch
        , android.widget.RelativeLayout rlSettlement
        , com.cyrevan.base.widget.banner.RollPagerView rollpager
        , android.support.v7.widget.RecyclerView rvMenu
        , android.support.constraint.ConstraintLayout searchBar
        , android.support.constraint.ConstraintLayout shop
        , android.widget.TextView shopDesc
        , android.widget.TextView shopDetail
        , android.widget.TextView shopTitle
        , android.support.design.widget.CollapsingToolbarLayout toolbarLayout
        , android.widget.TextView tvCartCount
        , android.widget.TextView tvMinPrice
        , android.widget.TextView tvSettlement
        , android.widget.TextView tvTransfer
        ) {
        // localFieldCount sizes the base class's table of observed fields;
        // ActivityNewNzcsDetailNewBindingImpl passes 0, so nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.btnSettleSub = btnSettleSub;
        this.category2 = category2;
        this.coordinatorLayout = coordinatorLayout;
        this.divider = divider;
        this.drawerLayout = drawerLayout;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivCart = ivCart;
        this.ivSearch = ivSearch;
        this.layMoney = layMoney;
        this.layService = layService;
        this.mainContent = mainContent;
        this.multiCategory = multiCategory;
        this.multiTitle = multiTitle;
        this.navView = navView;
        this.refreshlayout = refreshlayout;
        this.relation1 = relation1;
        this.relation2 = relation2;
        this.relationTitle1 = relationTitle1;
        this.relationTitle2 = relationTitle2;
        this.relationXiala1 = relationXiala1;
        this.relationXiala2 = relationXiala2;
        this.resetAll = resetAll;
        this.rlSearch = rlSearch;
        this.rlSettlement = rlSettlement;
        this.rollpager = rollpager;
        this.rvMenu = rvMenu;
        this.searchBar = searchBar;
        this.shop = shop;
        this.shopDesc = shopDesc;
        this.shopDetail = shopDetail;
        this.shopTitle = shopTitle;
        this.toolbarLayout = toolbarLayout;
        this.tvCartCount = tvCartCount;
        this.tvMinPrice = tvMinPrice;
        this.tvSettlement = tvSettlement;
        this.tvTransfer = tvTransfer;
    }
    /**
     * This is abstract so each concrete binding decides whether setting the model triggers a
     * rebind. ActivityNewNzcsDetailNewBindingImpl only stores the reference.
     */
    public abstract void setVmodel(@Nullable com.cyrevan.base.base.BaseVM Vmodel);
    @Nullable
    public com.cyrevan.base.base.BaseVM getVmodel() {
        return mVmodel;
    }
    @NonNull
    public static ActivityNewNzcsDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewNzcsDetailNewBinding inflate(@Nullable LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root.
        // Otherwise root at most supplies layout params. The cast holds because the runtime maps
        // this layout id to its concrete binding class.
        return (ActivityNewNzcsDetailNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_nzcs_detail_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewNzcsDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root view gets no parent layout
        // params until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewNzcsDetailNewBinding inflate(@Nullable LayoutInflater inflater, @Nullable Object component) {
        // Same inflation as the four-argument form with root null and attachToRoot false. This
        // overload lets the caller choose the component instead of the default.
        return (ActivityNewNzcsDetailNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_nzcs_detail_new, null, false, component);
    }
    @NonNull
    public static ActivityNewNzcsDetailNewBinding bind(@NonNull View view) {
        // view should be the root of an inflated activity_new_nzcs_detail_new layout, because the
        // runtime chooses the binding from the layout tag on that root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewNzcsDetailNewBinding bind(@Nullable View view, @Nullable Object component) {
        // Passes the layout id so the runtime builds this layout's binding class; the cast relies
        // on that id matching.
        return (ActivityNewNzcsDetailNewBinding)bind(component, view, R.layout.activity_new_nzcs_detail_new);
    }
}
