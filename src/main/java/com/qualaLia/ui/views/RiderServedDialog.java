/*
 * Shows a dialog where the user picks an image and confirms that a rider was served. The caller
 * passes click listeners for the image view and the confirm button, and the close button dismisses
 * the dialog. The listeners are attached in onCreate. showImage relies on the image view that
 * onCreate looks up, so it works only after the dialog has been shown.
 */
package com.qualaLia.ui.views;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.qualaLia.R;

public class RiderServedDialog extends AlertDialog {

    private ImageView uploadImage;
    private Button closeDialog;
    private Button riderServed;
    private View.OnClickListener mUploadListener;
    private View.OnClickListener mConfirmListener;

    /**
     * The listeners are only stored here and attached in onCreate; a null listener leaves that
     * view with no click handler.
     */
    public RiderServedDialog(Context context, View.OnClickListener uploadListener, View.OnClickListener confirmListener) {
        super(context);
        mUploadListener = uploadListener;
        mConfirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_rider_served);
        uploadImage = findViewById(R.id.uploadImage);
        closeDialog = findViewById(R.id.closeDialog);
        riderServed = findViewById(R.id.riderServed);

        uploadImage.setOnClickListener(mUploadListener);
        riderServed.setOnClickListener(mConfirmListener);
        closeDialog.setOnClickListener(view -> {
            dismiss();
        });

        // Together with setCancelable(false), this makes the close button the only way to dismiss
        // the dialog: neither the back key nor an outside tap closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * uploadImage is assigned in onCreate, so this is null if called before the dialog is first
     * shown.
     */
    public void showImage(Uri uri) {
        uploadImage.setImageURI(uri);
    }

}
