/*
 * Shows a back-camera preview and pushes it as a live stream to the URL passed in the
 * "stream_publish_url" extra, using the Qiniu MediaStreamingManager. onLCreate builds the encoding
 * profile and the camera settings, prepares the manager and registers this activity as its state
 * listener. Streaming starts only when the manager reports READY. onResume, onPause and onDestroy
 * forward the activity lifecycle to the manager.
 */
package com.qualaLia.ui.activity;

import android.hardware.Camera;
import android.os.Bundle;

import com.ZalvoLix.activity.LActivity;
import com.qualaLia.R;
import com.qualaLia.utils.CameraPreviewFrameView;
import com.orhanobut.logger.Logger;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import java.net.URISyntaxException;

public class CreateVideoActivity extends LActivity implements StreamingStateChangedListener {
    private StreamingProfile mProfile;
    private MediaStreamingManager mMediaStreamingManager;


    @Override
    protected void onLCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_create_video);

        CameraPreviewFrameView cameraPreviewFrameView = findViewById(R.id.cameraPreview_surfaceView);
        String url = getIntent().getStringExtra("stream_publish_url");
        Logger.e(url);
        mProfile = new StreamingProfile();
        /**
         * 设置视频的编码质量。
         */
        try {
            // When the URL cannot be parsed, setPublishUrl throws, the exception is only printed,
            // and setup goes on with the profile as configured so far.
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setPublishUrl(url);
        } catch (URISyntaxException exception) {
            exception.printStackTrace();
        }


        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();

        // Selects the back camera with continuous focus and a medium preview size in a 16:9 ratio.
        cameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setContinuousFocusModeEnabled(true)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);

        // Encodes both video and audio in software, with the preview drawn into the layout's
        // CameraPreviewFrameView.
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC); // soft codec
        mMediaStreamingManager.prepare(cameraStreamingSetting, mProfile);
        mMediaStreamingManager.setStreamingStateListener(this);


    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        Logger.e("---------------------------------");
        switch (streamingState) {
            case READY:
                // startStreaming runs on a new thread instead of inside the state callback. The
                // null check skips the call when no manager is set at that point.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaStreamingManager != null) {
                            Logger.e("start");
                            mMediaStreamingManager.startStreaming();
                        }
                    }
                }).start();
                break;

            case STREAMING:
                Logger.e("stramm");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager is created in onLCreate, which runs before onResume, so it exists here.
        mMediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing the manager stops camera use while the screen is in the background, and onResume
        // picks it up again.
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.destroy();
        }
    }
}
