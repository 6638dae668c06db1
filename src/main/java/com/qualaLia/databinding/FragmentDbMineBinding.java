/*
 * Declares the typed view fields and the profile view model slot for the mine fragment layout. It
 * also offers static entry points that inflate that layout or attach to a view that is already
 * inflated. Each entry point without a component argument forwards to its deprecated twin, passing
 * the default component from DataBindingUtil. Those twins call into ViewDataBinding, which builds
 * the concrete binding whose constructor fills these final fields.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualaLia.R;

public abstract class FragmentDbMineBinding extends ViewDataBinding {
	
	public final android.widget.LinearLayout cardMenu;
  public final com.qualaLia.widget.CustomGridView gvMyService;
  public final android.widget.ImageView ivBuyVip;
  public final com.makeramen.roundedimageview.RoundedImageView ivHead;
  public final android.widget.ImageView ivMember;
  public final android.widget.TextView tvBalance;
  public final android.widget.TextView tvCollect;
  public final android.widget.TextView tvDiscount;
  public final android.widget.TextView tvMember;
  public final android.widget.TextView tvName;
	// variables.
	@Bindable
  protected com.qualaLia.module.mine.vmodel.MineVM mVmodel;

	// methods.
	public abstract void setVmodel(com.qualaLia.module.mine.vmodel.MineVM Vmodel);
	/**
	 * Returns the last model given to setVmodel, or null if none has been set.
	 */
	public com.qualaLia.module.mine.vmodel.MineVM getVmodel() { return mVmodel; }

	/**
	 * Subclasses pass each view already cast to its type. _localFieldCount sizes the base class's
	 * table of observed fields.
	 */
	protected FragmentDbMineBinding(Object _bindingComponent, View _root, int _localFieldCount
	  , android.widget.LinearLayout cardMenu
    , com.qualaLia.widget.CustomGridView gvMyService
    , android.widget.ImageView ivBuyVip
    , com.makeramen.roundedimageview.RoundedImageView ivHead
    , android.widget.ImageView ivMember
    , android.widget.TextView tvBalance
    , android.widget.TextView tvCollect
    , android.widget.TextView tvDiscount
    , android.widget.TextView tvMember
    , android.widget.TextView tvName
		) {
		super(_bindingComponent, _root, _localFieldCount);
			this.cardMenu = cardMenu;
			this.gvMyService = gvMyService;
			this.ivBuyVip = ivBuyVip;
			this.ivHead = ivHead;
			this.ivMember = ivMember;
			this.tvBalance = tvBalance;
			this.tvCollect = tvCollect;
			this.tvDiscount = tvDiscount;
			this.tvMember = tvMember;
			this.tvName = tvName;
	}

	public static FragmentDbMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters and the inflated view is
		// not added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentDbMineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
		// inflateInternal inflates the mine fragment layout and builds the binding for it through
		// the given component.
		return ViewDataBinding.<FragmentDbMineBinding>inflateInternal(inflater, R.layout.fragment_db_mine, root, attachToRoot, component);
	}
	public static FragmentDbMineBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentDbMineBinding inflate(android.view.LayoutInflater inflater, Object component) {
		// A null parent with attachToRoot false yields a detached view that gets no layout
		// parameters from a parent.
		return ViewDataBinding.<FragmentDbMineBinding>inflateInternal(inflater, R.layout.fragment_db_mine, null, false, component);
	}
	public static FragmentDbMineBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentDbMineBinding bind(android.view.View view, Object component) {
		// Finds or creates the binding for a view that was already inflated. The view must come
		// from the mine fragment layout for this cast to hold.
		return (FragmentDbMineBinding)bind(component, view, R.layout.fragment_db_mine);
	}
}
