/*
 * Fans recognition events out to several listeners. The recognizer reports to one chain, and
 * screens such as the recognition dialog join and leave it with addListener and removeListener.
 * Each event reaches the listeners in the order they were added.
 */
package com.qualaLia.component.bdspeak.recog.listener;

import java.util.ArrayList;
import java.util.List;

/** Passes every recognition event on to each added listener, in order. */
public class ChainRecogListener implements IRecogListener {
    private final List<IRecogListener> listeners = new ArrayList<>();

    public void addListener(IRecogListener listener) {
        // Null and already-present listeners are skipped, so adding the same listener twice still
        // gives one call per event.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(IRecogListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each callback loops over a copy, so a listener can add or remove listeners from inside a
     * callback without disturbing the loop in progress.
     */
    private List<IRecogListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void onAsrReady() {
        for (IRecogListener l : snapshot()) l.onAsrReady();
    }

    @Override
    public void onAsrBegin() {
        for (IRecogListener l : snapshot()) l.onAsrBegin();
    }

    @Override
    public void onAsrEnd() {
        for (IRecogListener l : snapshot()) l.onAsrEnd();
    }

    @Override
    public void onAsrPartialResult(String[] results) {
        for (IRecogListener l : snapshot()) l.onAsrPartialResult(results);
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        for (IRecogListener l : snapshot()) l.onAsrFinalResult(results);
    }

    @Override
    public void onAsrFinishError(int errorCode, String descMessage) {
        for (IRecogListener l : snapshot()) l.onAsrFinishError(errorCode, descMessage);
    }

    @Override
    public void onAsrVolume(int volumePercent) {
        for (IRecogListener l : snapshot()) l.onAsrVolume(volumePercent);
    }

    @Override
    public void onAsrExit() {
        for (IRecogListener l : snapshot()) l.onAsrExit();
    }
}
