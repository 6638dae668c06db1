package com.qualaLia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrevan.base.http.EasyOkHttp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the job tests: the backend stand-in on loopback, waiting for its replies, a screen's texts. */
public final class JobTestSupport {
    private JobTestSupport() {
    }

    /** Starts the backend stand-in with a fresh seed state and points the app at it. */
    public static int startBackend() throws Exception {
        int port = backend.BackendServer.start(0);
        EasyOkHttp.setServer("http://127.0.0.1:" + port + "/");
        return port;
    }

    public static void stopBackend() {
        backend.BackendServer.stop();
    }

    /** Lets replies from the OkHttp thread reach the main looper until the condition holds (up to 10 s). */
    public static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle(50);
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    public static void idle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible, non-empty texts under v, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
