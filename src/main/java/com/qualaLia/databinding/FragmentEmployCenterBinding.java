/*
 * Declares the employ center binding with three view fields: a placeholder view, a list and its
 * refresh container. It also holds a slot for a base view model type. Static methods inflate the
 * employ center layout or bind an existing view. Calls without a component use DataBindingUtil's
 * default, and every path ends in ViewDataBinding, which builds the concrete binding that sets the
 * final fields.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualaLia.R;

public abstract class FragmentEmployCenterBinding extends ViewDataBinding {
	
	/**
	 * Typed as a plain View, so any view type at that slot fits.
	 */
	public final View emptyView;
  public final android.support.v7.widget.RecyclerView recycler;
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
	// variables.
	@Bindable
  protected com.cyrevan.base.base.BaseVM mVmodel;

	// methods.
	public abstract void setVmodel(com.cyrevan.base.base.BaseVM Vmodel);
	/**
	 * Null until a model is set.
	 */
	public com.cyrevan.base.base.BaseVM getVmodel() { return mVmodel; }

	protected FragmentEmployCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
	  , View emptyView
    , android.support.v7.widget.RecyclerView recycler
    , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
			this.emptyView = emptyView;
			this.recycler = recycler;
			this.smartRefreshLayout = smartRefreshLayout;
	}

	public static FragmentEmployCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentEmployCenterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
		// The view is added to root only when attachToRoot is true.
		return ViewDataBinding.<FragmentEmployCenterBinding>inflateInternal(inflater, R.layout.fragment_employ_center, root, attachToRoot, component);
	}
	public static FragmentEmployCenterBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentEmployCenterBinding inflate(android.view.LayoutInflater inflater, Object component) {
		// No parent and no attach, so the caller must place the returned view.
		return ViewDataBinding.<FragmentEmployCenterBinding>inflateInternal(inflater, R.layout.fragment_employ_center, null, false, component);
	}
	public static FragmentEmployCenterBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentEmployCenterBinding bind(android.view.View view, Object component) {
		// The view must come from the employ center layout.
		return (FragmentEmployCenterBinding)bind(component, view, R.layout.fragment_employ_center);
	}
}
