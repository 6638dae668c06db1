// Stand-in for Qiniu PLDroid media streaming (not served here): streaming states.
package com.qiniu.pili.droid.streaming;

public enum StreamingState { PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, DISCONNECTED }
