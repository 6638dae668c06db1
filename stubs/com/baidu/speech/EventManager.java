// Stand-in for Baidu speech (not served here): no speech service. "asr.start" delivers, on the main thread, the text
// set through setRecognizedText as the final result (or error 7, no match, when none is set); "wp.start" delivers a
// wake-up ("wp.data", errorCode 0) when a word is set through setWakeUpWord.
package com.baidu.speech;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventManager {

    private static String recognizedText;
    private static String wakeUpWord;

    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    EventManager() {
    }

    public static void setRecognizedText(String text) {
        recognizedText = text;
    }

    public static void setWakeUpWord(String word) {
        wakeUpWord = word;
    }

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Params and audio data are ignored here; Baidu's recogniser takes its settings from the
     * params JSON.
     */
    public void send(String event, String params, byte[] data, int offset, int length) {
        try {
            if ("asr.start".equals(event)) {
                String text = recognizedText;
                post("asr.ready", "{}");
                if (text != null) {
                    post("asr.begin", "{}");
                    post("asr.end", "{}");
                    JSONObject result = new JSONObject().put("results_recognition", new JSONArray().put(text))
                            .put("result_type", "final_result").put("best_result", text).put("error", 0);
                    post("asr.partial", result.toString());
                    post("asr.finish", "{\"error\":0,\"sub_error\":0,\"desc\":\"Speech Recognize success.\"}");
                } else {
                    post("asr.finish", "{\"error\":7,\"sub_error\":7001,\"desc\":\"No recognition result match\"}");
                }
                post("asr.exit", "{}");
            } else if ("asr.stop".equals(event) || "asr.cancel".equals(event) || "wp.stop".equals(event)) {
                // asr.stop drops a queued result, as asr.cancel does; Baidu's asr.stop only ends
                // recording and still delivers the result.
                handler.removeCallbacksAndMessages(null);
                if (!"wp.stop".equals(event)) post("asr.exit", "{}");
            } else if ("wp.start".equals(event) && wakeUpWord != null) {
                post("wp.data", new JSONObject().put("errorCode", 0).put("word", wakeUpWord).toString());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(final String event, final String params) {
        handler.post(() -> {
            for (EventListener l : new ArrayList<>(listeners)) l.onEvent(event, params, null, 0, 0);
        });
    }
}
