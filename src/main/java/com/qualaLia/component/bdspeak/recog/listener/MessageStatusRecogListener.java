/*
 * Turns recognition callbacks into text messages for a Handler. Each event becomes a Message with
 * what 0 and the text as obj, so the Handler's thread can display it. Volume events send nothing,
 * and result events without results are skipped.
 */
package com.qualaLia.component.bdspeak.recog.listener;

import android.os.Handler;
import android.os.Message;

/** Sends a readable line for each recognition event to a Handler (msg.obj), e.g. for a log view. */
public class MessageStatusRecogListener implements IRecogListener {
    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    private void send(String text) {
        // With a null handler every event is dropped silently.
        if (handler != null) handler.sendMessage(Message.obtain(handler, 0, text));
    }

    @Override
    public void onAsrReady() {
        send("引擎就绪，可以开始说话");
    }

    @Override
    public void onAsrBegin() {
        send("检测到用户说话");
    }

    @Override
    public void onAsrEnd() {
        send("检测到用户说话结束");
    }

    @Override
    public void onAsrPartialResult(String[] results) {
        // Only the first candidate is reported.
        if (results != null && results.length > 0) send("临时识别结果：" + results[0]);
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        if (results != null && results.length > 0) send("识别结束，结果是”" + results[0] + "”");
    }

    @Override
    public void onAsrFinishError(int errorCode, String descMessage) {
        send("识别错误，错误码：" + errorCode + "，" + descMessage);
    }

    @Override
    public void onAsrVolume(int volumePercent) {
    }

    @Override
    public void onAsrExit() {
        send("识别引擎结束并空闲中");
    }
}
