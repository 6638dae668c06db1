/*
 * Runs a live push stream from the device camera with a chat-room message overlay. onCreate reads
 * the publish URL, a quality label and a beauty level from the Intent and prepares a
 * MediaStreamingManager with them. onStateChanged starts pushing once the manager reports READY,
 * and onResume, onPause and onDestroy pass the lifecycle on to the manager. Alongside this, the
 * activity joins a RongIM chat room keyed by the user's own id and loads the latest messages.
 * Incoming and sent messages are appended to messageList, which backs the ListView adapter, and
 * MyHandler queues incoming-message updates on the main thread.
 */
package com.qualaLia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalvoLix.util.LSharePreference;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.ImMsgAdapter;
import com.qualaLia.ui.views.PromptDialog;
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
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HWCameraStreamingActivity extends VideoPlayerBaseActivity implements StreamingStateChangedListener, CameraPreviewFrameView.Listener {

    private CameraStreamingSetting setting;
    private MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    private MediaStreamingManager streamingManager;
    private StreamingProfile streamingProfile;
    private CameraPreviewFrameView cameraPreviewFrameView;
    private MyHandler myHandler;
    /**
     * Tag values for the beauty and light toggles. Both toggles start as STATUS_CHECK and flip on
     * each click.
     */
    private static final String STATUS_CHECK = "0";
    private static final String STATUS_UNCHECKED = "1";
    private ImageView img_switch_beauty, img_switch_tron;
    private View option_view;
    private View ll_send;
    private EditText ed_comment;
    private TextView tv_sure;
    private ListView lv_msg;
    public ImMsgAdapter msgAdapter;
    /**
     * The backing list of msgAdapter. Every add must be followed by notifyDataSetChanged before
     * the ListView shows the change.
     */
    List<Message> messageList = new ArrayList<>();
    private String userId;
    private LSharePreference sharePreference;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hwcamera_streaming);
        LanHanUtils.setStatusBarColor(HWCameraStreamingActivity.this, Color.parseColor("#80000000"));
        initView();
        cameraPreviewFrameView.setListener(this);
        // Passed unchanged to the profile as the push target.
        String publishUrl = getIntent().getStringExtra("stream_publish_url");
        Intent intent = getIntent();
        String leg = intent.getStringExtra("leg");
        int videoQuality;
        // A switch on a String throws NullPointerException if the leg extra is absent. Any label
        // other than the two explicit cases, including the first case's label, gives quality 1.
        switch (leg) {
            case "流畅":
            default:
                videoQuality = 1;
                break;
            case "高清":
                videoQuality = 11;
                break;
            case "超清":
                videoQuality = 21;
                break;
        }
        final int intExtra = intent.getIntExtra("progress", 0);
        // The integer extra is divided by ten to give the beauty strength. For example, 7 becomes
        // 0.7f for all three FaceBeautySetting values, and a missing extra gives 0.
        final float progress = (float) intExtra / 10;
        msgAdapter = new ImMsgAdapter(messageList);
        lv_msg.setAdapter(msgAdapter);
        streamingProfile = new StreamingProfile();
        // Any exception in this block is only printed, so streamingManager can remain null. Every
        // later use checks for that.
        try {
            streamingProfile.setVideoQuality(videoQuality)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(4)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                    .setDnsManager(getMyDnsManager())
                    .setAdaptiveBitrateEnable(true)
                    .setFpsControllerEnable(true)
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setPublishUrl(publishUrl)
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

            setting = new CameraStreamingSetting();
            setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                    .setContinuousFocusModeEnabled(true)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM);

            setting.setBuiltInFaceBeautyEnabled(true);
            setting.setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(progress, progress, progress));
            setting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

            streamingManager = new MediaStreamingManager(this, cameraPreviewFrameView,
                    AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC);

            mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
            mMicrophoneStreamingSetting.setBluetoothSCOEnabled(false);
            // prepare takes the camera, microphone and stream settings. The state listener set
            // next receives READY, which triggers the push.
            streamingManager.prepare(setting, mMicrophoneStreamingSetting, null, streamingProfile);
            streamingManager.setStreamingStateListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created here on the main thread, before initReceiveListener starts posting to it.
        myHandler = new MyHandler(this);

        findViewById(R.id.img_switch_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streamingManager != null) {
                    streamingManager.switchCamera();
                }
            }
        });

        img_switch_beauty.setTag(STATUS_CHECK);
        // At STATUS_CHECK the beauty is at the Intent's level. A click zeroes all three values and
        // marks STATUS_UNCHECKED, and the next click restores the Intent level.
        img_switch_beauty.setOnClickListener(v -> {
            if (v.getTag().toString().equals(STATUS_CHECK)) {
                CameraStreamingSetting.FaceBeautySetting fbSetting = new CameraStreamingSetting.FaceBeautySetting(0.0f, 0.0f, 0.0f);
                if (streamingManager != null) {
                    streamingManager.updateFaceBeautySetting(fbSetting);
                }
                v.setTag(STATUS_UNCHECKED);
                img_switch_beauty.setImageResource(R.mipmap.live_beauty_on);
            } else {
                CameraStreamingSetting.FaceBeautySetting fbSetting = new CameraStreamingSetting.FaceBeautySetting(progress, progress, progress);
                if (streamingManager != null) {
                    streamingManager.updateFaceBeautySetting(fbSetting);
                }
                v.setTag(STATUS_CHECK);
                img_switch_beauty.setImageResource(R.mipmap.live_beauty_off);
            }
        });
        img_switch_tron.setTag(STATUS_CHECK);
        // The first click turns the light on and marks STATUS_UNCHECKED, and the next click turns
        // it off. The tag only follows clicks, not which camera is in use.
        img_switch_tron.setOnClickListener(v -> {
            if (v.getTag().toString().equals(STATUS_CHECK)) {
                v.setTag(STATUS_UNCHECKED);
                img_switch_tron.setImageResource(R.mipmap.live_sgd_off);
                if (streamingManager != null) {
                    streamingManager.turnLightOn();
                }
            } else {
                v.setTag(STATUS_CHECK);
                if (streamingManager != null) {
                    streamingManager.turnLightOff();
                }
                img_switch_tron.setImageResource(R.mipmap.live_sgd_on);
            }

        });

        // The text is read before the field is cleared. An empty field still goes to sendMsg.
        tv_sure.setOnClickListener(v -> {
            LanHanUtils.closeSoftInputFromWidow(HWCameraStreamingActivity.this, ed_comment);
            sendMsg(ed_comment.getText().toString());
            ed_comment.setText("");
        });
        sharePreference = LSharePreference.getInstance(this);
        // The user's own id also serves as the chat room id for joining, history, sending and
        // quitting.
        userId = sharePreference.getString("sp_user_id", "");
        userName = sharePreference.getString("user_name");
        // Set before joining, so live messages can arrive before the history is loaded.
        initReceiveListener();
        // History loads only after a successful join. Join errors are ignored, and in that case no
        // history is fetched.
        RongIM.getInstance().joinChatRoom(userId, 0, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                getLastMsg();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

        // Tapping the option bar replaces it with the input row and opens the keyboard. The focus
        // and touch listeners below switch the two rows back.
        option_view.setOnClickListener(v -> {
            option_view.setVisibility(View.GONE);
            ll_send.setVisibility(View.VISIBLE);
            LanHanUtils.showSoftInputFromWindow(HWCameraStreamingActivity.this, ed_comment);
        });

        ed_comment.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                option_view.setVisibility(View.VISIBLE);
                ll_send.setVisibility(View.GONE);
            }
        });

        // Returns false so the touch is not consumed and CameraPreviewFrameView still receives it.
        cameraPreviewFrameView.setOnTouchListener((v, event) -> {
            option_view.setVisibility(View.VISIBLE);
            ll_send.setVisibility(View.GONE);
            LanHanUtils.closeSoftInputFromWidow(HWCameraStreamingActivity.this, ed_comment);
            return false;
        });
        // Confirming stops the push before finish. The manager itself is released in onDestroy.
        findViewById(R.id.back).setOnClickListener(v -> {
            new PromptDialog.Builder(HWCameraStreamingActivity.this)
                    .setTitle("确定离开直播页面吗?")
                    .setButton1("确定", (dialog, which) -> {
                        if (streamingManager != null) {
                            streamingManager.stopStreaming();
                        }
                        finish();
                    })
                    .setButton2("取消", new PromptDialog.OnClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        });
    }

    /**
     * Fetches up to five of the latest chat-room messages and reverses them before appending. They
     * therefore land in the opposite order to how the call returns them, after any messages
     * already received.
     */
    private void getLastMsg() {
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.CHATROOM, userId, 5, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                Collections.reverse(messages);
                messageList.addAll(messages);
                msgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void initReceiveListener() {
        // The listener is static on RongIM, so it replaces any earlier one, and onDestroy clears
        // it. Only chat-room messages are handled.
        RongIM.setOnReceiveMessageListener((message, i) -> {
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                // The add and the empty message both go to MyHandler's main-thread queue in that
                // order. The list is therefore changed before handleMessage refreshes the adapter.
                myHandler.post(() -> messageList.add(message));
                myHandler.sendEmptyMessage(0);
            }
            return false;
        });
    }

    /**
     * The sender's name becomes the TextMessage content and the typed text goes in its extra. The
     * message is added and shown before sending, with the last row scrolled into view. The send
     * callbacks are empty, so the message stays in the list whatever the send outcome.
     */
    public void sendMsg(String msg) {
        option_view.setVisibility(View.VISIBLE);
        ll_send.setVisibility(View.GONE);
        LanHanUtils.closeSoftInputFromWidow(HWCameraStreamingActivity.this, ed_comment);
        TextMessage textMessage = new TextMessage(userName);
        textMessage.setExtra(msg);
        Message message = Message.obtain(userId, Conversation.ConversationType.CHATROOM, textMessage);
        messageList.add(message);
        msgAdapter.notifyDataSetChanged();
        lv_msg.smoothScrollToPosition(messageList.size() - 1);
        RongIM.getInstance().sendMessage(message, msg, msg, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Paired with pause below. The null check covers a setup that failed in onCreate.
     */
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued adds and refreshes so none of them run after the activity is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        // Cleared before quitting the room so no further messages are posted through this
        // activity's handler.
        RongIM.setOnReceiveMessageListener(null);
        RongIM.getInstance().quitChatRoom(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        if (streamingManager != null) {
            streamingManager.destroy();
        }
    }


    /**
     * When READY arrives, startStreaming runs on a new thread instead of the callback's thread.
     * All other states are ignored.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        switch (streamingState) {
            case READY:
                new Thread(() -> {
                    if (streamingManager != null) {
                        streamingManager.startStreaming();
                    }
                }).start();
                break;
            default:
                break;
        }
    }


    /**
     * No tap or zoom handling is done here; both callbacks just return false.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onZoomValueChanged(float v) {
        return false;
    }

    public void initView() {
        cameraPreviewFrameView = (CameraPreviewFrameView) findViewById(R.id.cameraPreview_surfaceView);
        option_view = findViewById(R.id.ll);
        img_switch_beauty = (ImageView) findViewById(R.id.img_switch_beauty);
        img_switch_tron = (ImageView) findViewById(R.id.img_switch_tron);
        ll_send = findViewById(R.id.ll_send);
        ed_comment = (EditText) findViewById(R.id.ed_comment);
        tv_sure = (TextView) findViewById(R.id.tv_ensure);
        lv_msg = (ListView) findViewById(R.id.lv_msg);
    }

    /**
     * Builds the resolver chain given to the profile: DnspodFree first, then the system resolver,
     * then a resolver at a fixed address. If creating that last resolver throws, r2 stays null and
     * is still placed in the array.
     */
    private static DnsManager getMyDnsManager() {
        IResolver r0 = new DnspodFree();
        IResolver r1 = AndroidDnsServer.defaultResolver();
        IResolver r2 = null;
        try {
            r2 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{r0, r1, r2});
    }

    /**
     * Static, with a weak reference, so queued messages do not keep a destroyed activity alive.
     * Any message, whatever its what value, refreshes the adapter if the activity still exists.
     */
    static class MyHandler extends Handler {
        private final WeakReference<HWCameraStreamingActivity> cameraStreamingActivityWeakReference;

        public MyHandler(HWCameraStreamingActivity cameraStreamingActivity) {
            this.cameraStreamingActivityWeakReference = new WeakReference<>(cameraStreamingActivity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            final HWCameraStreamingActivity cameraStreamingActivity = cameraStreamingActivityWeakReference.get();
            if (cameraStreamingActivity != null) {
                cameraStreamingActivity.msgAdapter.notifyDataSetChanged();
            }
        }
    }
}
