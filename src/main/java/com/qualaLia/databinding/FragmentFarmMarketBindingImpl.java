/*
 * Concrete binding for fragment_farm_market. The constructor lets mapBindings fill an array with
 * the LinearLayout root and the refresh layout, stores both, and then calls invalidateAll.
 * Variable id 11 goes to setVmodel, which keeps the model without scheduling work. No field is
 * observed, and executeBindings only resets the dirty flags.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public class FragmentFarmMarketBindingImpl extends FragmentFarmMarketBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Places refreshlayout at index 1; index 0 is reserved for the root.
    sViewsWithIds.put(R.id.refreshlayout, 1);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits set at start, so hasPendingBindings is true before the constructor narrows the value
   * to 2.
   */
  private long mDirtyFlags = -1L;

  public FragmentFarmMarketBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 2 holds index 0 for the root and index 1 for refreshlayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentFarmMarketBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qualaLia.widget.LHRefreshLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the mapping tag on the root view before setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks a pending bind; 2 is the only bit this class sets.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the generated id of the vmodel variable
    if (11 == variableId) {
      // A non-BaseVM argument fails the cast with ClassCastException, and null clears the model.
      setVmodel((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable BaseVM Vmodel) {
    // Stores only; it sets no dirty flag and calls no requestRebind.
    this.mVmodel = Vmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed local fields, since 0 is passed to super, so every change is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The swap happens under the lock shared with invalidateAll, so a pending flag is cleared
      // once the bind runs.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
