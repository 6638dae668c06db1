/*
 * Callback interface that reports the index of a chosen item.
 */
package com.qualaLia.ui.views;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
