/*
 * Plays the stream in a JzvdStd player and, alongside it, joins the RongIM chat room named by
 * roomId. Incoming messages for that chat room, and this user's own messages once sent, pass
 * through addMsg on the UI thread into messageList, which backs the ListView adapter. After the
 * join succeeds, up to five latest messages are fetched, reversed and appended. onDestroy releases
 * all videos, removes the static receive listener and leaves the room if one was joined.
 */
package com.qualaLia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ZalvoLix.util.LSharePreference;
import com.qualaLia.R;
import com.qualaLia.ui.adapter.ImMsgAdapter;
import com.qualaLia.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Watches a live room: plays the "videoPath" stream and shows the chat room of the broadcaster
 * ("userId" extra, the room id HWCameraStreamingActivity joins), where the viewer can post.
 */
public class PLMediaPlayerActivity extends VideoPlayerBaseActivity {
    private JzvdStd videoplayer;
    private EditText ed_comment;
    private ListView lv_msg;
    private ImMsgAdapter msgAdapter;
    /**
     * Shared list behind msgAdapter; each change is followed by notifyDataSetChanged so the
     * ListView stays in step.
     */
    private final List<Message> messageList = new ArrayList<>();
    private String roomId;
    /**
     * Sender name read from preferences under "user_name"; it becomes the text content of each
     * sent message.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_media_player);
        videoplayer = findViewById(R.id.videoplayer);
        ed_comment = findViewById(R.id.ed_comment);
        lv_msg = findViewById(R.id.lv_msg);
        msgAdapter = new ImMsgAdapter(messageList);
        lv_msg.setAdapter(msgAdapter);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_ensure).setOnClickListener(v -> {
            sendMsg(ed_comment.getText().toString());
            ed_comment.setText("");
        });
        String path = getIntent().getStringExtra("videoPath");
        // Without a stream path, the screen closes before any chat room is joined, so roomId stays
        // null and onDestroy skips quitChatRoom.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.SingleToastUtil(this, "直播地址为空");
            finish();
            return;
        }
        videoplayer.setUp(path, "");
        videoplayer.startVideo();

        roomId = getIntent().getStringExtra("userId");
        userName = LSharePreference.getInstance(this).getString("user_name");
        // The filter keeps only chat-room messages whose target is roomId; this static listener is
        // cleared again in onDestroy.
        RongIM.setOnReceiveMessageListener((message, left) -> {
            if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                    && TextUtils.equals(roomId, message.getTargetId())) {
                // The callback may arrive off the main thread, so changes to the list and adapter
                // are posted to the UI thread.
                runOnUiThread(() -> addMsg(message));
            }
            return false;
        });
        RongIM.getInstance().joinChatRoom(roomId, 0, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.CHATROOM, roomId, 5,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                // The fetched batch is reversed in place, then appended after any
                                // live messages already received since the listener was set.
                                Collections.reverse(messages);
                                messageList.addAll(messages);
                                msgAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                            }
                        });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                runOnUiThread(() -> ToastUtils.SingleToastUtil(PLMediaPlayerActivity.this, "加入聊天室失败"));
            }
        });
    }

    private void addMsg(Message message) {
        messageList.add(message);
        msgAdapter.notifyDataSetChanged();
        // Scrolls to the last index; the list cannot be empty here because a message was just
        // added.
        lv_msg.smoothScrollToPosition(messageList.size() - 1);
    }

    /**
     * Same message shape as the broadcaster's: the content carries the sender's name, the extra
     * the typed text.
     */
    private void sendMsg(String msg) {
        // Empty input sends nothing; the caller clears the field either way.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        TextMessage textMessage = new TextMessage(userName);
        textMessage.setExtra(msg);
        Message message = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, textMessage);
        // The typed text is also passed as the push content and push data arguments.
        RongIM.getInstance().sendMessage(message, msg, msg, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // The user's own message appears in the list only after the send succeeds.
                runOnUiThread(() -> addMsg(message));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                runOnUiThread(() -> ToastUtils.SingleToastUtil(PLMediaPlayerActivity.this, "发送失败"));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, such as by leaving
        // fullscreen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        // Clears the static listener so that it no longer holds this activity once it is gone.
        RongIM.setOnReceiveMessageListener(null);
        if (roomId != null) {
            RongIM.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }
}
