/*
 * Keeps one process-wide registry of activities behind a lazily created singleton. Push and pop
 * are synchronized on that instance, so calls from several threads don't interleave on the stack.
 */
package com.cyrevan.base.manager;

import android.app.Activity;

import java.util.Stack;

/** Stack of the open activities: screens push themselves in onCreate and pop in onDestroy. */
public class ActivityUtils {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to threads that skip the lock.
     */
    private static volatile ActivityUtils instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityUtils() {
    }

    public static ActivityUtils getInstance() {
        if (instance == null) {
            synchronized (ActivityUtils.class) {
                if (instance == null) {
                    instance = new ActivityUtils();
                }
            }
        }
        return instance;
    }

    public synchronized void pushActivity(Activity activity) {
        // Duplicate pushes are ignored, so an activity appears at most once; null is ignored by
        // both push and pop.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }
}
