/*
 * Subclasses the parent action sheet dialog and overrides builder and addSheetItem, each of which
 * returns this.
 */
package com.qualaLia.ui.views;

import android.content.Context;

/**
 * com.cyrevan.custom.ActionSheetDialog under this package's name; the chained calls keep this type.
 */
public class ActionSheetDialog extends com.cyrevan.custom.ActionSheetDialog {

    public ActionSheetDialog(Context context) {
        super(context);
    }

    @Override
    public ActionSheetDialog builder() {
        super.builder();
        return this;
    }

    @Override
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        super.addSheetItem(strItem, color, listener);
        return this;
    }
}
