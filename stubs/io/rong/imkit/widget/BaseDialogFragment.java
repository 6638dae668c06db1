// Stand-in for RongCloud IMKit (not served here): the kit's base dialog fragment.
package io.rong.imkit.widget;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
