/*
 * Concrete binding for fragment_list. Static tables tell mapBindings where to place the three
 * views that have ids. The constructor passes them to the parent in its own parameter order and
 * then requests a first bind with invalidateAll. The vmodel is only stored, no field is observed,
 * and executeBindings just resets the dirty flags.
 */
package com.qualaLia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrevan.base.base.BaseVM;
import com.qualaLia.R;

public class FragmentListBindingImpl extends FragmentListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rv_list, ll_progress and progressbar take indexes 1 to 3, which leaves index 0 for the root
    // statelayout.
    sViewsWithIds.put(R.id.rv_list, 1);
    sViewsWithIds.put(R.id.ll_progress, 2);
    sViewsWithIds.put(R.id.progressbar, 3);
  }

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets the value to 2.
   */
  private long mDirtyFlags = -1L;

  public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 4 holds the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array order differs from parameter order: llProgress is index 2, progressbar 3, rvList 1 and
    // statelayout 0.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (RecyclerView) bindings[1]
        , (FrameLayout) bindings[0]
        );
    // statelayout is bindings[0], the root, so its mapping tag is cleared before setRootTag ties
    // root to this binding.
    this.statelayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is the only dirty bit used; any non-zero value leaves a bind pending.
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
      // null clears the model, and a non-BaseVM argument throws ClassCastException.
      setVmodel((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmodel(@Nullable BaseVM Vmodel) {
    // Stores only, with no dirty bit and no rebind, so the list views are not touched here.
    this.mVmodel = Vmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent gets 0 local fields, so there is nothing to observe and this always returns
    // false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Cleared under the lock shared with invalidateAll, so hasPendingBindings turns false once
      // the bind runs.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
