/*
 * Fluent builder whose enqueue sends the assembled request with the DELETE method.
 */
package com.cyrevan.base.http.request;

import com.cyrevan.base.http.response.IResponseHandler;

public class EasyDeleteBuilder extends EasyRequestBuilder<EasyDeleteBuilder> {
    @Override
    public void enqueue(IResponseHandler handler) {
        send("DELETE", handler);
    }
}
