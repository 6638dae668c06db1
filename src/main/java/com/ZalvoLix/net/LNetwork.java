/*
 * Turns an LReqEntity into a blocking OkHttp POST and returns the reply body as text. The body
 * type follows a precedence: any files make it multipart, otherwise a JSON body is sent as is,
 * otherwise the params become a URL-encoded form. Subclasses supply the login step of ILNetwork.
 */
package com.ZalvoLix.net;

import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.entity.LReqFile;
import com.cyrevan.base.http.EasyOkHttp;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts LReqEntity requests through the shared OkHttp client (blocking: call it off the main thread). */
public abstract class LNetwork implements ILNetwork {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    @Override
    public String request(LReqEntity entity) throws IOException {
        Map<String, String> params = entity.getParams();
        RequestBody body;
        if (entity.getFiles() != null && !entity.getFiles().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Null parameter values are sent as empty strings, in multipart and form
                    // bodies alike.
                    multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            for (LReqFile f : entity.getFiles()) {
                // Every file goes under the same part name "file", with its declared content type.
                multipart.addFormDataPart("file", f.getFileName(),
                        RequestBody.create(MediaType.get(f.getType().getContentType()), f.getFile()));
            }
            body = multipart.build();
        } else if (entity.getJsonBody() != null) {
            body = RequestBody.create(JSON, entity.getJsonBody());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            body = form.build();
        }
        Request request;
        try {
            // A malformed URL makes the builder throw IllegalArgumentException, which is rethrown
            // as IOException so callers handle a single exception type.
            request = new Request.Builder().url(entity.getUrl()).post(body).build();
        } catch (IllegalArgumentException e) {
            throw new IOException("bad url " + entity.getUrl(), e);
        }
        // Try-with-resources closes the response, including on the non-2xx path; the reply body is
        // read fully before closing.
        try (Response response = EasyOkHttp.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
