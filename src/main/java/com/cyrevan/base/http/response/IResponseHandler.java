/*
 * Callback contract for an HTTP request: byte progress, a failure with code and description, or
 * the raw OkHttp Response on success.
 */
package com.cyrevan.base.http.response;

import okhttp3.Response;

public interface IResponseHandler {
    public void onProgress(long currentBytes, long totalBytes);

    public void onFailure(int code, String desc);

    public void onSuccess(Response response);

}
