/*
 * Builds a small voice-input screen in code and drives one recognition at a time through the
 * static DigitalDialogInput given to setInput. onCreate adds the activity to the input's listener
 * chain and starts listening. Recognizer events then update the status line, and the action button
 * either stops the current recording or starts a new one. A non-empty final result is posted on
 * the default EventBus as an AudioEvent carrying the intent's type, and the screen closes;
 * onDestroy leaves the chain and cancels any recognition still running.
 */
package com.qualaLia.component.bdspeak.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaLia.component.bdspeak.recog.listener.IRecogListener;
import com.qualaLia.event.AudioEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Voice input dialog: starts the recognizer set by {@link #setInput}, shows what is heard, and on
 * the final result posts an AudioEvent with the intent's "type" and the recognised text, then closes.
 */
public class BaiduAsrDialogActivity extends Activity implements IRecogListener {
    /**
     * Static, so setInput must run before the activity is launched, and every instance reads the
     * same input.
     */
    private static DigitalDialogInput input;
    private TextView status;
    private TextView action;
    private int type;
    /**
     * True from start() until a final result or an error arrives; it decides whether the action
     * button stops or restarts, and whether onDestroy cancels.
     */
    private boolean listening;

    public static void setInput(DigitalDialogInput digitalDialogInput) {
        input = digitalDialogInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to AudioEvent.COMMON_TYPE; the value is copied unchanged into
        // the posted event.
        type = getIntent().getIntExtra("type", AudioEvent.COMMON_TYPE);
        // 20 dp in pixels, e.g. 40 on a screen with density 2.0.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        status = new TextView(this);
        status.setTextSize(17);
        status.setTextColor(Color.parseColor("#333333"));
        status.setGravity(Gravity.CENTER);
        root.addView(status);
        action = new TextView(this);
        action.setTextColor(Color.parseColor("#55BC99"));
        action.setPadding(pad, pad, pad, 0);
        root.addView(action);
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setPadding(pad, pad / 2, pad, 0);
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        setContentView(root);
        action.setOnClickListener(v -> {
            if (input == null || input.getMyRecognizer() == null) return;
            if (listening) input.getMyRecognizer().stop();
            else start();
        });
        // Without a recognizer the screen stays open with an error text, and the action button
        // does nothing.
        if (input == null || input.getMyRecognizer() == null) {
            status.setText("语音识别不可用");
            return;
        }
        if (input.getListener() != null) input.getListener().addListener(this);
        start();
    }

    private void start() {
        listening = true;
        status.setText("请说话");
        action.setText("说完了");
        // A null parameter map is replaced by an empty one, so the recognizer always gets a map to
        // turn into JSON.
        input.getMyRecognizer().start(input.getStartParams() == null ? new HashMap<String, Object>() : input.getStartParams());
    }

    @Override
    protected void onDestroy() {
        if (input != null) {
            if (input.getListener() != null) input.getListener().removeListener(this);
            if (listening && input.getMyRecognizer() != null) input.getMyRecognizer().cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onAsrReady() {
        status.setText("请说话");
    }

    @Override
    public void onAsrBegin() {
        status.setText("正在聆听…");
    }

    @Override
    public void onAsrEnd() {
        status.setText("正在识别…");
    }

    @Override
    public void onAsrPartialResult(String[] results) {
        if (results != null && results.length > 0) status.setText(results[0]);
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        listening = false;
        // An empty first result is handled like an error, so the user can retry instead of empty
        // text being posted.
        if (results == null || results.length == 0 || results[0].isEmpty()) {
            onAsrFinishError(0, "没有听清");
            return;
        }
        AudioEvent event = new AudioEvent();
        event.type = type;
        event.setResult(results[0]);
        EventBus.getDefault().post(event);
        // finish() leads to onDestroy, which does not cancel here because listening is already
        // false.
        finish();
    }

    @Override
    public void onAsrFinishError(int errorCode, String descMessage) {
        listening = false;
        status.setText("没有听清，请重试");
        action.setText("重试");
    }

    @Override
    public void onAsrVolume(int volumePercent) {
    }

    @Override
    public void onAsrExit() {
    }
}
