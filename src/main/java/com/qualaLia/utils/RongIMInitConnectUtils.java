/*
 * Starts the chat client's connection with a token. Only a successful connect reaches the
 * listener; a rejected token or any other error only shows a toast.
 */
package com.qualaLia.utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/** Connects the chat client with a user's token and reports success. */
public class RongIMInitConnectUtils {

    public interface ConnectListener {
        void connectSuccess();
    }

    public static void connect(String token, final ConnectListener listener) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                ToastUtils.showToast("聊天登录失效，请重新登录");
            }

            @Override
            public void onSuccess(String userId) {
                // The user id passed back is not forwarded, and a null listener is allowed.
                if (listener != null) listener.connectSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showToast("聊天连接失败");
            }
        });
    }
}
