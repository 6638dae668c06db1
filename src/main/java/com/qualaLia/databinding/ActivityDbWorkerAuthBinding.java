/*
 * Declares the typed binding for the activity_db_worker_auth layout. It exposes the layout's named
 * views (edit fields, image views, a checkbox, selection rows and labels) as public final fields
 * and keeps a WorkerAuthVM as the bindable view model. A subclass implements setVmodel and the
 * binding pass. Callers get an instance through the static inflate overloads, or attach to an
 * existing view with bind; both paths use this layout's id.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaLia.R;
import com.qualaLia.module.auth.vmodel.WorkerAuthVM;
import com.qualaLia.widget.spinner.SelectTextView;

public abstract class ActivityDbWorkerAuthBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final CheckBox cbAuth;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etIdcard;
    @NonNull
    public final EditText etMajor;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFront;
    @NonNull
    public final ImageView ivRightAddr;
    @NonNull
    public final LinearLayout linearRemark;
    @NonNull
    public final LinearLayout llChecked;
    @NonNull
    public final RelativeLayout rlCetertype;
    @NonNull
    public final RelativeLayout rlSelectAddr;
    @NonNull
    public final RelativeLayout rlSelectDetailAddr;
    @NonNull
    public final TextView tvCode;
    /**
     * Typed as EditText despite its prefix, so it accepts typed input like the et fields.
     */
    @NonNull
    public final EditText tvDetailAddr;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final SelectTextView tvParent;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvScly;
    @NonNull
    public final TextView tvSelectAddr;
    @NonNull
    public final TextView tvSfzh;
    @NonNull
    public final TextView tvSjhm;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvXxdz;
    @NonNull
    public final TextView tvXzdq;
    @NonNull
    public final TextView tvYzm;
    @NonNull
    public final TextView tvZjlx;
    @NonNull
    public final TextView tvZsxm;
    /**
     * Set through the subclass's setVmodel and returned unchanged by getVmodel; it stays null
     * until a view model is assigned.
     */
    @Bindable
    protected WorkerAuthVM mVmodel;

    /**
     * The views arrive already cast, and the parameter order decides which view lands in which
     * field, so adding a view means changing both this list and the caller's argument list in the
     * same order.
     */
    protected ActivityDbWorkerAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack
        , CheckBox cbAuth
        , EditText etCode
        , EditText etIdcard
        , EditText etMajor
        , EditText etName
        , EditText etPhone
        , ImageView ivBack
        , ImageView ivFront
        , ImageView ivRightAddr
        , LinearLayout linearRemark
        , LinearLayout llChecked
        , RelativeLayout rlCetertype
        , RelativeLayout rlSelectAddr
        , RelativeLayout rlSelectDetailAddr
        , TextView tvCode
        , EditText tvDetailAddr
        , TextView tvEdit
        , SelectTextView tvParent
        , TextView tvRemark
        , TextView tvScly
        , TextView tvSelectAddr
        , TextView tvSfzh
        , TextView tvSjhm
        , TextView tvSubmit
        , TextView tvTitle
        , TextView tvXxdz
        , TextView tvXzdq
        , TextView tvYzm
        , TextView tvZjlx
        , TextView tvZsxm
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.cbAuth = cbAuth;
        this.etCode = etCode;
        this.etIdcard = etIdcard;
        this.etMajor = etMajor;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivFront = ivFront;
        this.ivRightAddr = ivRightAddr;
        this.linearRemark = linearRemark;
        this.llChecked = llChecked;
        this.rlCetertype = rlCetertype;
        this.rlSelectAddr = rlSelectAddr;
        this.rlSelectDetailAddr = rlSelectDetailAddr;
        this.tvCode = tvCode;
        this.tvDetailAddr = tvDetailAddr;
        this.tvEdit = tvEdit;
        this.tvParent = tvParent;
        this.tvRemark = tvRemark;
        this.tvScly = tvScly;
        this.tvSelectAddr = tvSelectAddr;
        this.tvSfzh = tvSfzh;
        this.tvSjhm = tvSjhm;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvXxdz = tvXxdz;
        this.tvXzdq = tvXzdq;
        this.tvYzm = tvYzm;
        this.tvZjlx = tvZjlx;
        this.tvZsxm = tvZsxm;
    }
    /**
     * Implementations decide whether a new view model marks bindings dirty and triggers a rebind.
     */
    public abstract void setVmodel(@Nullable WorkerAuthVM vmodel);

    @Nullable
    public WorkerAuthVM getVmodel() {
        return mVmodel;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated root is added
     * to root.
     */
    @NonNull
    public static ActivityDbWorkerAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDbWorkerAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityDbWorkerAuthBinding>inflateInternal(inflater, R.layout.activity_db_worker_auth, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view is not attached and gets no layout parameters from
     * a parent.
     */
    @NonNull
    public static ActivityDbWorkerAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDbWorkerAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityDbWorkerAuthBinding>inflateInternal(inflater, R.layout.activity_db_worker_auth, null, false, bindingComponent);
    }
    /**
     * Wraps a view inflated elsewhere from activity_db_worker_auth instead of creating new views.
     */
    @NonNull
    public static ActivityDbWorkerAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDbWorkerAuthBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityDbWorkerAuthBinding)bind(bindingComponent, view, R.layout.activity_db_worker_auth);
    }
}
