/*
 * Runs each download request on its own background thread, started from onStartCommand, and stops
 * that start id when the thread ends. targetFile chooses where the apk goes, download streams the
 * HTTP body into it through the shared OkHttp client, and send routes every status broadcast
 * directly to UpdateReceiver. Progress is sent only when the whole-percent value changes, and a
 * failed download deletes the partial file before reporting.
 */
package com.cyrevan.base.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.cyrevan.base.http.EasyOkHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the apk named by the "url" extra to a file and reports to UpdateReceiver, which shows
 * the progress notification: "updating" (rate), "complete" (filepath) or "failed" (the extras are
 * kept so that the receiver's retry starts this service again with them).
 */
public class UpdateService extends Service {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FILE = "filepath";
    public static final String ACTION_UPDATING = "com.hpkj.yzfm.updating";
    public static final String ACTION_COMPLETE = "com.hpkj.yzfm.complete";
    public static final String ACTION_FAILED = "com.hpkj.yzfm.failed";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // The intent is checked for null before its extra is read; with no url, this start id is
        // stopped without starting a thread.
        final String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final File file = targetFile(url, intent.getStringExtra(EXTRA_FILE));
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, file);
                // stopSelf(startId) stops the service only if this is the latest start, so a later
                // request that is still running keeps the service alive.
                stopSelf(startId);
            }
        }, "UpdateService").start();
        return START_NOT_STICKY;
    }

    private File targetFile(String url, String path) {
        // A path given by the caller wins. Otherwise the file goes to the app's external Downloads
        // directory, or to the internal cache when that directory is unavailable.
        if (!TextUtils.isEmpty(path)) {
            return new File(path);
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        // A url ending in .../app-2.apk keeps app-2.apk, while one ending in /download or / falls
        // back to update.apk.
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = "update.apk";
        }
        return new File(dir, name);
    }

    void download(String url, File file) {
        try {
            Response response = EasyOkHttp.getClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // The response is closed before throwing so that its connection is released; the
                // catch below then deletes the file and reports failure.
                response.close();
                throw new java.io.IOException("HTTP " + response.code());
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // contentLength is -1 when the size is unknown, so no progress is sent in that case,
            // only the final complete or failed broadcast.
            long total = body.contentLength();
            long done = 0;
            int lastRate = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        // Integer percent: 300000 of 1200000 bytes gives 25. Long arithmetic keeps
                        // done * 100 from overflowing for large files.
                        int rate = (int) (done * 100 / total);
                        if (rate != lastRate) {
                            lastRate = rate;
                            send(new Intent(ACTION_UPDATING).putExtra("rate", rate));
                        }
                    }
                }
            }
            // Reached only after both streams have closed, so the file is fully written when the
            // receiver gets its path.
            send(new Intent(ACTION_COMPLETE).putExtra(EXTRA_FILE, file.getAbsolutePath()));
        } catch (Exception e) {
            file.delete();
            // The url and path go back in the extras so that a retry can start the service again
            // with the same target.
            send(new Intent(ACTION_FAILED).putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_FILE, file.getAbsolutePath()));
        }
    }

    private void send(Intent intent) {
        // An explicit component delivers the broadcast to UpdateReceiver rather than to any
        // receiver listening for the action.
        intent.setClass(this, UpdateReceiver.class);
        sendBroadcast(intent);
    }
}
