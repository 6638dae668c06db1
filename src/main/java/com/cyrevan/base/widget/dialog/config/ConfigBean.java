/*
 * Holds the settings of one StyledDialog dialog as public fields filled by the builders and the
 * chained setters, and show() turns them into a dialog. TYPE_LOADING gives a ProgressDialog with
 * the message. The other types give an AlertDialog, whose message is replaced for
 * TYPE_NORMAL_INPUT by one or two text fields. setActivity must come before show(), since every
 * view is created with that activity; the built dialog is stored in the dialog field and passed to
 * StyledDialog.showOver, which records it under the activity.
 */
package com.cyrevan.base.widget.dialog.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrevan.base.widget.dialog.StyledDialog;
import com.cyrevan.base.widget.dialog.interfaces.MyDialogListener;

/**
 * Settings of one StyledDialog dialog; show() builds and shows it over the activity.
 */
public class ConfigBean {
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_IOS_ALERT = 2;
    public static final int TYPE_NORMAL_INPUT = 3;

    public final int type;
    public CharSequence title;
    public CharSequence msg;
    public CharSequence hint1;
    public CharSequence hint2;
    /**
     * Default button labels, kept when setBtnText is given null or empty text.
     */
    public CharSequence text1 = "确定";
    public CharSequence text2 = "取消";
    public MyDialogListener listener;
    public Activity activity;
    /**
     * When true, the second input field, if shown, masks its text as a password.
     */
    public boolean isInput2HideAsPassword = true;
    public boolean cancelable = true;
    public boolean outsideTouchable = true;
    /**
     * Colour resource ids; 0 keeps the theme's colour.
     */
    private int btn1Color;
    private int btn2Color;
    public Dialog dialog;

    public ConfigBean(int type) {
        this.type = type;
    }

    public ConfigBean setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ConfigBean setBtnText(CharSequence text1, CharSequence text2) {
        if (!TextUtils.isEmpty(text1)) {
            this.text1 = text1;
        }
        if (!TextUtils.isEmpty(text2)) {
            this.text2 = text2;
        }
        return this;
    }

    /** Colour resources of the first, second and third button (0 keeps the default). */
    public ConfigBean setBtnColor(int btn1ColorRes, int btn2ColorRes, int btn3ColorRes) {
        this.btn1Color = btn1ColorRes;
        this.btn2Color = btn2ColorRes;
        return this;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public Dialog show() {
        if (type == TYPE_LOADING) {
            ProgressDialog progress = new ProgressDialog(activity);
            progress.setMessage(msg);
            dialog = progress;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
            // Both fields exist for each alert type so the click handlers can refer to them. In an
            // input dialog the second is shown only when hint2 is non-null; otherwise its text
            // stays empty.
            final EditText et1 = new EditText(activity);
            final EditText et2 = new EditText(activity);
            if (type == TYPE_NORMAL_INPUT) {
                LinearLayout box = new LinearLayout(activity);
                box.setOrientation(LinearLayout.VERTICAL);
                et1.setHint(hint1);
                box.addView(et1);
                if (hint2 != null) {
                    et2.setHint(hint2);
                    if (isInput2HideAsPassword) {
                        et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    box.addView(et2);
                }
                builder.setView(box);
            } else {
                builder.setMessage(msg);
            }
            // Null listeners here: the real handlers are set in onShow, because the buttons only
            // exist once shown, and a builder listener would always close the dialog, even when
            // input is rejected.
            builder.setPositiveButton(text1, null).setNegativeButton(text2, null);
            final AlertDialog alert = builder.create();
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    Button first = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button second = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (btn1Color != 0) {
                        first.setTextColor(activity.getResources().getColor(btn1Color));
                    }
                    if (btn2Color != 0) {
                        second.setTextColor(activity.getResources().getColor(btn2Color));
                    }
                    first.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type == TYPE_NORMAL_INPUT) {
                                // A false from onInputValid returns before dismissing, so the
                                // dialog stays open for correction.
                                if (listener != null && !listener.onInputValid(et1.getText(), et2.getText(), et1, et2)) {
                                    return;
                                }
                                if (listener != null) {
                                    listener.onGetInput(et1.getText(), et2.getText());
                                }
                            }
                            // onGetInput runs before the dialog closes, onFirst after it.
                            StyledDialog.dismiss(alert);
                            if (listener != null) {
                                listener.onFirst();
                            }
                        }
                    });
                    second.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StyledDialog.dismiss(alert);
                            if (listener != null) {
                                listener.onSecond();
                            }
                        }
                    });
                }
            });
            dialog = alert;
        }
        // Applied to both kinds of dialog just before it is shown.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        StyledDialog.showOver(activity, dialog);
        return dialog;
    }
}
