// Stand-in for RongCloud IMKit (not served here): no IM server. connect(token) succeeds for any non-empty token, with
// the token as the user id; conversations and messages are kept in memory, so a sent message is listed; a run or test
// can hand in an incoming message with receiveMessage. Callbacks arrive on the main thread.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private static RongIMClient.OnReceiveMessageListener receiveListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notify = new HashMap<>();
    private final List<Runnable> observers = new ArrayList<>();
    private final java.util.Set<String> asked = new java.util.HashSet<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> unreadHeard = new HashMap<>();
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private String currentUserId;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        INSTANCE.handler.post(() -> {
            if (TextUtils.isEmpty(token)) {
                INSTANCE.status = ConnectionStatus.TOKEN_INCORRECT;
                if (callback != null) callback.onTokenIncorrect();
                return;
            }
            INSTANCE.currentUserId = token;
            INSTANCE.status = ConnectionStatus.CONNECTED;
            if (callback != null) callback.onSuccess(token);
        });
    }

    /**
     * isCacheUserInfo is ignored: getUserInfo always keeps what the provider returns and asks it
     * at most once per user id, even after a null answer, unlike IMKit, where false turns that
     * caching off.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void disconnect() {
        status = ConnectionStatus.DISCONNECTED;
    }

    public void logout() {
        disconnect();
        currentUserId = null;
        conversations.clear();
        messages.clear();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
        changed();
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo info = users.get(userId);
        if (info == null && userInfoProvider != null && asked.add(userId)) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null) users.put(userId, info);
        }
        return info;
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void changed() {
        for (Runnable r : new ArrayList<>(observers)) r.run();
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : new ArrayList<>(unreadObservers.entrySet())) {
            int n = unreadCount(e.getValue());
            Integer last = unreadHeard.put(e.getKey(), n);
            if (last == null || last != n) e.getKey().onCountChanged(n);
        }
    }

    /** The observer hears the count of unread messages of the given types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        unreadHeard.put(observer, unreadCount(types));
        observer.onCountChanged(unreadHeard.get(observer));
    }

    private int unreadCount(Conversation.ConversationType... types) {
        int n = 0;
        for (Conversation.ConversationType t : types) {
            for (Map.Entry<String, Integer> e : unread.entrySet()) if (e.getKey().startsWith(t.getName() + "/")) n += e.getValue();
        }
        return n;
    }

    /** Marks a conversation read, as opening it does. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        if (unread.remove(key(type, targetId)) != null) changed();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private void store(Message message) {
        String k = key(message.getConversationType(), message.getTargetId());
        List<Message> list = messages.get(k);
        if (list == null) messages.put(k, list = new ArrayList<>());
        if (message.getSentTime() == 0) message.setSentTime(System.currentTimeMillis());
        list.add(message);
        Conversation c = conversations.remove(k);
        if (c == null) c = new Conversation(message.getConversationType(), message.getTargetId());
        c.setLatestMessage(message);
        conversations.put(k, c);
    }

    public void sendMessage(final Message message, String pushContent, String pushData,
            final IRongCallback.ISendMessageCallback callback) {
        // Without a connection the message is never stored, so it never shows in a list, while
        // IMKit keeps it in the conversation marked as failed.
        if (status != ConnectionStatus.CONNECTED) {
            if (callback != null) handler.post(() -> callback.onError(message, RongIMClient.ErrorCode.RC_NET_UNAVAILABLE));
            return;
        }
        message.setSenderUserId(currentUserId);
        store(message);
        if (callback != null) callback.onAttached(message);
        handler.post(() -> {
            if (callback != null) callback.onSuccess(message);
            changed();
        });
    }

    public void receiveMessage(final Message message) {
        handler.post(() -> {
            store(message);
            String k = key(message.getConversationType(), message.getTargetId());
            unread.put(k, unread.containsKey(k) ? unread.get(k) + 1 : 1);
            if (receiveListener != null) receiveListener.onReceived(message, 0);
            changed();
        });
    }

    /** Messages of one conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Conversations of the given types, latest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : conversations.values()) {
            for (Conversation.ConversationType t : types) if (c.getConversationType() == t) out.add(0, c);
        }
        return out;
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
            final RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> all = getMessages(type, targetId);
        final List<Message> latest = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && latest.size() < count; i--) latest.add(all.get(i));
        handler.post(() -> callback.onSuccess(latest));
    }

    /**
     * Joining and quitting chat rooms always succeed here and change nothing, while IMKit goes to
     * the server and can report onError.
     */
    public void joinChatRoom(String chatRoomId, int defMessageCount, final RongIMClient.OperationCallback callback) {
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    public void quitChatRoom(String chatRoomId, final RongIMClient.OperationCallback callback) {
        handler.post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    /**
     * The status is stored, but nothing here reads it, so muting has no effect, unlike in IMKit.
     */
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            final Conversation.ConversationNotificationStatus notificationStatus,
            final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        notify.put(key(type, targetId), notificationStatus);
        handler.post(() -> {
            if (callback != null) callback.onSuccess(notificationStatus);
        });
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(type.getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void startSubConversationList(Context context, Conversation.ConversationType type) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("subconversationlist").appendQueryParameter("type", type.getName()).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
