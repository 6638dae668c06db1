// Stand-in for Qiniu PLDroid media streaming (not served here): state callbacks.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
