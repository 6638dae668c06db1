// Stand-in for Baidu speech (not served here): makes the recogniser ("asr") or wake-up ("wp") event manager.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager();
    }
}
