// Stand-in for RongCloud IMKit (not served here): the chat screen of the conversation named by the host activity's
// rong://.../conversation/<type>?targetId=... data: the messages kept by RongIM and an input row that sends text.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private ArrayAdapter<String> adapter;
    private final Runnable refresh = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity() == null ? null : getActivity().getIntent().getData();
        if (data != null) {
            targetId = data.getQueryParameter("targetId");
            if (data.getPathSegments().size() > 1) type = Conversation.ConversationType.fromName(data.getPathSegments().get(1));
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Only text can be sent here, while IMKit's input bar also has voice, emoji and plugin
        // buttons.
        LinearLayout inputRow = new LinearLayout(inflater.getContext());
        final EditText input = new EditText(inflater.getContext());
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text) || targetId == null) return;
            input.setText("");
            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, new TextMessage(text)), text, null,
                    new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            refresh();
                        }

                        @Override
                        public void onSuccess(Message message) {
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        }
                    });
        });
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(send);
        root.addView(inputRow);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addObserver(refresh);
        if (targetId != null) RongIM.getInstance().clearMessagesUnreadStatus(type, targetId);
        refresh();
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeObserver(refresh);
        super.onPause();
    }

    private void refresh() {
        if (adapter == null || targetId == null) return;
        adapter.clear();
        for (Message m : RongIM.getInstance().getMessages(type, targetId)) {
            // Senders appear only by name or user id, with none of IMKit's avatars or message
            // bubbles.
            UserInfo sender = m.getSenderUserId() == null ? null : RongIM.getInstance().getUserInfo(m.getSenderUserId());
            String who = sender != null ? sender.getName() : m.getSenderUserId();
            String text = m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : "";
            adapter.add(who == null ? text : who + ": " + text);
        }
    }
}
