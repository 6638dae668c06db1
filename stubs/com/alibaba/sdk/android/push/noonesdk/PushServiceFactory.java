// Stand-in for Alibaba Cloud push (not served here): hands out the one local push service; the bound account is kept
// in memory.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    static class LocalPushService implements CloudPushService {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private final Handler handler = new Handler(Looper.getMainLooper());
        String account;

        @Override
        public void register(Context context, CommonCallback callback) {
            // Registering always reports success here, with the local random id, and makes no
            // network call. The cloud service can fail through onFailed, and its device id comes
            // from its server.
            handler.post(() -> callback.onSuccess(deviceId));
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            handler.post(() -> callback.onSuccess(account));
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            account = null;
            handler.post(() -> callback.onSuccess(deviceId));
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}
