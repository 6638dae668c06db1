/*
 * Forwards clicks to onSingleClick, dropping those that come under MIN_INTERVAL ms after the last
 * accepted one.
 */
package com.qualaLia.module.nzcs;

import android.view.View;

/** Click listener that ignores a second click within 500 ms. */
public abstract class OnClickListenerWrapper implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClick;

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Only accepted clicks move lastClick, so clicks at 1000, 1400 and 1600 ms pass at 1000
        // and 1600.
        if (now - lastClick < MIN_INTERVAL) return;
        lastClick = now;
        onSingleClick(view);
    }

    protected abstract void onSingleClick(View view);
}
