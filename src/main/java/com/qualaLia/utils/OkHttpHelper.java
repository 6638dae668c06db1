/*
 * Sends requests through the shared EasyOkHttp client and hands each outcome to a ResultCallback.
 * The three public verbs and the upload delegate each build a body and go through send. send
 * builds the Request, calls onBefore on the caller's thread, enqueues the call and turns the reply
 * into a typed value. Every failure goes through fail: a bad URL, a network error, a non-2xx
 * status or a parse error. So each call ends with onError or onResponse, then onAfter, all posted
 * to EasyOkHttp's handler.
 */
package com.qualaLia.utils;

import com.cyrevan.base.http.EasyOkHttp;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static OkHttp calls (shared client of EasyOkHttp) whose replies are decoded with Gson into the
 * callback's type argument (a String callback gets the raw body) and delivered on the main thread.
 */
public class OkHttpHelper {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson gson = new Gson();
    private static final UploadDelegate uploadDelegate = new UploadDelegate();

    public static <T> void postAsyn(String url, String json, ResultCallback<T> callback) {
        // A null json is sent as an empty JSON body rather than failing.
        send(url, "POST", RequestBody.create(JSON, json == null ? "" : json), callback);
    }

    public static <T> void putAsyn(String url, String json, ResultCallback<T> callback) {
        send(url, "PUT", RequestBody.create(JSON, json == null ? "" : json), callback);
    }

    public static <T> void getAsyn(String url, ResultCallback<T> callback) {
        send(url, "GET", null, callback);
    }

    public static UploadDelegate getUploadDelegate() {
        return uploadDelegate;
    }

    public static class UploadDelegate {
        /** Multipart POST of one file under fileKey. */
        public <T> void postAsyn(String url, String fileKey, File file, ResultCallback<T> callback, Object tag) throws IOException {
            RequestBody body;
            try {
                // A null file throws while the body is built; the catch reports it through onError
                // with a null request, then onAfter, and no request is sent.
                body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart(fileKey, file.getName(),
                                RequestBody.create(MediaType.get("application/octet-stream"), file))
                        .build();
            } catch (RuntimeException e) {
                fail(null, e, callback);
                return;
            }
            send(url, "POST", body, callback);
        }
    }

    public static abstract class ResultCallback<T> {
        private final Type mType;

        public ResultCallback() {
            // The type argument is read from the direct superclass, so it is found only for a
            // class that names it, such as new ResultCallback<User>() {}; otherwise mType is
            // Object.class and Gson builds generic maps and lists.
            Type sup = getClass().getGenericSuperclass();
            mType = sup instanceof ParameterizedType ? ((ParameterizedType) sup).getActualTypeArguments()[0] : Object.class;
        }

        public void onBefore(Request request) {
        }

        public void onAfter() {
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    private static <T> void send(String url, String method, RequestBody body, final ResultCallback<T> callback) {
        final Request request;
        try {
            // An invalid URL makes the builder throw; then onBefore is skipped, but onError and
            // onAfter still run.
            request = new Request.Builder().url(url).method(method, body).build();
        } catch (RuntimeException e) {
            fail(null, e, callback);
            return;
        }
        callback.onBefore(request);
        EasyOkHttp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T result;
                try {
                    // A non-2xx status is reported as an IOException naming the code, for example
                    // "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String text = response.body().string();
                    result = callback.mType == String.class ? (T) text : gson.fromJson(text, callback.mType);
                } catch (Exception e) {
                    fail(request, e, callback);
                    return;
                } finally {
                    // The response is closed on both the success and the failure path, before
                    // anything is posted.
                    response.close();
                }
                EasyOkHttp.mHandler.post(() -> {
                    callback.onResponse(result);
                    callback.onAfter();
                });
            }
        });
    }

    private static void fail(final Request request, final Exception e, final ResultCallback<?> callback) {
        EasyOkHttp.mHandler.post(() -> {
            callback.onError(request, e);
            callback.onAfter();
        });
    }
}
