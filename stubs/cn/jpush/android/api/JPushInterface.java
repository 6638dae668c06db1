// Stand-in for JPush (not served here): no push server; an alias is reported as set (code 0).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
    }
}
