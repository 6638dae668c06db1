/*
 * Gives every IResponseHandler callback an empty body, so subclasses override only the progress,
 * failure or success events they need.
 */
package com.cyrevan.base.http.response;

import okhttp3.Response;

public abstract class CommonResponseHandler implements IResponseHandler {
    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }

    @Override
    public void onFailure(int code, String desc) {
    }

    @Override
    public void onSuccess(Response response) {
    }
}
