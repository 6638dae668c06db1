// Stand-in for RongCloud IMKit (not served here): the kit's context, present once RongIM.init has run.
package io.rong.imkit;

import android.content.Context;

public class RongContext {
    private static RongContext instance;
    private final Context context;

    private RongContext(Context context) {
        this.context = context;
    }

    static void init(Context context) {
        if (instance == null) instance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
