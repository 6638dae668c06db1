package com.cyrevan.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.cyrevan.base.widget.dialog.config.ConfigBean;
import com.cyrevan.base.widget.dialog.interfaces.MyDialogListener;

/**
 * Builders of the loading, alert and input dialogs; each builder returns a ConfigBean whose
 * show() shows the dialog over the activity given with setActivity.
 */
public class StyledDialog {

    public static ConfigBean buildLoading(CharSequence msg) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_LOADING);
        bean.msg = msg;
        return bean;
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_IOS_ALERT);
        bean.title = title;
        bean.msg = msg;
        bean.listener = listener;
        return bean;
    }

    public static ConfigBean buildNormalInput(CharSequence title, CharSequence hint1, CharSequence hint2,
                                              CharSequence firstTxt, CharSequence secondTxt, MyDialogListener listener) {
        ConfigBean bean = new ConfigBean(ConfigBean.TYPE_NORMAL_INPUT);
        bean.title = title;
        bean.hint1 = hint1;
        bean.hint2 = hint2;
        bean.listener = listener;
        return bean.setBtnText(firstTxt, secondTxt);
    }

    /** Shows the dialog and records it under the activity (see DialogsMaintainer). */
    public static void showOver(Activity activity, Dialog dialog) {
        dialog.show();
        if (activity != null) {
            DialogsMaintainer.addWhenShow(activity, dialog);
        }
    }

    /** Closes the loading dialogs shown over the activity. */
    public static void dismissLoading(Activity activity) {
        for (Dialog dialog : DialogsMaintainer.get(activity)) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public static void dismiss(Dialog... dialogs) {
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
