// Stand-in for RongCloud IMKit (not served here): the list of conversations kept by RongIM (of the host activity's
// ?type=..., private by default), latest first; a tap opens the conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class SubConversationListFragment extends Fragment {

    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private final List<Conversation> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final Runnable refresh = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity() == null ? null : getActivity().getIntent().getData();
        if (data != null && data.getQueryParameter("type") != null) {
            type = Conversation.ConversationType.fromName(data.getQueryParameter("type"));
        }
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = shown.get(position);
            RongIM.getInstance().startConversation(view.getContext(), c.getConversationType(), c.getTargetId(),
                    title(c));
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().addObserver(refresh);
        refresh();
    }

    @Override
    public void onPause() {
        RongIM.getInstance().removeObserver(refresh);
        super.onPause();
    }

    private static String title(Conversation c) {
        UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
        return info != null && info.getName() != null ? info.getName() : c.getTargetId();
    }

    /**
     * Rows show only the title and the last text, while IMKit's list also shows an avatar, a time
     * and an unread count.
     */
    private void refresh() {
        if (adapter == null) return;
        shown.clear();
        shown.addAll(RongIM.getInstance().getConversationList(type));
        adapter.clear();
        for (Conversation c : shown) {
            String last = c.getLatestMessage() != null && c.getLatestMessage().getContent() instanceof TextMessage
                    ? ((TextMessage) c.getLatestMessage().getContent()).getContent() : "";
            adapter.add(title(c) + "\n" + last);
        }
    }
}
