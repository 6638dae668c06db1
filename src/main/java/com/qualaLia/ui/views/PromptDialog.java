/*
 * Adds nothing to the parent dialog; the nested OnClickListener and Builder extend the parent's
 * nested types so callers can name all three through this package.
 */
package com.qualaLia.ui.views;

import android.content.Context;

/**
 * The same prompt dialog as com.qualaLia.utils.PromptDialog, under this package's name.
 */
public class PromptDialog extends com.qualaLia.utils.PromptDialog {

    public interface OnClickListener extends com.qualaLia.utils.PromptDialog.OnClickListener {
    }

    public PromptDialog(Context context) {
        super(context);
    }

    public static class Builder extends com.qualaLia.utils.PromptDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
