package com.qualaLia.utils;

import android.content.Context;

/** One-button variant of PromptDialog (callers set only button 1); same Builder. */
public class Prompt1Dialog extends PromptDialog {
    public Prompt1Dialog(Context context) {
        super(context);
    }
}
