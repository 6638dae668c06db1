/*
 * Fluent builder whose enqueue posts the JSON or form body with POST.
 */
package com.cyrevan.base.http.request;

import com.cyrevan.base.http.response.IResponseHandler;

public class EasyPostBuilder extends EasyRequestBuilder<EasyPostBuilder> {
    @Override
    public void enqueue(IResponseHandler handler) {
        send("POST", handler);
    }
}
