/*
 * Callback contract for a file download: subclasses must handle failure, progress and the finished
 * File, while start and cancel are optional no-ops.
 */
package com.cyrevan.base.http.response;

import java.io.File;

public abstract class DownloadResponseHandler {
    public abstract void onFailure(String desc);

    public abstract void onProgress(long currentBytes, long totalBytes);

    public void onStart(long startPosition) {
    }

    public abstract void onFinish(File downloadFile);

    public void onCancel() {

    }

}
