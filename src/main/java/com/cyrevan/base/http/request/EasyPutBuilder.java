/*
 * Fluent builder whose enqueue sends the JSON or form body with PUT.
 */
package com.cyrevan.base.http.request;

import com.cyrevan.base.http.response.IResponseHandler;

public class EasyPutBuilder extends EasyRequestBuilder<EasyPutBuilder> {
    @Override
    public void enqueue(IResponseHandler handler) {
        send("PUT", handler);
    }
}
