/*
 * Shows a back-camera preview through the streaming SDK and lets the user create a broadcast room
 * by title. Once the server returns a push address, it hands off to HWCameraStreamingActivity and
 * closes. onLCreate builds the profile, camera and microphone settings and prepares the
 * MediaStreamingManager. The manager then follows the activity lifecycle: resumed in onResume,
 * paused in onPause and destroyed in onDestroy. create_play sends the title through
 * PalyVideoHanlder, and the reply comes back in onResultHandler under CREATE_PALY_DETAIL. The
 * progress and leg extras received at start are passed on unchanged to the next screen.
 */
package com.qualaLia.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.cyrevan.base.manager.ActivityUtils;
import com.qualaLia.R;
import com.qualaLia.http.handler.PalyVideoHanlder;
import com.qualaLia.http.request.CreatePayReq;
import com.qualaLia.http.response.CreatePlayResp;
import com.qualaLia.utils.CameraPreviewFrameView;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.qualaLia.utils.ToastUtils;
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

public class StartPlayerActivity extends LActivity {
    private StreamingProfile streamingProfile;
    private CameraStreamingSetting setting;
    private MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    private MediaStreamingManager streamingManager;
    private TextView tv_title_content;
    /**
     * Sends the create-room request; its replies are matched in onResultHandler by the
     * CREATE_PALY_DETAIL code.
     */
    private PalyVideoHanlder palyVideoHanlder;

    /**
     * Taken from the launching intent and only read again when building the intent for
     * HWCameraStreamingActivity.
     */
    private int progress;
    private String leg;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        LanHanUtils.setPlayStyle(getWindow());
        setContentView(R.layout.activity_start_playing);
        palyVideoHanlder = new PalyVideoHanlder(this);
        CameraPreviewFrameView cameraPreviewFrameView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);
        streamingProfile = new StreamingProfile();
        // Registers this screen with the shared activity stack; onDestroy pops it, so the two
        // calls must stay paired.
        ActivityUtils.getInstance().pushActivity(this);
        // If anything in this block throws, streamingManager can stay null, which is why the
        // camera switch and the lifecycle methods check it before use.
        try {
            // DNS lookups for streaming go through getMyDnsManager, and adaptive bitrate and
            // frame-rate control are switched on.
            streamingProfile.setVideoQuality(12)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(4)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                    .setDnsManager(getMyDnsManager())
                    .setAdaptiveBitrateEnable(true)
                    .setFpsControllerEnable(true)
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
            setting = new CameraStreamingSetting();
            setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                    .setContinuousFocusModeEnabled(true)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            // Uses hardware encoders for both video and audio and draws the preview into the view
            // found above.
            streamingManager = new MediaStreamingManager(this, cameraPreviewFrameView, AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC);
            mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
            mMicrophoneStreamingSetting.setBluetoothSCOEnabled(false);
            // Needs the camera setting, microphone setting and profile built above; onResume later
            // calls resume on this manager.
            streamingManager.prepare(setting, mMicrophoneStreamingSetting, null, streamingProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.img_switch_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a manager that was never created because setup threw.
                if (streamingManager != null) {
                    streamingManager.switchCamera();
                }
            }
        });
        tv_title_content = (TextView) findViewById(R.id.tv_title_content);

        // Falls back to 0 when the extra is absent, while leg stays null in that case.
        progress = getIntent().getIntExtra("progress",0);
        leg = getIntent().getStringExtra("leg");

        findViewById(R.id.back).setOnClickListener(v -> finish());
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
     * Builds a DnsManager from three resolvers, passed in this order: DnspodFree, the system
     * resolver, then a resolver for a fixed address. If creating that last resolver throws, its
     * slot in the array is null.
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
     * Rejects an empty title with a toast and sends nothing. Otherwise it posts the title as JSON
     * to the server, and the answer arrives later in onResultHandler.
     */
    public void create_play(View view) {
        String title = tv_title_content.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtils.SingleToastUtil(this,"标题不能为空");
            return;
        }
        CreatePayReq createPayReq=new CreatePayReq(title);
        palyVideoHanlder.request(new LReqEntity("https://app.service.example/lanhan-interface/" +
                "/lanhan/broadcast/newStudio", null,JsonUtils.toJson(createPayReq)),PalyVideoHanlder.CREATE_PALY_DETAIL);
    }
    @Override
    public void onResultHandler(LMessage msg, int what) {
        if(what==PalyVideoHanlder.CREATE_PALY_DETAIL){
            // Success means a non-null message with an object and arg1 equal to 0. The push
            // address is then forwarded with progress and leg, the keyboard is hidden and this
            // screen finishes, which lets onDestroy release the manager.
            if(msg != null && msg.getObj() != null && msg.getArg1() == 0){
                CreatePlayResp createPlayResp= (CreatePlayResp) msg.getObj();
                String url=createPlayResp.data.getPushAddress();
                Intent intent=new Intent(StartPlayerActivity.this,HWCameraStreamingActivity.class);
                intent.putExtra("stream_publish_url",url);
                intent.putExtra("progress",progress);
                intent.putExtra("leg",leg);
                startActivity(intent);
                LanHanUtils.hideInput(this);
                finish();
            }else if (msg != null) {
                ToastUtils.SingleToastUtil(this,msg.getStr());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (streamingManager != null) {
            streamingManager.destroy();
        }
        // Removes this screen from the stack it joined in onLCreate.
        ActivityUtils.getInstance().popActivity(this);
    }
}
