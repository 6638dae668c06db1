/*
 * Wraps one speech EventManager created for "asr" and forwards its named raw events to a single
 * IRecogListener through the nested Adapter. start serialises the parameter map to JSON and sends
 * it with the start command; stop and cancel send their commands without parameters.
 * setEventListener can be called again to replace the target. release cancels, unregisters and
 * drops the manager, after which every call does nothing.
 */
package com.qualaLia.component.bdspeak.recog;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.qualaLia.component.bdspeak.recog.listener.IRecogListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * One Baidu "asr" EventManager: start/stop/cancel a recognition with JSON parameters, and turn its
 * events (asr.ready, asr.partial, asr.finish ...) into IRecogListener calls.
 */
public class MyRecognizer {
    /**
     * Set to null by release; each method checks it first, so calls after release are ignored.
     */
    private EventManager asr;
    private EventListener eventListener;

    public MyRecognizer(Context context, IRecogListener listener) {
        asr = EventManagerFactory.create(context, "asr");
        setEventListener(listener);
    }

    public void setEventListener(IRecogListener listener) {
        if (asr == null) return;
        // The previous adapter is unregistered first, so events never reach two targets at once.
        if (eventListener != null) asr.unregisterListener(eventListener);
        eventListener = new Adapter(listener);
        asr.registerListener(eventListener);
    }

    public void start(Map<String, Object> params) {
        if (asr != null) asr.send("asr.start", new JSONObject(params).toString(), null, 0, 0);
    }

    /** Stops listening; the result of what was said still arrives. */
    public void stop() {
        if (asr != null) asr.send("asr.stop", null, null, 0, 0);
    }

    public void cancel() {
        if (asr != null) asr.send("asr.cancel", null, null, 0, 0);
    }

    public void release() {
        if (asr == null) return;
        cancel();
        if (eventListener != null) asr.unregisterListener(eventListener);
        asr = null;
    }

    /**
     * Maps event names and their JSON parameter strings onto the IRecogListener callbacks; unknown
     * names are ignored.
     */
    private static class Adapter implements EventListener {
        private final IRecogListener l;

        Adapter(IRecogListener l) {
            this.l = l;
        }

        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            if (l == null || name == null) return;
            JSONObject json = parse(params);
            switch (name) {
                case "asr.ready": l.onAsrReady(); break;
                case "asr.begin": l.onAsrBegin(); break;
                case "asr.end": l.onAsrEnd(); break;
                case "asr.partial":
                    String[] results = results(json);
                    // Partial and final texts arrive under the same event name; only result_type
                    // tells them apart.
                    if ("final_result".equals(json.optString("result_type"))) l.onAsrFinalResult(results);
                    else l.onAsrPartialResult(results);
                    break;
                case "asr.finish":
                    // A finish event with error 0 is a normal end and gives no callback; optInt
                    // yields 0 when the field is missing.
                    int error = json.optInt("error");
                    if (error != 0) l.onAsrFinishError(error, json.optString("desc"));
                    break;
                case "asr.volume": l.onAsrVolume(json.optInt("volume-percent")); break;
                case "asr.exit": l.onAsrExit(); break;
                default: break;
            }
        }

        /**
         * Null or malformed parameters become an empty object, so the opt lookups above return
         * defaults instead of throwing.
         */
        private static JSONObject parse(String params) {
            try {
                return params == null ? new JSONObject() : new JSONObject(params);
            } catch (Exception e) {
                return new JSONObject();
            }
        }

        /**
         * A missing results_recognition gives an empty array, never null; e.g. ["a","b"] becomes
         * {"a","b"}.
         */
        private static String[] results(JSONObject json) {
            JSONArray arr = json.optJSONArray("results_recognition");
            if (arr == null) return new String[0];
            String[] out = new String[arr.length()];
            for (int i = 0; i < arr.length(); i++) out[i] = arr.optString(i);
            return out;
        }
    }
}
