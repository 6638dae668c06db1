package com.qualaLia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrevan.base.http.EasyOkHttp;
import com.garrefen.router.JumpUtils;
import com.qualaLia.entity.HomePageModulesBean;
import com.qualaLia.module.product.ProductDetailActivity;
import com.qualaLia.utils.ServiceLogicUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the job tests: the backend stand-in on loopback, waiting for its replies, home tiles, a screen's texts. */
public final class JobTestSupport {
    private JobTestSupport() {
    }

    /** Starts the backend stand-in with a fresh seed state and points the app at it. */
    public static int startBackend() throws Exception {
        int port = backend.BackendServer.start(0);
        EasyOkHttp.setServer("http://127.0.0.1:" + port + "/");
        return port;
    }

    /** Starts the backend stand-in seeded from seed.json with the text from replaced by to. */
    public static void startBackend(String from, String to) throws Exception {
        String seed = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/seed.json")), "UTF-8").replace(from, to);
        java.io.File f = java.io.File.createTempFile("seed", ".json");
        java.nio.file.Files.write(f.toPath(), seed.getBytes("UTF-8"));
        System.setProperty("backend.seed", f.getPath());
        try {
            startBackend();
        } finally {
            System.clearProperty("backend.seed");
        }
    }

    /** Stops the backend stand-in once the requests still in flight have answered, so no reply lands in the next test. */
    public static void stopBackend() {
        okhttp3.Dispatcher calls = EasyOkHttp.getClient().dispatcher();
        for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) {
            try {
                idle(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        backend.BackendServer.stop();
    }

    /** Drops the app's preference singleton, which would keep an earlier test's application. */
    public static void resetPreferences() throws Exception {
        java.lang.reflect.Field sp = com.ZalvoLix.util.LSharePreference.class.getDeclaredField("instance");
        sp.setAccessible(true);
        sp.set(null, null);
    }

    /** Taps home tile id as the home grid does (ServiceLogicUtils.goHomeMenu); answers the screen it starts. */
    public static Activity tile(int id, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomePageModulesBean tile = new HomePageModulesBean();
        tile.setModuleId(id);
        tile.setName(name);
        ServiceLogicUtils.Companion.goHomeMenu(tile, host);
        return start(shadowOf(host).getNextStartedActivity());
    }

    /** Opens the goods page as the app's links do (JumpUtils.startProductDetail). */
    public static ProductDetailActivity productDetail(String id) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JumpUtils.Companion.startProductDetail(host, id);
        return (ProductDetailActivity) start(shadowOf(host).getNextStartedActivity());
    }

    public static Activity start(Intent i) throws Exception {
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().visible().get();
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

    /** What the screen shows once laid out (a list only makes its rows when laid out). */
    public static List<String> shown(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 20000);
        List<RecyclerView> all = new ArrayList<>();
        lists(d, all);
        for (RecyclerView rv : all) { // tall enough for every row
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + 20000);
        }
        return texts(d);
    }

    /** The lists under v, outermost first. */
    public static void lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) lists(((ViewGroup) v).getChildAt(k), out);
    }

    /** Lays the window out at its own (phone) size, scrolls v into view where a scroll view holds it, then taps
     * v's centre as a finger would: the touch goes to whatever the window holds there; v must have a size. */
    public static void tap(View v) {
        View root = v.getRootView();
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888))); // a frame: scrolls under way end
        assertTrue("no size: " + v, v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Once the first row's picture (view pic) is in, lays the window out at its own (phone) size: the list lays out
     * min rows or more, each shorter than the list. */
    public static void rowsFit(ViewGroup list, int min, int pic) throws InterruptedException {
        waitFor(() -> list.getChildCount() > 0 && ((android.widget.ImageView) list.getChildAt(0).findViewById(pic)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable, "a row's picture");
        list.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("rows laid out: " + list.getChildCount(), list.getChildCount() >= min);
        for (int k = 0; k < list.getChildCount(); k++)
            assertTrue("row " + list.getChildAt(k).getHeight() + " high, list " + list.getHeight(), list.getChildAt(k).getHeight() < list.getHeight());
    }

    public static void tapRows(Activity a, String... names) throws Exception {
        tapRows(a.getWindow().getDecorView(), names);
    }

    /** In each list under the root in turn, taps the row that shows the name. */
    public static void tapRows(View root, String... names) throws Exception {
        for (String name : names) {
            waitFor(() -> find(root, name) != null, "row " + name);
            View row = find(root, name);
            while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) row = (View) row.getParent();
            row.performClick();
            idle(0);
        }
    }

    /** The first text view under v that shows the text (trimmed). */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), text);
                if (f != null) return f;
            }
        return null;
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
