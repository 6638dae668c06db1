// Stand-in for the jaaksi pickerview library (not served here): a picker's view container and its dialog.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IPickerDialog;

public abstract class BasePicker {

    protected final Context mContext;
    protected final LinearLayout mPickerContainer;
    protected IPickerDialog mIPickerDialog;

    public BasePicker(Context context) {
        mContext = context;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    public LinearLayout view() {
        return mPickerContainer;
    }

    public IPickerDialog dialog() {
        return mIPickerDialog;
    }

    public void setPickerDialog(IPickerDialog dialog) {
        mIPickerDialog = dialog;
        dialog.onCreate(this);
    }

    public void show() {
        if (mIPickerDialog != null) mIPickerDialog.showDialog();
    }

    public abstract void onConfirm();
}
