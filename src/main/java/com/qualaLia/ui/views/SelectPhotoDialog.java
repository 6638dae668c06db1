/*
 * Shows a dialog offering take-photo, select-picture, optional delete and cancel buttons, and
 * forwards each click to a DialogInterface listener the caller supplies. The constructor receives
 * the take-photo and select-picture listeners. setDeleteButtonStatus sets whether the delete
 * button shows and which listener it uses. It must run before the dialog is first shown, because
 * onCreate reads the flag when it sets up the buttons. The dialog handles its own clicks and
 * dispatches them by view id. Only cancel dismisses it; the other buttons leave it open unless
 * their listener closes it.
 */
package com.qualaLia.ui.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.qualaLia.R;

public class SelectPhotoDialog extends AlertDialog implements View.OnClickListener {

    private Button takePhotoBtn, selectPicBtn, deleButton, cancelButton;
    /**
     * Defaults to false, so the delete button stays hidden unless setDeleteButtonStatus enables
     * it.
     */
    private Boolean mShowDeleteBtn = false;

    private DialogInterface.OnClickListener mConfirmListener, mCancelListener;
    private DialogInterface.OnClickListener mDeleteListener;

    public SelectPhotoDialog(Context context, DialogInterface.OnClickListener confirmListener,
                             DialogInterface.OnClickListener cancelListener) {
        super(context);
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
    }


    /**
     * Takes effect only when onCreate runs, so a call after the dialog has been shown does not
     * change the visible buttons.
     */
    public void setDeleteButtonStatus(Boolean isShow, DialogInterface.OnClickListener deleListener) {
        mShowDeleteBtn = isShow;
        mDeleteListener = deleListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_select_photo_dialog_layout);

        takePhotoBtn = findViewById(R.id.btn_take_photo);
        selectPicBtn = findViewById(R.id.btn_select_picture);
        deleButton = findViewById(R.id.btn_delete_pic);
        cancelButton = findViewById(R.id.btn_cancel);

        takePhotoBtn.setOnClickListener(this);
        selectPicBtn.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // When hidden, the delete button gets no click listener, so the delete case in onClick
        // cannot fire.
        if (mShowDeleteBtn) {
            deleButton.setVisibility(View.VISIBLE);
            deleButton.setOnClickListener(this);
        } else {
            deleButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each listener receives this dialog and a button constant: take photo maps to
            // BUTTON_POSITIVE, select picture to BUTTON_NEGATIVE through mCancelListener, and
            // delete to BUTTON_NEUTRAL.
            case R.id.btn_take_photo:
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
            case R.id.btn_select_picture:
                if (mCancelListener != null) {
                    mCancelListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                break;
            case R.id.btn_delete_pic:
                if (mDeleteListener != null)
                    mDeleteListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                break;
            // Cancel only dismisses the dialog and calls no caller listener.
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
