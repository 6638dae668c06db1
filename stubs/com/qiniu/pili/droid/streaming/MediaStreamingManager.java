// Stand-in for Qiniu PLDroid media streaming (not served here): no camera, encoder or stream server. resume() reports
// READY, startStreaming() STREAMING, stopStreaming()/pause() SHUTDOWN, each on the main thread.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class MediaStreamingManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private StreamingStateChangedListener listener;
    private StreamingProfile profile;
    private CameraStreamingSetting camera;
    private boolean prepared, streaming;

    /**
     * The preview and the codec choice are ignored, so no camera picture is drawn into the
     * GLSurfaceView, unlike the library, which renders the camera there.
     */
    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting camera, StreamingProfile profile) {
        return prepare(camera, null, null, profile);
    }

    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone, Object watermark,
            StreamingProfile profile) {
        this.camera = camera;
        this.profile = profile;
        prepared = true;
        return true;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean resume() {
        if (!prepared) return false;
        report(StreamingState.READY);
        return true;
    }

    public void pause() {
        stopStreaming();
    }

    /**
     * Going live here reports STREAMING at once, with no network connection made. The library
     * first connects to the publish URL and reports CONNECTING before STREAMING.
     */
    public synchronized boolean startStreaming() {
        if (!prepared || profile == null || profile.getPublishUrl() == null) return false;
        streaming = true;
        report(StreamingState.STREAMING);
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (!streaming) return false;
        streaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public void destroy() {
        stopStreaming();
        prepared = false;
        listener = null;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public boolean switchCamera() {
        if (camera != null) camera.cameraId = camera.cameraId == 0 ? 1 : 0;
        return true;
    }

    public boolean turnLightOn() {
        return true;
    }

    public boolean turnLightOff() {
        return true;
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        if (camera != null) camera.faceBeauty = setting;
    }

    private void report(final StreamingState state) {
        handler.post(() -> {
            if (listener != null) listener.onStateChanged(state, null);
        });
    }
}
