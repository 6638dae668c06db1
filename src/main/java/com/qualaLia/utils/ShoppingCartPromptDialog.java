package com.qualaLia.utils;

import android.content.Context;

/** "Added to cart" prompt; same Builder as PromptDialog. */
public class ShoppingCartPromptDialog extends PromptDialog {
    public ShoppingCartPromptDialog(Context context) {
        super(context);
    }
}
