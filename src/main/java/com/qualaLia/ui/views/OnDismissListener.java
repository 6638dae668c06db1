/*
 * Callback interface that reports a dismissal along with the selected object.
 */
package com.qualaLia.ui.views;

public  interface OnDismissListener {
    void onDismiss(Object selected);
}
