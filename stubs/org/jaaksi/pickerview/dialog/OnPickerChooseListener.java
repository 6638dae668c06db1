// Stand-in for the jaaksi pickerview library (not served here): confirm / cancel of a picker dialog.
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    boolean onConfirm();

    void onCancel();
}
