// Stand-in for RongCloud push (not served here): a receiver for push notifications, which arrive as broadcasts carrying
// "pushType" and "message" extras.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = intent.getParcelableExtra("message");
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        // Whatever the callbacks return is ignored in this stub. In the RongCloud library,
        // returning true means the app shows its own notification, and returning false lets the
        // SDK show its default one.
        if (ACTION_CLICKED.equals(intent.getAction())) onNotificationMessageClicked(context, pushType, message);
        else onNotificationMessageArrived(context, pushType, message);
    }
}
