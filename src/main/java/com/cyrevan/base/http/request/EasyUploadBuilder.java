/*
 * Collects files beside the inherited params and always posts a multipart form, since its body
 * override ignores any JSON set through jsonParams.
 */
package com.cyrevan.base.http.request;

import com.cyrevan.base.http.response.IResponseHandler;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Multipart POST of the parameters and files. */
public class EasyUploadBuilder extends EasyRequestBuilder<EasyUploadBuilder> {
    /**
     * Parallel lists: the key at each index names the part for the file at the same index, and a
     * key may repeat.
     */
    private final List<String> mFileKeys = new ArrayList<>();
    private final List<File> mFiles = new ArrayList<>();

    public EasyUploadBuilder addFile(String key, File file) {
        mFileKeys.add(key);
        mFiles.add(file);
        return this;
    }

    @Override
    protected RequestBody body() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (int i = 0; i < mFiles.size(); i++) {
            File file = mFiles.get(i);
            // The content type is guessed from the file name's extension; an unrecognised name
            // falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart(mFileKeys.get(i), file.getName(),
                    RequestBody.create(MediaType.get(type != null ? type : "application/octet-stream"), file));
        }
        return multipart.build();
    }

    @Override
    public void enqueue(IResponseHandler handler) {
        // POST, because send then builds the body through this class's body override.
        send("POST", handler);
    }
}
