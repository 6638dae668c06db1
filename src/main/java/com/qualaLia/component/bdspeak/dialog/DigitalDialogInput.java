/*
 * Immutable holder passed through BaiduAsrDialogActivity.setInput. It bundles the recognizer to
 * start, the ChainRecogListener the dialog joins while it is open, and the parameter map for each
 * start. Any field may be null: the dialog checks the recognizer and the listener, and replaces a
 * null map with an empty one.
 */
package com.qualaLia.component.bdspeak.dialog;

import com.qualaLia.component.bdspeak.recog.MyRecognizer;
import com.qualaLia.component.bdspeak.recog.listener.ChainRecogListener;

import java.util.Map;

/** What the recognition dialog needs: the recognizer, the listener chain it reports to, and the start parameters. */
public class DigitalDialogInput {
    private final MyRecognizer myRecognizer;
    private final ChainRecogListener listener;
    private final Map<String, Object> startParams;

    public DigitalDialogInput(MyRecognizer myRecognizer, ChainRecogListener listener, Map<String, Object> startParams) {
        this.myRecognizer = myRecognizer;
        this.listener = listener;
        this.startParams = startParams;
    }

    public MyRecognizer getMyRecognizer() {
        return myRecognizer;
    }

    public ChainRecogListener getListener() {
        return listener;
    }

    public Map<String, Object> getStartParams() {
        return startParams;
    }
}
