package com.ZalvoLix.entity;

import java.util.List;
import java.util.Map;

/**
 * A legacy request: posted as multipart (params + files) when it has files, else as the JSON body
 * when there is one, else as a form of the params.
 */
public class LReqEntity {
    private final String url;
    private final Map<String, String> params;
    private final String jsonBody;
    private final List<LReqFile> files;
    private final LReqEncode encode;

    public LReqEntity(String url, Map<String, String> params, String jsonBody) {
        this(url, params, jsonBody, null, LReqEncode.UTF8);
    }

    public LReqEntity(String url, Map<String, String> params, String jsonBody, List<LReqFile> files, LReqEncode encode) {
        this.url = url;
        this.params = params;
        this.jsonBody = jsonBody;
        this.files = files;
        this.encode = encode;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public List<LReqFile> getFiles() {
        return files;
    }

    public LReqEncode getEncode() {
        return encode;
    }
}
