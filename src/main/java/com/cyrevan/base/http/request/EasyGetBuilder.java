/*
 * Fluent builder whose enqueue sends the params as a GET query.
 */
package com.cyrevan.base.http.request;

import com.cyrevan.base.http.response.IResponseHandler;

public class EasyGetBuilder extends EasyRequestBuilder<EasyGetBuilder> {
    @Override
    public void enqueue(IResponseHandler handler) {
        send("GET", handler);
    }
}
