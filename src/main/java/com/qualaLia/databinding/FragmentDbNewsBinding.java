/*
 * Declares the news fragment binding: one refresh layout field and a slot for the news view model.
 * Static methods inflate the news fragment layout or bind an existing view. The overloads without
 * a component argument pass DataBindingUtil's default component to their deprecated counterparts.
 * Those counterparts create the concrete binding through ViewDataBinding.
 */
package com.qualaLia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.qualaLia.R;

public abstract class FragmentDbNewsBinding extends ViewDataBinding {
	
	public final com.qualaLia.widget.LHRefreshLayout refreshlayout;
	// variables.
	@Bindable
  protected com.qualaLia.module.news.vmodel.NewsVModel mVmodel;

	// methods.
	public abstract void setVmodel(com.qualaLia.module.news.vmodel.NewsVModel Vmodel);
	/**
	 * Null until a model is stored through setVmodel.
	 */
	public com.qualaLia.module.news.vmodel.NewsVModel getVmodel() { return mVmodel; }

	protected FragmentDbNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
	  , com.qualaLia.widget.LHRefreshLayout refreshlayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
			this.refreshlayout = refreshlayout;
	}

	public static FragmentDbNewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentDbNewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
		// attachToRoot decides whether the new view is added to root, or whether root only
		// supplies layout parameters.
		return ViewDataBinding.<FragmentDbNewsBinding>inflateInternal(inflater, R.layout.fragment_db_news, root, attachToRoot, component);
	}
	public static FragmentDbNewsBinding inflate(android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentDbNewsBinding inflate(android.view.LayoutInflater inflater, Object component) {
		// Inflates with no parent, so the returned view is detached.
		return ViewDataBinding.<FragmentDbNewsBinding>inflateInternal(inflater, R.layout.fragment_db_news, null, false, component);
	}
	public static FragmentDbNewsBinding bind(android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentDbNewsBinding bind(android.view.View view, Object component) {
		// The view must have been inflated from the news layout for the lookup and cast to
		// succeed.
		return (FragmentDbNewsBinding)bind(component, view, R.layout.fragment_db_news);
	}
}
