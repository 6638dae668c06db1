/*
 * Abstract fragment base that inflates a data-binding layout and a ViewModel. It folds
 * visible-hint changes, hide/show, resume and pause into one visibility state per fragment. All of
 * these go through dispatchUserVisibleHint, which drops repeats and refuses to become visible
 * while a BaseFragment parent is invisible. It then calls onVisible or onInvisible and forwards
 * the change to visible child BaseFragments. onVisible runs lazyLoad the first time and
 * onFragmentResume every time. isViewCreated is set in onActivityCreated and cleared in
 * onDestroyView, and it gates the hint changes that arrive before the view exists.
 */
package com.cyrevan.base.base;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrevan.base.iInterface.EventBusInterface;
import com.cyrevan.base.utils.IfEmptyUtils;
import com.cyrevan.base.widget.dialog.StyledDialog;
import com.cyrevan.base.widget.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类
 *
 */
public abstract class  BaseFragment<T extends ViewDataBinding,M extends BaseVM> extends Fragment  {

    protected boolean isSwipeBack=true;
    public T binding;
    protected M vmodel;
    /**
     * Set true just before lazyLoad runs. Nothing here resets it, so lazyLoad runs once per
     * instance even when the view is rebuilt.
     */
    public boolean loadOnce=false;
    /**
     * Cleared on the first visible dispatch. onResume re-dispatches only after that has happened.
     */
    private boolean mIsFirstVisible = true;
    private boolean isViewCreated = false;
    /**
     * Last visibility that was dispatched; isSupportVisible returns it to child fragments.
     */
    private boolean currentVisibleState = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater,getLayoutId(),container,false);
        initDataBindingViewMode();
        return binding.getRoot();
    }


    private void initDataBindingViewMode() {
        // Scoped to this fragment; the context passed in is the host activity.
        vmodel= ViewModelProviders.of(this).get(getVModel());
        vmodel.setMContext(getActivity());
        bindViewMode(binding,vmodel);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored. onActivityCreated catches up by
        // reading getUserVisibleHint.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(this instanceof EventBusInterface){
            EventBus.getDefault().register(this);
        }

        isViewCreated = true;
        initView();
        // !isHidden() default to true
        // 在进行FragmentTransaction事务时 例如 add remove show hide
        // 会自动调用 Fragment 的 setUserVisibleHint() 该方法会先于onActivityCreated()
        // 所以此时 view 可能为null
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // For example, hide() on a visible fragment dispatches false, and show() dispatches true
        // again unless its parent is invisible.
        if (hidden){
            dispatchUserVisibleHint(false);
        }else{
            dispatchUserVisibleHint(true);
        }

    }


    /**
     * setUserVisibleHint()在onCrete()、onActivityCreate之前调用
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        // 对于默认 tab 和 间隔 checked tab 需要等待 isViewCreated = true
        // 若当前不可见 会在setUserVisibleHint()进行分发 然后走到下面方法 但参数false 会被上一个判断return
        if (!mIsFirstVisible) {
            // Restores visibility that onPause withdrew, but only if the fragment is not hidden,
            // its hint is true and it is currently marked invisible.
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }
    @Override
    public  void  onPause(){
        super.onPause();

        // Paired with onResume: only a fragment that is visible and hinted visible is marked
        // invisible here.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }

    }

// getUserVisibleHint()是否可用 true
    //当前 currentVisibleState 是 否可见 true
    //紧接着调用 loadOnce 是否 只加载一次

    public void dispatchUserVisibleHint(boolean isVisible) {

        // 可见的主动权在父Fragment身上：父Fragment不可见时直接return
        // 不执行后面的赋值 避免status的不一致 影响真正获得权限时的 更新

        if (isVisible && isParentInvisible()) return;

        // Repeated calls with the same value return here, so onVisible and onInvisible never fire
        // twice in a row.
        if (currentVisibleState == isVisible) return;

        // The state is updated before children are notified, so each child's isParentInvisible
        // check already sees the new value.
        currentVisibleState = isVisible;


        if (isVisible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
            }

            // When becoming visible the parent goes first and then its children. When hiding, the
            // children go first and then the parent.
            onVisible();
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onInvisible();
        }
    }



    /**
     * Finding out whether the parent Fragment is invisible.
     * 如果父fragment的isSupportVisible()返回false，那么返回true
     *
     * @return true if the parent is a BaseFragment that is not visible
     */
    public boolean isParentInvisible() {
        // Only a BaseFragment parent is consulted. Having no parent, or another fragment type,
        // counts as visible.
        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseFragment) {
            BaseFragment parentFragment = (BaseFragment) fragment;
            return !parentFragment.isSupportVisible();
        }
        return false;
    }

    public boolean isSupportVisible() {
        return currentVisibleState;
    }

    /**
     * 向子级Fragment分发当前的显示状态事件
     *
     * @param visible 是否显示
     */
    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();

        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Hidden children and children whose hint is false are skipped. Each remaining
                // child applies its own repeat and parent checks.
                if (child instanceof BaseFragment
                        && !child.isHidden()
                        && child.getUserVisibleHint()) {
                    ((BaseFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }



    protected void onVisible() {
        if(!loadOnce){
            loadOnce=true;
            lazyLoad();;
        }
        // Runs on every visible dispatch, after the one-time lazyLoad.
        onFragmentResume();
    }

    protected void  onFragmentResume() {
    }
    //执行子类 lazyLoad() 方法
    protected abstract void lazyLoad();

    protected void initView() {

    }




    protected void onInvisible() {
    }



    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showToast(int msgRes) {
        // Resolving the resource through getResources needs the fragment to be attached.
        ToastUtils.showToast(getResources().getString(msgRes));
    }

    protected boolean isEmpty(Object obj){
        return  IfEmptyUtils.isEmpty(obj);
    }

    protected boolean isNotEmpty(Object obj){
        return IfEmptyUtils.isNotEmpty(obj);
    }



    /**
     * Same single-dialog rule as in the activity: only the last shown dialog is kept.
     */
    Dialog dialog;
    protected void showProgressDialog(String message) {
        if(isEmpty(message)) {
            dialog=StyledDialog.buildLoading("加载中...").setActivity(getActivity()).show();
        }else {
            dialog=StyledDialog.buildLoading(message).setActivity(getActivity()).show();
        }
    }


    protected void dismissDialog() {

            // Closes dialogs tied to the host activity first, then the stored dialog.
            StyledDialog.dismissLoading(getActivity());
            if(dialog!=null){
                StyledDialog.dismiss(dialog);
            }



    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();;
        // Resetting these means a recreated view waits for onActivityCreated again before
        // visibility is dispatched. loadOnce is kept, so lazyLoad is not repeated.
        isViewCreated = false;
        mIsFirstVisible = true;
        EventBus.getDefault().unregister(this);
    }


    public abstract  int getLayoutId();
    /**
     * Called from onCreateView once the binding is inflated and the ViewModel is obtained.
     */
    public abstract  void bindViewMode(T tBinding,M mViewModel);
    public abstract Class<M> getVModel();
}
