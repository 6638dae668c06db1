// Stand-in for Alibaba Cloud push (not served here): the push service with no server behind it; calls succeed locally.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    String getDeviceId();
}
