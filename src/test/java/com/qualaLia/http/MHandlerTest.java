/*
 * Robolectric tests that drive the app's older HTTP layer against a LoopbackServer, which is
 * created fresh for each test and stopped after it. Most tests hand a request to a handler that
 * reports to the anonymous LFragment below. That fragment records the delivered LMessage and
 * request code in shared fields, and the test blocks in LoopbackServer.await until a callback
 * lands. Only then does it compare what the server recorded (lastPath, lastBody) and what came
 * back. One test goes through OkHttpHelper.postAsyn with a collecting callback instead. The last
 * test calls a handler's onParse directly, with no network at all.
 */
package com.qualaLia.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ZalvoLix.activity.fragment.LFragment;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEncode;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.entity.LReqFile;
import com.ZalvoLix.entity.LReqFileType;
import com.cyrevan.base.http.LoopbackServer;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.http.handler.IntegrationTaskHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.network.base.BaseResponse;
import com.qualaLia.utils.OkHttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

/** Legacy stack: a handler's request reaches the configured server and onResultHandler gets the parse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MHandlerTest {
    /**
     * Recreated in setUp and stopped in tearDown, so its reply, status and recorded request belong
     * to a single test.
     */
    private LoopbackServer server;
    /**
     * Request codes in arrival order. The screen's onResultHandler fills it, and so does the error
     * listener in the failure test. upload polls it to know that some callback has come back.
     */
    private final List<Integer> codes = new ArrayList<>();
    /**
     * Last message given to onResultHandler. It stays null when a handler reports a failed
     * request.
     */
    private LMessage result;

    /**
     * Screen the handlers report to. Only onResultHandler does anything; the two lifecycle hooks
     * are left empty.
     */
    private final LFragment screen = new LFragment() {
        @Override
        protected void lazyLoad() {
        }

        @Override
        public void reloadData() {
        }

        @Override
        public void onResultHandler(LMessage msg, int requestCode) {
            result = msg;
            codes.add(requestCode);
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

    /**
     * Writes an 8-byte temp .jpg and posts it as the single file part, with form field type=1,
     * under the upload code. It then waits until codes gets an entry, so callers can assert right
     * after it returns.
     */
    private void upload(UploadImageHandler handler) throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "JPEGDATA".getBytes());
        handler.request(new LReqEntity("http://app.example/lanhan-interface/uploader/upload",
                Collections.singletonMap("type", "1"), null,
                Collections.singletonList(new LReqFile(photo.getName(), photo, LReqFileType.JPEG)), LReqEncode.UTF8),
                UploadImageHandler.UPLOAD_IMAGE_HANDLER);
        LoopbackServer.await(() -> !codes.isEmpty());
    }

    @Test
    public void uploadHandlerPostsTheFileAndParsesTheReply() throws Exception {
        // The body the server sends back. With result success the handler is expected to deliver
        // arg1 0 and the parsed url lists.
        server.reply = "{\"result\":\"success\",\"urls\":[\"http://img/1.jpg\"],\"minUrls\":[\"http://img/1s.jpg\"]}";
        upload(new UploadImageHandler(screen));
        assertEquals("/lanhan-interface/uploader/upload", server.lastPath);
        // The multipart part name file, plus the temp file's name prefix, show that the photo went
        // out as form data. lastBody is the failure message.
        assertTrue(server.lastBody, server.lastBody.contains("name=\"file\"; filename=\"photo"));
        assertTrue(server.lastBody.contains("JPEGDATA"));
        assertEquals(UploadImageHandler.UPLOAD_IMAGE_HANDLER, (int) codes.get(0));
        assertEquals(0, result.getArg1());
        assertEquals("http://img/1.jpg", ((UploadImageResult) result.getObj()).urls.get(0));
    }

    @Test
    public void httpFailureGoesToErrorListenerElseNullResult() throws Exception {
        // Every request now gets HTTP 500. The first upload has an error listener: it receives the
        // code, and onResultHandler is not called, since codes holds exactly one entry. The second
        // has no listener: onResultHandler then gets the code with a null message.
        server.status = 500;
        UploadImageHandler handler = new UploadImageHandler(screen);
        handler.setOnErroListener(codes::add);
        upload(handler);
        assertEquals(Collections.singletonList(UploadImageHandler.UPLOAD_IMAGE_HANDLER), codes);
        assertNull(result);
        // Cleared so the wait inside the second upload only returns once that upload's own code
        // arrives.
        codes.clear();
        upload(new UploadImageHandler(screen));
        assertEquals(UploadImageHandler.UPLOAD_IMAGE_HANDLER, (int) codes.get(0));
        assertNull(result);
    }

    @Test
    public void okHttpHelperDecodesIntoTheCallbackType() throws Exception {
        // A BaseResponse body: base carries code and msg, data a plain string.
        server.reply = "{\"base\":{\"code\":\"000000\",\"msg\":\"ok\"},\"data\":\"1\"}";
        List<Object> got = new ArrayList<>();
        // The double slash in the path reaches the server unchanged, as the lastPath assertion
        // checks.
        OkHttpHelper.postAsyn("http://app.server.example/lanhan-interface//idler/order/cancelOrder", "{}",
                new OkHttpHelper.ResultCallback<BaseResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        got.add(e);
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        got.add(response);
                    }
                });
        // postAsyn returns at once and the callback lands later, so the test polls until got has
        // an entry.
        LoopbackServer.await(() -> !got.isEmpty());
        assertEquals("/lanhan-interface//idler/order/cancelOrder", server.lastPath);
        // Proves onResponse ran rather than onError, whose exception would also have landed in
        // got.
        assertTrue(got.get(0) instanceof BaseResponse);
        assertEquals("000000", ((BaseResponse) got.get(0)).getBase().getCode());
        assertEquals("1", ((BaseResponse) got.get(0)).getData());
    }

    @Test
    public void integrationTaskRefusalIsNoSuccess() throws Exception {
        // No request is made here: onParse turns a base code of 100003 into arg1 1 and copies the
        // base msg into str.
        LMessage refused = new IntegrationTaskHandler(screen).onParse(
                "{\"base\":{\"code\":\"100003\",\"msg\":\"请先登录\"}}", IntegrationTaskHandler.INTEGRATION_TASK);
        assertEquals(1, refused.getArg1());
        assertEquals("请先登录", refused.getStr());
    }
}
