/*
 * Abstract activity base that builds its data-binding layout and a ViewModel from three subclass
 * hooks. onCreate runs a fixed order: status bar setup, super, push onto the activity stack,
 * binding and ViewModel, the swipe hook, EventBus registration, then initView. onDestroy undoes
 * the registrations. Between those calls, mActive and isFront track whether the activity is alive
 * and in front. It also holds one shared loading dialog and gives toast helpers.
 */
package com.cyrevan.base.base;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyrevan.base.iInterface.EventBusInterface;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.IfEmptyUtils;
import com.cyrevan.base.widget.dialog.DialogsMaintainer;
import com.cyrevan.base.widget.dialog.StyledDialog;
import com.cyrevan.base.widget.statusbar.StatusBarGG;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends ViewDataBinding, M extends BaseVM> extends AppCompatActivity {

    public T binding;
    protected M vmodel;
    /**
     * Set true in onCreate and false in onDestroy; isFinish reads it.
     */
    protected boolean mActive;
    protected Context mContext;

    //右滑返回功能默认打开 如果没用 直接退出 此属性设置为false
    protected boolean isFront=false;
    /**
     * Read once in onCreate and passed to setSwipeEnabled, which does nothing here. A subclass
     * must change it before super.onCreate for its override to see the new value.
     */
    protected boolean isSwipeBack =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate and before the content view is set.
        StatusBarGG.excludeBackground(this);
        StatusBarGG.setStatusTextColor(true, this);
        super.onCreate(savedInstanceState);
        mActive = true;
        mContext = this;
        registerActivity();
        initDataBindingViewMode();
        setSwipeEnabled(isSwipeBack);
        registerEventBus();
        // initView runs last, so subclasses can use binding and vmodel inside it.
        initView();
    }


    private void registerEventBus() {
        // Only subclasses that implement EventBusInterface are registered. unRegisterEventBus uses
        // the same check, so register and unregister stay paired.
        if (this instanceof EventBusInterface) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegisterEventBus() {
        if (this instanceof EventBusInterface) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initDataBindingViewMode() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//屏幕方向
        // The ViewModel is scoped to this activity. setMContext is called on each onCreate, so a
        // retained instance gets the current activity.
        vmodel = ViewModelProviders.of(this).get(getVModel());
        vmodel.setMContext(this);
        bindViewMode(binding, vmodel);
    }

    protected void setSwipeEnabled(boolean b) {

    }
    protected void initView() {
    }


    @Override
    protected void onPause() {
        super.onPause();
        // isFront is false here and true again in onResume.
        isFront=false;

        DialogsMaintainer.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        isFront=true;
    }

    protected void subscribeEvent() {

    }


    /**
     * 发布消息
     *
     * @param event
     * @param <E>
     */
    protected <E> void post(E event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Returns true once onDestroy has run, if the context is unset, or while the activity is
     * finishing.
     */
    protected boolean isFinish() {
        if ((!mActive) || mContext == null || isFinishing()) {
            return true;
        }
        return false;
    }


    public void showToast(String msg) {
        // A null or empty message shows a fixed network-error text instead.
        if(isNotEmpty(msg)) {
            com.ZalvoLix.widget.T.ss(this, msg);
        }else{
            com.ZalvoLix.widget.T.ss(this, "网络错误");
        }
    }

    public void showToast(int msgRes) {
        com.ZalvoLix.widget.T.ss(this, msgRes);
    }

    public boolean isEmpty(Object obj) {
        return IfEmptyUtils.isEmpty(obj);
    }

    public boolean isNotEmpty(Object obj) {
        return IfEmptyUtils.isNotEmpty(obj);
    }

    private void registerActivity() {
        ActivityUtils.getInstance().pushActivity(this);
    }

    private void destroyActivity() {
        ActivityUtils.getInstance().popActivity(this);
    }


    /**
     * Holds only the most recent loading dialog. Showing another replaces the reference, so an
     * earlier one is closed only through dismissLoading.
     */
    Dialog dialog;
    public void showProgressDialog(String message) {
        if(isEmpty(message)) {
            dialog=StyledDialog.buildLoading("加载中...").setActivity(this).show();
        }else {
            dialog=StyledDialog.buildLoading(message).setActivity(this).show();
        }
    }

    public void dismissDialog() {
        // Closes loading dialogs tied to this activity, then the stored one. The field is not
        // cleared afterwards.
        StyledDialog.dismissLoading(this);
        if(dialog!=null){
            StyledDialog.dismiss(dialog);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActive = false;
        DialogsMaintainer.onDestory(this);
        unRegisterEventBus();
        destroyActivity();
    }


    /**
     * Called once from onCreate, after both the binding and the ViewModel exist.
     */
    public abstract void bindViewMode(T tBinding, M mViewModel);

    public abstract int getLayoutId();

    public abstract Class<M> getVModel();
}
