/*
 * Shows a back-camera preview through the Qiniu MediaStreamingManager and lets the user switch
 * cameras and pick a clarity label. It then passes that label and a seek-bar value on to
 * StartPlayerActivity. onLCreate builds the streaming profile and the camera and microphone
 * settings, then prepares the manager. onResume, onPause and onDestroy resume, pause and destroy
 * it, each after checking for a null manager. A bottom-sheet dialog of clarity options writes the
 * chosen label into tv_current_leg, and create_play reads it from there.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.http.handler.PalyVideoHanlder;
import com.qualaLia.utils.CameraPreviewFrameView;
import com.qualaLia.utils.LanHanUtils;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;

import java.io.IOException;
import java.net.InetAddress;

public class PrePlayerActivity extends LActivity {
    private MediaStreamingManager streamingManager;
    private CameraStreamingSetting setting;
    private MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    private StreamingProfile streamingProfile;
    private TextView tv_current_leg;
    private SeekBar seekBar ;
    private PalyVideoHanlder palyVideoHanlder;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        LanHanUtils.setPlayStyle(PrePlayerActivity.this.getWindow());
        setContentView(R.layout.activity_pre_playing);
        ActivityUtils.getInstance().pushActivity(this);
        palyVideoHanlder=new PalyVideoHanlder(this);
        tv_current_leg = (TextView) findViewById(R.id.tv_current_leg);
        seekBar = (SeekBar) findViewById(R.id.timeline);
        CameraPreviewFrameView cameraPreviewFrameView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);
        streamingProfile = new StreamingProfile();
        // Any exception during setup is printed and swallowed, so streamingManager may stay null;
        // this is why every later use checks it first.
        try {
            // The profile is built by chained setters, and the DNS manager from getMyDnsManager is
            // attached to it.
            streamingProfile.setVideoQuality(12).setAudioQuality(11).setEncodingSizeLevel(4).setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY).setDnsManager(getMyDnsManager()).setFpsControllerEnable(true).setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3)).setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
            setting = new CameraStreamingSetting();
            setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK).setContinuousFocusModeEnabled(true).setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM).setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            streamingManager = new MediaStreamingManager(this, cameraPreviewFrameView, AVCodecType.HW_VIDEO_CODEC);
            mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
            mMicrophoneStreamingSetting.setBluetoothSCOEnabled(false);
            streamingManager.prepare(setting, mMicrophoneStreamingSetting, null, streamingProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View eligibility = LayoutInflater.from(PrePlayerActivity.this).inflate(R.layout.pp_video_egibility_view, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PrePlayerActivity.this);
        bottomSheetDialog.setContentView(eligibility);
        // The sheet container's own background is made transparent so only the inflated layout's
        // background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        findViewById(R.id.img_switch_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching does nothing if setup failed before the manager was created.
                if (streamingManager != null) {
                    streamingManager.switchCamera();
                }
            }
        });
        findViewById(R.id.tv_set_video_legibility).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.show();
            }
        });
        // Each option only changes the shown label and closes the sheet; streamingProfile is not
        // touched, so the encoder settings stay as set in onLCreate.
        eligibility.findViewById(R.id.tv_1).setOnClickListener(v -> {
            tv_current_leg.setText("流畅");
            bottomSheetDialog.dismiss();
        });
        eligibility.findViewById(R.id.tv_2).setOnClickListener(v -> {
            tv_current_leg.setText("高清");
            bottomSheetDialog.dismiss();
        });
        eligibility.findViewById(R.id.tv_3).setOnClickListener(v -> {
            tv_current_leg.setText("超清");
            bottomSheetDialog.dismiss();
        });
        eligibility.findViewById(R.id.tv_cancle).setOnClickListener(v ->
                bottomSheetDialog.dismiss());

        findViewById(R.id.back).setOnClickListener(v -> PrePlayerActivity.this.finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (streamingManager != null) {
            streamingManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (streamingManager != null) {
            streamingManager.pause();
        }
    }
    /**
     * Puts three resolvers into a DnsManager in this order: DnspodFree, the system default
     * resolver, and a Resolver bound to a fixed address. NetworkInfo.normal is given as the
     * network state.
     */
    private static DnsManager getMyDnsManager() {
        IResolver dnspodFree = new DnspodFree();
        IResolver systemResolver = AndroidDnsServer.defaultResolver();
        IResolver dnspodResolver = null;
        try {
            dnspodResolver = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{dnspodFree, systemResolver, dnspodResolver});
    }

    /**
     * Sends the seek bar's progress as "progress" and the shown clarity label as "leg". It then
     * finishes this screen, so onDestroy releases the preview's streaming manager and going back
     * from StartPlayerActivity does not return here.
     */
    public void create_play(View view) {
        int progress=seekBar.getProgress();
        Intent intent=new Intent(this,StartPlayerActivity.class);
        intent.putExtra("progress",progress);
        intent.putExtra("leg",tv_current_leg.getText().toString());
        startActivity(intent);
        PrePlayerActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is destroyed after super.onDestroy and only if setup created it.
        if (streamingManager != null) {
            streamingManager.destroy();
        }
        ActivityUtils.getInstance().popActivity(this);
    }
}
