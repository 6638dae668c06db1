package com.cyrevan.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the dialogs shown over each activity, so that they are closed with it.
 */
public class DialogsMaintainer {
    private static final Map<Activity, Set<Dialog>> dialogs = new HashMap<>();

    static void addWhenShow(Activity activity, Dialog dialog) {
        Set<Dialog> set = dialogs.get(activity);
        if (set == null) {
            set = new HashSet<>();
            dialogs.put(activity, set);
        }
        set.add(dialog);
    }

    static Set<Dialog> get(Activity activity) {
        Set<Dialog> set = dialogs.get(activity);
        return set == null ? new HashSet<Dialog>() : set;
    }

    /** Forgets the dialogs of the activity that are no longer showing. */
    public static void onPause(Activity activity) {
        Set<Dialog> set = dialogs.get(activity);
        if (set != null) {
            for (Iterator<Dialog> it = set.iterator(); it.hasNext(); ) {
                if (!it.next().isShowing()) {
                    it.remove();
                }
            }
        }
    }

    /** Closes every dialog still showing over the activity. */
    public static void onDestory(Activity activity) {
        Set<Dialog> set = dialogs.remove(activity);
        if (set != null) {
            for (Dialog dialog : set) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }
}
