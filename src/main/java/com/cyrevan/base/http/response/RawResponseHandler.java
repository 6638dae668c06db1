/*
 * Turns OkHttp's Response callback into a string-based one: subclasses implement onSuccess with
 * the status code and the fully read body text, plus onFailure, while progress reports are
 * ignored. Both outcomes are posted through EasyOkHttp.mHandler, so subclass callbacks run on that
 * handler's thread rather than the calling thread.
 */
package com.cyrevan.base.http.response;

import com.cyrevan.base.http.EasyOkHttp;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RawResponseHandler implements IResponseHandler {
    public abstract void onSuccess(int code, String responseBodyStr);

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }

    @Override
    public final void onSuccess(Response response) {
        String finalResponseBodyStr;
        ResponseBody responseBody = response.body();
        // The whole body is read into memory; the variable is assigned only once, so the Runnable
        // below can capture it.
        try {
            finalResponseBodyStr = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();

            EasyOkHttp.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    int code = response.code();
                    onFailure(code, "fail read response body");
                }
            });
            return;
        } finally {
            try {
                responseBody.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        EasyOkHttp.mHandler.post(new Runnable() {
            @Override
            public void run() {
                int code = response.code();
                onSuccess(code, finalResponseBodyStr);
            }
        });
    }
}
