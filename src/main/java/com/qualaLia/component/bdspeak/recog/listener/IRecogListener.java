package com.qualaLia.component.bdspeak.recog.listener;

/** Speech recognition progress, as MyRecognizer reads it from the recognizer's events. */
public interface IRecogListener {
    void onAsrReady();

    void onAsrBegin();

    void onAsrEnd();

    void onAsrPartialResult(String[] results);

    void onAsrFinalResult(String[] results);

    void onAsrFinishError(int errorCode, String descMessage);

    void onAsrVolume(int volumePercent);

    void onAsrExit();
}
