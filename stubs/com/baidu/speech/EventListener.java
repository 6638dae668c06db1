// Stand-in for Baidu speech (not served here): receives recogniser / wake-up events.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
