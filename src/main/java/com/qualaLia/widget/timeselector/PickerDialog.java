/*
 * Wraps a picker's view in a dialog anchored to the bottom of the screen, with a confirm button.
 * onCreate must run before any other call: it stores the picker, inflates the custom layout, puts
 * the picker view into its container and builds the dialog. showDialog and onCancel then act on
 * that dialog. A confirm click asks the optional listener and, unless it refuses, closes the
 * dialog and passes the confirmation back to the picker.
 */
package com.qualaLia.widget.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaLia.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

/**
 * 弹窗在底部的时间选择器
 */

public class PickerDialog implements IPickerDialog, View.OnClickListener {

    /**
     * This is static, so a change affects every dialog built afterwards by any instance; the value
     * is read only once, in onCreate.
     */
    public static boolean sDefaultCanceledOnTouchOutside = true;
    private Dialog dialog;
    private TextView mBtnConfirm;
    private RelativeLayout mContainerLayout;
    /**
     * 与 picker 的交互
     */
    private BasePicker picker;
    /**
     * 确定按钮被点击的监听器
     */
    protected OnPickerChooseListener mOnPickerChooseListener;

    public void setOnPickerChooseListener(OnPickerChooseListener onPickerChooseListener) {
        this.mOnPickerChooseListener = onPickerChooseListener;
    }
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        LinearLayout view = picker.view();
        Context context = view.getContext();
        // Inflated with no parent, so the root's XML layout params are not applied here.
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pickerview_custom, null);
        mBtnConfirm = (TextView) dialogView.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        mContainerLayout = (RelativeLayout) dialogView.findViewById(R.id.lay_container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        view.setLayoutParams(params);
        // Index 0 puts the picker view ahead of the layout's own children, so it is drawn beneath
        // them.
        mContainerLayout.addView(view, 0);


        dialog = new Dialog(context, R.style.dialog_pickerview) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Reads the outer field, which is already set because Dialog.onCreate runs at
                // first show, not during construction.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_dialog_anim);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        };
        dialog.setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(dialogView);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    /**
     * 确定按钮被点击
     */
    @Override
    public void onClick(View view) {
        if (view == getBtnConfirm()) {
            // With no listener the dialog confirms at once; a listener returning false keeps it
            // open and the picker is not told.
            if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                dialog.dismiss();
                picker.onConfirm();
            }
        }
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    /**
     * Only dismisses; the picker gets no callback.
     */
    public void onCancel() {
        dialog.dismiss();
    }
}
