/*
 * Drives one request through a real HTTP round trip to a loopback server that always answers with
 * the same small JSON body; EasyOkHttp is pointed at that server. Screen records what reaches
 * onResultHandler. SessionHandler fails its first parse with a login exception, succeeds
 * afterwards, and counts parses and login-error callbacks. The test runs the main looper until the
 * screen has a result. It then checks for one delivery with the right request code and body, two
 * parses and no login errors.
 */
package com.ZalvoLix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.exception.LLoginException;
import com.cyrevan.base.http.EasyOkHttp;
import com.qualaLia.http.MHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;

/** A reply whose parser reports an expired login makes the handler log in again (MNetwork) and retry; the screen gets the retried result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LActivityLoginTest {

    /**
     * Records the last delivered message and its request code and counts deliveries, so the test
     * can assert that exactly one arrived.
     */
    public static class Screen extends LActivity {
        LMessage result;
        int requestCode = -1;
        int calls;

        @Override
        protected void onLCreate(Bundle savedInstanceState) {
        }

        @Override
        public void onResultHandler(LMessage msg, int requestCode) {
            // The base handling still runs before the fields are recorded.
            super.onResultHandler(msg, requestCode);
            result = msg;
            this.requestCode = requestCode;
            calls++;
        }
    }

    static class SessionHandler extends MHandler {
        int parses;
        int loginErrors;

        SessionHandler(LActivity activity) {
            super(activity);
        }

        @Override
        public LMessage onParse(String json, int what) throws LLoginException {
            // The first parse throws, which sends the handler into renewing the login. Every later
            // parse returns a message with arg1 0 whose text is the raw reply.
            if (parses++ == 0) {
                throw new LLoginException("session expired");
            }
            LMessage message = new LMessage();
            message.setArg1(0);
            message.setStr(json);
            return message;
        }

        /**
         * Both login callbacks count as errors, so a zero count at the end shows that neither
         * login failure path was taken.
         */
        @Override
        protected void onLoginError(int what) {
            loginErrors++;
        }

        @Override
        protected void onLoginNone(int what) {
            loginErrors++;
        }

        @Override
        protected void onNetWorkExc(int what) {
        }

        @Override
        protected void onParseExc(int what) {
        }

        @Override
        protected void onOtherExc(int what) {
        }

        @Override
        protected void onStop(int what) {
        }
    }

    @Test
    public void expiredLoginIsRenewedAndTheResultReachesTheScreen() throws Exception {
        // Port 0 lets the system pick a free port. The handler answers every path with the same
        // 200 reply, so the login call and the retried request both get it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"ok\":1}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Points the HTTP client at the loopback server; the finally block restores the address
        // from the app.server system property.
        EasyOkHttp.setServer(base);
        try {
            Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
            SessionHandler handler = new SessionHandler(screen);
            // Request code 7 must come back unchanged with the retried result.
            handler.request(new LReqEntity(base + "/user/info", null, "{}"), 7);
            // Delivery to the screen needs Robolectric's paused main looper to run. The loop idles
            // it every 20 ms until a result lands or 10 seconds pass.
            long end = System.currentTimeMillis() + 10000;
            while (screen.calls == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, screen.calls);
            assertEquals(7, screen.requestCode);
            assertNotNull(screen.result);
            assertEquals("{\"ok\":1}", screen.result.getStr());
            // Two parses are expected: the failed first one and the one after the retry.
            assertEquals(2, handler.parses);
            assertEquals(0, handler.loginErrors);
        } finally {
            EasyOkHttp.setServer(System.getProperty("app.server"));
            server.stop(0);
        }
    }
}
