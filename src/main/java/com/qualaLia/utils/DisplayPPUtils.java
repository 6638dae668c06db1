/*
 * Shows and hides the app's loading dialog and its bottom or drop-down popups, keeping the latest
 * dialog and the latest popup in static fields. inItPopwin creates, shows and sizes a dark
 * progress dialog, which closePopwindow later dismisses. showPopwindow and showTopPopwindow each
 * build a PopupWindow as wide as the window and as high as its content. They attach a dismiss
 * listener that restores the parent window's alpha to 1, then hand the popup to a private
 * initializer that sets focus, outside touch and content and displays it. The bottom popup dims
 * the parent while open; the top one leaves it opaque and also notifies an IclosePopwindow.
 */
package com.qualaLia.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.qualaLia.R;

/**
 * 功能：加载提示框
 */
public class DisplayPPUtils {
    /**
     * Holds the popup from the latest show call; each call replaces it.
     */
    private static PopupWindow popupWindow;
    /**
     * Only the dialog from the latest inItPopwin call is kept, so closePopwindow can reach that
     * one and no earlier dialog.
     */
    private static ProgressDialog progressDialog;
    IclosePopwindow iclosePopwindow;

    /**
     * 初始化弹出框
     *
     * @param context
     * @param strMsg
     */
    public static ProgressDialog inItPopwin(Context context, String strMsg) {
        progressDialog = new ProgressDialog(context);
        // 设置对话框主题
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_DARK);
        // The context must be an Activity, because it is cast to one below to read the screen
        // width.
        progressDialog.setMessage(strMsg);
        // 设置点击外部不可取消
        progressDialog.setCanceledOnTouchOutside(false);
        // 设置是否可以取消;
        progressDialog.setCancelable(true);
        progressDialog.show();
        // 获得窗口管理器
        WindowManager windowManager = ((Activity) context).getWindowManager();
        // 获得屏幕的宽高度
        Display display = windowManager.getDefaultDisplay();
        // 获得屏幕宽度
        int screenWidth = display.getWidth();
        display.getHeight();
        //获得dialog的window窗口
        Window window = progressDialog.getWindow();
        //获取window属性
        WindowManager.LayoutParams p = window.getAttributes();
        //设置dialog透明度
        p.alpha = 0.8f;
        //设置dialog宽度
        p.width = (int) (screenWidth * 0.60);

        // Applying the edited attributes makes the 0.8 alpha and the new width take effect. For
        // example, a 1080-pixel-wide screen gives a width of (int)(1080 * 0.60) = 648.
        window.setAttributes(p);

        return progressDialog;
    }

    public static void closePopwindow() {
        // Before the first inItPopwin call the field is null, and nothing happens.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private static void initpopwindow(final PopupWindow mypopwindow,
                                      View popwindow_layout,
                                      final Window parentWindow, View parent) {
        mypopwindow.setAnimationStyle(R.style.anim_popup_dir);
        // A background drawable is set together with outside touch, so that a tap outside the
        // popup dismisses it.
        mypopwindow.setBackgroundDrawable(new BitmapDrawable());// 使其聚集
        WindowManager.LayoutParams params = parentWindow.getAttributes();
        // Dims the parent window while the popup is open; the dismiss listener added in
        // showPopwindow sets the alpha back to 1.
        params.alpha = 0.5f;
        parentWindow.setAttributes(params);
        mypopwindow.setOutsideTouchable(true);
        mypopwindow.setFocusable(true); // 设置菜单可获取焦点
        mypopwindow.setContentView(popwindow_layout);
        // 从父控件中移除
        if (popwindow_layout.getParent() != null) {
            ((ViewGroup) popwindow_layout.getParent())
                    .removeView(popwindow_layout);
        }
        // Just before this, the layout is detached from any former parent, because Android lets a
        // view belong to only one parent. Offsets of 0 pin the popup to the bottom edge of the
        // window that holds parent.
        mypopwindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0); // 设置菜单弹出的位置
    }

    public static PopupWindow showPopwindow(final View popwindow_layout,
                                            final Window parentWindow, View parent) {
        // 显示窗口
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // MATCH_PARENT width and WRAP_CONTENT height make the popup span the window and fit its
        // content.
        popupWindow = new PopupWindow(width, height);
        // 当popupwindow消失的时候，需要通过popupwindow来修改透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from initpopwindow whenever the popup closes, whatever the
                // cause.
                WindowManager.LayoutParams params = parentWindow
                        .getAttributes();
                params.alpha = 1f;
                parentWindow.setAttributes(params);
            }
        });

        initpopwindow(popupWindow, popwindow_layout, parentWindow, parent);
        return popupWindow;
    }

    /**
     * Built the same way as showPopwindow, but the popup drops down under parent without dimming
     * and calls iclosePopwindow.close() on dismiss. The callback must not be null, or dismissing
     * the popup throws.
     */
    public static PopupWindow showTopPopwindow(final View popwindow_layout, final Window parentWindow,
                                               View parent, final IclosePopwindow iclosePopwindow) {

        // 显示窗口
        int width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度
        int height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应
        popupWindow = new PopupWindow(width, height);
        // 当popupwindow消失的时候，需要通过popupwindow来修改透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = parentWindow.getAttributes();
                params.alpha = 1f;
                parentWindow.setAttributes(params);

                // Runs after the alpha has been restored, so the callback sees the parent window
                // at full opacity.
                iclosePopwindow.close();
            }
        });

        initpopwindowTop(popupWindow, popwindow_layout, parentWindow, parent);
        return popupWindow;

    }

    private static void initpopwindowTop(final PopupWindow mypopwindow,
                                         View popwindow_layout,
                                         final Window parentWindow,
                                         View parent) {
        mypopwindow.setBackgroundDrawable(new BitmapDrawable());// 使其聚集
        WindowManager.LayoutParams params = parentWindow.getAttributes();
        // Alpha is set to 1 rather than dimmed, so the parent stays fully visible; unlike the
        // bottom popup, no animation style is set.
        params.alpha = 1f;
        parentWindow.setAttributes(params);

        mypopwindow.setOutsideTouchable(true);
        mypopwindow.setFocusable(true); // 设置菜单可获取焦点
        // After the same single-parent detach as the bottom popup, showAsDropDown anchors the
        // popup below parent's lower-left corner.
        mypopwindow.setContentView(popwindow_layout);
        // 从父控件中移除
        if (popwindow_layout.getParent() != null) {
            ((ViewGroup) popwindow_layout.getParent()).removeView(popwindow_layout);
        }
        //设置菜单弹出的位置
        mypopwindow.showAsDropDown(parent);
    }

    /**
     * Callback for showTopPopwindow, invoked each time that popup is dismissed.
     */
    public interface IclosePopwindow {
        void close();
    }
}
