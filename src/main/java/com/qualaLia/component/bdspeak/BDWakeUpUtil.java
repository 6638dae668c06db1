/*
 * Wraps one Baidu speech wake-up engine shared through a lazily created instance. The constructor
 * creates the engine, registers one event listener and reads the saved enable flag. start(Context)
 * first requests microphone, phone-state and storage permissions, then starts the engine only if
 * the flag is set. When the engine reports wake-up data, the error code in its JSON decides
 * whether every registered OnWakeUpListener gets onWakeUp or onWakeUpFailed.
 */
package com.qualaLia.component.bdspeak;

import android.Manifest;
import android.content.Context;
import android.util.Log;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.qualaLia.sp.SPState;
import com.qualaLia.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BDWakeUpUtil {
    /**
     * Created on the first getInstance call and then reused; later calls ignore their context
     * argument.
     */
    private static BDWakeUpUtil INSTANCE;
    private EventManager wakeup;
    private final EventListener eventListener;
    private final String TAG = "BDWakeUpUtil";

    /**
     * Listeners are called in the order they were added; duplicates are allowed, so a listener
     * added twice is notified twice, and removeWakeUpListener drops only its first occurrence.
     */
    private ArrayList<OnWakeUpListener> outListeners = new ArrayList<>(30);

    public interface OnWakeUpListener {
        void onWakeUp();

        void onWakeUpFailed();
    }

    private boolean wakeUpEnable = true;

    public static BDWakeUpUtil getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new BDWakeUpUtil(context);
        }
        return INSTANCE;
    }

    private BDWakeUpUtil(final Context context) {
        // The stored flag replaces the field's default of true, so a saved disabled setting keeps
        // start from sending wp.start.
        wakeUpEnable = SPState.Companion.getInstance().getWakeupEnable();
        wakeup = EventManagerFactory.create(context, "wp");
        eventListener = new EventListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                Log.d(TAG, String.format("event: name=%s, params=%s", name, params));
                // Only wp.data events are acted on, and all others are just logged; an errorCode
                // of 0 means a wake-up and any other value a failure, while params that are not
                // JSON or lack errorCode are printed and reach no listener.
                if (name.equals("wp.data")) {
                    try {
                        JSONObject json = new JSONObject(params);
                        int errorCode = json.getInt("errorCode");
                        if (errorCode == 0) {
                            if (outListeners != null && outListeners.size() > 0) {
                                for (OnWakeUpListener listener : outListeners) {
                                    listener.onWakeUp();
                                }
                            }
                        } else {
                            if (outListeners != null && outListeners.size() > 0) {
                                for (OnWakeUpListener listener : outListeners) {
                                    listener.onWakeUpFailed();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        wakeup.registerListener(eventListener);
    }

    /**
     * Builds the start parameters as JSON, with the keyword file read from the app's assets, but
     * sends wp.start only when the engine exists and wake-up is enabled; otherwise the call does
     * nothing.
     */
    private void start() {
        Map<String, Object> params = new TreeMap<>();
        params.put("accept-audio-volume", false);
        params.put("kws-file", "assets:///WakeUp.bin");
        params.put("appid", "YOUR_APP_ID");
        String json = new JSONObject(params).toString();
        if (wakeup != null && wakeUpEnable) {
            wakeup.send("wp.start", json, null, 0, 0);
        }
    }

    public void stop() {
        // This is not gated by the enable flag, so a running engine can always be stopped.
        if (wakeup != null) {
            wakeup.send("wp.stop", null, null, 0, 0);
        }
    }

    /**
     * 检测录音等权限中是否有被永久拒绝的
     */
    public static boolean hasAlwaysDeniedPermission(Context context) {
        // Checks the same three permissions that start(Context) requests.
        return AndPermission.hasAlwaysDeniedPermission(context, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 开始唤醒，包括了语音权限的检测
     */
    public void start(final Context context) {
        // The engine starts only from the granted callback; if permission is denied, a toast is
        // shown and nothing is sent to the engine.
        AndPermission.with(context).permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        start();
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                ToastUtils.SingleToastUtil(context, "请打开录音权限");
            }
        }).start();
    }

    public void addWakeUpListener(OnWakeUpListener listener) {
        if (outListeners != null) {
            outListeners.add(listener);
        }
    }

    public void removeWakeUpListener(OnWakeUpListener listener) {
        if (outListeners != null) {
            outListeners.remove(listener);
        }
    }

    /**
     * Changes only this in-memory flag: it is read at the next start, it does not stop an engine
     * already running, and it is not written back to the saved setting read in the constructor.
     */
    public void setWakeUpEnable(boolean wakeUpEnable) {
        this.wakeUpEnable = wakeUpEnable;
    }
}
