/*
 * Holds a lazily built OkHttp client and a main-thread handler that delivers results. Asynchronous
 * sends go through enqueue, which passes successful responses to the handler on the network
 * thread. Network errors and non-2xx codes go through postFailure to the main thread. An
 * interceptor installed once on the client reads the current server override on every request.
 */
package com.cyrevan.base.http;

import android.os.Handler;
import android.os.Looper;

import com.cyrevan.base.http.response.GsonResponseHandler;
import com.cyrevan.base.http.response.IResponseHandler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttp client of both network stacks. When a server is set (system property
 * "app.server" or setServer), every request goes to its scheme, host and port, keeping its own
 * path and query; unset, requests go where the code says.
 */
public class EasyOkHttp {
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile because setServer may run on one thread while the interceptor reads the value on
     * OkHttp's threads.
     */
    private static volatile HttpUrl server = parse(System.getProperty("app.server"));
    private static OkHttpClient client;

    public static void setServer(String baseUrl) {
        server = parse(baseUrl);
    }

    private static HttpUrl parse(String url) {
        // A null or empty value clears the override; a malformed one makes HttpUrl.get throw.
        return url == null || url.isEmpty() ? null : HttpUrl.get(url);
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read once into a local, so one request sees a single value even if
                        // setServer runs in the meantime.
                        HttpUrl base = server;
                        if (base != null) {
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }

    /** Sends the request; the handler hears of failures and non-2xx replies on the main thread. */
    public static void enqueue(Request request, final IResponseHandler handler) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code 0 marks a failure with no HTTP status; the message falls back to the
                // exception's toString.
                postFailure(handler, 0, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Runs on OkHttp's thread and leaves closing the response to the handler.
                    handler.onSuccess(response);
                } else {
                    // Closed here because the failure path never reads the body.
                    response.close();
                    postFailure(handler, response.code(), "fail status=" + response.code());
                }
            }
        });
    }

    public static void postFailure(final IResponseHandler handler, final int code, final String msg) {
        mHandler.post(() -> {
            handler.onFailure(code, msg);
            if (handler instanceof GsonResponseHandler) {
                ((GsonResponseHandler<?>) handler).dispatchFinish();
            }
        });
    }
}
