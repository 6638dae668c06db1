package com.qualaLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrevan.base.http.EasyOkHttp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.qualaLia.module.main.activity.MainActivity;
import com.qualaLia.module.main.fragment.NewMainFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app: the backend stand-in on loopback, the manifest's launcher under Robolectric, on to
 * the main screen; prints the tab titles and what the home tab shows from the server.
 * Run: mvn -B test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    private static int port;

    @BeforeClass
    public static void startBackend() throws Exception {
        port = backend.BackendServer.start(0);
    }

    @Before
    public void pointAppAtBackend() {
        EasyOkHttp.setServer("http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.BackendServer.stop();
    }

    @Test
    public void launcherLeadsToMainScreenWithHomeDataFromServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher in the manifest", launch);
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View ad = start.findViewById(R.id.guide_img);
        // Waits up to 200 rounds of 50 ms, about 10 s, for the ad reply to make the view visible.
        waitFor(() -> ad.getVisibility() == View.VISIBLE, "start-page ad from the server");

        // Moves the looper clock 4 s forward, so tasks posted to the main looper with delays
        // within that span run now; the hand-over to MainActivity is expected among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull("the start screen opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Builds MainActivity from the exact intent the start screen sent, so its extras are kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> tabs = texts(main.findViewById(R.id.mainTabBar));
        System.out.println("Main screen tabs: " + tabs);
        // Only visible, non-empty texts are counted, so five titles means five labelled tabs.
        assertEquals(5, tabs.size());

        List<String> modules = new ArrayList<>();
        // The expected names are read from stubs/backend/seed.json under collections.modules, so
        // editing that file changes the expectation too.
        for (JsonElement m : JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("collections").getAsJsonArray("modules")) {
            modules.add(m.getAsJsonObject().get("name").getAsString());
        }
        View home = homeView(main);
        waitFor(() -> texts(home).containsAll(modules), "home modules " + modules);
        // Waits one more second for later replies, so the printed list shows the home page as it
        // fills in after the modules arrive.
        idle(1000);
        System.out.println("Home shows: " + texts(home));
    }

    /**
     * Returns the view of the first NewMainFragment among the activity's fragments, or throws an
     * AssertionError if none is attached.
     */
    private static View homeView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMainFragment) return f.getView();
        }
        throw new AssertionError("no home fragment");
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view is skipped together with everything under it; texts are collected
        // depth first, in child order.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Lets replies from the backend thread reach the main looper until the condition holds. */
    private static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
        // Checks once more after the loop, so a late success passes and a timeout fails with a
        // message saying what was awaited.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle(50);
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    private static void idle(long ms) throws InterruptedException {
        // The real sleep gives the other thread time to finish; idling then runs whatever it
        // posted to the paused main looper.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
