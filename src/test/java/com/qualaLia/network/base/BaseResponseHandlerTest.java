package com.qualaLia.network.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrevan.base.http.LoopbackServer;
import com.garrefen.network.LanHanApi;
import com.qualaLia.entity.WebBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** New stack through LanHanApi: a screen's call reaches the configured server and its reply is decoded and routed. */
@RunWith(RobolectricTestRunner.class)
public class BaseResponseHandlerTest {
    private LoopbackServer server;
    private final List<String> events = new ArrayList<>();
    private WebBean bean;

    private final BaseResponseHandler<BaseResponse<WebBean>> handler = new BaseResponseHandler<BaseResponse<WebBean>>() {
        @Override
        public void success(Object data) {
            bean = (WebBean) data;
            events.add("success");
        }

        @Override
        protected void emptyData(String msg) {
            events.add("empty " + msg);
        }

        @Override
        public void onFailure(int code, String msg) {
            events.add("failure " + code + " " + msg);
        }

        @Override
        protected void onFinish() {
            events.add("finish");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void callUserAgreement() throws InterruptedException {
        new LanHanApi().getUserArgement(handler);
        LoopbackServer.await(() -> events.contains("finish"));
    }

    @Test
    public void okCodeDecodesDataIntoTheScreensBean() throws Exception {
        server.reply = "{\"data\":{\"title\":\"Terms\",\"content\":\"text\"},\"base\":{\"code\":\"000000\",\"msg\":\"ok\"}}";
        callUserAgreement();
        assertEquals("/api-interface/user/getRegisiterProtocol", server.lastPath);
        assertTrue(server.lastBody, server.lastBody.startsWith("{\"param\":{},\"base\":{"));
        assertEquals(Arrays.asList("success", "finish"), events);
        assertEquals("Terms", bean.getTitle());
    }

    @Test
    public void otherCodeGoesToOnFailureAndNoDataToEmptyData() throws Exception {
        server.reply = "{\"base\":{\"code\":\"100003\",\"msg\":\"session expired\"}}";
        callUserAgreement();
        assertEquals(Arrays.asList("failure 100003 session expired", "finish"), events);
        events.clear();
        server.reply = "{\"base\":{\"code\":\"000003\",\"msg\":\"none\"}}";
        callUserAgreement();
        assertEquals(Arrays.asList("empty none", "finish"), events);
    }

    @Test
    public void httpErrorGoesToOnFailure() throws Exception {
        server.status = 500;
        callUserAgreement();
        assertTrue(events.get(0), events.get(0).startsWith("failure 500"));
        assertEquals("finish", events.get(1));
    }
}
