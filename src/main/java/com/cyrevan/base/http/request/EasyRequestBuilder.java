/*
 * Base of the fluent request builders. Setters return T so chained calls keep the subclass type,
 * and each subclass's enqueue picks the HTTP method passed to send. Parameters keep insertion
 * order, and re-adding a key replaces its value without moving it.
 */
package com.cyrevan.base.http.request;

import com.cyrevan.base.http.EasyOkHttp;
import com.cyrevan.base.http.response.IResponseHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Fluent request: url (+ appended path), form or JSON parameters; enqueue sends it. */
@SuppressWarnings("unchecked")
public abstract class EasyRequestBuilder<T extends EasyRequestBuilder> {
    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    protected String mUrl;
    protected String mJson;
    protected final Map<String, String> mParams = new LinkedHashMap<>();

    public T url(String url) {
        mUrl = url;
        return (T) this;
    }

    public T appendUrl(String path) {
        // Plain string concatenation with no slash handling: a base ending in /api plus "/user"
        // gives /api/user.
        mUrl = mUrl == null ? path : mUrl + path;
        return (T) this;
    }

    public T addParam(String key, String value) {
        mParams.put(key, value);
        return (T) this;
    }

    public T jsonParams(String json) {
        mJson = json;
        return (T) this;
    }

    public abstract void enqueue(IResponseHandler handler);

    protected RequestBody body() {
        // A JSON body takes precedence, and the params are then left out of the request.
        if (mJson != null) {
            return RequestBody.create(JSON, mJson);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return form.build();
    }

    protected void send(String method, IResponseHandler handler) {
        Request request;
        try {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            RequestBody body = null;
            // GET sends no body, so its params are encoded into the query string instead.
            if ("GET".equals(method)) {
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    url.addQueryParameter(e.getKey(), e.getValue());
                }
            } else {
                body = body();
            }
            request = new Request.Builder().url(url.build()).method(method, body).build();
        } catch (RuntimeException e) {
            EasyOkHttp.postFailure(handler, 0, "bad request " + mUrl + ": " + e.getMessage());
            return;
        }
        EasyOkHttp.enqueue(request, handler);
    }
}
